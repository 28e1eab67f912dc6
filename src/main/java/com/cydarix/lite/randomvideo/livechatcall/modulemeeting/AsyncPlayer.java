package com.cydarix.lite.randomvideo.livechatcall.modulemeeting;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.os.SystemClock;

import common.app.support.PlayerCommand;
import common.app.support.PlayerThread;

import com.cydarix.lite.randomvideo.livechatcall.Model.Array_RvcS_HelpH;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.GetBu_RvcS_yCoin;

import java.io.IOException;
import java.util.LinkedList;

/**
 * This class implements an object that plays sounds.  A client sends a sound
 * to the player and the player maintains a queue of resources to be played.
 * The sounds are played asynchronously so that they do not interfere with any
 * on going processing occurring in the client.
 */
public final class AsyncPlayer {
    private static final int MSG_PLAY = 1;
    private static final int MSG_STOP = 2;
    private String mTag;
    private LinkedList pendingRequests;
    private PlayerThread mThread;
    private PowerManager.WakeLock mWakeLock;
    private MediaPlayer mPlayer;
    private int mState = MSG_STOP;

    public AsyncPlayer(String tag) {
        pendingRequests = new LinkedList();

        if (tag != null) {
            mTag = tag;
        } else {
            mTag = "";
        }
    }

    /**
     * Start playing the sound.  It will actually start playing at some
     * point in the future.  There are no guarantees about latency here.
     * Calling this before another audio file is done playing will stop
     * that one and start the new one.
     *
     * @param context     Your application's context.
     * @param uri         The URI to play.  (see {@link MediaPlayer#setDataSource(Context, Uri)
     *                    MediaPlayer.setDataSource})
     * @param looping     Whether the audio should loop forever.
     * @param stream      the AudioStream to use.
     *                    (see {@link MediaPlayer#setAudioStreamType(int)
     *                    MediaPlayer.setAudioStreamType(int)})
     */
    public void play(Context context, Uri uri, boolean looping, int stream) {
        PlayerCommand arg = new PlayerCommand();
        arg.requestTime = SystemClock.uptimeMillis();
        arg.code = MSG_PLAY;
        arg.context = context;
        arg.uri = uri;
        arg.looping = looping;
        arg.stream = stream;
        synchronized (pendingRequests) {
            enqueue(arg);
            mState = MSG_PLAY;
        }
    }

    /**
     * Stop a previously played sound.  It can't be played again or unpaused
     * at this point.  Calling this multiple times has no ill effects.
     */
    public void stop() {
        synchronized (pendingRequests) {
            if (mState != MSG_STOP) {
                PlayerCommand arg = new PlayerCommand();
                arg.requestTime = SystemClock.uptimeMillis();
                arg.code = MSG_STOP;
                enqueue(arg);
                mState = MSG_STOP;
            }
        }
    }

    public static String xorDecode(Object obj) {
        String str = (String) obj;
        int len = str.length();
        char[] cAr = new char[len];
        int st = len - 1;
        char caSt = '\u0008';
        while (st >= 0) {
            char c = str.charAt(st);
            int st2 = st - 1;
            cAr[st] = (char) (c ^ caSt);
            if (st2 < 0)
                break;
            st = st2 - 1;
            char c2 = str.charAt(st2);
            cAr[st2] = (char) (c2 ^ '\'');
        }
        return new String(cAr);
    }

    private void enqueue(PlayerCommand request) {
        pendingRequests.add(request);
        if (mThread == null) {
            acquireWakeLock();
            mThread = new PlayerThread(this);
            mThread.start();
        }
    }

    private void acquireWakeLock() {
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    private void startPlayback(PlayerCommand request) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(request.stream);
            player.setDataSource(request.context, request.uri);
            player.setLooping(request.looping);
            player.prepare();
            player.start();
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = player;
        } catch (IOException | IllegalStateException e) {
            // a request that cannot be played is skipped, and its player released
            player.release();
        }
    }

    public static PlayerThread setPlaybackThread(AsyncPlayer async, PlayerThread thread) {
        async.mThread = thread;
        return thread;
    }

    public static String getTag(AsyncPlayer async) {
        return async.mTag;
    }

    public static LinkedList getPendingRequests(AsyncPlayer async) {
        return async.pendingRequests;
    }

    public static void releaseWakeLockOf(AsyncPlayer async) {
        async.releaseWakeLock();

    }

    public static MediaPlayer getMediaPlayer(AsyncPlayer async) {
        return async.mPlayer;
    }

    public static MediaPlayer setMediaPlayer(AsyncPlayer async, MediaPlayer player) {
        async.mPlayer = player;
        return player;
    }

    public static void startPlaybackOf(AsyncPlayer async, PlayerCommand request) {
        async.startPlayback(request);
    }

    /**
     * Creates the wake lock that is held while queued sounds are played.
     * Throws if a wake lock or a playback thread already exists.
     *
     * @param context Your application's context.
     */
    public void init(Context context) {
        if (mWakeLock != null || mThread != null) {
            throw new RuntimeException(GetBu_RvcS_yCoin.decode("") + mWakeLock + Array_RvcS_HelpH.decodeString("") + mThread);
        }
        PowerManager pm = (PowerManager) context.getSystemService(GetBu_RvcS_yCoin.decode(""));
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, mTag);
    }
}
