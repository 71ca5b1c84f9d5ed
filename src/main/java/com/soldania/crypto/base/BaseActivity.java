/*
 * Base for activities. Because the layout and the view bindings are in place before the hooks run,
 * subclasses can use bound views in initView. It also provides one reusable blocking progress
 * dialog, toasts, navigation with optional extras, status-bar styling and the stored login flag.
 * The dialog is dismissed when the activity is destroyed.
 */
package com.soldania.crypto.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.soldania.crypto.util.SpUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Activity 基类：设置布局、绑定控件，依次执行 initView、initAdapter、initData
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
        initView();
        initAdapter();
        initData();
    }

    protected abstract int getLayoutID();

    protected abstract void initView();

    protected void initAdapter() {
    }

    protected void initData() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String msg) {
        // The dialog is created once and reused, so later calls only change its message. It cannot
        // be cancelled by the user, so each showLoading needs a matching hideLoading.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, null);
    }

    public void gotoActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    protected void setTransparencyBar() {
        // The translucent flag is cleared because it would draw its own shade instead of the color
        // set below. Drawing system bar backgrounds is what lets setStatusBarColor take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Lays the content out under the status bar, with stable insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏文字是否为深色
     */
    protected void setBarTextColorIsDark(boolean isDark) {
        View decor = getWindow().getDecorView();
        // Reads the current flags so that only the light-status-bar bit changes and the layout
        // flags from setTransparencyBar stay.
        int flags = decor.getSystemUiVisibility();
        if (isDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public boolean isLogin() {
        return SpUtils.getLoginState(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing dialog so it is not left attached to the window being destroyed.
        hideLoading();
        super.onDestroy();
    }
}
