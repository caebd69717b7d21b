package unnamed;

/**
 * Stand-in for ExoPlayer's Timeline (ExoPlayer is not served): a type that the call screen names.
 */
public class MediaTimeline {
}
