/*
 * Lists messages fetched from the content API. onCreateView sets up the list and enqueues
 * getMessages with this fragment as the Retrofit callback. onResponse sorts the result, shows the
 * empty-state view when it is empty and loads the entries into the adapter's list, while onFailure
 * hides the spinner and shows the empty-state view.
 */
package br.org.talribex.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.org.talribex.Adapter.NotificationsRecyclerViewAdapter;
import br.org.talribex.R;
import br.org.talribex.Utils.SimpleDividerItemDecoration;

import io.swagger.client.ApiClient;
import io.swagger.client.api.ConteudoApi;
import io.swagger.client.model.Mensagem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsFragment extends Fragment implements Callback<List<Mensagem>> {

    private NotificationsRecyclerViewAdapter mAdapter;
    private ProgressBar spinner;
    private ConteudoApi api;
    private View noPost;
    /**
     * Shared with the adapter; onResponse replaces its contents in place, so the list object
     * itself never changes.
     */
    private List<Mensagem> mList = new ArrayList<Mensagem>();
    private ApiClient apiClient = new ApiClient();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public NotificationsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.list);

        // A new ConteudoApi service is built every time the view is created.
        apiClient.createDefaultAdapter();
        api = apiClient.getAdapterBuilder().build().create(ConteudoApi.class);

        spinner = view.findViewById(R.id.progressBar1);
        noPost = view.findViewById(R.id.no_post_view);
        // Set the adapter
        if (recyclerView instanceof RecyclerView) {
            Context context = view.getContext();

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

            mAdapter = new NotificationsRecyclerViewAdapter(mList);
            recyclerView.setAdapter(mAdapter);

            // The call runs asynchronously, and on Android Retrofit delivers onResponse or
            // onFailure on the main thread, so both can update views directly.
            api.getMessages(1L).enqueue(this);
        }
        return view;
    }

    @Override
    public void onResponse(Call<List<Mensagem>> call, Response<List<Mensagem>> response) {

        List<Mensagem> mensagems = response.body();

        // Unsuccessful responses carry no body
        if (mensagems == null) {
            mensagems = new ArrayList<Mensagem>();
        }

        // Sorts in place by Mensagem's natural order.
        Collections.sort(mensagems);

        spinner.setVisibility(View.GONE);

        // An empty or missing body shows the empty-state view.
        if(mensagems.size() == 0) {
            noPost.setVisibility(View.VISIBLE);
        }

        // New messages replace any entries already in mList, which is also the adapter's list.
        mList.clear();
        mList.addAll(mensagems);

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<List<Mensagem>> call, Throwable t) {
        // Any failure, such as a network or conversion error, ends like an empty response: the
        // spinner is hidden and the empty-state view is shown.
        spinner.setVisibility(View.GONE);
        noPost.setVisibility(View.VISIBLE);
    }
}
