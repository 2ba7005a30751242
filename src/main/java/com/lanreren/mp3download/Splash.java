/*
 * Asks for storage read and write permissions. The noThanksText view closes the task with
 * finishAffinity; the accept button, when either permission is missing on API M or above, either
 * requests both under code 1000 or, if both look permanently denied, shows a non-cancelable dialog
 * with Settings and Cancel buttons. A denial records true for both permissions in the
 * GENERIC_PREFERENCES store, which isPermissionPermanentlyDenied compares with the system's
 * rationale answer; a grant posts StartMainRunnable after two seconds.
 */
package com.lanreren.mp3download;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import b.b.c.j;

import app.CancelListener;
import app.SettingsListener;
import app.StartMainRunnable;

public class Splash extends j {

    public Button acceptButton;
    public TextView noThanksText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        acceptButton = findViewById(R.id.buttonAcess);
        noThanksText = findViewById(R.id.nothanks);

        // finishAffinity closes this activity and those below it in the same task, including the
        // MainActivity that started it.
        noThanksText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }

        });
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Splash activity = Splash.this;
                // The request runs when either permission is missing.
                if (b.i.c.a_2.a(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        b.i.c.a_2.a(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Below API M the click does nothing more, even with a permission missing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The settings dialog needs both permissions to look permanently denied;
                        // if only one does, the else branch asks for both again.
                        if (Splash.isPermissionPermanentlyDenied(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                                Splash.isPermissionPermanentlyDenied(activity,Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage("Storage permission is require to download videos.Settings screen.\n\nSelect Permissions -> Enable permission");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Settings", new SettingsListener(activity));
                            builder.setNegativeButton("Cancel", new CancelListener(activity));
                            builder.show();

                        }
                        else {
                            // Both are asked together under code 1000, the code
                            // onRequestPermissionsResult matches.
                            String[] permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE};
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                activity.o(1000);
                                activity.requestPermissions(permissions, 1000);
                            } else {
                                new Handler(Looper.getMainLooper()).post(new b.i.b.a_2(permissions, activity, 1000));
                            }
                        }

                    }
                }

            }

        });
    }

    /**
     * True when the stored denial flag and the rationale answer differ. Never asked: false vs
     * false gives false, so the request goes ahead. Denied once: the flag is true and the
     * rationale normally true, giving false, so the request repeats. Denied with no more
     * prompting: true vs false gives true, and the settings dialog appears.
     */
    public static boolean isPermissionPermanentlyDenied(Activity activity,String permissionName) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("GENERIC_PREFERENCES", MODE_PRIVATE);
        return sharedPreferences.getBoolean(permissionName, false) != activity.shouldShowRequestPermissionRationale(permissionName);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case 1000: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("SPLASH","Permission granted successfully");
                    // new Handler() binds to this callback's thread, the main one, and runs
                    // StartMainRunnable after 2000 ms; the toast shows at once.
                    new Handler().postDelayed(new StartMainRunnable(this), 2000);
                    Toast.makeText(Splash.this,"Permission granted successfully",Toast.LENGTH_LONG).show();
                } else {
                    // Any denial marks both permissions true, even when only one was refused, and
                    // commit writes synchronously so the next isPermissionPermanentlyDenied call
                    // reads the new flags.
                    SharedPreferences.Editor editor = this.getSharedPreferences(
                            "GENERIC_PREFERENCES", MODE_PRIVATE).edit();
                    editor.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                    editor.commit();
                    SharedPreferences.Editor editor2 = this.getSharedPreferences(
                            "GENERIC_PREFERENCES", MODE_PRIVATE).edit();
                    editor2.putBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, true);
                    editor2.commit();
                }
                return;
            }
        }
    }


}
