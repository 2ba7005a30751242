/*
 * Seeks the player only when the user lets go of the seek bar. The bar's progress is used as
 * milliseconds, because PlaybackPreparedListener sets the bar's max to the duration.
 */
package app.player;

import android.widget.SeekBar;

public class SeekListener implements SeekBar.OnSeekBarChangeListener {

    public final DownloadDialogFragment fragment;

    public SeekListener(DownloadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.mediaPlayer.seekTo(seekBar.getProgress());
    }
}
