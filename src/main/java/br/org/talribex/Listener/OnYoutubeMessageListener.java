package br.org.talribex.Listener;

/**
 * Shows a chosen video's details and plays it.
 */
public interface OnYoutubeMessageListener {

    void setVideoInformation(String title, String guest, String description, Long mDateLong);

    void changeVideoUrl(String newUrl);
}
