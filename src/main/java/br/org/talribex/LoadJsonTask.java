/*
 * Parses a bundled JSON asset into Pastor objects on a background thread, then delivers the list
 * on the main thread through onPostExecute. Each entry's image name is resolved at runtime to a
 * drawable resource id in the app's package.
 */
package br.org.talribex;

import android.os.AsyncTask;

import br.org.talribex.Listener.OnDownloadJsonListener;
import br.org.talribex.Model.Pastor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Makes a Pastor of each entry of the array under the key in the asset "name.json" and hands them
 * to the listener.
 */
public class LoadJsonTask extends AsyncTask<Void, Void, List<Pastor>> {

    private final MainActivity mActivity;
    private final OnDownloadJsonListener mListener;
    private final String mName;
    private final String mKey;

    public LoadJsonTask(MainActivity activity, OnDownloadJsonListener listener, String name, String key) {
        mActivity = activity;
        mListener = listener;
        mName = name;
        mKey = key;
    }

    @Override
    protected List<Pastor> doInBackground(Void... params) {
        List<Pastor> list = new ArrayList<Pastor>();
        // try-with-resources closes the asset stream even when parsing fails.
        try (InputStream in = mActivity.getAssets().open(mName + ".json")) {
            // The \\A delimiter matches only at the start of input, so next returns the whole file
            // as one token. An empty asset makes next throw.
            JSONArray array = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray(mKey);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                // getIdentifier returns 0 when no drawable has that name, and the entry is still
                // added with id 0.
                int picture = mActivity.getResources().getIdentifier(entry.getString("imagem"), "drawable", mActivity.getPackageName());
                // optBoolean gives false when "banda" is missing, while the three string keys are
                // required and throw if absent.
                list.add(new Pastor(entry.getString("nome"), entry.getString("descricao"), picture, entry.optBoolean("banda")));
            }
        } catch (Exception e) {
            // Any read or parse failure is rethrown unchecked, which ends the task without
            // onPostExecute calling the listener.
            throw new RuntimeException(e);
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<Pastor> list) {
        mListener.onDownloadJsonListener(list);
    }
}
