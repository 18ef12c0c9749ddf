/*
 * Port 8080 matches ApiClient's default base address, so the app reaches this server without the
 * property that serve sets. The run waits for band rows, collapses the app bar, then draws the
 * window's decor view into a bitmap and saves it as a PNG.
 */
package br.org.talribex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.FileOutputStream;
import java.io.FileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start, not a test: serves stubs/content.json, launches MainActivity, writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        HttpServer server = ContentServer.start(8080, new FileReader("stubs/content.json"));
        launch();
        // Band rows appear only after loading and layout, hence polling instead of a single idle.
        idleUntil(() -> ((RecyclerView) view(R.id.bandasRecyclerView)).getChildCount() > 0);
        ((AppBarLayout) view(R.id.collapsing_toolbar).getParent()).setExpanded(false, false);
        idle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, and native graphics mode makes draw
        // produce real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop(0);
    }
}
