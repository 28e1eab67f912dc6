/*
 * Plain holder for one player request. PlayerThread treats code 1 as play and any other code as
 * stop.
 */
package common.app.support;

import android.content.Context;
import android.net.Uri;

/** One queued request of the AsyncPlayer: play a sound, or stop the one playing. */
public final class PlayerCommand {
    public int code;
    public Context context;
    public Uri uri;
    public boolean looping;
    public int stream;
    public long requestTime;
}
