/*
 * Base for fragments. It inflates the layout from getLayoutId, binds the views with ButterKnife
 * and keeps the Unbinder, then runs the setup hooks once the view exists. The bindings are cleared
 * in onDestroyView. mActivity is captured in onAttach and serves as the context for the login
 * check, dialogs, toasts and navigation.
 */
package com.soldania.crypto.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldania.crypto.activity.LoginActivity;
import com.soldania.crypto.util.SpUtils;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Fragment 基类：绑定控件后依次执行 initView、initAdapter、initData
 */
public abstract class BaseFragment extends RxFragment {
    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; mActivity is never cleared, so it
        // keeps its value after detach.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hooks run each time the view is recreated, for example on return from the back
        // stack, so they must tolerate repeated calls.
        initView();
        initAdapter();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null, so later callbacks must not touch them.
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initAdapter() {
    }

    protected abstract void initData();

    public boolean isLogin() {
        return SpUtils.getLoginState(mActivity);
    }

    /**
     * 未登录提示，确定后去登录
     */
    public void showLoginDialog() {
        // Cancel only closes the dialog; the login button goes through this fragment's navigation
        // helper, which opens LoginActivity with no extras.
        new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("您还未登录，请先登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", (dialog, which) -> gotoActivity(LoginActivity.class))
                .show();
    }

    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, null);
    }

    public void gotoActivity(Class<?> clazz, Bundle bundle) {
        // The intent is built with mActivity as context but started through the fragment's own
        // startActivity.
        Intent intent = new Intent(mActivity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
