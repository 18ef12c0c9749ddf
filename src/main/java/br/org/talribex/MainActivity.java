/*
 * Creates the Retrofit ConteudoApi on each onCreate and places InneFragment in the frame only on a
 * fresh start; after recreation, the fragment manager restores the frame instead. The two menu
 * items open the video page or the notifications page through setFragmentInFrame with a back-stack
 * entry, so Back returns to the previous screen. Video fetches are asynchronous: refreshVideoList
 * enqueues the request and calls back only when a body arrives, so a failed request leaves the
 * screen as it was.
 */
package br.org.talribex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import br.org.talribex.Fragments.EnumFragmentOptions;
import br.org.talribex.Fragments.FragmentYoutubeVideo;
import br.org.talribex.Fragments.InneFragment;
import br.org.talribex.Fragments.NotificationsFragment;
import br.org.talribex.Listener.OnRequestVideos;
import br.org.talribex.Listener.OnSetFragmentListener;
import br.org.talribex.Listener.OnVideoDownloadListener;

import io.swagger.client.ApiClient;
import io.swagger.client.api.ConteudoApi;
import io.swagger.client.model.Video;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the fragments in one frame, starting with the home screen, and fetches the sermon videos.
 */
public class MainActivity extends AppCompatActivity implements OnSetFragmentListener, OnRequestVideos {

    private ConteudoApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // createDefaultAdapter must run before getAdapterBuilder, which otherwise returns null.
        // The server address is read at this point and stays fixed for this activity instance.
        ApiClient apiClient = new ApiClient();
        apiClient.createDefaultAdapter();
        api = apiClient.getAdapterBuilder().build().create(ConteudoApi.class);

        // Adding only when there is no saved state avoids stacking a second home fragment over the
        // one restored after a rotation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, new InneFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_videos) {
            // The video page opens on the first video of the server's list, at index 0. An empty
            // list leaves the screen unchanged.
            refreshVideoList(new OnVideoDownloadListener() {
                @Override
                public void setVideos(List<Video> mVideoList) {
                    if (!mVideoList.isEmpty()) {
                        setFragmentInFrame(FragmentYoutubeVideo.newInstance(mVideoList.get(0), 0), EnumFragmentOptions.ADD_TO_BACKSTACK);
                    }
                }
            });
            return true;
        }
        if (item.getItemId() == R.id.menu_notifications) {
            setFragmentInFrame(new NotificationsFragment(), EnumFragmentOptions.ADD_TO_BACKSTACK);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Hides the shown fragment, which keeps its views, and adds the given one. */
    @Override
    public void setFragmentInFrame(Fragment fragment, EnumFragmentOptions option) {
        // findFragmentById returns the frame's current fragment, which is hidden rather than
        // removed so its views and state survive.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction()
                .hide(manager.findFragmentById(R.id.frame))
                .add(R.id.frame, fragment);
        // With ADD_TO_BACKSTACK, Back reverses the whole transaction: the added fragment is
        // removed and the hidden one is shown again.
        if (option == EnumFragmentOptions.ADD_TO_BACKSTACK) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void refreshVideoList(final OnVideoDownloadListener listener) {
        // enqueue runs the call off the main thread. On Android, Retrofit delivers the callbacks
        // on the main thread, so the listener may touch views.
        api.getVideos().enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                // Error responses reach onResponse with a null body, so they are dropped here
                // without calling the listener.
                if (response.body() != null) {
                    listener.setVideos(response.body());
                }
            }

            // Network and conversion failures are ignored, so the listener is not called for them.
            @Override
            public void onFailure(Call<List<Video>> call, Throwable t) {
            }
        });
    }
}
