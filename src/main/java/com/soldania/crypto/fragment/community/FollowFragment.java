/*
 * Shows, as a pull-to-refresh list, the talks posted by the users the logged-in user follows.
 * initData resets everything and, when logged in, getFollow fetches the followed users into
 * dataList once. getFollowTalk then loads talks for one user at a time, picked by the index num. A
 * reply with fewer than three talks chains straight on to the next user, and each load-more
 * advances num by one. Talks are tagged with their user and appended to dataList_talks, which
 * backs the adapter. Tapping an item opens its detail when logged in, or the login dialog
 * otherwise.
 */
package com.soldania.crypto.fragment.community;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldania.crypto.R;
import com.soldania.crypto.activity.TalkDetailActivity;
import com.soldania.crypto.adapter.MyRecycleAdapter;
import com.soldania.crypto.adapter.MyViewHolder;
import com.soldania.crypto.base.BaseFragment;
import com.soldania.crypto.entity.BaseBean;
import com.soldania.crypto.entity.DataBean;
import com.soldania.crypto.entity.Talk;
import com.soldania.crypto.entity.User;
import com.soldania.crypto.retrofit.RequestSubscribe;
import com.soldania.crypto.retrofit.RetrofitUtil;
import com.soldania.crypto.retrofit.RxThreadUtil;
import com.soldania.crypto.util.DateFormatUtils;
import com.soldania.crypto.util.GlideUtils;
import com.soldania.crypto.util.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

//关注模块
public class FollowFragment extends BaseFragment {

    @BindView(R.id.recycler_talks)
    RecyclerView recyclerTalks;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    private MyRecycleAdapter adapterTalks;

    /**
     * Backing list of the adapter; it is only cleared and appended in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<Talk> dataList_talks = new ArrayList<>();
    /**
     * Followed users from getFollow, in reply order; num indexes into it.
     */
    private List<User> dataList = new ArrayList<>();
    /**
     * Index in dataList of the user whose talks were requested most recently; it starts at 0 after
     * every refresh.
     */
    private int num = 0;
    /**
     * The talk requests of the current pass; a refresh drops those still pending from the pass
     * before, so their answers never index the new user list.
     */
    private CompositeDisposable talkRequests = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initView() {
        // A pull restarts the whole chain from the first followed user.
        refreshView.setOnRefreshListener(refreshLayout -> initData());
        refreshView.setOnLoadMoreListener(refreshLayout -> {
            // Another user remains only while num is below size - 1. For example, with 3 users and
            // num at 2, 2 < 2 fails, so load-more just ends.
            if (isLogin() && num < dataList.size() - 1) {
                num++;
                getFollowTalk(num);
            } else {
                refreshView.finishLoadMore();
            }
        });
    }

    @Override
    protected void initAdapter() {
        adapterTalks = new MyRecycleAdapter<Talk>(mActivity, dataList_talks, R.layout.item_talks) {
            @Override
            public void onBindItem(MyViewHolder holder, int position, Talk talk) {
                // setViewHolder below creates every holder as a HolderTalks, so this cast holds.
                HolderTalks talks = (HolderTalks) holder;
                GlideUtils.intoHead(mActivity, talk.getUser().getHead(), talks.ivHead);
                talks.tvNickName.setText(talk.getUser().getNickName());
                talks.tvTime.setText(DateFormatUtils.long2Str(talk.getPublishTime(), false));
                talks.tvTitle.setText(talk.getContent());
                talks.tvContent.setText(talk.getContent());
                talks.tvZanCount.setText(String.valueOf(talk.getZanCount()));
                talks.tvCommentCount.setText(String.valueOf(talk.getCommentCount()));
                talks.tvShareCount.setText(String.valueOf(talk.getForwardCount()));
                GlideUtils.intoTalk(mActivity, talk.getPicture(), talks.ivPic);
            }

            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new HolderTalks(view);
            }
        };
        recyclerTalks.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerTalks.setAdapter(adapterTalks);

