/*
 * Gives subclasses the steps of a screen test. serve starts a content server and points the app at
 * it, launch starts the activity, idle and idleUntil advance the main looper, and the view helpers
 * read what is shown. serve must come before launch, because the activity reads the server
 * property while building its client. stopServer runs after each test to shut the server down and
 * drop the property.
 */
package br.org.talribex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.StringReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Launches MainActivity as the app does, against a content server of the test's own data. */
public abstract class AppTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    private HttpServer server;

    protected void serve(String json) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below into the base address.
        server = ContentServer.start(0, new StringReader(json));
        System.setProperty("talribex.server", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    protected void launch() {
        // AsyncTask work such as LoadJsonTask now runs inline on the calling thread, and the idle
        // below runs the results it posts to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("talribex.server");
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // This allows up to 500 rounds of 10 ms real sleep, about five seconds, because responses
        // come from real network threads. Each round idles so that callbacks they posted can run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checking once more turns a timeout into a test failure.
        assertTrue(condition.getAsBoolean());
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected int itemCount(int list) {
        return ((RecyclerView) view(list)).getAdapter().getItemCount();
    }

    protected String itemText(int list, int position) {
        // position is an index among the rows currently laid out, not an adapter position.
        return ((TextView) ((ViewGroup) view(list)).getChildAt(position).findViewById(android.R.id.text1)).getText().toString();
    }

    protected String player() {
        // This assumes the player container's first child is a TextView whose text reports the
        // player state, such as a cued id.
        return ((TextView) ((ViewGroup) view(R.id.youtubeLayout)).getChildAt(0)).getText().toString();
    }
}
