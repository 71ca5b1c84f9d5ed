/*
 * Shows the stored user's avatar, nickname and signature and sends the back button and four
 * entries to other screens. The profile is read from SpUtils on every resume rather than kept in a
 * field, so changes made elsewhere show when the user returns.
 */
package com.soldania.crypto.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.base.BaseActivity;
import com.soldania.crypto.entity.User;
import com.soldania.crypto.util.GlideUtils;
import com.soldania.crypto.util.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的
 */
public class MineActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_signature)
    TextView tvSignature;

    /**
     * Left empty: the views are filled in onResume, which follows creation.
     */
    @Override
    protected void initView() {
    }

    /**
     * Runs in onResume, so a switch of account on another screen shows here.
     */
    private void updateView() {
        User user = SpUtils.getUserInfo(this);
        GlideUtils.intoHead(this, user.getHead(), ivHead);
        tvNickname.setText(user.getNickName());
        // A null or empty signature shows a placeholder text instead.
        tvSignature.setText(TextUtils.isEmpty(user.getSignature()) ? "这个人很懒，什么都没有留下" : user.getSignature());
    }

    @Override
    protected void onResume() {
        // super first, so the base activity finishes resuming before the views are filled.
        super.onResume();
        updateView();
    }

    @OnClick({R.id.iv_head_back, R.id.tv_follow, R.id.tv_like, R.id.tv_browse, R.id.tv_switch})
    public void onViewClicked(View view) {
        // Ids outside the five listed in @OnClick fall through without action.
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_follow://我的关注
                gotoActivity(FollowActivity.class);
                break;
            // Like and browse open the same screen; isLike is true only for tv_like, e.g. tapping
            // tv_browse passes false.
            case R.id.tv_like://点赞
            case R.id.tv_browse://浏览记录
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLike", view.getId() == R.id.tv_like);
                gotoActivity(LikeActivity.class, bundle);
                break;
            case R.id.tv_switch://切换账号
                gotoActivity(SwitchActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mine;
    }
}
