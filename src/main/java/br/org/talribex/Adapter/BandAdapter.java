/*
 * Binds band entries with exactly the behavior of PastorAdapter and adds nothing of its own.
 */
package br.org.talribex.Adapter;

import android.content.Context;

import br.org.talribex.Listener.OnSetFragmentListener;
import br.org.talribex.Model.Pastor;

import java.util.List;

public class BandAdapter extends PastorAdapter {

    public BandAdapter(List<Pastor> list, Context context, OnSetFragmentListener listener) {
        super(list, context, listener);
    }
}
