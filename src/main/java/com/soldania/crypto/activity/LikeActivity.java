/*
 * Shows the user's liked posts or browsing history in a paged, pull-to-refresh list read from the
 * local database. initView reads the isLike extra and wires refresh and load-more. initAdapter
 * creates the adapter over dataList, which initData then clears before fetching page zero. getData
 * picks the like or browse query and runs it on a worker pool. It converts each row into a Talk
 * with a User and posts the append and indicator reset back to the UI thread. Tapping a row opens
 * TalkDetailActivity with that Talk.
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
import com.soldania.crypto.base.MyApplication;
import com.soldania.crypto.entity.Talk;
import com.soldania.crypto.entity.User;
import com.soldania.crypto.factory.ThreadPoolExecutorProxyFactrory;
import com.soldania.crypto.util.GlideUtils;
import com.soldania.crypto.util.MyUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录
 * 点赞记录
 */
public class LikeActivity extends BaseActivity {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.tv_null)
    TextView tvNull;

    //true为点赞记录，false为浏览记录
    private boolean isLike;
    private MyRecycleAdapter adapter;

    /**
     * Backing list shared with the adapter; it is changed only on the UI thread, and the adapter
     * is notified after each change.
     */
    private List<Talk> dataList = new ArrayList<>();
    /**
     * Zero-based page index; the query offset is pageNum times pageSize.
     */
    private int pageNum;
    private int pageSize;

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // With no extras isLike stays false, so the screen falls back to browsing history.
        if (null != bundle) {
            isLike = bundle.getBoolean("isLike");
        }
        if (isLike) {
            tvHeadTitle.setText("点赞");
        } else {
            tvHeadTitle.setText("浏览记录");
        }
        // Pull-to-refresh restarts from page zero by clearing the list in initData.
        refreshView.setOnRefreshListener(refreshLayout -> initData());
        refreshView.setOnLoadMoreListener(refreshLayout -> {
            // The page index is advanced before fetching, so each load-more asks for the next
            // block of rows.
            pageNum++;
            getData();
        });
    }

    @Override
    protected void initAdapter() {
        adapter = new MyRecycleAdapter<Talk>(LikeActivity.this, dataList, R.layout.item_news) {
            @Override
            public void onBindItem(MyViewHolder holder, int position, Talk item) {
                // The cast holds because setViewHolder below creates every holder as a HolderNews.
                HolderNews holderNews = (HolderNews) holder;
                holderNews.tvTitle.setText(item.getContent());
                holderNews.tvContent.setText(item.getContent());
                holderNews.tvZanCount.setText(String.valueOf(item.getZanCount()));
                GlideUtils.intoNormal(LikeActivity.this, item.getPicture(), holderNews.ivPic);
                holderNews.tvShareCount.setText(String.valueOf(item.getForwardCount()));
            }

            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new HolderNews(view);
            }
        };
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // position indexes dataList directly, which matches the adapter because both use the same
        // list.
        adapter.onItemClick((position, v) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("talk", dataList.get(position));
            gotoActivity(TalkDetailActivity.class,bundle);
        });
    }

    @Override
    protected void initData() {
        dataList.clear();
        // Notifying right after clearing keeps the adapter from binding positions that no longer
        // exist; this needs initAdapter to have run first.
        adapter.notifyDataSetChanged();
        pageNum = 0;
        // Example: with six rows per page, load-more on page 2 reads offset 12, that is rows 13 to
        // 18.
        pageSize = 6;
        getData();

    }

    /**
     * 获取记录
     */
    private void getData() {
        if (isLike) {
            getLikeData();
        } else {
            getBrowseData();
        }
    }


    /**
     * 获取点赞
     */
    private void getLikeData() {
        ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(() -> {
            // Runs off the UI thread; the raw List holds the stored like records.
            List talks = MyApplication.getDaoSession().getLikeTalkDao().queryBuilder()
                    .offset(pageNum * pageSize).limit(pageSize).list();
            List<Talk> data = new ArrayList();
            if (null != talks && talks.size() > 0) {
                for (int i = 0; i < talks.size(); i++) {
                    Talk talk = new Talk();
                    User user = new User();
                    // The same record is copied into both a Talk and a User, so matching fields
                    // feed the post and its author.
                    MyUtil.copyFields(talks.get(i), talk);
                    MyUtil.copyFields(talks.get(i), user);
                    talk.setUser(user);
                    data.add(talk);
                }
            }
            runOnUiThread(() -> {
                // An empty page leaves the list as it is, but the indicators below are still
                // stopped.
                if (data.size() > 0) {
                    // Only the first non-empty page swaps the empty hint for the list.
                    if (pageNum == 0) {
                        recycler.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.GONE);
                    }
                    dataList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
                // One callback serves both gestures, so both spinners are stopped whichever one
                // started it.
                refreshView.finishRefresh();
                refreshView.finishLoadMore();
            });
        });
    }


    /**
     * 浏览
     */
    private void getBrowseData() {
        ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(() -> {
            // Same flow as getLikeData, reading the browse-history table instead.
            List talks = MyApplication.getDaoSession().getBrowseTalkDao().queryBuilder()
                    .offset(pageNum * pageSize).limit(pageSize).list();
            List<Talk> data = new ArrayList();
            if (null != talks && talks.size() > 0) {
                for (int i = 0; i < talks.size(); i++) {
                    Talk talk = new Talk();
                    User user = new User();
                    MyUtil.copyFields(talks.get(i), talk);
                    MyUtil.copyFields(talks.get(i), user);
                    talk.setUser(user);
                    data.add(talk);
                }
            }
            runOnUiThread(() -> {
                if (data.size() > 0) {
                    if (pageNum == 0) {
                        recycler.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.GONE);
                    }
                    dataList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
                refreshView.finishRefresh();
                refreshView.finishLoadMore();
            });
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

    class HolderNews extends MyViewHolder {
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

        protected HolderNews(View v) {
            super(v);
            // Binding here fills the annotated fields from the row view once, when the holder is
            // created.
            ButterKnife.bind(this, v);
        }
    }

}
