/*
 * Binds a list of Mensagem objects to RecyclerView rows built from the platform's two-line list
 * item. The title goes on the first line, and the text with the date on the second. The list is
 * kept by reference, not copied, so a caller who changes it must notify the adapter.
 */
package br.org.talribex.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TwoLineListItem;

import br.org.talribex.Utils.Utils;

import io.swagger.client.model.Mensagem;

import java.util.List;

public class NotificationsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Mensagem> mList;

    public NotificationsRecyclerViewAdapter(List<Mensagem> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract, and the
        // holder caches no view lookups.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Mensagem mensagem = mList.get(position);
        // The cast relies on the root of simple_list_item_2 being a TwoLineListItem.
        TwoLineListItem item = (TwoLineListItem) holder.itemView;
        item.getText1().setText(mensagem.getTitulo());
        // The date goes through Utils.getNormalDate, so it appears as dd/MM/yyyy on its own line
        // below the message text.
        item.getText2().setText(mensagem.getTexto() + "\n" + Utils.getNormalDate(mensagem.getData().getMillis()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
