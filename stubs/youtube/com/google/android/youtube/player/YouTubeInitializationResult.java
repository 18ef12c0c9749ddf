// Stand-in for the YouTube Android Player API's initialization result. The stand-in player never
// fails to initialize.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {

    SUCCESS
}
