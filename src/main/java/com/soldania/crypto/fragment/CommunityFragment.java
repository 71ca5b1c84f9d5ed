/*
 * Shows the community page: two child fragments in a ViewPager, switched by swiping or by a
 * two-button RadioGroup, plus add and search buttons that open their screens only for a logged-in
 * user. initView builds the pager adapter, then puts one listener on each side so the checked tab
 * and the visible page follow each other. CommunityFragment_ViewBinding fills the @BindView fields
 * and routes both clicks to onViewClicked.
 */
package com.soldania.crypto.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.activity.PublishActivity;
import com.soldania.crypto.activity.SearchActivity;
import com.soldania.crypto.adapter.MyFragmentAdapter;
import com.soldania.crypto.base.BaseFragment;
import com.soldania.crypto.fragment.community.FollowFragment;
import com.soldania.crypto.fragment.community.ForYouFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子页
 */
public class CommunityFragment extends BaseFragment {
    @BindView(R.id.rb_for_you)
    RadioButton rbForYou;
    @BindView(R.id.rb_follow)
    RadioButton rbFollow;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // List order fixes the page indices both listeners rely on: ForYouFragment is page 0 and
        // FollowFragment page 1.
        List<Fragment> fragmenList = new ArrayList<>();

        fragmenList.add(new ForYouFragment());
        fragmenList.add(new FollowFragment());
        // getChildFragmentManager keeps the pages under this fragment rather than under the host
        // activity.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), fragmenList);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    rbForYou.setChecked(true);
                } else {
                    rbFollow.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A tab change moves the pager, whose onPageSelected then checks the button that is
        // already checked, which raises no new change event, so the listeners do not loop. Other
        // ids are ignored.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_for_you:
                    viewpager.setCurrentItem(0);
                    break;
                case R.id.rb_follow:
                    viewpager.setCurrentItem(1);
                    break;
            }
        });
    }

    @OnClick({R.id.iv_add, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Both buttons share one gate: a logged-out user gets the login dialog instead of
                // the target screen.
                if (isLogin()) {
                    gotoActivity(PublishActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.tv_search:
                if (isLogin()) {
                    gotoActivity(SearchActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
        }
    }
}
