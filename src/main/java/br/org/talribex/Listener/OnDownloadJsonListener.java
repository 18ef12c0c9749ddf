package br.org.talribex.Listener;

import java.util.List;

/**
 * Receives the entries read by LoadJsonTask.
 */
public interface OnDownloadJsonListener {

    void onDownloadJsonListener(List mJsonList);
}
