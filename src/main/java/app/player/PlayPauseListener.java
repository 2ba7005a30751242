/*
 * Toggles playback of the fragment's media player, then shows the icon for the next action:
 * pause_icon while playing, play_icon while paused.
 */
package app.player;

import android.view.View;

import com.lanreren.mp3download.R;

/**
 * Pause or play the media player depending on what state is it on
 */
public class PlayPauseListener implements View.OnClickListener {

    public final DownloadDialogFragment fragment;

    public PlayPauseListener(DownloadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int icon;
        // This needs a non-null fragment.mediaPlayer, which ClosePlayerListener sets to null when
        // the dialog closes.
        if (fragment.mediaPlayer.isPlaying()) {
            fragment.mediaPlayer.pause();
            icon = R.mipmap.play_icon;
        } else {
            fragment.mediaPlayer.start();
            icon = R.mipmap.pause_icon;
        }
        fragment.playButton.setImageResource(icon);
    }
}
