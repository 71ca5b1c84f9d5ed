/*
 * Lists the accounts saved on the device, marks the one now signed in, and switches the signed-in
 * user when a row is tapped. initAdapter() reads the saved list once and builds a row adapter
 * whose holder is HolderAccount. A tap saves that account as the current user, sets the login
 * state and returns to MainActivity. Signing out only clears the login state before the same
 * return.
 */
package com.soldania.crypto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldania.crypto.R;
import com.soldania.crypto.adapter.MyRecycleAdapter;
import com.soldania.crypto.adapter.MyViewHolder;
import com.soldania.crypto.base.BaseActivity;
import com.soldania.crypto.entity.User;
import com.soldania.crypto.util.SpUtils;

import java.util.List;

/**
 * 切换账号
 */
public class SwitchActivity extends BaseActivity {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private List<User> dataList;

    @Override
    protected void initView() {
        tvHeadTitle.setText("切换账号");
    }

    @Override
    protected void initAdapter() {
        // Click positions index this field, so it has to line up with the rows the adapter shows.
        dataList = SpUtils.getAccount(this);
        // The current account is the one whose phone matches the saved user while logged in.
        String currentPhone = isLogin() ? SpUtils.getUserInfo(this).getPhone() : null;
        MyRecycleAdapter<User> adapter = new MyRecycleAdapter<User>(this, dataList, R.layout.item_account) {
            @Override
            public void onBindItem(MyViewHolder holder, int position, User item) {
                HolderAccount account = (HolderAccount) holder;
                account.tvNickname.setText(item.getNickName());
                account.tvPhone.setText(item.getPhone());
                // Rows are compared by phone, not by object: a saved entry whose phone equals the
                // signed-in phone gets the marker. With no login, currentPhone is null and no row
                // matches.
                account.tvCurrent.setVisibility(item.getPhone() != null && item.getPhone().equals(currentPhone) ? View.VISIBLE : View.GONE);
            }

            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new HolderAccount(view);
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.onItemClick((position, v) -> {
            // The tapped account's saved User becomes the stored user info, and the login state is
            // set true before leaving.
            SpUtils.saveUserInfo(this, dataList.get(position));
            SpUtils.saveLoginState(true, this);
            showToast("切换成功");
            gotoMain();
        });
    }

    /**
     * Clears the screens above an existing MainActivity, so it is built again with the new state.
     */
    private void gotoMain() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * Dispatches by view id: back closes, the add row opens login, and sign-out clears the login
     * state and goes to main.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.rl_add_phone://添加账号
                gotoActivity(LoginActivity.class);
                break;
            case R.id.tv_exit://退出登录
                // Only the login flag changes; this code leaves the stored user info and account
                // list in place, so the account can be picked again here.
                SpUtils.saveLoginState(false, this);
                showToast("已退出登录");
                gotoMain();
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_switch;
    }

    /**
     * A non-static inner holder; ButterKnife binds it in its constructor, so its three views are
     * set as soon as the row is created.
     */
    class HolderAccount extends MyViewHolder {
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_current)
        TextView tvCurrent;

        protected HolderAccount(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
