/*
 * OkHttp callback that streams the answer body into folder/name on the worker thread, then posts
 * the outcome to the UI thread through the fragment's handler. downloaded shows the open control
 * and may ask for a rating; failed shows a toast and brings the download button back. Both paths
 * clear the fragment's isDownloading flag, which callers poll to learn that the download has
 * ended.
 */
package app.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves the downloaded song as folder/name, moving the dialog's progress bar, then offers to open
 * it and, until the user has rated the app, asks for a rating.
 */
public class DownloadListener implements Callback {

    public final DownloadDialogFragment fragment;
    public final File folder;
    public final String name;

    public DownloadListener(DownloadDialogFragment fragment, File folder, String name) {
        this.fragment = fragment;
        this.folder = folder;
        this.name = name;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fragment.handler.post(this::failed);
    }

    @Override
    public void onResponse(Call call, Response response) {
        final File file = new File(folder, name);
        // try-with-resources closes the body and its stream on every path, including the status
        // error thrown just below.
        try (ResponseBody body = response.body(); InputStream in = body.byteStream()) {
            if (!response.isSuccessful()) {
                throw new IOException("Download answered " + response.code());
            }
            // contentLength is -1 when the size is unknown, and then the progress bar is not
            // moved.
            long length = body.contentLength();
            long written = 0;
            byte[] buffer = new byte[8192];
            try (OutputStream out = new FileOutputStream(file)) {
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    written += read;
                    if (length > 0) {
                        // This is the percentage of bytes written; for example, 4096 of 8192 gives
                        // 50. It is computed in long before the cast, so written * 100 cannot
                        // overflow.
                        fragment.downloadProgress.setProgress((int) (written * 100 / length));
                    }
                }
            }
        } catch (IOException e) {
            // Removes the partial file, so a failed download leaves no truncated song in the
            // folder.
            file.delete();
            fragment.handler.post(this::failed);
            return;
        }
        fragment.handler.post(() -> downloaded(file));
    }

    private void downloaded(File file) {
        fragment.musicFile = file;
        fragment.downloadProgress.setVisibility(View.GONE);
        fragment.openLayout.setVisibility(View.VISIBLE);
        fragment.isDownloading = false;
        Activity activity = fragment.f();
        // The prompt is skipped when the activity is gone or when score_status in the "data"
        // preferences is already 1.
        if (activity != null && activity.getSharedPreferences("data", Context.MODE_PRIVATE)
                .getInt("score_status", 0) != 1) {
            new AlertDialog.Builder(activity)
                    .setMessage("Downloaded. Do you like the app? Please rate it.")
                    .setPositiveButton("Rate", new ScoreConfirmListener(this))
                    .setNegativeButton("Later", null)
                    .show();
        }
    }

    private void failed() {
        Toast.makeText(fragment.downloadButton.getContext(), "Download failed", Toast.LENGTH_LONG).show();
        fragment.downloadProgress.setVisibility(View.GONE);
        fragment.downloadButton.setVisibility(View.VISIBLE);
        fragment.isDownloading = false;
    }
}
