/*
 * Shows two child pages, BookFragment at position 0 and NewsFragment at 1, in a ViewPager with a
 * two-button RadioGroup acting as tabs. A page change checks the matching button, and checking a
 * button moves the pager, so the two stay in step. The search view opens SearchActivity for a
 * logged-in user and shows the login prompt otherwise.
 */
package com.soldania.crypto.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.activity.SearchActivity;
import com.soldania.crypto.adapter.MyFragmentAdapter;
import com.soldania.crypto.base.BaseFragment;
import com.soldania.crypto.fragment.school.BookFragment;
import com.soldania.crypto.fragment.school.NewsFragment;

import java.util.ArrayList;
import java.util.List;

public class SchoolFragment extends BaseFragment {


    @BindView(R.id.rb_book)
    RadioButton rbBook;
    @BindView(R.id.rb_news)
    RadioButton rbNews;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        List<Fragment> fragments=new ArrayList<>();
        fragments.add(new BookFragment());
        fragments.add(new NewsFragment());
        // The child fragment manager makes the two pages children of this fragment rather than of
        // the activity.
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(myFragmentAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With exactly two pages, any position other than 0 is the news page.
                if(position==0){
                    rbBook.setChecked(true);
                }else {
                    rbNews.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The two listeners trigger each other, but the round trip stops because the button or
        // page being set is already the current one.
        rgTab.setOnCheckedChangeListener((radioGroup, id) -> {
            // Any other id, such as -1 when the group is cleared, leaves the pager where it is.
            switch (id){
                case R.id.rb_book:
                    viewpager.setCurrentItem(0);
                    break;
                case R.id.rb_news:
                    viewpager.setCurrentItem(1);
                    break;
            }
        });

    }
    /**
     * Wired by SchoolFragment_ViewBinding, which calls this from a debouncing click listener.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        if(isLogin()){
            gotoActivity(SearchActivity.class);
        }else {
            showLoginDialog();
        }
    }
}
