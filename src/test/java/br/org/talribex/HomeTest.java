/*
 * Checks the home screen against the app's bundled data: the toolbar title and cards, the split
 * into preacher and band rows, behavior after recreation, the guest page and the return from it,
 * the about page with its video, and the intents sent by the route and social buttons. Each test
 * starts from a launched activity with no served content.
 */
package br.org.talribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Before
    public void setUp() {
        launch();
    }

    /**
     * Returns the next activity intent the click started, or null if none. The idle first runs the
     * work the click posted.
     */
    private Intent click(int id) {
        view(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheHomeScreen() {
        assertEquals("Talribex", ((CollapsingToolbarLayout) view(R.id.collapsing_toolbar)).getTitle());
        // isShown also requires every ancestor to be visible, so this checks the cards are not
        // hidden in any way.
        assertTrue(view(R.id.cardViewInneHistory).isShown() && view(R.id.get_routes).isShown() && view(R.id.instagramIcon).isShown());
    }

    @Test
    public void rowsSplitTheJsonIntoPreachersAndBands() {
        // The bundled entries are expected to yield three preacher rows and two band rows.
        assertEquals(3, itemCount(R.id.pastorRecyclerView));
        assertEquals(2, itemCount(R.id.bandasRecyclerView));
        assertEquals("Pr. João Almeida", itemText(R.id.pastorRecyclerView, 0));
        assertEquals("Banda Altitude", itemText(R.id.bandasRecyclerView, 0));
    }

    @Test
    public void homeScreenWorksAfterRotation() {
        // recreate rebuilds the activity with saved state, so MainActivity adds no second home
        // fragment, and the restored fragment must still fill its lists.
        activity = controller.recreate().get();
        idle();
        // Reuses two other tests' checks on the rebuilt activity.
        rowsSplitTheJsonIntoPreachersAndBands();
        routesSendTheGeoIntent();
    }

    @Test
    public void guestPageShowsTheGuestAndBackReturnsHome() {
        ((RecyclerView) view(R.id.bandasRecyclerView)).getChildAt(1).performClick();
        idle();
        assertEquals("Coral Shalom", text(R.id.blog_title));
        assertEquals("Coral de vozes da igreja.", text(R.id.blog_content));
        // The shadow records which resource id the drawable came from, which shows the entry's
        // image name resolved to the expected drawable.
        assertEquals(R.drawable.banda2, shadowOf(((ImageView) view(R.id.layout_picture)).getDrawable()).getCreatedFromResId());

        // Back pops the transaction, which removes the guest page and shows the hidden home
        // fragment again with its rows intact.
        activity.onBackPressed();
        idle();
        // This is null because the guest page's views have left the view hierarchy.
        assertNull(view(R.id.blog_title));
        assertEquals(2, itemCount(R.id.bandasRecyclerView));
        assertEquals("Coral Shalom", itemText(R.id.bandasRecyclerView, 1));
    }

    @Test
    public void knowMoreShowsTheAboutPageAndCuesItsVideo() {
        // The intent returned by click is not needed; only the page content is checked.
        click(R.id.knowMore);
        assertEquals(activity.getString(R.string.aboutTitle), text(R.id.title));
        assertEquals(activity.getString(R.string.aboutText), text(R.id.videoDescription));
        assertEquals("cued: exampleVid01", player());
    }

    @Test
    public void routesSendTheGeoIntent() {
        assertEquals("geo", click(R.id.get_routes).getData().getScheme());
    }

    @Test
    public void socialIconsOpenTheirPagesAndInstagramFallsBackToTheBrowser() {
        // With activity checks on, starting an intent that nothing resolves throws, so each click
        // must find a handler.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Registering a browser for http and https VIEW intents gives web addresses a handler, so
        // the Instagram click is expected to send its web page.
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);

        assertEquals("www.youtube.com", click(R.id.youtubeIcon).getData().getHost());
        assertEquals("www.facebook.com", click(R.id.facebookIcon).getData().getHost());
        assertEquals("https://www.instagram.com/examplegroup/", click(R.id.instagramIcon).getDataString());
    }
}
