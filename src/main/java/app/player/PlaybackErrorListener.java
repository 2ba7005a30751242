/*
 * Returning false leaves the error unhandled, so MediaPlayer goes on to call its completion
 * listener, LoopOnCompletionListener.
 */
package app.player;

import android.media.MediaPlayer;

public class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    public PlaybackErrorListener(DownloadDialogFragment fragment) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
