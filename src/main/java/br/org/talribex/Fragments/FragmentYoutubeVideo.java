/*
 * Shows one video in an embedded YouTube player with its title, preacher, date and description,
 * and below it a two-column grid of up to four other videos. newInstance packs a Video's fields
 * into the arguments Bundle, and onCreateView reads them back, fills the text views, starts the
 * player and asks the hosting activity, cast to OnRequestVideos, to refresh the video list.
 * setVideos trims the received list and refreshes the grid, and changeVideoUrl swaps the playing
 * video.
 */
package br.org.talribex.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.org.talribex.Adapter.VideoYoutubeAdapter;
import br.org.talribex.Listener.OnRequestVideos;
import br.org.talribex.Listener.OnVideoDownloadListener;
import br.org.talribex.Listener.OnYoutubeMessageListener;
import br.org.talribex.MainActivity;
import br.org.talribex.R;
import br.org.talribex.Utils.Utils;
import br.org.talribex.YoutubePlayerManager;

import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FragmentYoutubeVideo extends Fragment implements OnYoutubeMessageListener, OnVideoDownloadListener {

    private String mVideoId;
    private TextView mDate;
    private TextView mTitle;
    private TextView mPastor;
    private TextView mDescription;
    private TextView mRecentLabel;
    private YoutubePlayerManager mYoutubePlayerManager;
    private Toolbar mToolbar;
    private RecyclerView mMessagesRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private List<Video> mList;
    /**
     * Position of the shown video within the list handed to setVideos; that entry is removed
     * there.
     */
    private int mVideoIndex;
    private NestedScrollView mNestedScrollView;

    public FragmentYoutubeVideo() {

    }

    /**
     * The Spanish title is used only when the default locale's language code starts with "es" and
     * getNomeSpanish is non-null and non-empty; otherwise getNome is used. The record date goes
     * into the Bundle as a millisecond long.
     */
    public static FragmentYoutubeVideo newInstance(Video mVideo, int index) {

        FragmentYoutubeVideo videoFragment = new FragmentYoutubeVideo();

        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", mVideo.getUrl());

        boolean isSpanish = Locale.getDefault().getLanguage().startsWith("es");

        if (isSpanish && mVideo.getNomeSpanish() != null && !mVideo.getNomeSpanish().equals("")) {
            bundle.putString("title", mVideo.getNomeSpanish());
        } else {
            bundle.putString("title", mVideo.getNome());
        }

        bundle.putString("guest", mVideo.getNomeDoPregador());
        bundle.putInt("index", index);
        bundle.putLong("date", mVideo.getRecordDate().getMillis());
        bundle.putString("description", mVideo.getDescricao());

        videoFragment.setArguments(bundle);

        return videoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_youtube_video, container, false);
        final Bundle savedBundle = getArguments();

        // Without arguments none of the fields are set and only the inflated layout is returned.
        if (savedBundle != null) {
            mToolbar = rootView.findViewById(R.id.toolbar);
            mToolbar.setTitle(null);
            mToolbar.setTitleTextColor(Color.WHITE);

            mNestedScrollView = rootView.findViewById(R.id.scroll_description);
            // Lets the scroll view take focus before its children, so a child such as the grid
            // does not take focus first when the page opens.
            mNestedScrollView.setFocusableInTouchMode(true);
            mNestedScrollView.setDescendantFocusability(NestedScrollView.FOCUS_BEFORE_DESCENDANTS);

            mTitle = rootView.findViewById(R.id.title);
            mPastor = rootView.findViewById(R.id.pastor);
            mDate = rootView.findViewById(R.id.date);
            mDescription = rootView.findViewById(R.id.videoDescription);
            mRecentLabel = rootView.findViewById(R.id.recentLabel);

            // The text views must be found before this call, since setVideoInformation writes into
            // them.
            setVideoInformation(savedBundle.getString("title"), savedBundle.getString("guest")
                    , savedBundle.getString("description"), savedBundle.getLong("date"));

            mVideoIndex = savedBundle.getInt("index");
            mVideoId = savedBundle.getString("videoUrl");
            mYoutubePlayerManager = new YoutubePlayerManager((MainActivity) getActivity(), this);
            // The URL from the arguments is passed as the video id that the player loads into the
            // youtubeLayout container.
            mYoutubePlayerManager.setYoutubePlayerFragment(R.id.youtubeLayout, mVideoId);

            mList = new ArrayList<Video>();
            mMessagesRecyclerView = rootView.findViewById(R.id.messagesRecyclerView);
            mMessagesRecyclerView.setNestedScrollingEnabled(false);

            GridLayoutManager lLayout = new GridLayoutManager(getContext(), 2);

            // The adapter gets mList itself, so setVideos can change mList and then call
            // notifyDataSetChanged to update the grid.
            mAdapter = new VideoYoutubeAdapter(mList, this, getContext());
            mMessagesRecyclerView.setLayoutManager(lLayout);
            mMessagesRecyclerView.setAdapter(mAdapter);

            ((OnRequestVideos) getActivity()).refreshVideoList(this);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mYoutubePlayerManager.unregisterListener();
    }

    @Override
    public void setVideoInformation(String title, String guest, String description, Long mDateLong) {
        mTitle.setText(title);
        mPastor.setText(guest);
        mDescription.setText(description);
        mDate.setText(Utils.getNormalDate(mDateLong));
    }

    @Override
    public void changeVideoUrl(String newUrl) {

        mYoutubePlayerManager.changeCurrentVideo(newUrl);

        // Scrolling back to the top shows the new video's details from the beginning.
        mNestedScrollView.scrollTo(0, 0);
    }

    /**
     * Drops the entry at mVideoIndex, then trims to four; an empty list is left as it is.
     */
    private void removeDuplicatedVideo() {
        if (!mList.isEmpty()) {
            mList.remove(mVideoIndex);
            getFirstFourVideos();
        }
    }

    private void getFirstFourVideos() {
        int finalSize = 4;

        // Example: seven videos keep positions 0 to 3; exactly four leaves an empty range to
        // clear; fewer than four are kept whole.
        if (mList.size() >= finalSize) {
            mList.subList(finalSize, mList.size()).clear();
        }
    }

    @Override
    public void setVideos(List<Video> mVideoList) {

        // The new items are appended to anything mList already holds. Example: six videos arrive
        // with index 2, so the third is removed, five remain, and trimming keeps the first four.
        mList.addAll(mVideoList);
        removeDuplicatedVideo();

        // When the list is empty, the recent label keeps its layout visibility and the grid is not
        // refreshed.
        if (!mList.isEmpty()) {
            mRecentLabel.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }
}
