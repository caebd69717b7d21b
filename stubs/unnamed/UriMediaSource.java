package unnamed;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer's ExtractorMediaSource (ExoPlayer is not served): the video's Uri and
 * the factory whose user agent the player sends.
 */
public class UriMediaSource {
    final Uri uri;
    final MediaDataSourceFactory dataSourceFactory;

    /**
     * Drops extractors, handler and listener; ExoPlayer's source reports load events to that
     * listener.
     */
    public UriMediaSource(Uri uri, MediaDataSourceFactory dataSourceFactory, ExtractorProvider extractorProvider,
                          Object eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
