package unnamed;

/**
 * Stand-in for ExoPlayer's PlaybackParameters (ExoPlayer is not served): a type that the call
 * screen names.
 */
public class PlaybackSettings {
}
