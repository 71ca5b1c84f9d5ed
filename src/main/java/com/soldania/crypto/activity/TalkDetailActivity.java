/*
 * Shows one talk post passed in through the launching intent, with its comment thread, and lets
 * the user follow its author, like it, comment on it and share it. initView fills the header from
 * the Talk extra and connects pull-to-refresh to initData and load-more to getCommentData;
 * initData resets paging and starts the comment, like and follow queries. Server calls go through
 * Retrofit observables bound to the activity lifecycle, and their callbacks update the shared
 * flags isFollow, isZan, pageNum and isHasMore along with the views. Viewed and liked talks are
 * also written to local DAO tables on a background executor.
 */
package com.soldania.crypto.activity;

import android.graphics.drawable.Drawable;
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
import com.soldania.crypto.base.MyApplication;
import com.soldania.crypto.entity.BaseBean;
import com.soldania.crypto.entity.BrowseTalk;
import com.soldania.crypto.entity.CommentBean;
import com.soldania.crypto.entity.CommentJson;
import com.soldania.crypto.entity.DataBean;
import com.soldania.crypto.entity.LikeTalk;
import com.soldania.crypto.entity.Talk;
import com.soldania.crypto.factory.ThreadPoolExecutorProxyFactrory;
import com.soldania.crypto.retrofit.RequestSubscribe;
import com.soldania.crypto.retrofit.RetrofitUtil;
import com.soldania.crypto.retrofit.RxThreadUtil;
import com.soldania.crypto.util.DateFormatUtils;
import com.soldania.crypto.util.GlideUtils;
import com.soldania.crypto.util.JsonUtils;
import com.soldania.crypto.util.SpUtils;
import com.soldania.crypto.view.InputTextMsgDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TalkDetailActivity extends BaseActivity {
    @BindView(R.id.tv_null_comment)
    TextView tvNullComment;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_share_count)
    TextView tvShareCount;
    @BindView(R.id.tv_zan_count)
    TextView tvZanCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    /**
     * Anonymous adapter built in initAdapter. It renders dataList, so every change to that list is
     * followed by a notify call.
     */
    private MyRecycleAdapter adapter;
    private Talk talk;
    private boolean isFollow = false;//是否关注过
    private List<CommentBean> dataList = new ArrayList<>();
    /**
     * The page of comments to request next. initData and a successful comment reset it to 1,
     * load-more raises it, and a failed fetch lowers it.
     */
    private int pageNum;
    /**
     * Set from the server's last non-empty page. While it is false, getCommentData sends nothing
     * and only stops the refresh animations.
     */
    private boolean isHasMore = true;
    private boolean isZan = false;//是否点赞过
    /**
     * Read from the extra "type"; a value of 1 makes the author row close this screen instead of
     * opening the author's page.
     */
    private int type;

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            // The Talk arrives serialized in the extras. Every later request and local save reads
            // its id, user id and counts from this object.
            talk = (Talk) bundle.getSerializable("talk");
            GlideUtils.intoHead(this, talk.getUser().getHead(), ivHead);
            tvNickName.setText(talk.getUser().getNickName());
            tvTime.setText(DateFormatUtils.long2Str(talk.getPublishTime(), false));
            tvContent.setText(talk.getContent());
            tvShareCount.setText(String.valueOf(talk.getForwardCount()));
            tvTitle.setText(talk.getContent());
            tvZanCount.setText(String.valueOf(talk.getZanCount()));
            tvCommentCount.setText(String.valueOf(talk.getCommentCount()));
            GlideUtils.intoTalk(this, talk.getPicture(), ivPic);
            // Hiding the parent removes the whole follow control when the talk's author is the
            // signed-in user; initData skips the follow query in the same case.
            if (talk.getUserId() == SpUtils.getUserInfo(this).getId()) {
                ((View) ivFollow.getParent()).setVisibility(View.GONE);
            }
        }

        // A pull-to-refresh runs the full initData again, so it also records another browse and
        // checks the like and follow state again.
        refreshView.setOnRefreshListener(refreshLayout -> initData());
        refreshView.setOnLoadMoreListener(refreshLayout -> {
            // The page number is raised before the request; a failed request lowers it again, so
            // that page is asked for on the next pull.
            pageNum++;
            getCommentData();
        });
    }

    @Override
    public void initAdapter() {
        // Rows use item_comment. setViewHolder wraps each row in Holder, so onBindItem can cast
        // back to it.
        adapter = new MyRecycleAdapter<CommentBean>(this, dataList, R.layout.item_comment) {
            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new Holder(view);
            }

            @Override
            public void onBindItem(MyViewHolder holder, int position, CommentBean item) {
                Holder holderComment = (Holder) holder;
                GlideUtils.intoHead(TalkDetailActivity.this, item.getUser().getHead(), holderComment.ivHead);
                holderComment.tvName.setText(item.getUser().getNickName());
                holderComment.tvTime.setText(DateFormatUtils.long2Str(item.getPublishTime(), false));
                holderComment.tvContent.setText(item.getContent());
            }

        };
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The view is saved locally each time the data is loaded, replacing the earlier row for
        // the same talk id.
        saveBrowseTalk();
        // Paging is reset before the fetch, so getCommentData asks for page 1 and is not stopped
        // by an earlier isHasMore of false. The list is emptied and the adapter is told at once,
        // so old rows do not stay on screen.
        pageNum = 1;
        isHasMore = true;
        dataList.clear();
        adapter.notifyDataSetChanged();
        getCommentData();
        getIsZan();
        // Follow state is only queried when someone else wrote the talk, which matches the control
        // hidden in initView.
        if (talk.getUserId() != SpUtils.getUserInfo(this).getId()) {
            isFollow();
        }
    }

    /**
     * 获取是否已经关注过
     */
    private void isFollow() {
        // Asks whether the signed-in user follows the talk's author. The reply sets both the flag
        // and the icon.
        RetrofitUtil.getInstance().Api().isFollow(SpUtils.getUserInfo(this).getId(), talk.getUserId())
                .compose(this.bindToLifecycle())
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseBean<Boolean>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<Boolean> result) {
                        if (result.getData()) {
                            ivFollow.setImageResource(R.mipmap.ic_follow_true);
                            isFollow = true;
                        } else {
                            isFollow = false;
                            ivFollow.setImageResource(R.mipmap.ic_follow_false);
                        }
                    }

                    // Errors are ignored, so the flag and icon keep their last values.
                    @Override
                    protected void onRequestError(Throwable e) {

                    }
                });
    }

    /**
     * 关注或取消关注
     */
    private void followUser() {
        // Sends the opposite of the current state as the wanted one. With isFollow false it asks
        // to follow, and only a successful reply flips the flag and the icon; a failed call leaves
        // both as they were.
        RetrofitUtil.getInstance().Api().follow(SpUtils.getUserInfo(this).getId(), talk.getUserId(), !isFollow)
                .compose(this.bindToLifecycle())
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean result) {
                        if (result.isSuccess()) {
                            isFollow = !isFollow;
                            if (isFollow) {
                                showToast("关注成功");
                                ivFollow.setImageResource(R.mipmap.ic_follow_true);
                            } else {
                                showToast("取消关注");
                                ivFollow.setImageResource(R.mipmap.ic_follow_false);
                            }
                        }
                    }

                    @Override
                    protected void onRequestError(Throwable e) {

                    }
                });
    }


    /**
     * 获取评论列表
     */
    private void getCommentData() {
        if (isHasMore) {
            // The page request is sent as a JSON body holding the page number and the talk id.
            String json = JsonUtils.setJson(new CommentJson(pageNum, talk.getId()));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            RetrofitUtil.getInstance().Api().getCommentList(body)
                    .compose(this.bindToLifecycle())
                    .compose(RxThreadUtil.rxObservableSchedulerHelper())
                    .subscribe(new RequestSubscribe<BaseBean<DataBean<CommentBean>>>() {
                        @Override
                        protected void onRequestSuccess(BaseBean<DataBean<CommentBean>> result) {
                            if (result.isSuccess()) {
                                // An empty or missing page appends nothing and leaves isHasMore as
                                // it was, so the rows, the empty-comment text and the paging stay
                                // unchanged.
                                if ((result.getData() != null && result.getData().getList().size() > 0)) {
                                    recycler.setVisibility(View.VISIBLE);
                                    tvNullComment.setVisibility(View.GONE);
                                    dataList.addAll(result.getData().getList());
                                    adapter.notifyDataSetChanged();
                                    isHasMore = result.getData().isHasMore();
                                }
                            }
                            // Both refresh and load-more are finished because this method serves
                            // the pull-to-refresh path (through initData) and the load-more path
                            // alike.
                            refreshView.finishRefresh();
                            refreshView.finishLoadMore();
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            pageNum--;
                            refreshView.finishRefresh();
                            refreshView.finishLoadMore();
                        }
                    });
        } else {
            // With no more pages nothing is requested, but the spinner still has to be stopped.
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }

    }


    /**
     * 评论
     */
    private void commentTalk(String content) {
        // Posts the text typed in the input dialog as a comment on this talk by the signed-in
        // user. A refused comment shows the server's message.
        RetrofitUtil.getInstance().Api().commentTalk(SpUtils.getUserInfo(this).getId(), talk.getId(), content)
                .compose(this.bindToLifecycle())
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean result) {
                        if (result.isSuccess()) {
                            // The list is cleared and refetched from page 1, so the new comment
                            // shows at the top even after load-more.
                            pageNum = 1;
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            isHasMore = true;
                            getCommentData();
                            showToast("评论成功");
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    protected void onRequestError(Throwable e) {

                    }
                });
    }

    /**
     * Each tap builds a new dialog. Its send callback hands the typed text to commentTalk.
     */
    private void showInputDialog() {
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(this, this);
        inputTextMsgDialog.setmOnTextSendListener(content -> commentTalk(content));
        inputTextMsgDialog.show();
    }


    /**
     * 点赞
     */
    private void dianZan() {
        // A like is sent only while isZan is false. Once this success or getIsZan sets it, later
        // taps only show a toast, so the count cannot be raised twice.
        if (!isZan) {
            // The operation code 2 is the same one getIsZan queries with; the last argument is
            // sent empty.
            RetrofitUtil.getInstance().Api().userTalkOperation(SpUtils.getUserInfo(this).getId(), talk.getId(), 2, "")
                    .compose(this.bindToLifecycle())
                    .compose(RxThreadUtil.rxObservableSchedulerHelper())
                    .subscribe(new RequestSubscribe<BaseBean>() {
                        @Override
                        protected void onRequestSuccess(BaseBean result) {
                            if (!result.isSuccess()) {
                                showToast(result.getMsg());
                                return;
                            }
                            // setBounds is needed because setCompoundDrawables draws with the
                            // drawable's own bounds, which are empty on a freshly loaded drawable.
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_true);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvZanCount.setCompoundDrawables(drawable, null, null, null);
                            // The shown count comes from the count passed in, not from the server:
                            // a talk that arrived with 5 likes shows 6.
                            tvZanCount.setText(String.valueOf(talk.getZanCount() + 1));
                            isZan = true;
                            // Only a confirmed like is stored in the local liked table.
                            saveLikeTalk();
                        }

                        @Override
                        protected void onRequestError(Throwable e) {

                        }
                    });
        } else {
            showToast("您已经赞过");
        }
    }


    /**
     * 获取自己是否点赞过这条动态
     */
    private void getIsZan() {
        // The server returns a number. Any value above 0 counts as liked and sets isZan, which
        // also blocks dianZan.
        RetrofitUtil.getInstance().Api().getIsZan(SpUtils.getUserInfo(this).getId(), talk.getId(), 2)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(this.bindToLifecycle())
                .subscribe(new RequestSubscribe<BaseBean<Double>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<Double> result) {
                        if (result.getData() > 0) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_true);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvZanCount.setCompoundDrawables(drawable, null, null, null);
                            isZan = true;
                            // If the passed count is 0 although the user has liked the talk, 1 is
                            // shown so the filled icon and the number agree; otherwise the passed
                            // count stays.
                            if (talk.getZanCount() == 0) {
                                tvZanCount.setText("1");
                            }
                        } else {
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvZanCount.setCompoundDrawables(drawable, null, null, null);
                            isZan = false;
                        }
                    }

                    @Override
                    protected void onRequestError(Throwable e) {

                    }
                });
    }


    /**
     * Runs the insert on a pool thread so the database write stays off the main thread. The row is
     * keyed by the talk id as a Long, so a repeat save replaces it. The talk's fields are stored
     * as they were passed in, without the like just made.
     */
    private void saveLikeTalk() {
        ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(() -> MyApplication.getDaoSession().getLikeTalkDao().insertOrReplace(new LikeTalk(Long.valueOf(talk.getId()), talk.getBrowserCount(), talk.getCommentCount(), talk.getContent(), talk.getForwardCount(), talk.isHasZan(), talk.getId(), talk.getPicture(), talk.getPublishTime(), talk.getUserId(), talk.getZanCount(), talk.getUser().getHead(), talk.getUser().getNickName(), null, talk.getUser().getPhone(), talk.getUser().getSignature(), talk.getUser().getTalkCount())));
    }


    /**
     * Stores the same copy of the talk and its author as saveLikeTalk, but in the browse table.
     */
    private void saveBrowseTalk() {
        ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(() -> MyApplication.getDaoSession().getBrowseTalkDao().insertOrReplace(new BrowseTalk(Long.valueOf(talk.getId()), talk.getBrowserCount(), talk.getCommentCount(), talk.getContent(), talk.getForwardCount(), talk.isHasZan(), talk.getId(), talk.getPicture(), talk.getPublishTime(), talk.getUserId(), talk.getZanCount(), talk.getUser().getHead(), talk.getUser().getNickName(), null, talk.getUser().getPhone(), talk.getUser().getSignature(), talk.getUser().getTalkCount())));
    }

    /**
     * One handler serves every clickable view of the header and the bottom bar, chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_user, R.id.tv_zan_count, R.id.rl_publish, R.id.tv_share_count, R.id.iv_share, R.id.iv_pic, R.id.iv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //关注
            case R.id.iv_follow:
                followUser();
                break;
            case R.id.iv_share:
            case R.id.tv_share_count:
                // The share screen receives the whole talk and a type of 1.
                Bundle bundle = new Bundle();
                bundle.putSerializable("talk", talk);
                bundle.putInt("type", 1);
                gotoActivity(ShareActivity.class, bundle);
                break;
            //点赞
            case R.id.tv_zan_count:
                dianZan();
                break;
            //发表评论
            case R.id.rl_publish:
                showInputDialog();
                break;
            case R.id.rl_user:
                // When opened with type 1, this screen simply finishes and returns to whatever
                // launched it; otherwise the author's page opens.
                if (type == 1) {
                    finish();
                } else {
                    Bundle bundle1 = new Bundle();
                    // The talk's user id is copied into the user object before it is passed, so
                    // the user DynamicActivity receives carries the author's id.
                    talk.getUser().setId(talk.getUserId());
                    bundle1.putSerializable("user", talk.getUser());
                    gotoActivity(DynamicActivity.class, bundle1);
                }
                break;
            case R.id.iv_pic:
                // Opens the picture full screen, starting from ivPic and loading it through the
                // same Glide helper.
                PhotoViewer.INSTANCE.setClickSingleImg(talk.getPicture(), ivPic)
                        .setShowImageViewInterface((imageView, s) -> GlideUtils.intoNormal(this, s, imageView))
                        .start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_talk_detail;
    }

    /**
     * Row holder for comments. The ButterKnife bind call fills its four fields by id from the row
     * view.
     */
    class Holder extends MyViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_nick_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        protected Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
