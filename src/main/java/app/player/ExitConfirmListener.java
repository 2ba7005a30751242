/*
 * Exit button handler: when a host is given, it treats the host as MainActivity.ExitHandler,
 * dismisses c.b.b.b.a_2.b_4, and calls finishAffinity on the handler's activity.
 */
package app.player;

import android.app.Activity;
import android.view.View;

import com.lanreren.mp3download.MainActivity;

public final class ExitConfirmListener implements View.OnClickListener {

    public final ActivityHost host;

    public ExitConfirmListener(ActivityHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (host != null) {
            // Any ActivityHost other than MainActivity.ExitHandler makes this cast throw
            // ClassCastException.
            MainActivity.ExitHandler exitHandler = (MainActivity.ExitHandler) host;
            c.b.b.b.a_2.b_4.dismiss();
            // Outer activity of the handler
            Activity activity = exitHandler.activity;
            activity.finishAffinity();
        }
    }
}
