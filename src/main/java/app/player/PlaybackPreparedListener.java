/*
 * Runs when the shared MediaPlayer finishes preparing the track URL. It shows the play controls,
 * hides the loading spinner, sets the pause icon and shows the position and duration as mm:ss. It
 * then starts playback and sizes the seek bar to the track.
 */
package app.player;

import android.media.MediaPlayer;
import android.view.View;

import app.Utils;

import com.lanreren.mp3download.R;

public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

    public final DownloadDialogFragment fragment;

    public PlaybackPreparedListener(DownloadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        fragment.playLayout.setVisibility(View.VISIBLE);
        fragment.loadingProgress.setVisibility(View.GONE);
        fragment.playButton.setImageResource(R.mipmap.pause_icon);
        fragment.timeView.setText(Utils.formatTime("mm:ss", mp.getCurrentPosition()));
        fragment.maxTimeView.setText(Utils.formatTime("mm:ss", mp.getDuration()));

        mp.start();
        fragment.seekBar.setProgress(0);
        // The max is in milliseconds, so a 3:30 track gives 210000. progressUpdater's setProgress
        // and SeekListener's seekTo then use the same unit.
        fragment.seekBar.setMax(mp.getDuration());
    }
}
