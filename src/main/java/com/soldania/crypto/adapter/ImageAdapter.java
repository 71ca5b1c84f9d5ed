/*
 * Feeds a banner with local drawable resource ids; each page sets its id directly on the holder's
 * ImageView.
 */
package com.soldania.crypto.adapter;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 首页轮播图，数据为本地图片资源 id
 */
public class ImageAdapter extends BannerImageAdapter<Integer> {
    public ImageAdapter(List<Integer> images) {
        super(images);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Integer image, int position, int size) {
        holder.imageView.setImageResource(image);
    }
}
