/*
 * Closes the player dialog: it stops the fragment's progress polling, warns that a running
 * download goes on, pauses and lets go of the shared media player, then calls the fragment's
 * t0(false, false).
 */
package app.player;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

public class ClosePlayerListener implements View.OnClickListener {

    public final DownloadDialogFragment fragment;

    public ClosePlayerListener(DownloadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This must come before mediaPlayer is nulled below, because progressUpdater reads
        // mediaPlayer on every tick.
        fragment.handler.removeCallbacks(fragment.progressUpdater);
        fragment.isShowing = false;
        if (fragment.isDownloading) {
            Toast.makeText(fragment.f(), "Downloading in the background...", Toast.LENGTH_LONG).show();
        }
        MediaPlayer mediaPlayer = fragment.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            // Only the fragment's reference is cleared; the player itself stays in
            // MainActivity.mediaPlayer, and the next dialog reuses it.
            fragment.mediaPlayer = null;
        }
        fragment.t0(false, false);
    }
}
