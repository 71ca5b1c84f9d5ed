/*
 * Shows one user's header and every talk that user published, and opens TalkDetailActivity when a
 * talk is tapped. initView reads the "user" extra and fills the header. initAdapter builds the
 * list over dataList. initData fetches the talks by user id, composed with the activity lifecycle
 * and RxThreadUtil's scheduler helper. The same user object fills the header and is also attached
 * to each fetched talk, because the row binder reads the author from the talk.
 */
package com.soldania.crypto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.adapter.MyRecycleAdapter;
import com.soldania.crypto.adapter.MyViewHolder;
import com.soldania.crypto.base.BaseActivity;
import com.soldania.crypto.entity.Talk;
import com.soldania.crypto.entity.User;
import com.soldania.crypto.retrofit.RequestSubscribe;
import com.soldania.crypto.retrofit.RetrofitUtil;
import com.soldania.crypto.retrofit.RxThreadUtil;
import com.soldania.crypto.util.DateFormatUtils;
import com.soldania.crypto.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户动态：extra "user" 的头像、昵称、签名及其全部动态
 */
public class DynamicActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_null)
    TextView tvNull;

    private User user;
    private MyRecycleAdapter adapter;
    private List<Talk> dataList = new ArrayList<>();

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras or no "user" entry, user stays null and the page closes below.
            user = (User) bundle.getSerializable("user");
        }
        if (user == null) {
            finish();
            return;
        }
        GlideUtils.intoHead(this, user.getHead(), ivHead);
        tvNickName.setText(user.getNickName());
        tvSignature.setText(user.getSignature());
    }

    @Override
    protected void initAdapter() {
        adapter = new MyRecycleAdapter<Talk>(this, dataList, R.layout.item_talks) {
            @Override
            public void onBindItem(MyViewHolder holder, int position, Talk item) {
                HolderTalks holderTalks = (HolderTalks) holder;
                // item.getUser() is set here because dataList is filled only in onRequestSuccess,
                // after each talk has received the page's user.
                GlideUtils.intoHead(DynamicActivity.this, item.getUser().getHead(), holderTalks.ivHead);
                holderTalks.tvNickName.setText(item.getUser().getNickName());
                holderTalks.tvTime.setText(DateFormatUtils.long2Str(item.getPublishTime(), false));
                holderTalks.tvTitle.setText(item.getContent());
                holderTalks.tvContent.setText(item.getContent());
                holderTalks.tvZanCount.setText(String.valueOf(item.getZanCount()));
                holderTalks.tvCommentCount.setText(String.valueOf(item.getCommentCount()));
                holderTalks.tvShareCount.setText(String.valueOf(item.getForwardCount()));
                GlideUtils.intoTalk(DynamicActivity.this, item.getPicture(), holderTalks.ivPic);
            }

            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new HolderTalks(view);
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.onItemClick((position, v) -> {
            Bundle bundle = new Bundle();
            // The Talk passed on carries the user set in onRequestSuccess, so the detail page
            // receives the author too.
            bundle.putSerializable("talk", dataList.get(position));
            // type 1: the detail page goes back here instead of opening another user page.
            bundle.putInt("type", 1);
            gotoActivity(TalkDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        // finish() in initView does not stop this method from running, so this check keeps
        // user.getId() from throwing.
        if (user == null) {
            return;
        }
        // bindToLifecycle ends the subscription along with the activity, so the success callback
        // does not reach the views of a destroyed page.
        RetrofitUtil.getInstance().Api().getAllTalkByUserId(user.getId())
                .compose(bindToLifecycle())
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<List<Talk>>() {
                    @Override
                    protected void onRequestSuccess(List<Talk> data) {
                        // Cleared and refilled in place because the adapter holds this same list
                        // object.
                        dataList.clear();
                        if (data != null) {
                            for (Talk talk : data) {
                                // Each talk is stamped with the page's user, who is its author
                                // because the talks were fetched by that user's id.
                                talk.setUser(user);
                            }
                            dataList.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty text replaces the list when the user has no talks or the
                        // answer was null.
                        recycler.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
                        tvNull.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    // A failure leaves the list and the empty text as they were.
                    @Override
                    protected void onRequestError(Throwable e) {
                    }
                });
    }

    @OnClick(R.id.iv_head_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_dynamic;
    }

    /**
     * A non-static inner class whose fields ButterKnife fills through
     * DynamicActivity$HolderTalks_ViewBinding in the constructor.
     */
    class HolderTalks extends MyViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_zan_count)
        TextView tvZanCount;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_share_count)
        TextView tvShareCount;
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        protected HolderTalks(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
