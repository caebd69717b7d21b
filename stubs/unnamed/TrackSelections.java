package unnamed;

/**
 * Stand-in for ExoPlayer's TrackSelectionArray (ExoPlayer is not served): a type that the call
 * screen names.
 */
public class TrackSelections {
}
