/*
 * Lets views ask the host to show a fragment in its frame.
 */
package br.org.talribex.Listener;

import android.support.v4.app.Fragment;

import br.org.talribex.Fragments.EnumFragmentOptions;

public interface OnSetFragmentListener {

    void setFragmentInFrame(Fragment fragment, EnumFragmentOptions option);
}
