/*
 * Loads news items PAGE_SIZE at a time into a list with pull-to-refresh and load-more, and opens
 * WindDetailActivity for a tapped item. initData empties the list and resets to page 1. getData
 * builds the query map, lets subclasses extend it through addParams, and appends each returned
 * page to dataList, which the adapter reads directly. pageNum is shared by the load-more listener
 * and the callbacks, which roll it back when a later page is empty or fails. showList ends both
 * spinners and chooses between the list and the empty text.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯列表，每页15条；SearchActivity 在此基础上加关键词
 */
public class NewsActivity extends BaseActivity {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.tv_null)
    TextView tvNull;

    /**
     * Sent as pageSize; it sets how many rows each load-more can add.
     */
    private static final int PAGE_SIZE = 15;
    private MyRecycleAdapter<WindStormBean> adapter;
    // Shared with the adapter, so it is only changed in place.
    private List<WindStormBean> dataList = new ArrayList<>();
    /**
     * 1-based; the callbacks keep it at 1 or more.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_news;
    }

    @Override
    protected void initView() {
        tvHeadTitle.setText("资讯");
        refreshView.setOnRefreshListener(refreshLayout -> initData());
        refreshView.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; the callbacks undo it when that page brings nothing
            // back.
            pageNum++;
            getData();
        });
    }

    @Override
    protected void initAdapter() {
        adapter = new MyRecycleAdapter<WindStormBean>(this, dataList, R.layout.item_news) {
            @Override
            public void onBindItem(MyViewHolder holder, int position, WindStormBean item) {
                // The cast holds because setViewHolder below creates every holder as a HolderNews.
                HolderNews news = (HolderNews) holder;
                news.tvTitle.setText(item.getTitle());
                news.tvContent.setText(item.getContent());
                // The two count views are hidden in this list even though the row layout has them.
                news.tvZanCount.setVisibility(View.GONE);
                news.tvShareCount.setVisibility(View.GONE);
                GlideUtils.intoNormal(NewsActivity.this, item.getPicture(), news.ivPic);
                news.tvTime.setText(DateFormatUtils.long2Str(item.getPublishTime(), false));
            }

            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new HolderNews(view);
            }
        };
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.onItemClick((position, v) -> {
            Bundle bundle = new Bundle();
            // The item is passed under the key "wind", so it must be Serializable.
            bundle.putSerializable("wind", dataList.get(position));
            gotoActivity(WindDetailActivity.class, bundle);
        });
    }

    /**
     * 从第1页重新加载
     */
    @Override
    protected void initData() {
        dataList.clear();
        // Notifying right after the clear keeps the view from binding rows that are gone while
        // page 1 loads.
        adapter.notifyDataSetChanged();
        pageNum = 1;
        getData();
    }

    /**
     * 子类追加的查询参数
     */
    protected void addParams(Map<String, Object> map) {
    }

    private void getData() {
        // A new map for each request, so keys added for an earlier page do not carry over.
        HashMap<String, Object> map = new HashMap<>();
        map.put("project", Constant.PROJECT_NAME);
        map.put("pageNumber", pageNum);
        map.put("pageSize", PAGE_SIZE);
        // Runs after the base keys, so a subclass can also overwrite project, pageNumber or
        // pageSize.
        addParams(map);
        RetrofitUtil.getInstance().Api().getWindData(map)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(new RequestSubscribe<BaseBean<DataBean<WindStormBean>>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<DataBean<WindStormBean>> baseBean) {
                        List<WindStormBean> list = null;
                        // A null bean, a failed flag or missing data all leave list null and count
                        // as an empty page.
                        if (baseBean != null && baseBean.isSuccess() && baseBean.getData() != null) {
                            list = baseBean.getData().getList();
                        }
                        // Example: an empty answer on page 3 sets pageNum back to 2, so the next
                        // load-more asks for page 3 again; on page 1 nothing is undone.
                        if (list != null && list.size() > 0) {
                            dataList.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else if (pageNum > 1) {
                            // Nothing more: stay on the last page that had rows.
                            pageNum--;
                        }
                        showList();
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        // Page 1 is never rolled back, so a failed first load leaves pageNum at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        showToast("加载失败");
                        showList();
                    }
                });
    }

    private void showList() {
        // The empty state is judged on the whole list, so a failed load-more keeps the rows
        // already shown.
        boolean empty = dataList.isEmpty();
        recycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvNull.setVisibility(empty ? View.VISIBLE : View.GONE);
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
    }

    @OnClick(R.id.iv_head_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Static, so a holder can be created without a NewsActivity instance; its constructor fills
     * the fields from the item root.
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
