/*
 * Shows the BookBean passed as the "book" extra: its name, its cover loaded through GlideUtils,
 * its author after a "作者：" prefix, and its content. A missing extra closes the page at once. The
 * back arrow's click, wired by BookDetailActivity_ViewBinding, also finishes it.
 */
package com.soldania.crypto.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldania.crypto.R;
import com.soldania.crypto.base.BaseActivity;
import com.soldania.crypto.entity.BookBean;
import com.soldania.crypto.util.GlideUtils;

/**
 * 书籍详情，extra "book"
 */
public class BookDetailActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void initView() {
        BookBean book = (BookBean) getIntent().getSerializableExtra("book");
        // With no book there is nothing to show, so the page closes instead of failing on
        // book.getName().
        if (book == null) {
            finish();
            return;
        }
        tvName.setText(book.getName());
        GlideUtils.intoNormal(this, book.getPicture(), ivPic);
        tvAuthor.setText("作者：" + book.getAuthor());
        tvContent.setText(book.getContent());
    }

    @OnClick(R.id.iv_head_back)
    public void onViewClicked() {
        finish();
    }
}
