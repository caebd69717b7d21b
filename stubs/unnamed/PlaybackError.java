package unnamed;

/** Stand-in for ExoPlayer's ExoPlaybackException (ExoPlayer is not served): why playback failed. */
public class PlaybackError extends Exception {

    /**
     * Keeps only a message; ExoPlaybackException also records an error type.
     */
    public PlaybackError(String message) {
        super(message);
    }
}
