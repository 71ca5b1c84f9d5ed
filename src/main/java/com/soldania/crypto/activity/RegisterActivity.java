/*
 * Collects a phone number and password, checks them locally, then sends a registration request and
 * closes the screen once the server reports success. checkForm() runs first and shows a toast for
 * the first problem it finds. Only if it passes does submit() build the API call, which request()
 * runs with a loading dialog, lifecycle binding and the scheduler helper. submit() and request()
 * are protected, so a subclass can send a different call through the same flow.
 */
package com.soldania.crypto.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.base.BaseActivity;
import com.soldania.crypto.constant.Constant;
import com.soldania.crypto.entity.BaseBean;
import com.soldania.crypto.retrofit.RequestSubscribe;
import com.soldania.crypto.retrofit.RetrofitUtil;
import com.soldania.crypto.retrofit.RxThreadUtil;
import com.soldania.crypto.util.VerificationUtils;

import io.reactivex.Observable;

/**
 * 注册；FindPassWordActivity reuses this form and changes only the title and the request.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected void initView() {
        tvHeadTitle.setText("注册");
    }

    /**
     * 校验手机号、密码（同登录页）
     */
    private boolean checkForm() {
        // Only the phone is trimmed, so spaces in the password are kept as part of it.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return false;
        }
        // The length test runs before the pattern, so 10 or 12 characters fail here whatever
        // matcherAccount accepts. For example, "1381234567" has 10 digits and gets the format
        // toast.
        if (phone.length() != 11 || !VerificationUtils.matcherAccount(phone)) {
            showToast("手机号格式不正确");
            return false;
        }
        // The password is only checked for emptiness: no length or content rule applies, and a
        // password of only spaces passes.
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        }
        return true;
    }

    /**
     * Sends the checked form; the phone is sent trimmed as checked, the password as typed.
     */
    protected void submit(String phone, String password) {
        // Constant.PROJECT_NAME is sent as the third argument with every registration.
        request(RetrofitUtil.getInstance().Api().register(phone, password, Constant.PROJECT_NAME), "注册成功");
    }

    /**
     * On success shows successMsg and returns to the login screen; otherwise shows the server's msg.
     */
    protected <T> void request(Observable<BaseBean<T>> observable, String successMsg) {
        showLoading("提交中");
        observable
                .compose(bindToLifecycle())
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseBean<T>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<T> bean) {
                        hideLoading();
                        if (bean.isSuccess()) {
                            showToast(successMsg);
                            finish();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        // The error path only hides the dialog, and the form keeps its values for
                        // another attempt.
                        hideLoading();
                    }
                });
    }

    @OnClick({R.id.iv_head_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_submit:
                if (checkForm()) {
                    submit(etPhone.getText().toString().trim(), etPassword.getText().toString());
                }
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }
}
