/*
 * Lets the signed-in user post a text entry. A tap on publish trims the box and refuses empty
 * input, then sends the stored user's id and the text through the app's Retrofit API. The request
 * is tied to the activity's lifecycle and scheduled through the helper, and a loading dialog
 * covers it until the success or error callback hides it.
 */
package com.soldania.crypto.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.base.BaseActivity;
import com.soldania.crypto.entity.BaseBean;
import com.soldania.crypto.retrofit.RequestSubscribe;
import com.soldania.crypto.retrofit.RetrofitUtil;
import com.soldania.crypto.retrofit.RxThreadUtil;
import com.soldania.crypto.util.SpUtils;

/**
 * 发布动态
 */
public class PublishActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected void initView() {
    }

    /**
     * 发布网络请求
     */
    private void publish(String content) {
        showLoading("发布中");
        // The user id is read from the saved user info at the moment of the tap, not when the
        // screen opens.
        RetrofitUtil.getInstance().Api()
                .publishTalk(SpUtils.getUserInfo(this).getId(), content)
                .compose(bindToLifecycle())
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean bean) {
                        hideLoading();
                        // A reply that arrives but reports failure keeps the screen open with the
                        // typed text, and only the server's message is shown.
                        if (bean.isSuccess()) {
                            showToast("发布成功");
                            finish();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        // This override only hides the dialog, so the text stays in the box for
                        // another try.
                        hideLoading();
                    }
                });
    }

    @OnClick({R.id.iv_head_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_publish:
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入内容");
                } else {
                    publish(content);
                }
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_publish;
    }
}
