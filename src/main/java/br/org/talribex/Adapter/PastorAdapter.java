/*
 * Renders Pastor entries as icon-and-name rows. On a tap, it asks the listener to put a
 * GuestDescriptionFragment for that entry into the frame with a back-stack entry. The context
 * inflates the rows, and the list is read on every bind and count rather than copied.
 */
package br.org.talribex.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.org.talribex.Fragments.EnumFragmentOptions;
import br.org.talribex.Fragments.GuestDescriptionFragment;
import br.org.talribex.Listener.OnSetFragmentListener;
import br.org.talribex.Model.Pastor;

import java.util.List;

public class PastorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Pastor> mList;
    private final Context mContext;
    private final OnSetFragmentListener mListener;

    public PastorAdapter(List<Pastor> list, Context context, OnSetFragmentListener listener) {
        mList = list;
        mContext = context;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // activity_list_item is the platform layout holding an icon and text1, which
        // onBindViewHolder finds by their platform ids.
        View view = LayoutInflater.from(mContext).inflate(android.R.layout.activity_list_item, parent, false);
        // Inflating against the parent gives the row layout params, so getLayoutParams is non-null
        // here and the width can be forced to wrap the row's content.
        view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is final so the click listener can capture it. Each bind replaces the listener, so
        // a recycled row always opens the entry it currently shows.
        final Pastor guest = mList.get(position);
        ((ImageView) holder.itemView.findViewById(android.R.id.icon)).setImageResource(guest.getmResourceId());
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(guest.getmName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.setFragmentInFrame(GuestDescriptionFragment.newInstance(guest), EnumFragmentOptions.ADD_TO_BACKSTACK);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
