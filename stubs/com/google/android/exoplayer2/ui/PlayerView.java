package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.PlayerInstance;

/**
 * Stand-in for ExoPlayer's PlayerView (ExoPlayer is not served): a view from a layout whose
 * surface the player draws its video on once the surface exists.
 */
public class PlayerView extends SurfaceView implements SurfaceHolder.Callback {
    private PlayerInstance player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * Only stores the player, so one set after the surface exists never gets it; ExoPlayer's view
     * attaches it at once.
     */
    public void setPlayer(PlayerInstance player) {
        this.player = player;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
