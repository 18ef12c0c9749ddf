/*
 * Shows a guest's name, description and picture on a page of its own. newInstance stores the three
 * values in the arguments Bundle, turning the picture's drawable resource id into a string, and
 * onCreateView reads them back into the toolbar-headed layout.
 */
package br.org.talribex.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.org.talribex.Model.Pastor;
import br.org.talribex.R;

public class GuestDescriptionFragment extends Fragment {

    private Toolbar mToolbar;
    private TextView mDescription;
    private TextView mTitle;
    private ImageView mPostThumb;

    private TextView mPastorName, mDate, mQuote;
    private ImageView mPastorImage;

    public GuestDescriptionFragment() {
    }

    public static GuestDescriptionFragment newInstance(Pastor mGuest) {

        GuestDescriptionFragment guestFragment = new GuestDescriptionFragment();

        Bundle args = new Bundle();
        args.putString("name", mGuest.getmName());
        args.putString("description", mGuest.getmDescricao());
        // The id is stored as text and parsed back with Integer.parseInt in onCreateView, so both
        // sides must keep this format.
        args.putString("picture", Integer.toString(mGuest.getmResourceId()));
        guestFragment.setArguments(args);

        return guestFragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.guest_description, container, false);
        final Bundle savedBundle = getArguments();

        // The arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        final String name = savedBundle.getString("name");
        final String description = savedBundle.getString("description");
        final int picture = Integer.parseInt(savedBundle.getString("picture"));

        mToolbar = rootView.findViewById(R.id.toolbar);
        mToolbar.setTitle(null);

        mDescription = rootView.findViewById(R.id.blog_content);
        mDescription.setText(description);

        mTitle = rootView.findViewById(R.id.blog_title);
        mTitle.setText(name);

        mPostThumb = rootView.findViewById(R.id.layout_picture);
        // The drawable is looked up by the stored resource id, and the null theme loads it with no
        // theme applied.
        mPostThumb.setImageDrawable(ResourcesCompat.getDrawable(getResources(), picture, null));
        return rootView;
    }
}
