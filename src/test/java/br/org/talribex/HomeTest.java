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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

    private String rowName(int recyclerId, int position) {
        RecyclerView row = view(recyclerId);
        return ((TextView) row.getChildAt(position).findViewById(android.R.id.text1)).getText().toString();
    }

    private Intent click(int id) {
        view(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheHomeScreen() {
        CollapsingToolbarLayout toolbar = view(R.id.collapsing_toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        for (int id : new int[] {R.id.cardViewInneHistory, R.id.knowMore, R.id.get_routes, R.id.youtubeIcon, R.id.facebookIcon, R.id.instagramIcon}) {
            assertTrue(view(id).isShown());
        }
    }

    @Test
    public void rowsSplitTheJsonIntoPreachersAndBands() {
        RecyclerView preachers = view(R.id.pastorRecyclerView);
        RecyclerView bands = view(R.id.bandasRecyclerView);
        assertEquals(3, preachers.getAdapter().getItemCount());
        assertEquals(2, bands.getAdapter().getItemCount());
        assertEquals("Pr. João Almeida", rowName(R.id.pastorRecyclerView, 0));
        assertEquals("Banda Altitude", rowName(R.id.bandasRecyclerView, 0));
    }

    @Test
    public void guestPageShowsTheGuestAndBackReturnsHome() {
        RecyclerView bands = view(R.id.bandasRecyclerView);
        bands.getChildAt(1).performClick();
        idle();
        assertEquals("Coral Shalom", text(R.id.blog_title));
        assertEquals("Coral de vozes da igreja.", text(R.id.blog_content));
        ImageView picture = view(R.id.layout_picture);
        assertEquals(R.drawable.banda2, shadowOf(picture.getDrawable()).getCreatedFromResId());

        activity.onBackPressed();
        idle();
        assertNull(view(R.id.blog_title));
        assertTrue(bands.isShown());
        assertEquals(2, bands.getAdapter().getItemCount());
        assertEquals("Coral Shalom", rowName(R.id.bandasRecyclerView, 1));
    }

    @Test
    public void knowMoreShowsTheAboutPageAndCuesItsVideo() {
        click(R.id.knowMore);
        assertEquals(activity.getString(R.string.aboutTitle), text(R.id.title));
        assertEquals(activity.getString(R.string.aboutText), text(R.id.text));
        TextView player = (TextView) ((android.view.ViewGroup) view(R.id.youtubeLayout)).getChildAt(0);
        assertEquals("cued: exampleVid01", player.getText().toString());
    }

    @Test
    public void routesSendTheGeoIntent() {
        Intent intent = click(R.id.get_routes);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("geo", intent.getData().getScheme());
    }

    @Test
    public void socialIconsOpenTheirPages() {
        assertEquals("www.youtube.com", click(R.id.youtubeIcon).getData().getHost());
        assertEquals("www.facebook.com", click(R.id.facebookIcon).getData().getHost());
        Intent app = click(R.id.instagramIcon);
        assertEquals("com.instagram.android", app.getPackage());
    }

    @Test
    public void instagramFallsBackToTheBrowserWithoutTheApp() {
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);

        Intent web = click(R.id.instagramIcon);
        assertNull(web.getPackage());
        assertEquals("https://www.instagram.com/examplegroup/", web.getDataString());
    }
}
