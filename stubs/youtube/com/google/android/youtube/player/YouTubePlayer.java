// Stand-in for the YouTube Android Player API's player (the real one renders through the YouTube
// app). Only the members that YoutubePlayerManager calls.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void cueVideo(String videoId);

    void loadVideo(String videoId);

    void release();

    interface Provider {
    }

    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
    }
}
