package br.org.talribex.Listener;

/**
 * Implemented by the activity that fetches the sermon videos for a fragment.
 */
public interface OnRequestVideos {

    void refreshVideoList(OnVideoDownloadListener listener);
}
