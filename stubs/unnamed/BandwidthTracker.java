package unnamed;

/**
 * Stand-in for ExoPlayer's DefaultBandwidthMeter (ExoPlayer is not served). MediaPlayer measures
 * its own bandwidth, so it holds nothing.
 */
public class BandwidthTracker implements TrackSelectionFactory, BandwidthListener {
}
