/*
 * Starts MainActivity and then finishes the current activity, so Back from the main screen doesn't
 * return here.
 */
package app;

import android.app.Activity;
import android.content.Intent;

import com.lanreren.mp3download.MainActivity;

/**
 * Leaves the permission gate for the main screen.
 */
public class StartMainRunnable implements Runnable {

    public final Activity activity;

    public StartMainRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
