package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer's TrackGroupArray (ExoPlayer is not served): a type that the player's
 * listener names.
 */
public class TrackGroupArray {
}
