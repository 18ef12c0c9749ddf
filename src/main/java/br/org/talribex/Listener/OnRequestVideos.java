/*
 * Lets callers ask for the video list through a callback.
 */
package br.org.talribex.Listener;

public interface OnRequestVideos {

    void refreshVideoList(OnVideoDownloadListener listener);
}
