/*
 * Drives the Splash screen under Robolectric through its storage-permission flow. A granted
 * request shows a toast and opens MainActivity only after a two-second delay. A denial is
 * remembered in shared preferences, so a later Accept offers the app's settings page instead of
 * asking again. No thanks closes the screen. Each test feeds permission results straight into
 * onRequestPermissionsResult with request code 1000.
 */
package com.lanreren.mp3download;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh Splash; setup()
     * takes it through create, start and resume.
     */
    private final Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

    private AlertDialog acceptShowsDialog() {
        splash.acceptButton.performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void grantStartsMainAfterTwoSeconds() {
        // Only READ is granted, so WRITE is still missing when Accept is tapped, yet the request
        // checked below names both.
        shadowOf(splash.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        splash.acceptButton.performClick();
        assertArrayEquals(PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // Drains any activity started so far, so the assertNull below sees only what the result
        // callback starts.
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(1000, PERMISSIONS, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals("Permission granted successfully", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Moves the paused main looper's clock two seconds so the delayed start of MainActivity
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void denialIsStoredAndPermanentDenialOffersSettings() {
        splash.onRequestPermissionsResult(1000, PERMISSIONS, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        // Each denied permission is stored as a true flag keyed by its own permission name.
        SharedPreferences flags = splash.getSharedPreferences("GENERIC_PREFERENCES", 0);
        assertTrue(flags.getBoolean(WRITE_EXTERNAL_STORAGE, false));
        assertTrue(flags.getBoolean(READ_EXTERNAL_STORAGE, false));

        AlertDialog dialog = acceptShowsDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog delivers button clicks through its handler, so the looper must run before the
        // started activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.lanreren.mp3download", settings.getDataString());

        dialog = acceptShowsDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Denied once, not for good: the rationale shows, so Accept asks again.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        splash.acceptButton.performClick();
        assertArrayEquals(PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void noThanksLeavesTheApp() {
        splash.noThanksText.performClick();
        assertTrue(splash.isFinishing());
    }
}
