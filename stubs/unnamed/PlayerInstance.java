package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer (ExoPlayer is not served): hands the work to
 * android.media.MediaPlayer. Listeners hear state 3 when the video is prepared (it plays at once
 * when playWhenReady), 4 when it has ended, and onPlayerError when it fails.
 */
public class PlayerInstance {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<PlayerEvents.PlayerEventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private float volume = 1f;

    PlayerInstance(Context context) {
        this.context = context;
    }

    /**
     * Only stored for the next preparation; unlike ExoPlayer, it never pauses or resumes playback.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void addListener(PlayerEvents.PlayerEventListener listener) {
        listeners.add(listener);
    }

    /** Shows the video on the surface of a PlayerView. */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    /** Starts loading the source's Uri, sending the user agent of its data source factory. */
    public void prepare(UriMediaSource source) {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (playWhenReady) {
                    mp.start();
                }
                // Only READY (3) and ENDED (4) are reported here; ExoPlayer also reports IDLE (1)
                // and BUFFERING (2).
                stateChanged(3);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stateChanged(4);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                error(new PlaybackError("MediaPlayer error " + what + ", " + extra));
                return true;
            }
        });
        try {
            // A second prepare without stopPlayback throws IllegalStateException here, since
            // MediaPlayer takes a source only when idle; ExoPlayer's prepare replaces the source.
            mediaPlayer.setDataSource(context, source.uri,
                    Collections.singletonMap("User-Agent", source.dataSourceFactory.userAgent));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            error(new PlaybackError(e.getMessage()));
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        mediaPlayer.setVolume(volume, volume);
    }

    public float getVolume() {
        return volume;
    }

    /** Stops playback and drops the source, as ExoPlayer's stop does; safe in any state. */
    public void stopPlayback() {
        mediaPlayer.reset();
    }

    public void release() {
        mediaPlayer.release();
    }

    private void stateChanged(int playbackState) {
        for (PlayerEvents.PlayerEventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    private void error(PlaybackError playbackError) {
        for (PlayerEvents.PlayerEventListener listener : listeners) {
            listener.onPlayerError(playbackError);
        }
    }
}
