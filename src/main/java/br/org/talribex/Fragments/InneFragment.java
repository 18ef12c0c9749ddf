/*
 * Builds the home screen: a collapsing toolbar titled with the app name, horizontal lists of
 * preachers and bands, and buttons that open an about page, map directions and the group's
 * YouTube, Facebook and Instagram pages. The hosting activity, held through a weak reference as an
 * OnSetFragmentListener, places the about page in the frame. Views are looked up through the
 * activity in onActivityCreated, after onCreateView has inflated the layout. A LoadJsonTask is
 * started with this fragment as its listener, and onDownloadJsonListener splits the entries it
 * receives between the two lists and refreshes both adapters.
 */
package br.org.talribex.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.org.talribex.Adapter.BandAdapter;
import br.org.talribex.Adapter.BlogAdapter;
import br.org.talribex.Adapter.PastorAdapter;
import br.org.talribex.Adapter.VideoAdapter;
import br.org.talribex.Listener.EnumJsonDownloadKey;
import br.org.talribex.Listener.OnDownloadJsonListener;
import br.org.talribex.Listener.OnSetFragmentListener;
import br.org.talribex.LoadJsonTask;
import br.org.talribex.MainActivity;
import br.org.talribex.Model.Pastor;
import br.org.talribex.R;

import io.swagger.client.ApiClient;
import io.swagger.client.api.ConteudoApi;
import io.swagger.client.model.Post;
import io.swagger.client.model.Video;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InneFragment extends Fragment implements OnDownloadJsonListener {

    private CardView mCardHistory, mCardSchedule;
    private RecyclerView mLastPostsRecyclerView, mLastVideosRecyclerView, mPastorRecyclerView, mBandasRecyclerView, mEventsRecyclerView;
    private BlogAdapter mBlogAdapter;
    private VideoAdapter mVideoAdapter;
    private PastorAdapter mPreletoresAdapter;
    private BandAdapter mBandasAdapter;
    private ConteudoApi api;
    private NestedScrollView mNestedScrollView;
    private Button mKnowMoreButton, mMaps, mSubscribe, mCalendar;
    /**
     * Set in onCreate; the activity must implement OnSetFragmentListener, or the cast there throws
     * ClassCastException.
     */
    private WeakReference<OnSetFragmentListener> onSetFragmentListenerWeakReference;
    private List<Post> mListBlog = new ArrayList<Post>();
    private List<Video> mListVideo = new ArrayList<Video>();
    private ProgressBar spinner, spinner1;
    private ImageView mYoutubeButton, mFacebookButton, mInstagramButton;
    private TextView mScheduleList;
    private ApiClient apiClient = new ApiClient();
    private List<Pastor> mPreletoresList = new ArrayList<Pastor>(), mBandasList = new ArrayList<Pastor>();

    public InneFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSetFragmentListenerWeakReference = new WeakReference<OnSetFragmentListener>((OnSetFragmentListener) getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read once here and captured by the Know More click handler below.
        final OnSetFragmentListener listener = onSetFragmentListenerWeakReference.get();

        // Setup runs each time the view is created, also when state is restored.
        {
            // By this callback the fragment's layout is already inflated, so its views are found
            // through the activity.
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);

            CollapsingToolbarLayout collapsingToolbar = getActivity().findViewById(R.id.collapsing_toolbar);
            collapsingToolbar.setTitle(getContext().getString(R.string.app_name));
            // With a transparent expanded title, the app name is hidden while the toolbar is open
            // and shows in white once it collapses.
            collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
            collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
            collapsingToolbar.setCollapsedTitleGravity(4);

            mKnowMoreButton = getActivity().findViewById(R.id.knowMore);

            mPastorRecyclerView = getActivity().findViewById(R.id.pastorRecyclerView);
            mBandasRecyclerView = getActivity().findViewById(R.id.bandasRecyclerView);

            // Both adapters wrap the field lists directly, so entries added in
            // onDownloadJsonListener appear after notifyDataSetChanged. They receive the activity
            // cast directly, not through the weak reference.
            mPreletoresAdapter = new PastorAdapter(mPreletoresList, getContext(), (OnSetFragmentListener) getActivity());
            mBandasAdapter = new BandAdapter(mBandasList, getContext(), (OnSetFragmentListener) getActivity());

            setRecyclerViewInLayout(mPastorRecyclerView, mPreletoresAdapter);
            setRecyclerViewInLayout(mBandasRecyclerView, mBandasAdapter);

            // Requests the bands and preachers entries with this fragment as listener; the entries
            // come back through onDownloadJsonListener.
            new LoadJsonTask((MainActivity) getActivity(), this, "altitude", EnumJsonDownloadKey.BANDAS_E_PRELETORES.getKey()).execute();

            mNestedScrollView = getActivity().findViewById(R.id.inne_scroll);
            mNestedScrollView.setFocusableInTouchMode(true);
            mNestedScrollView.setDescendantFocusability(NestedScrollView.FOCUS_BEFORE_DESCENDANTS);

            mCardHistory = getActivity().findViewById(R.id.cardViewInneHistory);

            mKnowMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The about page is built from a video link and the about title and text, and
                    // goes on the back stack so Back returns to this screen.
                    AboutChurchFragment f = AboutChurchFragment.newInstance("https://www.youtube.com/watch?v=exampleVid01", getResources().getString(R.string.aboutTitle), getResources().getString(R.string.aboutText));
                    listener.setFragmentInFrame(f, EnumFragmentOptions.ADD_TO_BACKSTACK);
                }
            });

            mMaps = getActivity().findViewById(R.id.get_routes);

            mMaps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A geo URI with 0,0 coordinates and a q parameter asks a maps app to search
                    // for the given address.
                    String uri = "geo:0,0?q=Example+Street+1,+Example+City";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);
                }
            });

            mYoutubeButton = getActivity().findViewById(R.id.youtubeIcon);

            mYoutubeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.youtube.com/channel/UCexampleChannelId000000"));

                    startActivity(intent);
                }
            });

            mFacebookButton = getActivity().findViewById(R.id.facebookIcon);

            mFacebookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/n/?examplegroup/"));

                    startActivity(intent);
                }
            });

            mInstagramButton = getActivity().findViewById(R.id.instagramIcon);

            mInstagramButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse("http://instagram.com/_u/examplegroup/");

                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Prefer the Instagram app, fall back to the browser
                    likeIng.setPackage("com.instagram.android");

                    // Because the package is set, startActivity throws ActivityNotFoundException
                    // when the Instagram app is missing; the catch then opens the web profile with
                    // an intent that has no package.
                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.instagram.com/examplegroup/")));
                    }
                }
            });

            apiClient.createDefaultAdapter();
            // Builds the ConteudoApi service from the client's default adapter and keeps it in
            // api.
            api = apiClient.getAdapterBuilder().build().create(ConteudoApi.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_inne, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Gives the list a horizontal linear layout and turns off its nested scrolling, so vertical
     * scrolling is handled by the enclosing scroll view.
     */
    private void setRecyclerViewInLayout(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDownloadJsonListener(List mJsonList) {
        // The raw list is cast unchecked to List<Pastor>, and entries are appended to what the
        // lists already hold. Example: A (band), B (not band), C (band) gives bands A and C and
        // preachers B.
        for (Pastor mPastor: (List<Pastor>) mJsonList) {
            if (mPastor.isBanda()) {
                mBandasList.add(mPastor);
            } else {
                mPreletoresList.add(mPastor);
            }
        }
        // Both adapters are refreshed even when one of the lists received nothing.
        mPreletoresAdapter.notifyDataSetChanged();
        mBandasAdapter.notifyDataSetChanged();
    }
}
