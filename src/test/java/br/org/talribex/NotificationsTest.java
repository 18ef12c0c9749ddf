/*
 * Checks the notifications page. Messages are listed newest first, and the empty view appears for
 * an empty list, for messages filed under another id, and when no server answers. Each case serves
 * its own message map, launches the activity and opens the page from the menu.
 */
package br.org.talribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AppTest {

    /** Serves the messages, if any, and opens them through the "Notificações" item. */
    private void openNotifications(String mensagens) throws Exception {
        // Messages are keyed by id in a JSON map. A null argument serves nothing and keeps
        // whatever server property is set.
        if (mensagens != null) {
            serve("{'videos': [], 'mensagens': " + mensagens + "}");
        }
        launch();
        shadowOf(activity).clickMenuItem(R.id.menu_notifications);
        // The page is ready once its progress bar exists and is hidden again.
        idleUntil(() -> view(R.id.progressBar1) != null && !view(R.id.progressBar1).isShown());
    }

    private static String message(String titulo, int day) {
        // day follows a fixed zero digit, so only values 1 to 9 give a valid day.
        return "{titulo: " + titulo + ", texto: Texto, data: '2026-12-0" + day + "T12:00:00Z'}";
    }

    @Test
    public void messagesAreListedNewestFirst() throws Exception {
        // The messages are served out of order, so the expected order can only come from sorting
        // by date.
        openNotifications("{1: [" + message("B", 2) + "," + message("C", 3) + "," + message("A", 1) + "]}");
        assertEquals("C", itemText(R.id.list, 0));
        assertEquals("B", itemText(R.id.list, 1));
        assertEquals("A", itemText(R.id.list, 2));
        assertFalse(view(R.id.no_post_view).isShown());
    }

    @Test
    public void noMessagesAnUnknownIdOrNoServerShowTheEmptyView() throws Exception {
        openNotifications("{1: []}");
        assertTrue(view(R.id.no_post_view).isShown());
        // The previous server is stopped before the next case serves its own.
        stopServer();
        openNotifications("{2: [" + message("A", 1) + "]}");
        assertTrue(view(R.id.no_post_view).isShown());
        stopServer();
        // Port 1 on localhost stands for an address where no content server answers.
        System.setProperty("talribex.server", "http://localhost:1/");
        openNotifications(null);
        assertTrue(view(R.id.no_post_view).isShown());
    }
}
