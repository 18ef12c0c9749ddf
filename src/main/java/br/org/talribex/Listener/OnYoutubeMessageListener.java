/*
 * Receives details and url changes for the video chosen to play.
 */
package br.org.talribex.Listener;

public interface OnYoutubeMessageListener {

    void setVideoInformation(String title, String guest, String description, Long mDateLong);

    void changeVideoUrl(String newUrl);
}
