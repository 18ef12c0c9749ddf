/*
 * Receives the list of entries produced by a JSON load.
 */
package br.org.talribex.Listener;

import java.util.List;

public interface OnDownloadJsonListener {

    void onDownloadJsonListener(List mJsonList);
}
