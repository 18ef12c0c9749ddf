package br.org.talribex.Listener;

import io.swagger.client.model.Video;

import java.util.List;

/**
 * Receives the sermon videos once they are fetched.
 */
public interface OnVideoDownloadListener {

    void setVideos(List<Video> mVideoList);
}
