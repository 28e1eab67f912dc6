/*
 * Worker for AsyncPlayer that drains its pending request list, holding the list's lock only while
 * taking a command from it or checking it.
 */
package common.app.support;

import android.media.MediaPlayer;

import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.AsyncPlayer;

import java.util.LinkedList;

/** Works through the AsyncPlayer's queue in order, and ends, releasing the wake lock, once it is empty. */
public final class PlayerThread extends Thread {
    /**
     * Command code meaning play; every other code is handled as stop.
     */
    private static final int MSG_PLAY = 1;
    private final AsyncPlayer player;

    public PlayerThread(AsyncPlayer player) {
        super(AsyncPlayer.getTag(player));
        this.player = player;
    }

    @Override
    public void run() {
        // The thread needs at least one command queued when it starts, because removeFirst on an
        // empty LinkedList throws NoSuchElementException.
        LinkedList queue = AsyncPlayer.getPendingRequests(player);
        while (true) {
            PlayerCommand command;
            synchronized (queue) {
                command = (PlayerCommand) queue.removeFirst();
            }
            // The command is handled outside the lock, so the lock is not held while playback is
            // set up.
            if (command.code == MSG_PLAY) {
                AsyncPlayer.startPlaybackOf(player, command);
            } else {
                MediaPlayer mediaPlayer = AsyncPlayer.getMediaPlayer(player);
                if (mediaPlayer != null) {
                    // The player is stopped, then released, and the stored reference is cleared so
                    // it never points at a released player.
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    AsyncPlayer.setMediaPlayer(player, null);
                }
            }
            synchronized (queue) {
                // Ending is decided under the queue lock, and only when nothing is left. The
                // thread field is cleared and the wake lock released before returning.
                if (queue.isEmpty()) {
                    AsyncPlayer.setPlaybackThread(player, null);
                    AsyncPlayer.releaseWakeLockOf(player);
                    return;
                }
            }
        }
    }
}
