/*
 * Shows a community feed with two parts: a horizontal strip of recommended users, loaded only for
 * a logged-in user, and a vertical paged list of talks with pull-to-refresh and load-more.
 * initView wires the refresh gestures, initAdapter builds both adapters over the two list fields,
 * and initData resets paging and starts both network requests. The adapters must exist before
 * initData runs, because it notifies them at once. Each response appends into the shared lists and
 * notifies its adapter. pageNum and pageSize are shared state between initData, the load-more
 * listener and getTalkData.
 */
package com.soldania.crypto.fragment.community;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.activity.DynamicActivity;
import com.soldania.crypto.activity.TalkDetailActivity;
import com.soldania.crypto.adapter.MyRecycleAdapter;
import com.soldania.crypto.adapter.MyViewHolder;
import com.soldania.crypto.base.BaseFragment;
import com.soldania.crypto.constant.Constant;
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

import java.util.ArrayList;
import java.util.List;

public class ForYouFragment extends BaseFragment {

    /**
     * These four view fields and the delete-button click are filled in by
     * ForYouFragment_ViewBinding.
     */
    @BindView(R.id.recycler_user)
    RecyclerView recyclerUser;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.recycler_talks)
    RecyclerView recyclerTalks;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;

    private MyRecycleAdapter adapterUser;
    private MyRecycleAdapter adapterTalks;

    /**
     * Both lists are handed to the adapters below; the code changes them in place and then calls
     * notifyDataSetChanged so the rows follow.
     */
    private List<User> dataListUser = new ArrayList<>();
    private List<Talk> dataListTalks = new ArrayList<>();
    /**
     * pageNum is 1-based and is reset to 1 with a size of 6 in initData; load-more and a failed
     * request move it up and down by one.
     */
    private int pageNum, pageSize;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_you;
    }


    @Override
    protected void initView() {
        // A pull-to-refresh reruns the whole initial load, which clears both lists, so refreshed
        // data replaces the old rows instead of being appended.
        refreshView.setOnRefreshListener(refreshLayout -> {
            initData();
        });

        refreshView.setOnLoadMoreListener(refreshLayout -> {
            // The page number is incremented before the request and rolled back if the request
            // fails, so a failed load-more asks for that page again next time.
            pageNum++;
            getTalkData();
        });
    }

    @Override
    protected void initAdapter() {

        adapterUser = new MyRecycleAdapter<User>(mActivity, dataListUser, R.layout.item_user) {
            @Override
            public void onBindItem(MyViewHolder holder, int position, User bean) {
                // The cast holds because setViewHolder below always creates a HolderUser for this
                // adapter.
                HolderUser holderUser = (HolderUser) holder;
                GlideUtils.intoHead(mActivity, bean.getHead(), holderUser.ivHead);
                holderUser.tvNickName.setText(bean.getNickName());
                holderUser.tvFollower.setText(bean.getSignature());

                // The follow request is sent, then the toast and the removal from the strip happen
                // at once without waiting for its result; removing the last user hides the whole
                // strip.
                holderUser.ivFollow.setOnClickListener(v -> {
                    if (isLogin()) {
                        followUser(true, dataListUser.get(position).getId());
                        showToast("关注成功");
                        dataListUser.remove(dataListUser.get(position));
                        adapterUser.notifyDataSetChanged();
                        if (dataListUser.size() == 0) {
                            rlUser.setVisibility(View.GONE);
                        }
                    } else {
                        showLoginDialog();

                    }
                });

            }

            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new HolderUser(view);
            }
        };
        recyclerUser.setAdapter(adapterUser);
        recyclerUser.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));


        // Tapping a user card opens DynamicActivity with that User passed as the serializable
        // extra "user"; unlike a talk, this needs no login.
        adapterUser.onItemClick((position, view) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", dataListUser.get(position));
            gotoActivity(DynamicActivity.class,bundle);
        });


        adapterTalks = new MyRecycleAdapter<Talk>(mActivity, dataListTalks, R.layout.item_talks) {
            @Override
            public void onBindItem(MyViewHolder holder, int position, Talk bean) {
                // The cast holds because setViewHolder below always creates a HolderTalks for this
                // adapter.
                HolderTalks holderTalks = (HolderTalks) holder;
                GlideUtils.intoHead(mActivity, bean.getUser().getHead(), holderTalks.ivHead);
                holderTalks.tvNickName.setText(bean.getUser().getNickName());
                holderTalks.tvTime.setText(DateFormatUtils.long2Str(bean.getPublishTime(), false));
                holderTalks.tvTitle.setText(bean.getContent());
                holderTalks.tvContent.setText(bean.getContent());
                // The counts go through String.valueOf because TextView.setText(int) would treat a
                // bare int as a string resource id.
                holderTalks.tvZanCount.setText(String.valueOf(bean.getZanCount()));
                holderTalks.tvCommentCount.setText(String.valueOf(bean.getCommentCount()));
                holderTalks.tvShareCount.setText(String.valueOf(bean.getForwardCount()));
                GlideUtils.intoTalk(mActivity, bean.getPicture(), holderTalks.ivPic);
            }

            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new HolderTalks(view);
            }
        };
        recyclerTalks.setAdapter(adapterTalks);
        recyclerTalks.setLayoutManager(new LinearLayoutManager(mActivity));

        // Opening a talk's detail needs a login; without one the login dialog is shown instead.
        adapterTalks.onItemClick((position, view) -> {
            if(isLogin()){
                Bundle bundle = new Bundle();
                bundle.putSerializable("talk", dataListTalks.get(position));
                gotoActivity(TalkDetailActivity.class, bundle);
            }else{
                showLoginDialog();
            }

        });
    }

    @Override
    protected void initData() {

        // The user list is cleared before the request so that a refresh does not add the same
        // recommendations twice; a logged-out user never sees the strip.
        if (isLogin()) {
            dataListUser.clear();
            adapterUser.notifyDataSetChanged();
            getRecommendFollow();
        } else {
            rlUser.setVisibility(View.GONE);
        }
        // For example, a refresh loads page 1 with up to 6 talks; a load-more then raises pageNum
        // to 2 and appends talks 7 to 12 under the first six.
        pageNum = 1;
        pageSize = 6;
        dataListTalks.clear();
        adapterTalks.notifyDataSetChanged();
        getTalkData();
    }

    private void getRecommendFollow() {
        // The recommendations are fetched for the id of the user stored in SpUtils;
        // bindToLifecycle ends the subscription with the fragment's lifecycle so that callbacks do
        // not touch views that are gone.
        RetrofitUtil.getInstance().Api().getRecommandUserList(SpUtils.getUserInfo(mActivity).getId())
                .compose(bindToLifecycle())
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseBean<List<User>>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<List<User>> bean) {
                        // An empty list, a null list, an unsuccessful response or a failed request
                        // all hide the whole strip.
                        if (bean.isSuccess() && bean.getData() != null && bean.getData().size() > 0) {
                            // The inner RecyclerView is made visible again as well, because an
                            // earlier empty response hides it along with the strip.
                            rlUser.setVisibility(View.VISIBLE);
                            recyclerUser.setVisibility(View.VISIBLE);
                            dataListUser.addAll(bean.getData());
                            adapterUser.notifyDataSetChanged();
                        } else {
                            rlUser.setVisibility(View.GONE);
                            recyclerUser.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        rlUser.setVisibility(View.GONE);
                    }
                });
    }

    private void getTalkData() {
        // Requests talks for Constant.PROJECT_NAME at the current pageNum and pageSize, and
        // appends the result to the end of dataListTalks instead of replacing it.
        RetrofitUtil.getInstance().Api().getTalkList(Constant.PROJECT_NAME, pageNum, pageSize)
                .compose(bindToLifecycle())
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseBean<DataBean<Talk>>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<DataBean<Talk>> bean) {


                        // An empty page adds nothing and leaves the list as it is; only the
                        // loading indicators are stopped.
                        if (bean != null && bean.getData() != null && bean.getData().getList().size() > 0) {
                            dataListTalks.addAll(bean.getData().getList());
                            adapterTalks.notifyDataSetChanged();
                        }
                        // Both spinners are stopped whichever gesture started the request.
                        refreshView.finishRefresh();
                        refreshView.finishLoadMore();
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        // On a failed refresh this takes pageNum from 1 to 0, so the next
                        // load-more raises it back to 1 and asks for the first page into the empty
                        // list.
                        pageNum--;
                        refreshView.finishRefresh();
                        refreshView.finishLoadMore();
                    }
                });
    }

    /**
     * Closing the strip only hides it; the next refresh makes it visible again if recommendations
     * come back.
     */
    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        rlUser.setVisibility(View.GONE);
    }

    /**
     * Row holder for item_user; ButterKnife.bind fills its fields through
     * ForYouFragment$HolderUser_ViewBinding.
     */
    class HolderUser extends MyViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.iv_follow)
        ImageView ivFollow;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_follower)
        TextView tvFollower;

        protected HolderUser(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for item_talks; its fields are filled through
     * ForYouFragment$HolderTalks_ViewBinding in the same way.
     */
    class HolderTalks extends MyViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.iv_more)
        ImageView ivMore;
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

    /**
     * Sends the follow state for userId on behalf of the stored user; both callbacks are empty, so
     * the response has no effect on the list or the toast.
     */
    private void followUser(boolean followState, int userId) {
        RetrofitUtil.getInstance().Api().follow(SpUtils.getUserInfo(mActivity).getId(), userId, followState)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestError(Throwable e) {

                    }

                    @Override
                    protected void onRequestSuccess(BaseBean bean) {

                    }
                });
    }

}
