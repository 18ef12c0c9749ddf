/*
 * Keeps the last requested video id, and the player once initialization succeeds.
 * setYoutubePlayerFragment must come first: it adds the player fragment and starts initialization,
 * whose success callback cues the stored id. Before that callback, changeCurrentVideo only stores
 * the id; afterwards it loads the video at once. unregisterListener releases the player and
 * removes the fragment.
 */
package br.org.talribex;

import android.net.Uri;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import br.org.talribex.Listener.OnYoutubeMessageListener;

/**
 * Plays videos, named by a watch address ("...watch?v=ID") or by their id, in a player that it puts
 * into a container of the activity.
 */
public class YoutubePlayerManager implements YouTubePlayer.OnInitializedListener {

    private final MainActivity mActivity;
    private OnYoutubeMessageListener mListener;
    private YouTubePlayerSupportFragment mPlayerFragment;
    private YouTubePlayer mPlayer;
    private String mVideoId;

    public YoutubePlayerManager(MainActivity activity, OnYoutubeMessageListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void setYoutubePlayerFragment(int containerId, String url) {
        mVideoId = videoId(url);
        mPlayerFragment = YouTubePlayerSupportFragment.newInstance();
        mActivity.getSupportFragmentManager().beginTransaction().add(containerId, mPlayerFragment).commit();
        // Initialization is asynchronous and needs the API key string resource. Until
        // onInitializationSuccess runs, mPlayer stays null.
        mPlayerFragment.initialize(mActivity.getString(R.string.youtube_key), this);
    }

    public void changeCurrentVideo(String url) {
        mVideoId = videoId(url);
        // loadVideo starts playback, unlike cueVideo in the success callback, which only prepares
        // the video.
        if (mPlayer != null) {
            mPlayer.loadVideo(mVideoId);
        }
    }

    public void unregisterListener() {
        mListener = null;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // commitAllowingStateLoss lets the removal go ahead even after the activity has saved its
        // state.
        mActivity.getSupportFragmentManager().beginTransaction().remove(mPlayerFragment).commitAllowingStateLoss();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        mPlayer = player;
        // A restored player keeps its own video, so cueing again is skipped.
        if (!wasRestored) {
            mPlayer.cueVideo(mVideoId);
        }
    }

    private static String videoId(String url) {
        // For example, a watch url with v=abc gives abc. A bare id has no query, so
        // getQueryParameter returns null and the input itself is returned.
        String id = Uri.parse(url).getQueryParameter("v");
        return id != null ? id : url;
    }
}
