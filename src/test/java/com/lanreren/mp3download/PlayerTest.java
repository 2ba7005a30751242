/*
 * Robolectric tests for the song dialog that opens when a song on the first page is tapped. They
 * cover playback controls, saving to the download folder, the rating prompt, opening the saved
 * file, a failed download and zone-independent time formatting. openSong registers media info for
 * the song URLs before opening the main screen. download waits until isDownloading is false, which
 * both DownloadListener paths set.
 */
package com.lanreren.mp3download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import app.MainPagerAdapter;
import app.Utils;
import app.player.DownloadDialogFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private MainActivity activity;

    private static void idle() {
        // Runs queued main-looper work so that posted callbacks have executed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the song at position on the first page. */
    private DownloadDialogFragment openSong(int position) throws Exception {
        // ShadowMediaPlayer needs media info for each data source before a player can prepare it;
        // each song lasts 3000 ms, shown as "00:03".
        for (String song : new String[] {"song", "missing"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://songs.example.com/" + song + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        activity = Screens.openMain();
        ((ListView) MainPagerAdapter.fragmentList.get(0).getView()).performItemClick(null, position, 0);
        // Runs the pending dialog transaction so that findFragmentByTag can see the dialog.
        activity.getFragmentManager().executePendingTransactions();
        return (DownloadDialogFragment) activity.getFragmentManager().findFragmentByTag("download");
    }

    private DownloadDialogFragment download(int position) throws Exception {
        DownloadDialogFragment player = openSong(position);
        player.downloadButton.performClick();
        // Waits until the download ends, with success or failure, since the transfer runs off the
        // main thread.
        Screens.until(() -> !player.isDownloading);
        return player;
    }

    @Test
    public void playerStreamsPausesSeeksAndCloses() throws Exception {
        DownloadDialogFragment player = openSong(0);
        idle();
        assertEquals("Golden Hour", player.songNameView.getText().toString());
        assertEquals(View.VISIBLE, player.playLayout.getVisibility());
        assertEquals("00:03", player.maxTimeView.getText().toString());
        assertTrue(player.mediaPlayer.isPlaying());
        // The play button toggles playback and swaps its icon between play and pause.
        player.playButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.play_icon, shadowOf(player.playButton.getDrawable()).getCreatedFromResId());
        player.playButton.performClick();
        assertEquals(R.mipmap.pause_icon, shadowOf(player.playButton.getDrawable()).getCreatedFromResId());
        // Releasing the seek bar seeks the activity's player to the bar's progress, in
        // milliseconds.
        player.seekBar.setProgress(1500);
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekBar);
        idle();
        assertEquals(1500, activity.mediaPlayer.getCurrentPosition());
        assertTrue(player.g0.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(player.g0.isShowing());
        // Close stops the activity's player and removes the dialog fragment.
        player.closeButton.performClick();
        idle();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertFalse(player.isAdded());
    }

    @Test
    public void downloadSavesTheSongThenOpensIt() throws Exception {
        // The saved name is "title - artist.mp3"; any old copy is deleted so that the check reads
        // a fresh download.
        File saved = new File(Utils.getDownloadFolder(), "Golden Hour - Sunny Road.mp3");
        saved.delete();
        DownloadDialogFragment player = download(0);
        byte[] song = Files.readAllBytes(new File("stubs/data/song.mp3").toPath());
        // The saved file must equal stubs/data/song.mp3 byte for byte.
        assertArrayEquals(song, Files.readAllBytes(saved.toPath()));
        assertEquals(View.VISIBLE, player.openLayout.getVisibility());
        // Progress reaches 100 only when the content length was known and every byte was written.
        assertEquals(100, player.downloadProgress.getProgress());
        assertEquals(android.webkit.WebSettings.getDefaultUserAgent(activity), origin.LocalOrigin.lastUserAgent);

        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Rate on the prompt stores score_status 1, which stops later prompts, and opens the store
        // link.
        assertEquals(1, activity.getSharedPreferences("data", 0).getInt("score_status", 0));
        assertEquals("market://details?id=com.lanreren.mp3download",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With no app that handles audio/mpeg, opening shows a toast instead.
        player.openLayout.performClick();
        assertEquals("No app installed to play this file", ShadowToast.getTextOfLatestToast());
        ComponentName app = new ComponentName("org.example.player", "org.example.player.Play");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("audio/mpeg");
        // Registers a player app for audio/mpeg so that the view intent resolves.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        player.openLayout.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The intent's URI must read back the saved bytes through the content resolver.
        assertArrayEquals(song, activity.getContentResolver().openInputStream(view.getData()).readAllBytes());

        // Once the file is deleted, opening reports that it is missing.
        saved.delete();
        player.openLayout.performClick();
        assertEquals("Mp3 files don't exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadBringsTheButtonBack() throws Exception {
        DownloadDialogFragment player = download(2);
        // A failed download shows the toast and brings the download button back.
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, player.downloadButton.getVisibility());
        // After recreation, no progress updater is left queued on the dialog's handler.
        activity.recreate();
        idle();
        assertFalse(player.handler.hasCallbacks(player.progressUpdater));
    }

    @Test
    public void timesAreDurationsWhateverTheZone() {
        // A zone with a half-hour offset would shift the minutes if formatTime used the default
        // zone; 61000 ms must still read 01:01.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        assertEquals("01:01", Utils.formatTime("mm:ss", 61000));
    }
}
