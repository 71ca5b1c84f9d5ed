/*
 * Signs a user in with a phone number and password. Clicking sign-in runs checkForm, which stops
 * at the first failing rule with a toast. Only then does login send the request, and on a
 * successful reply the user, login flag and account are saved and MainActivity opens. Other clicks
 * navigate to sign-up, password recovery or the agreement and privacy pages, or toggle whether the
 * password is shown.
 */
package com.soldania.crypto.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.base.BaseActivity;
import com.soldania.crypto.constant.Constant;
import com.soldania.crypto.entity.BaseBean;
import com.soldania.crypto.entity.User;
import com.soldania.crypto.retrofit.RequestSubscribe;
import com.soldania.crypto.retrofit.RetrofitUtil;
import com.soldania.crypto.retrofit.RxThreadUtil;
import com.soldania.crypto.util.SpUtils;
import com.soldania.crypto.util.VerificationUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.rb_agree)
    CheckBox rbAgree;
    @BindView(R.id.iv_eye)
    ImageView ivEye;

    /**
     * Tracks the eye toggle; false means the password is masked.
     */
    private boolean isVisible = false;

    @Override
    protected void initView() {
        setTransparencyBar();//设置透明状态栏
    }

    /**
     * 校验手机号、密码及协议勾选
     */
    private boolean checkForm() {
        // The phone is trimmed but the password is taken as typed, so spaces in it count.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return false;
        }
        // The length test runs before the pattern check; both failures show the same message.
        if (phone.length() != 11) {
            showToast("手机号格式不正确");
            return false;
        }
        if (!VerificationUtils.matcherAccount(phone)) {
            showToast("手机号格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        }
        // The agreement box is checked last, so format errors are reported first.
        if (!rbAgree.isChecked()) {
            showToast("请先确认同意用户协议与隐私政策");
            return false;
        }
        return true;
    }

    /**
     * 登录网络请求
     */
    private void login(){
        // The loading dialog is hidden in both the success and the error callbacks.
        showLoading("登录中");
        // The fields are read again here; the phone is trimmed as checkForm checked it.
        RetrofitUtil.getInstance().Api()
                .loginNew(etPhone.getText().toString().trim(), etPassword.getText().toString(), 1, Constant.PROJECT_NAME)
                .compose(bindToLifecycle())
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseBean<User>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<User> bean) {
                        hideLoading();
                        // A reply can arrive yet report failure; then the server's message is
                        // shown and nothing is saved.
                        if(bean.isSuccess()){
                            // The three saves run before navigation so MainActivity can read the
                            // stored state.
                            SpUtils.saveUserInfo(LoginActivity.this,bean.getData());//保存用户信息
                            SpUtils.saveLoginState(true,LoginActivity.this);//设置登录状态
                            SpUtils.saveAccount(LoginActivity.this,bean.getData());//保存账号信息
                            showToast("登录成功");
                            gotoActivity(MainActivity.class);
                        }else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        // Any error passed here gets the same fixed message, unlike the server
                        // message above.
                        hideLoading();
                        showToast("登录失败");
                    }
                });

    }

    @OnClick({ R.id.iv_back,R.id.tv_sign_up, R.id.tv_forget, R.id.tv_sign_in, R.id.tv_privacy, R.id.tv_agree,R.id.iv_eye })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://回退
                finish();
                break;
            case R.id.tv_sign_up://注册
                gotoActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget://忘记密码
                gotoActivity(FindPassWordActivity.class);
                break;
            case R.id.tv_sign_in://登录
                // login runs only when every check passes.
                if (checkForm()) {
                    login();
                }
                break;
            case R.id.iv_eye://密码是否显示
                // Visible uses plain text input; hidden adds the password variation, which masks
                // the characters.
                isVisible=!isVisible;
                if(isVisible){
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    ivEye.setImageResource(R.mipmap.ic_login_input_eye_true);
                }else{
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivEye.setImageResource(R.mipmap.ic_password_eye);
                }
                break;
            case R.id.tv_privacy://隐私
                Bundle bundle2 = new Bundle();
                // "local2" is not a named key in LocalWebActivity, so it falls through to the
                // default privacy.html page.
                bundle2.putString("url","local2");
                bundle2.putString("title","隐私政策");
                gotoActivity(LocalWebActivity.class, bundle2);
                break;
            case R.id.tv_agree://用户协议
                Bundle bundle1 = new Bundle();
                // "local1" is the key LocalWebActivity maps to agreement.html.
                bundle1.putString("url","local1");
                bundle1.putString("title","用户协议");
                gotoActivity(LocalWebActivity.class, bundle1);
                break;

        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }
}
