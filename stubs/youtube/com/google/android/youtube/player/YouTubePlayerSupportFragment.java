// Stand-in for the YouTube Android Player API's player fragment, which is also the player here: no
// video is played; it shows, as plain text on a dark box, the id of the video cued or playing. It
// does not check the developer key.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider, YouTubePlayer {

    private String mState = "";
    private TextView mView;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, this, false);
    }

    @Override
    public void cueVideo(String videoId) {
        show("cued: " + videoId);
    }

    @Override
    public void loadVideo(String videoId) {
        show("playing: " + videoId);
    }

    @Override
    public void release() {
        show("");
    }

    private void show(String state) {
        mState = state;
        if (mView != null) {
            mView.setText(state);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = new TextView(inflater.getContext());
        mView.setBackgroundColor(Color.DKGRAY);
        mView.setTextColor(Color.WHITE);
        mView.setText(mState);
        return mView;
    }
}
