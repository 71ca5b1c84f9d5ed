/*
 * Reuses the inherited news list but keeps it idle until a keyword is given. initData() is skipped
 * while keyword is null, and refresh and load-more start disabled. A search tap stores the trimmed
 * text, turns both back on and reloads, and addParams() puts the keyword into the map it is handed
 * under "keyword".
 */
package com.soldania.crypto.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldania.crypto.R;

import java.util.Map;

/**
 * 搜索资讯：NewsActivity 的列表加一个关键词
 */
public class SearchActivity extends NewsActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    // Null until the first search; the list stays idle before that.
    private String keyword;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        super.initView();
        tvHeadTitle.setText("搜索");
        refreshView.setEnableRefresh(false);
        refreshView.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        if (keyword != null) {
            super.initData();
        }
    }

    @Override
    protected void addParams(Map<String, Object> map) {
        map.put("keyword", keyword);
    }

    @OnClick(R.id.tv_search_btn)
    public void onSearchClicked() {
        String text = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入关键词");
            return;
        }
        // An empty entry returns above, so a previous keyword stays in effect.
        keyword = text;
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadMore(true);
        initData();
    }
}
