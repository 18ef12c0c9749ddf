/*
 * Receives the videos fetched from the content server.
 */
package br.org.talribex.Listener;

import io.swagger.client.model.Video;

import java.util.List;

public interface OnVideoDownloadListener {

    void setVideos(List<Video> mVideoList);
}
