package com.soldania.crypto;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldania.crypto.activity.MainActivity;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: MyApplication and the launcher MainActivity against the stub server; prints the home tab's
 * visible texts and saves a picture of it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    @Test
    public void homeTabShowsBannerMarketsAndNews() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        View root = activity.getWindow().getDecorView();
        RecyclerView market = root.findViewById(R.id.recycler_market);
        RecyclerView news = root.findViewById(R.id.recycler_news);
        waitUntil("markets and news", () -> count(market) == 4 && count(news) > 0);
        settle();

        List<String> texts = texts(root);
        System.out.println("First screen: " + texts);
        assertTrue(texts.contains("点击登录"));
        assertTrue(root.findViewById(R.id.banner).isShown());

        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
