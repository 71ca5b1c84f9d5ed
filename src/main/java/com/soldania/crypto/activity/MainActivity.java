/*
 * Hosts the four home tabs in one container and switches them from a RadioGroup and from EventBus
 * messages. initView registers for events, builds the tabs array in index order and shows tab 0. A
 * check change maps the checked button back to its index and calls showTab, which adds, shows or
 * hides fragments by the tag "tab"+index and recolours the buttons. An event checks the matching
 * button and so goes through the same listener; onDestroy unregisters.
 */
package com.soldania.crypto.activity;

import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.soldania.crypto.R;
import com.soldania.crypto.base.BaseActivity;
import com.soldania.crypto.entity.MessageEvent;
import com.soldania.crypto.fragment.CommunityFragment;
import com.soldania.crypto.fragment.IndexFragment;
import com.soldania.crypto.fragment.MarketFragment;
import com.soldania.crypto.fragment.SchoolFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：首页、行情、圈子、学堂
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.rb_index)
    RadioButton rbIndex;
    @BindView(R.id.rb_market)
    RadioButton rbMarket;
    @BindView(R.id.rb_community)
    RadioButton rbCommunity;
    @BindView(R.id.rb_school)
    RadioButton rbSchool;

    /**
     * Array order fixes the index used by showTab, newTab and events: 0 index, 1 market, 2
     * community, 3 school.
     */
    private RadioButton[] tabs;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this);
        tabs = new RadioButton[]{rbIndex, rbMarket, rbCommunity, rbSchool};
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            // Ids are unique within the group, so at most one index matches.
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i].getId() == checkedId) {
                    showTab(i);
                }
            }
        });
        // Shows the first tab directly; this call does not change which RadioButton is checked.
        showTab(0);
    }

    /**
     * Each tab's fragment is added on first show and only hidden afterwards, so it keeps its state.
     * Tags let a recreated activity find the fragments the FragmentManager restored.
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Looking up by tag finds fragments the FragmentManager restored after recreation, so
            // they are not added a second time.
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.fl_content, newTab(i), "tab" + i);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            // The selected button gets #F5A623 and the rest #666666; e.g. showTab(2) colours only
            // rbCommunity.
            tabs[i].setTextColor(i == index ? Color.parseColor("#F5A623") : Color.parseColor("#666666"));
        }
        // Runs at once so the next call finds the fragment; state loss is allowed because an event
        // may reach a MainActivity that is stopped under another one.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Any index other than 1, 2 or 3 falls through to IndexFragment.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new MarketFragment();
            case 2:
                return new CommunityFragment();
            case 3:
                return new SchoolFragment();
            default:
                return new IndexFragment();
        }
    }

    /**
     * 切换页面：1 行情，2 圈子
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Types outside 0..3 are ignored, e.g. -1 or 4; checking a button that is already checked
        // fires no change, so the tab is not shown again.
        if (event.getType() >= 0 && event.getType() < tabs.length) {
            tabs[event.getType()].setChecked(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching the activity while it is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }
}
