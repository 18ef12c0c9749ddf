/*
 * Draws the default divider between the items of a vertically laid-out RecyclerView.
 */
package br.org.talribex.Utils;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

public class SimpleDividerItemDecoration extends DividerItemDecoration {

    public SimpleDividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
