/*
 * A dialog fragment that streams a Music track for preview and offers to download it. newInstance
 * puts the track in the argument bundle, and K reads it back. N inflates the layout and hands each
 * control to a listener class in this package; those listeners read and write this fragment's
 * public fields. N also points MainActivity's shared MediaPlayer at the track URL and starts
 * progressUpdater. That updater polls the player every 100 ms on the main handler until the close
 * button or onDestroyView removes it. The dialog takes 90% of the screen width, and neither back
 * presses nor outside touches close it.
 */
package app.player;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.Music;
import app.Utils;
import app.ads.AdManager;

import b.t.s;

import com.lanreren.mp3download.MainActivity;
import com.lanreren.mp3download.R;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Fragment to show the player and download option
 */
public class DownloadDialogFragment extends b.m.b.c_2 {

    // Keys
    private static final String ARG_MUSIC = "music";

    // Views
    public LinearLayout playLayout, openLayout;
    public TextView songNameView, artistView, timeView, openView;
    public TextView maxTimeView;
    public ImageView closeButton, playButton;
    public SeekBar seekBar;
    public ProgressBar downloadProgress, loadingProgress;
    public Button downloadButton;

    // Fields
    public Music music;
    /**
     * This is the same object as MainActivity.mediaPlayer, so playback started here keeps going
     * after this dialog unless it is paused. ClosePlayerListener nulls only this reference.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Shows no ad until the initialization callback in N replaces it with one that loads.
     */
    public AdManager adManager;
    /**
     * OpenFileListener ignores clicks while this is null, and shows a toast if the file it names
     * no longer exists.
     */
    public File musicFile;
    /**
     * isShowing is set in K and cleared by ClosePlayerListener; isDownloading is set by
     * DownloadClickListener when the download starts.
     */
    public boolean isDownloading = false, isShowing = false;

    /**
     * A Handler built with no looper binds to the looper of the thread that constructs the
     * fragment, so posted runnables run on that thread.
     */
    public Handler handler = new Handler();

    /**
     * The updater reposts itself every 100 ms whatever the play state, so it runs until
     * removeCallbacks is called. Each tick reads mediaPlayer, so mediaPlayer must stay non-null
     * while the updater is posted.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // While the player is paused or still preparing, nothing is updated but the loop keeps
            // going.
            if (mediaPlayer.isPlaying()) {
                // A position past the reported duration skips that tick, so the seek bar never
                // goes beyond the max set in PlaybackPreparedListener.
                if (mediaPlayer.getCurrentPosition() <= mediaPlayer.getDuration()) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    timeView.setText(Utils.formatTime("mm:ss", mediaPlayer.getCurrentPosition()));
                    maxTimeView.setText(Utils.formatTime("mm:ss", mediaPlayer.getDuration()));
                }
            }
            handler.postDelayed(this, 100);
        }
    };

    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
        // Reads back the Music that newInstance stored under ARG_MUSIC; the null check in N covers
        // a missing value.
        music = (Music) i.getSerializable(ARG_MUSIC);
        isShowing = true;
    }

    @Override
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download, container, false);

        // Until this callback loads an ad, adManager starts the download at once.
        adManager = new AdManager(j());
        // The callback logs each adapter's name, description and latency. It then replaces the
        // AdManager built just above with a fresh one and loads it.
        s.q(j(), new c.b.b.a.a.v.c_2() {
            @Override
            public void a(c.b.b.a.a.v.b_2 initializationStatus) {
                Map<String, c.b.b.a.a.v.a_2> map = initializationStatus.a();
                for (String adapterClassName : map.keySet()) {
                    c.b.b.a.a.v.a_2 adapterStatus = map.get(adapterClassName);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClassName, adapterStatus.a(), adapterStatus
                                    .b()));
                }

                // Start loading ads here...
                adManager = new AdManager(j());
                adManager.load();
            }
        });

        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new ClosePlayerListener(this));

        playButton = view.findViewById(R.id.iv_play);
        playButton.setOnClickListener(new PlayPauseListener(this));

        downloadProgress = view.findViewById(R.id.progress_download);
        seekBar = view.findViewById(R.id.seek_play);
        seekBar.setOnSeekBarChangeListener(new SeekListener(this));
        playLayout = view.findViewById(R.id.ll_play);

        loadingProgress = view.findViewById(R.id.progress_loading);
        timeView = view.findViewById(R.id.tv_time);
        maxTimeView = view.findViewById(R.id.tv_time_max);
        TextView qualityView = view.findViewById(R.id.tv_qulity);
        openView = view.findViewById(R.id.tv_open);
        openLayout = view.findViewById(R.id.ll_open);
        openLayout.setOnClickListener(new OpenFileListener(this));

        // The cast throws ClassCastException under any other activity. The player is created on
        // the first dialog and reused by later ones.
        MainActivity activity = (MainActivity) f();
        if (activity.mediaPlayer == null) {
            activity.mediaPlayer = new MediaPlayer();
        }
        mediaPlayer = activity.mediaPlayer;
        // The listeners are set again each time so that callbacks from the shared player reach
        // this fragment and not an earlier dialog.
        mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new LoopOnCompletionListener(this));
        mediaPlayer.setOnErrorListener(new PlaybackErrorListener(this));

        songNameView = view.findViewById(R.id.tv_songname);
        artistView = view.findViewById(R.id.tv_artist);

        // Without music or a URL the player is never prepared, so PlaybackPreparedListener does
        // not run and the play controls stay as the layout left them.
        if (music != null && !TextUtils.isEmpty(music.url)) {
            // set the name and artist name
            songNameView.setText(music.title);
            artistView.setText(music.artist);
            // reset brings the shared player back to the idle state; setDataSource throws
            // IllegalStateException on a player that still holds an earlier source.
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(music.url);
                // prepareAsync returns at once, and PlaybackPreparedListener starts playback once
                // the player is ready.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        downloadButton = view.findViewById(R.id.bt_download);
        downloadButton.setOnClickListener(new DownloadClickListener(this));
        // Polling starts before preparation ends; isPlaying is false until then, so the early
        // ticks change nothing.
        handler.post(progressUpdater);
        return view;
    }

    @Override
    public void Z() {
        super.Z();
        Dialog dialog = g0;
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            f().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // On a 1080-pixel-wide display the width is (int) (1080 * 0.9) = 972 pixels; the
            // height wraps the content.
            dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        // Polling ends with the view, however the dialog goes.
        handler.removeCallbacks(progressUpdater);
        super.onDestroyView();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!h0) {
            t0(true, true);
        }
    }

    @Override
    public Dialog u0(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(h0(), b0);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for BACK consumes the key, so the back button never closes the
                // dialog; other keys go on to default handling.
                return (keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
        return dialog;
    }

    /**
     * Create an instance of this dialog from {@link Music} item.
     *
     * @param music music to be downloaded.
     * @return Dialog instance.
     */
    public static DownloadDialogFragment newInstance(Music music) {
        DownloadDialogFragment fragment = new DownloadDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MUSIC, music);
        fragment.m0(args);
        return fragment;
    }
}
