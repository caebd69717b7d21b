package unnamed;

/**
 * Stand-in for ExoPlayer's TrackSelection.Factory (ExoPlayer is not served): a type that the call
 * screen names.
 */
public interface TrackSelectionFactory {
}
