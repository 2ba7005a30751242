package app.player;

import android.app.Activity;
import android.view.View;

import app.Utils;

import com.lanreren.mp3download.MainActivity;

/**
 * The rating dialog's Rate button: closes the dialog and opens the app's store page.
 */
public final class RateClickListener implements View.OnClickListener {

    public final ActivityHost host;

    public RateClickListener(ActivityHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (host != null) {
            c.b.b.b.a_2.b_4.dismiss();
            Activity activity = ((MainActivity.ExitHandler) host).activity;
            Utils.openAppPage(activity, activity.getPackageName());
        }
    }
}
