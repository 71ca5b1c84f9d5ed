/*
 * Wraps Glide loads bound to the given context's lifecycle in three variants: a plain load, an
 * avatar with a fallback image, and a post picture that is hidden when there is no URL.
 */
package com.soldania.crypto.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soldania.crypto.R;

/**
 * 图片加载
 */
public class GlideUtils {
    public static void intoNormal(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 头像，没有时显示默认头像
     */
    public static void intoHead(Context context, String url, ImageView imageView) {
        // One drawable serves both while loading and on failure, which also covers a null url.
        Glide.with(context).load(url).placeholder(R.mipmap.ic_head_null).error(R.mipmap.ic_head_null).into(imageView);
    }

    /**
     * 动态配图，没有图片时隐藏
     */
    public static void intoTalk(Context context, String url, ImageView imageView) {
        // Both null and empty urls hide the view without starting a load.
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            // Setting VISIBLE again matters when the same ImageView is reused after an empty url
            // hid it.
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(imageView);
        }
    }
}
