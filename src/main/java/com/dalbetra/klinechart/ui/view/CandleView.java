/*
 * Draws the candles in data, spread evenly across the padded width. They are scaled so the highest
 * high meets the top padding and the lowest low meets the bottom padding. setData replaces the
 * list and invalidates, so each onDraw recomputes everything from data alone.
 */
package com.dalbetra.klinechart.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalbetra.klinechart.request.bean.MKLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain candlestick chart: each candle's wick spans high to low, its body open to close;
 * red when close >= open, green otherwise.
 */
public class CandleView extends View {
    private static final int RED = Color.parseColor("#E94B4B");
    private static final int GREEN = Color.parseColor("#21B573");

    /**
     * getData returns this live list, so changes made through it appear only after the next
     * invalidate.
     */
    private final List<MKLineBean> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CandleView(Context context) {
        this(context, null);
    }

    public CandleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CandleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        // Wick width is one density-independent pixel, and never less than 1 px on low-density
        // screens.
        paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setData(List<MKLineBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        invalidate();
    }

    public List<MKLineBean> getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        if (data.isEmpty() || width <= 0 || height <= 0) {
            return;
        }
        double max = -Double.MAX_VALUE;
        double min = Double.MAX_VALUE;
        for (MKLineBean bean : data) {
            max = Math.max(max, bean.getHigh());
            min = Math.min(min, bean.getLow());
        }
        // a flat range is drawn across the middle
        double range = max - min;
        // When every high and low is equal, scale is 0 and base sits at the vertical middle. Every
        // candle then lies on that line instead of dividing by zero.
        float scale = range > 0 ? (float) (height / range) : 0f;
        float base = range > 0 ? top : top + height / 2;
        float step = width / data.size();
        // Each body's half-width is 35% of its slot, at least 0.5 px. E.g. a width of 700 with 100
        // candles gives step 7 and half 2.45, so each body is 4.9 px wide.
        float half = Math.max(0.5f, step * 0.35f);
        for (int i = 0; i < data.size(); i++) {
            MKLineBean bean = data.get(i);
            float cx = left + step * i + step / 2;
            // y grows downward, so each price's distance below max is multiplied by scale. With
            // max 110, min 90 and height 200, scale is 10, and a high of 105 lands 50 px below
            // top.
            float highY = base + (float) (max - bean.getHigh()) * scale;
            float lowY = base + (float) (max - bean.getLow()) * scale;
            float bodyTop = base + (float) (max - Math.max(bean.getOpen(), bean.getClose())) * scale;
            float bodyBottom = base + (float) (max - Math.min(bean.getOpen(), bean.getClose())) * scale;
            // When open equals close, the body would have zero height, so it is stretched to 1 px
            // to stay visible.
            if (bodyBottom - bodyTop < 1f) {
                bodyBottom = bodyTop + 1f;
            }
            paint.setColor(bean.getClose() >= bean.getOpen() ? RED : GREEN);
            canvas.drawLine(cx, highY, cx, lowY, paint);
            canvas.drawRect(cx - half, bodyTop, cx + half, bodyBottom, paint);
        }
    }
}
