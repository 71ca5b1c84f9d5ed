/*
 * Shows a pull-to-refresh list of WindStormBean items fetched through RetrofitUtil. initData
 * clears the list and issues one request, and every pull-down refresh goes back through initData,
 * so a refresh replaces the rows rather than appending to them. On success the items are appended
 * and tvNull is hidden. On success or error the refresh and load-more indicators are finished.
 * Tapping a row opens WindDetailActivity with that item when logged in; otherwise the login dialog
 * is shown.
 */
package com.soldania.crypto.fragment.school;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldania.crypto.R;
import com.soldania.crypto.activity.WindDetailActivity;
import com.soldania.crypto.adapter.MyRecycleAdapter;
import com.soldania.crypto.adapter.MyViewHolder;
import com.soldania.crypto.base.BaseFragment;
import com.soldania.crypto.constant.Constant;
import com.soldania.crypto.entity.BaseBean;
import com.soldania.crypto.entity.DataBean;
import com.soldania.crypto.entity.WindStormBean;
import com.soldania.crypto.retrofit.RequestSubscribe;
import com.soldania.crypto.retrofit.RetrofitUtil;
import com.soldania.crypto.retrofit.RxThreadUtil;
import com.soldania.crypto.util.DateFormatUtils;
import com.soldania.crypto.util.GlideUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.tv_null)
    TextView tvNull;
    private MyRecycleAdapter adapter;
    /**
     * The adapter binding, the click handler and the request callback all share this list, and
     * initData empties it before each request.
     */
    private List<WindStormBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        // A pull-down runs exactly the same clear-and-load path as the first load.
        refreshView.setOnRefreshListener(refreshLayout -> {
            initData();
        });
    }

    @Override
    protected void initAdapter() {
        adapter = new MyRecycleAdapter<WindStormBean>(mActivity, dataList, R.layout.item_news) {
            @Override
            public void onBindItem(MyViewHolder holder, int position, WindStormBean item) {
                NewsFragment.HolderNews viewHolder = (NewsFragment.HolderNews) holder;
                viewHolder.tvTitle.setText(item.getTitle());
                viewHolder.tvContent.setText(item.getContent());
                // The two count views are hidden on every bind, so only the title, content, image
                // and time are shown.
                viewHolder.tvZanCount.setVisibility(View.GONE);
                GlideUtils.intoNormal(mActivity, item.getPicture(), viewHolder.ivPic);
                viewHolder.tvShareCount.setVisibility(View.GONE);
                viewHolder.tvTime.setText(DateFormatUtils.long2Str(item.getPublishTime(), false));
            }

            @Override
            public MyViewHolder setViewHolder(View view, int type) {
                return new HolderNews(view);
            }
        };
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.onItemClick((position, view) -> {
            if (isLogin()) {
                Bundle b = new Bundle();
                // The item travels under the key "wind", which must match what WindDetailActivity
                // reads.
                b.putSerializable("wind", dataList.get(position));
                gotoActivity(WindDetailActivity.class, b);
            } else {
                showLoginDialog();
            }
        });
    }

    @Override
    protected void initData() {
        // Clearing and notifying before the request makes the old rows disappear at once. A failed
        // request therefore leaves the list empty.
        dataList.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        // The request always asks for page 1 with 15 items under the project name, so at most
        // 15 rows are shown.
        HashMap<String, Object> map = new HashMap<>();
        map.put("project", Constant.PROJECT_NAME);
        map.put("pageNumber", 1);
        map.put("pageSize", 15);
        // Bound to the view, not to the current state, so a refresh outlives a pause.
        RetrofitUtil.getInstance().Api().getWindData(map).compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RequestSubscribe<BaseBean<DataBean<WindStormBean>>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<DataBean<WindStormBean>> baseBean) {
                        // When the returned page has no items, the visibility of recycler and
                        // tvNull is left unchanged.
                        if (baseBean != null && baseBean.getData().getList().size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            tvNull.setVisibility(View.GONE);
                            dataList.addAll(baseBean.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                        // Both finish calls run whatever the data, so the refresh header stops
                        // after a successful response even when it held no items.
                        refreshView.finishLoadMore();
                        refreshView.finishRefresh();
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        // On failure the list stays as initData left it, empty, and a short toast
                        // is shown.
                        showToast("加载失败");
                        refreshView.finishLoadMore();
                        refreshView.finishRefresh();
                    }
                });
    }


    /**
     * Static, unlike BookFragment's holders, so it holds no implicit reference to the fragment.
     * ButterKnife.bind fills its six fields.
     */
    static class HolderNews extends MyViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_zan_count)
        TextView tvZanCount;
        @BindView(R.id.tv_share_count)
        TextView tvShareCount;
        @BindView(R.id.tv_time)
        TextView tvTime;

        protected HolderNews(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
