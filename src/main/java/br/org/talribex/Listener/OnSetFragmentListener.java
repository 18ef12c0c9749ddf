package br.org.talribex.Listener;

import android.support.v4.app.Fragment;

import br.org.talribex.Fragments.EnumFragmentOptions;

/**
 * Implemented by the activity that shows fragments in its frame.
 */
public interface OnSetFragmentListener {

    void setFragmentInFrame(Fragment fragment, EnumFragmentOptions option);
}
