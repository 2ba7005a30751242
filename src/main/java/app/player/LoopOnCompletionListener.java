/*
 * Restarts the finished track from the beginning, so the preview loops until it is paused or
 * closed.
 */
package app.player;

import android.media.MediaPlayer;

public class LoopOnCompletionListener implements MediaPlayer.OnCompletionListener {

    public LoopOnCompletionListener(DownloadDialogFragment fragment) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.start();
    }
}
