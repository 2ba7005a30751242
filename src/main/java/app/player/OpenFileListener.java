/*
 * Opens the downloaded file in an outside app. When musicFile is set and exists, it turns the file
 * into a Uri through FileProvider under the app's provider authority. It builds an ACTION_VIEW
 * intent typed audio/mpeg that grants read access, and launches it through fragment.v, but only if
 * some installed activity can handle it. A missing file or a missing handler gets a toast instead.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import b.m.b.o;

import java.io.File;

public class OpenFileListener implements View.OnClickListener {

    public final DownloadDialogFragment fragment;

    public OpenFileListener(DownloadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // With no musicFile the click does nothing and shows no message.
        if (fragment.musicFile != null) {

            // Existence is checked at click time, so a file gone from disk gets a toast instead of
            // an intent that points at nothing.
            if (!fragment.musicFile.exists()) {
                Toast.makeText(fragment.f(), "Mp3 files don't exist", Toast.LENGTH_LONG).show();
                return;
            }

            b.m.b.e_2 activity = fragment.f();
            File fileToOpen = fragment.musicFile;

            // If mp3 file exist, go on
            Uri uriFileToOpen = FileProvider.a(activity, "com.lanreren.mp3download.provider").b(fileToOpen);

            Intent viewIntent = new Intent();
            viewIntent.setAction(Intent.ACTION_VIEW);
            viewIntent.setDataAndType(uriFileToOpen, "audio/mpeg");
            // The receiving app can read the provider Uri only through this grant.
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                // FLAG_GRANT_PREFIX_URI_PERMISSION exists from API 21, and makes the grant cover
                // any Uri that starts with this one.
                viewIntent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            }
            if (sdk <= Build.VERSION_CODES.M) {
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // Check that there is at least one app installed that can play MP3
            if (viewIntent.resolveActivity(fragment.f().getPackageManager()) != null) {
                o manager = fragment.v;
                if (manager == null)
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");

                manager.k(fragment, viewIntent, -1, null);
            } else {
                Toast.makeText(fragment.f(), "No app installed to play this file", Toast.LENGTH_LONG).show();
            }
        }
    }
}
