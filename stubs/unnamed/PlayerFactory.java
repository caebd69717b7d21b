package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/** Stand-in for ExoPlayer's ExoPlayerFactory (ExoPlayer is not served): makes the player. */
public class PlayerFactory {

    /**
     * The selector is ignored; ExoPlayer's factory gives it to the player to choose tracks.
     */
    public static PlayerInstance create(Context context, DefaultTrackSelector trackSelector) {
        return new PlayerInstance(context);
    }
}
