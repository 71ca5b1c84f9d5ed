/*
 * Supplies the images for HTML shown in a TextView. Each image source immediately gets an empty
 * placeholder drawable, and Glide loads the bitmap in the background. When the bitmap arrives, it
 * is scaled to 90% of the screen width with its aspect ratio kept, then stored in the placeholder
 * with matching bounds. The TextView's text is reset so the layout is rebuilt around the new size.
 */
package com.soldania.crypto.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MyImageGetter implements Html.ImageGetter {

    private TextView textView = null;
    private Context context = null;
    private URLDrawable urlDrawable=null;//下载图片

    public MyImageGetter(Context context,TextView textView){
        this.textView=textView;
        this.context=context;
    }


    @Override
    public Drawable getDrawable(String source) {
        // 每个图片使用自己的drawable，避免多张图片时回调写到后一张上
        final URLDrawable drawable = new URLDrawable();
         // The Glide callback writes to the local drawable, so each image keeps its own
         // placeholder even though this field is overwritten on every call.
         urlDrawable=  drawable;
            //Glide请求图片
        Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                drawable.bitmap = changeBitmapSize(bitmap);

                // Until this point the placeholder has empty bounds and takes no space, so the
                // bounds must match the scaled bitmap for the image to show at that size.
                drawable.setBounds(0, 0, changeBitmapSize(bitmap).getWidth(), changeBitmapSize(bitmap).getHeight());
                textView.invalidate();
                // Setting the same text again makes the TextView measure the image span with its
                // new bounds; invalidate alone would only redraw the old layout.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }



    public class URLDrawable extends BitmapDrawable {
        public Bitmap bitmap;

        /**
         * 重写BitmapDrawable的draw方法,把图片画到画纸上
         */
        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            // The bitmap stays null until Glide delivers it, so before then only the empty base
            // drawable is drawn.
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }

    }





    /**
     * 传入Bitmap对象，将bitmap的width，height转换成屏幕宽度的90%并且等比缩放，使得缩放后的图片一张不会出现过大
     */
    private   Bitmap changeBitmapSize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Log.e("原图片width", "width:" + width);
        Log.e("原图片height", "height:" + height);

        //获取手机屏幕的宽度
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;

        //规定image的width占屏幕的多少,这里取屏幕的90%
        int newWidth = (screenWidth * 9) / 10;

        DecimalFormat decimalFormat = new DecimalFormat(
                "0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));

        // The ratio is rounded to two decimals, and Locale.ROOT ensures parseDouble sees a '.'
        // separator. A 500x300 image gives 1.944, which becomes 1.94, and a new height of 582.
        double ratio = Double.parseDouble(decimalFormat
                .format((float) newWidth / (float) width));

        Log.e("拉伸比例", ratio + "");

        int nHeight = (int) (ratio * height);

        Log.e("拉伸图片width", "width:" + newWidth);
        Log.e("拉伸片片height", "height:" + nHeight);


        //重新设置图片的宽和高
        Matrix matrix = new Matrix();
        // The x scale uses the exact ratio and the y scale uses the rounded height, so the example
        // yields about 972x582.
        matrix.postScale((float) newWidth / (float) width,
                (float) nHeight / (float) height);

        //获取新的bitmap
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        int scaledWidth = bitmap.getWidth();
        int scaledHeight = bitmap.getHeight();

        Log.e("newWidth", "newWidth" + scaledWidth);
        Log.e("newHeight", "newHeight" + scaledHeight);
        return bitmap;
    }







}
