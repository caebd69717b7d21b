/*
 * Ignores the factory, which ExoPlayer's selector uses to build its track selections.
 */
package com.google.android.exoplayer2.trackselection;

import unnamed.TrackSelectionFactory;

/**
 * Stand-in for ExoPlayer's DefaultTrackSelector (ExoPlayer is not served). MediaPlayer picks its
 * own tracks, so it holds nothing.
 */
public class DefaultTrackSelector {

    public DefaultTrackSelector(TrackSelectionFactory trackSelectionFactory) {
    }
}
