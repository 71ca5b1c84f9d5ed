/*
 * Shows one news item taken from the intent's "wind" extra: its title, its publish time and its
 * HTML body with inline images. If the extra is missing, the screen closes straight away.
 * BaseActivity binds the views before it calls initView, so the TextViews are ready here.
 */
package com.soldania.crypto.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.base.BaseActivity;
import com.soldania.crypto.entity.WindStormBean;
import com.soldania.crypto.util.DateFormatUtils;
import com.soldania.crypto.util.MyImageGetter;

/**
 * 资讯详情，extra "wind"
 */
public class WindDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wind_detail;
    }

    @Override
    protected void initView() {
        // A missing extra, or one under another key, gives null; an extra of another Serializable
        // type would fail the cast.
        WindStormBean wind = (WindStormBean) getIntent().getSerializableExtra("wind");
        // The home ad passes null until its news has loaded.
        if (wind == null) {
            finish();
            return;
        }
        tvTitle.setText(wind.getTitle());
        // False drops seconds, so the time shows as yyyy-MM-dd HH:mm.
        tvTime.setText(DateFormatUtils.long2Str(wind.getPublishTime(), false));
        // Html.fromHtml always gets a non-null string, so a missing body shows as empty text.
        String content = wind.getContent() == null ? "" : wind.getContent();
        // Image tags in the body are resolved through MyImageGetter, which gets this activity and
        // the target TextView; the null tag handler means no custom tags are handled.
        tvContent.setText(Html.fromHtml(content, new MyImageGetter(this, tvContent), null));
    }

    @OnClick(R.id.iv_head_back)
    public void onViewClicked() {
        finish();
    }
}
