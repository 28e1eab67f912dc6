// Stand-in for the list-video player library: a view that plays one video through android.media.MediaPlayer.
package com.volokh.danylo.video_player_manager.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayerView extends TextureView implements TextureView.SurfaceTextureListener {
    private final List<MediaPlayerWrapper.MainThreadMediaPlayerListener> listeners = new ArrayList<>();
    private MediaPlayer player;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void addMediaPlayerListener(MediaPlayerWrapper.MainThreadMediaPlayerListener listener) {
        listeners.add(listener);
    }

    /**
     * A bad data source releases the player and returns silently; listeners hear no error here.
     */
    public void play(String url) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            player.release();
            player = null;
            return;
        }
        if (isAvailable()) {
            player.setSurface(new Surface(getSurfaceTexture()));
        }
        player.setOnPreparedListener(MediaPlayer::start);
        player.prepareAsync();
    }

    /**
     * Listeners are told of every stop, also the one play makes first, on the calling thread.
     */
    public void stop() {
        if (player == null) {
            return;
        }
        player.release();
        player = null;
        for (MediaPlayerWrapper.MainThreadMediaPlayerListener listener : listeners) {
            listener.onVideoStoppedMainThread();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (player != null) {
            player.setSurface(new Surface(texture));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