        // The position indexes dataList_talks directly, the same list the adapter shows.
        adapterTalks.onItemClick((position, view) -> {
            if (isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("talk", dataList_talks.get(position));
                gotoActivity(TalkDetailActivity.class, bundle);
            } else {
                showLoginDialog();
            }
        });
    }

    @Override
    protected void initData() {
        num = 0;
        talkRequests.clear();
        dataList.clear();
        dataList_talks.clear();
        // Notifying right after the clear keeps the list from showing rows for removed items while
        // the new fetch runs.
        adapterTalks.notifyDataSetChanged();
        if (isLogin()) {
            getFollow();
        } else {
            // No request is made when logged out, so the refresh has to be ended here.
            recyclerTalks.setVisibility(View.GONE);
            tvNull.setVisibility(View.VISIBLE);
            refreshView.finishRefresh();
        }
    }

    /**
     * Runs once per refresh. A non-empty user list starts the talk chain at num, which initData
     * set to 0. An empty list, a failed reply or an error only ends the refresh, leaving the views
     * as they are.
     */
    private void getFollow() {
        RetrofitUtil.getInstance().Api()
                .getUserFollowList(SpUtils.getUserInfo(mActivity).getId(), 1, 1, 6)
                .compose(bindToLifecycle())
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseBean<DataBean<User>>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<DataBean<User>> data) {
                        if (data.isSuccess()) {
                            if (data.getData() != null && data.getData().getList().size() > 0) {
                                dataList.addAll(data.getData().getList());
                                getFollowTalk(num);
                            } else {
                                refreshView.finishRefresh();
                            }
                        } else {
                            refreshView.finishRefresh();
                        }
                    }

                    @Override
                    protected void onRequestError(Throwable t) {
                        refreshView.finishRefresh();
                    }
                });
    }

    /**
     * The parameter shadows the field: dataList.get(num) uses the user this call was made for,
     * while FollowFragment.this.num is the shared index. The caller must pass 0 <= num <
     * dataList.size().
     */
    private void getFollowTalk(int num) {
        RetrofitUtil.getInstance().Api()
                .getAllTalkByUserId(dataList.get(num).getId())
                .compose(bindToLifecycle())
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<List<Talk>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Recording the disposable lets initData cancel this request through
                        // talkRequests.clear().
                        talkRequests.add(d);
                    }

                    @Override
                    protected void onRequestSuccess(List<Talk> data) {

                        if (data != null && data.size() > 0) {
                            // Short replies pull in the next user at once so the screen fills. For
                            // example, if user 0 returns 2 talks, the field becomes 1 and user 1
                            // is requested while these 2 are still appended.
                            if (data.size() < 3) {
                                if (FollowFragment.this.num < dataList.size() - 1) {
                                    FollowFragment.this.num++;
                                    getFollowTalk(FollowFragment.this.num);
                                }
                            }
                            for (Talk talk : data) {
                                // Uses the parameter, not the field, because the chained call
                                // above may already have moved the field to the next user.
                                talk.setUser(dataList.get(num));
                            }
                            tvNull.setVisibility(View.GONE);
                            recyclerTalks.setVisibility(View.VISIBLE);
                            dataList_talks.addAll(data);
                            adapterTalks.notifyDataSetChanged();
                        } else {
                            // An empty reply adds nothing and moves on to the next user, if there
                            // is one.
                            if (FollowFragment.this.num < dataList.size() - 1) {
                                FollowFragment.this.num++;
                                getFollowTalk(FollowFragment.this.num);
                            }
                        }
                        // The same handler serves both a pull and a load-more, so both indicators
                        // are ended.
                        refreshView.finishRefresh();
                        refreshView.finishLoadMore();
                    }

                    // The failed user is asked again on the next load-more.
                    @Override
                    protected void onRequestError(Throwable t) {
                        // Example: if user 2 fails, num drops to 1, and the next load-more raises
                        // it back to 2.
                        FollowFragment.this.num--;
                        refreshView.finishRefresh();
                        refreshView.finishLoadMore();
                    }
                });
    }

    /**
     * Holds the views of one item_talks row; onBindItem fills them from a Talk.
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
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        protected HolderTalks(View itemView) {
            super(itemView);
            // Fills the fields above from itemView through FollowFragment$HolderTalks_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
