/*
 * Dialog button handler that opens this package's app page through Utils.openAppPage and stores
 * score_status = 1 in the private "data" preferences.
 */
package app.player;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.Utils;

public class ScoreConfirmListener implements DialogInterface.OnClickListener {

    public final DownloadListener downloadListener;

    public ScoreConfirmListener(DownloadListener downloadListener) {

        this.downloadListener = downloadListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Utils.openAppPage(downloadListener.fragment.f(), downloadListener.fragment.f().getPackageName());

        SharedPreferences preferences = downloadListener.fragment.f().getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("score_status", 1);
        // commit writes synchronously and returns whether the write succeeded; that result is
        // ignored here.
        editor.commit();
    }
}
