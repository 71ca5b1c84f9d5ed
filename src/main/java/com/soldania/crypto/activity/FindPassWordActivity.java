package com.soldania.crypto.activity;

import com.soldania.crypto.retrofit.RetrofitUtil;

/**
 * 找回密码：the register form with its own title and request (bound through
 * RegisterActivity_ViewBinding, which ButterKnife finds via the superclass).
 */
public class FindPassWordActivity extends RegisterActivity {

    /**
     * Does not call super.initView(), so whatever RegisterActivity sets up there is skipped on
     * this screen.
     */
    @Override
    protected void initView() {
        tvHeadTitle.setText("找回密码");
        etPassword.setHint("请输入新密码");
    }

    @Override
    protected void submit(String phone, String password) {
        request(RetrofitUtil.getInstance().Api().resetPassword(phone, password), "密码修改成功");
    }
}
