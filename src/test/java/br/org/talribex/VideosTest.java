/*
 * Checks the video page opened from the menu. The newest video is cued and shows its title,
 * preacher, date and description, up to four others are listed, and tapping one plays it. Under
 * the Spanish locale, a non-empty Spanish title replaces the name.
 */
package br.org.talribex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class VideosTest extends AppTest {

    /** Serves videos 1 to count, newest first, and opens them through the menu. */
    private void openVideos(int count, String firstSpanishTitle) throws Exception {
        StringBuilder videos = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            // Video i gets day 30 - i, so video 1 is the newest at day 29, and a count above 29
            // would give invalid days. Only the first video gets a Spanish title.
            videos.append(String.format("%s{nome: 'Video %d', nomeSpanish: '%s', nomeDoPregador: 'Pregador %d', descricao: 'Sobre %d',"
                    + " url: 'https://www.youtube.com/watch?v=video%d', recordDate: '2026-01-%02dT12:00:00Z'}",
                    i > 1 ? "," : "", i, i == 1 ? firstSpanishTitle : "", i, i, i, 30 - i));
        }
        serve("{'videos': [" + videos + "], 'mensagens': {}}");
        launch();
        shadowOf(activity).clickMenuItem(R.id.menu_videos);
        // The recent label being shown marks that the video page has loaded.
        idleUntil(() -> view(R.id.recentLabel) != null && view(R.id.recentLabel).isShown());
    }

    @Test
    public void messagesPlaysTheNewestVideoAndListsFourOthers() throws Exception {
        openVideos(6, "");
        // When the page opens, the newest video is cued, not played.
        assertEquals("cued: video1", player());
        assertEquals("Video 1", text(R.id.title));
        assertEquals("Pregador 1", text(R.id.pastor));
        // The date text is the recording date in dd/MM/yyyy form.
        assertEquals("29/01/2026", text(R.id.date));
        assertEquals("Sobre 1", text(R.id.videoDescription));
        // Six videos give the cued one plus four listed, so the sixth is left out.
        assertEquals(4, itemCount(R.id.messagesRecyclerView));
        assertEquals("Video 2", itemText(R.id.messagesRecyclerView, 0));

        ((RecyclerView) view(R.id.messagesRecyclerView)).getChildAt(1).performClick();
        idle();
        assertEquals("playing: video3", player());
        assertEquals("Video 3", text(R.id.title));
    }

    @Test
    @Config(qualifiers = "es")
    public void spanishTitleOrElseTheNameAndFewerThanFourOthers() throws Exception {
        // With two videos, the list holds only the one that is not cued.
        openVideos(2, "Video uno");
        assertEquals("Video uno", text(R.id.title));
        assertEquals(1, itemCount(R.id.messagesRecyclerView));
        stopServer();
        // An empty Spanish title falls back to the name.
        openVideos(2, "");
        assertEquals("Video 1", text(R.id.title));
    }
}
