/*
 * Starts a track download from the player dialog once the fragment's AdManager reports the ad flow
 * complete. It switches the dialog into its downloading state and builds a file name from the
 * track's title and artist. It then builds c.e.a.a.f.a_2 and c.e.a.a.f.c_2 objects from the track
 * URL and a User-Agent header, and registers a DownloadListener on the latter. That listener gets
 * the fragment, Utils.getDownloadFolder() and the built name.
 */
package app.player;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import app.Utils;
import app.ads.AdManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handles the download button click
 */
public class DownloadClickListener implements View.OnClickListener {

    public final DownloadDialogFragment fragment;

    public DownloadClickListener(DownloadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The download starts once the ad flow completes, at once when no ad is loaded.
        this.fragment.adManager.show(new AdManager.Callback() {
            @Override
            public void onComplete() {
                Log.d("jdoe", fragment.music.url);

                fragment.downloadButton.setVisibility(View.GONE);
                fragment.downloadProgress.setVisibility(View.VISIBLE);
                // This flag makes ClosePlayerListener warn that the download continues in the
                // background.
                fragment.isDownloading = true;

                String addedName;
                // With title "Song" and artist "Band" the name is "Song - Band"; with an empty or
                // null artist it is just "Song".
                if (TextUtils.isEmpty(fragment.music.artist))
                    addedName = fragment.music.title;
                else
                    addedName = fragment.music.title + " - " + fragment.music.artist;

                // "Song - Band" becomes "Song - Band.mp3", and a bare title "Live.flac" is kept as
                // is. "Live.m4a - Band" still gets ".mp3", because only the end of the whole name
                // is checked.
                if (!addedName.endsWith(".mp3") && !addedName.endsWith(".m4a") && !addedName.endsWith(".flac")) {
                    addedName += ".mp3";
                }

                final String finalAddedName = addedName;
                String url = fragment.music.url;
                // The header value is the device's default WebView user agent, read from the
                // fragment's f().
                String userAgent = WebSettings.getDefaultUserAgent(fragment.f());
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put("User-Agent", userAgent);
                c.e.a.a.f.a_2 request = new c.e.a.a.f.a_2(url, null, null, headers, 0);
                c.e.a.a.f.c_2 downloader = new c.e.a.a.f.c_2(request);

                downloader.a(new DownloadListener(fragment, Utils.getDownloadFolder(), finalAddedName));
            }
        });
    }
}
