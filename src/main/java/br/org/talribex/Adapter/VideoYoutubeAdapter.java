/*
 * Lists Video entries as two-line rows showing the video name and the preacher name. A tap sends
 * that video's details, and then its url, to the OnYoutubeMessageListener, so the screen holding
 * the player can update its text and switch videos. The adapter only reads the list it is given
 * and never changes it.
 */
package br.org.talribex.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TwoLineListItem;

import br.org.talribex.Listener.OnYoutubeMessageListener;

import io.swagger.client.model.Video;

import java.util.List;

public class VideoYoutubeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Video> mList;
    private final OnYoutubeMessageListener mListener;
    private final Context mContext;

    public VideoYoutubeAdapter(List<Video> list, OnYoutubeMessageListener listener, Context context) {
        mList = list;
        mListener = listener;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Video video = mList.get(position);
        // The cast relies on the root of simple_list_item_2 being a TwoLineListItem.
        TwoLineListItem item = (TwoLineListItem) holder.itemView;
        item.getText1().setText(video.getNome());
        item.getText2().setText(video.getNomeDoPregador());
        // The listener is set on every bind, so a recycled row reports the video it shows now.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Details are sent before the url change. The record time's millis are boxed into
                // the Long parameter.
                mListener.setVideoInformation(video.getNome(), video.getNomeDoPregador(), video.getDescricao(), video.getRecordDate().getMillis());
                mListener.changeVideoUrl(video.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
