/*
 * Shows the stored user's followed users as a paged list with pull-to-refresh and load-more, and
 * opens DynamicActivity for a tapped row. initView wires the two gestures, initAdapter builds the
 * adapter over dataList, and initData resets paging and fetches page 1. getData appends each page
 * to the same list the adapter reads. initData calls adapter.notifyDataSetChanged(), so the
 * adapter must exist before it runs. pageNum and isHasMore are shared by the load-more listener,
 * initData and the request callbacks.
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
import com.soldania.crypto.entity.BaseBean;
import com.soldania.crypto.entity.DataBean;
import com.soldania.crypto.entity.User;
import com.soldania.crypto.retrofit.RequestSubscribe;
import com.soldania.crypto.retrofit.RetrofitUtil;
import com.soldania.crypto.retrofit.RxThreadUtil;
import com.soldania.crypto.util.GlideUtils;
import com.soldania.crypto.util.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class FollowActivity extends BaseActivity {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    private MyRecycleAdapter adapter;
    /**
     * Shared with the adapter; it is only cleared or appended to, so the adapter always sees the
     * current rows.
     */
    private List<User> dataList = new ArrayList<>();
    /**
     * 1-based page being requested; initData sets it to 1 and load-more increments it before each
     * request.
     */
    private int pageNum;
    /**
     * The server's last answer on whether more pages exist; load-more stops requesting once it is
     * false.
     */
    private boolean isHasMore = true;

    @Override
    protected void initView() {
        tvHeadTitle.setText("我的关注");
        refreshView.setOnRefreshListener(refreshLayout -> initData());
        refreshView.setOnLoadMoreListener(refreshLayout -> {
            // Example: if page 2 reported hasMore false, a further pull only ends the spinner and
            // pageNum stays 2.
            if (isHasMore) {
                pageNum++;
                getData();
            } else {
                refreshView.finishLoadMore();
            }
        });
    }

    @Override
    protected void initAdapter() {
        adapter = new MyRecycleAdapter<User>(this, dataList, R.layout.item_user) {
            @Override
            public void onBindItem(MyViewHolder holder, int position, User item) {
                // The cast holds because setViewHolder below creates every holder as a HolderUser.
                HolderUser holderUser = (HolderUser) holder;
                GlideUtils.intoHead(FollowActivity.this, item.getHead(), holderUser.ivHead);
                holderUser.tvNickName.setText(item.getNickName());
                holderUser.tvFollower.setText(item.getSignature());
                ((View) holderUser.ivFollow.getParent()).setVisibility(View.GONE);
            }

            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new HolderUser(view);
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // position indexes dataList directly, which matches the rows because the adapter reads the
        // same list.
        adapter.onItemClick((position, v) -> {
            Bundle bundle = new Bundle();
            // The User is passed under the key "user", so it must be Serializable.
            bundle.putSerializable("user", dataList.get(position));
            gotoActivity(DynamicActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        // Refresh restarts from page 1 with an empty list.
        dataList.clear();
        // Notifying right after the clear keeps the view from binding rows that are gone while the
        // request is pending.
        adapter.notifyDataSetChanged();
        pageNum = 1;
        isHasMore = true;
        getData();
    }

    /**
     * 获取关注列表
     */
    private void getData() {
        // Requests page pageNum of 15 rows for the stored user's id; bindToLifecycle ties the
        // subscription to this activity's lifecycle.
        RetrofitUtil.getInstance().Api()
                .getUserFollowList(SpUtils.getUserInfo(this).getId(), 1, pageNum, 15)
                .compose(bindToLifecycle())
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseBean<DataBean<User>>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<DataBean<User>> bean) {
                        // A failed response or missing list adds nothing and leaves isHasMore as
                        // it was.
                        if (bean.isSuccess() && bean.getData() != null && bean.getData().getList() != null) {
                            dataList.addAll(bean.getData().getList());
                            isHasMore = bean.getData().isHasMore();
                        }
                        adapter.notifyDataSetChanged();
                        // The empty state is decided only on page 1; later pages can only add
                        // rows.
                        if (pageNum == 1) {
                            recycler.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
                            tvNull.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                        // Both spinners are ended whichever gesture started the request.
                        refreshView.finishRefresh();
                        refreshView.finishLoadMore();
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        // Undoes the load-more increment so the next pull asks for the same page
                        // again.
                        pageNum--;
                        refreshView.finishRefresh();
                        refreshView.finishLoadMore();
                    }
                });
    }

    @OnClick(R.id.iv_head_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_news;
    }

    /**
     * Inner holder whose constructor fills its fields from the row root through the matching
     * binding class.
     */
    class HolderUser extends MyViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_follower)
        TextView tvFollower;
        @BindView(R.id.iv_follow)
        ImageView ivFollow;

        protected HolderUser(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
