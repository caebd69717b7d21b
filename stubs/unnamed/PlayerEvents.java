package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Stand-in for ExoPlayer's Player interface (ExoPlayer is not served): the listener that the call
 * screen adds. PlayerInstance reports state 3 when the video is ready and 4 when it has ended.
 */
public interface PlayerEvents {

    /**
     * PlayerInstance calls only onPlayerStateChanged and onPlayerError; ExoPlayer's player fires
     * the others too.
     */
    interface PlayerEventListener {
        void onTimelineChanged(MediaTimeline timeline, Object manifest, int reason);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelections trackSelections);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onLoadingChanged(boolean isLoading);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onRepeatModeChanged(int repeatMode);

        void onPositionDiscontinuity(int reason);

        void onPlaybackParametersChanged(PlaybackSettings playbackParameters);

        void onPlayerError(PlaybackError error);

        void onSeekProcessed();
    }
}
