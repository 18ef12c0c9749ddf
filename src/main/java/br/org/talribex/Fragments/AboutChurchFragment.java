/*
 * Builds a page from three string arguments: a title and a text shown in TextViews, and a video
 * url handed to a YoutubePlayerManager, which adds a player into the youtubeLayout container. The
 * arguments travel in a Bundle so a recreated fragment can rebuild the same page. Each
 * onCreateView creates one manager, which onDestroyView then releases.
 */
package br.org.talribex.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.org.talribex.MainActivity;
import br.org.talribex.R;
import br.org.talribex.YoutubePlayerManager;

/**
 * The church's history: a title, a text and a video, in the video page's layout.
 */
public class AboutChurchFragment extends Fragment {

    private YoutubePlayerManager mYoutubePlayerManager;

    public AboutChurchFragment() {
    }

    /**
     * These keys must match the ones read back in onCreateView.
     */
    public static AboutChurchFragment newInstance(String videoUrl, String title, String text) {

        AboutChurchFragment aboutFragment = new AboutChurchFragment();

        Bundle args = new Bundle();
        args.putString("videoUrl", videoUrl);
        args.putString("title", title);
        args.putString("text", text);
        aboutFragment.setArguments(args);

        return aboutFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_youtube_video, container, false);
        Bundle args = getArguments();

        ((TextView) rootView.findViewById(R.id.title)).setText(args.getString("title"));
        ((TextView) rootView.findViewById(R.id.videoDescription)).setText(args.getString("text"));

        // The cast fails unless the hosting activity is MainActivity. No listener is given, so the
        // manager has nothing to notify.
        mYoutubePlayerManager = new YoutubePlayerManager((MainActivity) getActivity(), null);
        mYoutubePlayerManager.setYoutubePlayerFragment(R.id.youtubeLayout, args.getString("videoUrl"));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the player and removes its fragment from the activity's fragment manager,
        // which would otherwise keep it after this view is gone.
        mYoutubePlayerManager.unregisterListener();
    }
}
