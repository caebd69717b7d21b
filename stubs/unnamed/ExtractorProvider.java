package unnamed;

/**
 * Stand-in for ExoPlayer's DefaultExtractorsFactory (ExoPlayer is not served): a type that the call
 * screen names.
 */
public class ExtractorProvider {
}
