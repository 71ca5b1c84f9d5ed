/*
 * Shows two book lists built from JSON returned by MyUtil.getBookData: a four-column grid of
 * recommended books and a horizontal strip of popular ones. getData needs initAdapter to have run
 * first, because it ends by notifying both adapters. Tapping a book, or the view-all link, opens a
 * detail or list screen only when isLogin() is true; otherwise the login dialog is shown.
 */
package com.soldania.crypto.fragment.school;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.activity.BookDetailActivity;
import com.soldania.crypto.activity.BookListActivity;
import com.soldania.crypto.adapter.MyRecycleAdapter;
import com.soldania.crypto.adapter.MyViewHolder;
import com.soldania.crypto.base.BaseFragment;
import com.soldania.crypto.entity.BookBean;
import com.soldania.crypto.util.GlideUtils;
import com.soldania.crypto.util.JsonUtils;
import com.soldania.crypto.util.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class BookFragment extends BaseFragment {
    @BindView(R.id.recycler_recommend)
    RecyclerView recyclerRecommend;
    @BindView(R.id.recycler_popular)
    RecyclerView recyclerPopular;
    private MyRecycleAdapter adapterRecommend;
    private MyRecycleAdapter adapterPopular;
    /**
     * The click handlers read these lists by the clicked position, so their order must match the
     * order in which getData added the books.
     */
    private List<BookBean> dataListRecommend = new ArrayList<>();
    private List<BookBean> dataListPopular = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initAdapter() {
        // setViewHolder supplies the HolderRecommend that onBindItem casts back, so the two
        // overrides must agree on the holder type or the cast fails.
        adapterRecommend = new MyRecycleAdapter<BookBean>(mActivity, dataListRecommend, R.layout.item_new_book) {
            @Override
            public void onBindItem(MyViewHolder holder, int position, BookBean item) {
                BookFragment.HolderRecommend viewHolder = (BookFragment.HolderRecommend) holder;
                GlideUtils.intoNormal(mActivity, item.getPicture(), viewHolder.ivPic);
                viewHolder.tvName.setText(item.getName());
            }

            @Override
            public MyViewHolder setViewHolder(View view, int type) {
                return new HolderRecommend(view);
            }
        };
        recyclerRecommend.setAdapter(adapterRecommend);
        // Four columns means the at most eight recommended books fill two rows.
        recyclerRecommend.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // The detail screen receives the clicked BookBean in the Bundle under the key "book". The
        // key must match what BookDetailActivity reads.
        adapterRecommend.onItemClick((position, view) -> {
            if (isLogin()) {
                Bundle b = new Bundle();
                b.putSerializable("book", dataListRecommend.get(position));
                gotoActivity(BookDetailActivity.class, b);
            } else {
                showLoginDialog();
            }
        });

        // Same pattern as the recommended adapter, but with the item_hot_book layout and
        // HolderPopular.
        adapterPopular = new MyRecycleAdapter<BookBean>(mActivity, dataListPopular, R.layout.item_hot_book) {
            @Override
            public void onBindItem(MyViewHolder holder, int position, BookBean item) {
                BookFragment.HolderPopular viewHolder = (BookFragment.HolderPopular) holder;
                GlideUtils.intoNormal(mActivity, item.getPicture(), viewHolder.ivPic);
                viewHolder.tvName.setText(item.getName());
            }

            @Override
            public MyViewHolder setViewHolder(View view, int type) {
                return new HolderPopular(view);
            }
        };
        recyclerPopular.setAdapter(adapterPopular);
        // The list scrolls horizontally and is not reversed, so the first popular book is at the
        // left end.
        recyclerPopular.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapterPopular.onItemClick((position, view) -> {
            if (isLogin()) {
                Bundle b = new Bundle();
                b.putSerializable("book", dataListPopular.get(position));
                gotoActivity(BookDetailActivity.class, b);
            } else {
                showLoginDialog();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // A null or empty parse result leaves both lists untouched, but the adapters are still
        // notified below.
        List<BookBean> list = JsonUtils.jsonToArrayList(MyUtil.getBookData(mActivity), BookBean.class);
        if (list != null && list.size() > 0) {
            // The first eight books are recommended, the next three are popular
            for (int i = 0; i < list.size(); i++) {
                // For example, with 20 books, indices 0–7 go to the recommended list, 8–10 to
                // popular, and 11–19 are dropped. With 5 books, the popular list stays empty.
                if (i < 8) {
                    dataListRecommend.add(list.get(i));
                } else if (i >= 8 && i < 11) {
                    dataListPopular.add(list.get(i));
                }
            }
        }
        // These calls run even when nothing was added, which is why both adapters must already
        // exist.
        adapterRecommend.notifyDataSetChanged();
        adapterPopular.notifyDataSetChanged();
    }

    /**
     * The view-all link opens BookListActivity without extras, behind the same login check as the
     * item taps.
     */
    @OnClick(R.id.tv_all)
    public void onViewClicked() {
        if (isLogin()) {
            gotoActivity(BookListActivity.class);
        } else {
            showLoginDialog();
        }
    }


    /**
     * ButterKnife.bind fills ivPic and tvName through BookFragment$HolderRecommend_ViewBinding.
     */
    class HolderRecommend extends MyViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;

        protected HolderRecommend(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HolderPopular extends MyViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;

        protected HolderPopular(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
