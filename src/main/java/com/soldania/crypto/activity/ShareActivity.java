/*
 * Displays one entry passed in the intent under "talk": its text, and its picture only when one is
 * set. On the share tap it builds a plain-text send intent and opens the system chooser. If the
 * extra is missing, the screen closes during initView.
 */
package com.soldania.crypto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.base.BaseActivity;
import com.soldania.crypto.entity.Talk;
import com.soldania.crypto.util.GlideUtils;

/**
 * 分享动态：extra "talk" 的内容交给系统分享
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    private Talk talk;

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            talk = (Talk) bundle.getSerializable("talk");
        }
        // This covers both missing extras and a missing "talk" entry; returning stops the setup
        // below from reading a null talk.
        if (talk == null) {
            finish();
            return;
        }
        tvContent.setText(talk.getContent());
        // An empty or null picture hides the image instead of loading nothing.
        if (TextUtils.isEmpty(talk.getPicture())) {
            ivPic.setVisibility(View.GONE);
        } else {
            GlideUtils.intoTalk(this, talk.getPicture(), ivPic);
        }
    }

    @OnClick({R.id.iv_head_back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Only the text goes into the send intent; the picture is not attached.
                intent.putExtra(Intent.EXTRA_TEXT, talk.getContent());
                startActivity(Intent.createChooser(intent, "分享到"));
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_share;
    }
}
