package unnamed;

import android.content.Context;

/**
 * Stand-in for ExoPlayer's DefaultDataSourceFactory (ExoPlayer is not served): holds the user
 * agent that the player sends when it fetches a video.
 */
public class MediaDataSourceFactory {
    final String userAgent;

    /**
     * Context and listener are dropped; ExoPlayer's factory reports transfers to its listener.
     */
    public MediaDataSourceFactory(Context context, String userAgent, BandwidthListener listener) {
        this.userAgent = userAgent;
    }
}
