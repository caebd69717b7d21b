package unnamed;

/**
 * Stand-in for ExoPlayer's TransferListener (ExoPlayer is not served): a type that the call screen
 * names.
 */
public interface BandwidthListener {
}
