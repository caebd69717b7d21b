/*
 * Shows a Camera's preview on a SurfaceView. The constructor registers the view as its own
 * SurfaceHolder callback, surfaceCreated starts the preview, and setCamera swaps the camera and
 * starts its preview at once. The view only starts previews; it never stops or releases a camera.
 */
package com.pelderio.live.video.call.random.chat.girls.RandomVideo.utils;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The caller's own camera preview on the call screen. The camera's preview is drawn on this
 * view's surface once it exists; setCamera moves the preview to another camera.
 */
public class CameraSurfaceHolder extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Public so the owning screen and tests can read which camera is bound; setCamera replaces it
     * and nothing here clears it.
     */
    public Camera camera;

    public CameraSurfaceHolder(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        // Without this registration surfaceCreated would never be called, and the first preview
        // would not start.
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        // The preview is attached to whatever surface the holder has at this moment, so a swap
        // relies on that surface already existing.
        startPreview();
    }

    public void startPreview() {
        // An IOException from setPreviewDisplay is only logged, so startPreview is skipped and the
        // caller gets no sign of the failure.
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            Log.d("CameraSurfaceHolder", "Error setting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Nothing is done when the surface goes away; this view never stops or releases the camera.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
