/*
 * Lists the bundled books in a three-column grid and opens BookDetailActivity for the tapped one.
 * initView sets the title and turns off refresh and load-more. initAdapter builds the adapter and
 * click handler over dataList. initData parses the book JSON from MyUtil into that same list.
 * initData calls the adapter, so initAdapter has to run before it.
 */
package com.soldania.crypto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.adapter.MyRecycleAdapter;
import com.soldania.crypto.adapter.MyViewHolder;
import com.soldania.crypto.base.BaseActivity;
import com.soldania.crypto.entity.BookBean;
import com.soldania.crypto.util.GlideUtils;
import com.soldania.crypto.util.JsonUtils;
import com.soldania.crypto.util.MyUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部书籍（本地书单）
 */
public class BookListActivity extends BaseActivity {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.tv_null)
    TextView tvNull;

    private MyRecycleAdapter<BookBean> adapter;
    /**
     * Shared by the adapter and the click handler. The adapter was handed this list object, so it
     * must be filled in place rather than replaced.
     */
    private List<BookBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_news;
    }

    @Override
    protected void initView() {
        tvHeadTitle.setText("全部书籍");
        // The list is bundled, so there is nothing to refresh or page.
        refreshView.setEnableRefresh(false);
        refreshView.setEnableLoadMore(false);
    }

    @Override
    protected void initAdapter() {
        adapter = new MyRecycleAdapter<BookBean>(this, dataList, R.layout.item_new_book) {
            @Override
            public void onBindItem(MyViewHolder holder, int position, BookBean item) {
                // The cast holds because setViewHolder below creates every holder as a HolderBook.
                HolderBook book = (HolderBook) holder;
                GlideUtils.intoNormal(BookListActivity.this, item.getPicture(), book.ivPic);
                book.tvName.setText(item.getName());
            }

            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new HolderBook(view);
            }
        };
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.onItemClick((position, v) -> {
            Bundle bundle = new Bundle();
            // The position indexes dataList directly, which matches the grid because the adapter
            // shows this same list.
            bundle.putSerializable("book", dataList.get(position));
            gotoActivity(BookDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        // A null parse result leaves the list empty, so tvNull is shown instead of the grid.
        List<BookBean> list = JsonUtils.jsonToArrayList(MyUtil.getBookData(this), BookBean.class);
        if (list != null) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        boolean empty = dataList.isEmpty();
        recycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvNull.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_head_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Static, so a holder keeps no reference to the activity. ButterKnife.bind fills its fields
     * through BookListActivity$HolderBook_ViewBinding.
     */
    static class HolderBook extends MyViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;

        protected HolderBook(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
