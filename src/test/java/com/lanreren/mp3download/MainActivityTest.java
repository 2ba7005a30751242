/*
 * Robolectric tests that drive MainActivity opened through Screens.openMain and check what the
 * user sees: the chart tags, search across the pager pages, the drawer, the rating dialog on Back,
 * the downloaded list and the permission gate. Callbacks are also fed made-up answers through the
 * response helper. The main looper is then idled so their runOnUiThread work has run before the
 * asserts.
 */
package com.lanreren.mp3download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.ChartCallback;
import app.MainPagerAdapter;
import app.SongListCallback;
import app.Utils;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The text of each child, or the song count of each page. */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Any child that isn't a TextView is taken to be a ListView page, so a pager page
            // yields its item count, such as "2".
            texts.add(child instanceof TextView ? ((TextView) child).getText().toString()
                    : "" + ((ListView) child).getCount());
        }
        return texts;
    }

    private static Response response(int code, String body) {
        // Builds an answer to feed a callback directly; the request URL only satisfies the builder
        // and is never contacted.
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("").body(ResponseBody.create(body, null)).build();
    }

    private static String started(MainActivity activity) {
        // Gives the class of the next activity the shadow recorded as started; it fails if nothing
        // was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startShowsChartTagsThroughTheAppClient() throws Exception {
        MainActivity activity = Screens.openMain();
        // Checks the shared client's setup: 60-second connect, read and write timeouts and no
        // proxy.
        OkHttpClient client = c.e.a.a.b_2.client;
        assertEquals(List.of(60000, 60000, 60000), List.of(client.connectTimeoutMillis(),
                client.readTimeoutMillis(), client.writeTimeoutMillis()));
        assertEquals(Proxy.NO_PROXY, client.proxy());
        assertEquals(List.of("Golden Hour", "Paper Boats", "River Song"), texts(activity.flowLayout));
        // Before any search, the tabs are hidden but already hold one title per page.
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
        assertEquals(List.of("Top", "Latest", "All"), texts(activity.tabLayout));
        assertEquals("MP3 Download", activity.getActionBar().getTitle());
        PopupMenu popup = new PopupMenu(activity, activity.flowLayout);
        assertTrue(activity.onCreateOptionsMenu(popup.getMenu()));
        assertEquals(1, popup.getMenu().size());
    }

    @Test
    public void searchFiltersEveryPageAndTabsMoveThePager() throws Exception {
        MainActivity activity = Screens.openMain();
        activity.searchInput.setText("GOLDEN");
        // The search goes through the editor action, as a keyboard search would.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup pager = activity.findViewById(R.id.view_pager);
        // Each of the three pages shows 2 matches for "GOLDEN", so matching ignores case and every
        // page filters the same list.
        assertEquals(List.of("2", "2", "2"), texts(pager));
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertEquals(View.GONE, activity.flowLayout.getVisibility());
        // An empty search leaves the last results in place rather than listing every song.
        activity.search("");
        assertEquals(List.of("2", "2", "2"), texts(pager));
        activity.clearButton.performClick();
        assertEquals("", activity.searchInput.getText().toString());
        // Tapping the third tab shows the third pager child and hides the first.
        activity.tabLayout.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, pager.getChildAt(2).getVisibility());
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
    }

    @Test
    public void tagTapSearchesItsTitle() throws Exception {
        MainActivity activity = Screens.openMain();
        // Tapping the first tag searches "Golden Hour", which narrows the first page to one song
        // by Sunny Road.
        activity.flowLayout.getChildAt(0).performClick();
        assertEquals("Golden Hour", activity.searchInput.getText().toString());
        assertEquals("Sunny Road", MainPagerAdapter.fragmentList.get(0).songs.get(0).artist);
        assertEquals(1, MainPagerAdapter.fragmentList.get(0).songs.size());
    }

    @Test
    public void unreadableAnswersShowNothingNew() throws Exception {
        MainActivity activity = Screens.openMain();
        // A 404 whose body holds a valid chart item must add no tag.
        new ChartCallback(activity).onResponse(null, response(404,
                "<li class=\"o-chart-results-list__item\"><h3 id=\"title-of-a-story\">Lost</h3></li>"));
        // A 200 answer that isn't a JSON array must leave the three loaded songs.
        new SongListCallback(activity).onResponse(null, response(200, "<html>"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, activity.flowLayout.getChildCount());
        assertEquals(3, ChartCallback.shared.pagerSource.size());
    }

    @Test
    public void drawerOpensFromToolbarClosesOnBackAndOpensPolicy() throws Exception {
        MainActivity activity = Screens.openMain();
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // Uses whichever of the toolbar's first two children is the ImageButton.
        View navigation = toolbar.getChildAt(0) instanceof ImageButton ? toolbar.getChildAt(0) : toolbar.getChildAt(1);
        navigation.performClick();
        assertTrue(activity.drawerLayout.n(Gravity.START));
        // Back with the drawer open closes the drawer, and no rating dialog appears.
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.n(Gravity.START));
        assertFalse(c.b.b.b.a_2.b_4 != null && c.b.b.b.a_2.b_4.isShowing());
        // Reopens the drawer so that its first item can be tapped; the tap starts Policy and
        // closes the drawer.
        navigation.performClick();
        ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(0).performClick();
        assertEquals(Policy.class.getName(), started(activity));
        assertFalse(activity.drawerLayout.n(Gravity.START));
        Policy policy = Robolectric.buildActivity(Policy.class).setup().get();
        // Policy loads the bundled policy.html asset in its web view.
        assertEquals("file:///android_asset/policy.html", shadowOf(policy.webView).getLastLoadedUrl());
    }

    @Test
    public void backShowsRatingWhoseRateOpensStoreAndLaterExits() throws Exception {
        MainActivity activity = Screens.openMain();
        // Back with the drawer closed shows the rating dialog.
        activity.onBackPressed();
        assertTrue(c.b.b.b.a_2.b_4.isShowing());
        // Rate dismisses the dialog and starts the market link for this package.
        c.b.b.b.a_2.b_4.findViewById(R.id.btn_rate).performClick();
        assertFalse(c.b.b.b.a_2.b_4.isShowing());
        assertEquals("market://details?id=com.lanreren.mp3download",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onBackPressed();
        // Later finishes the activity.
        c.b.b.b.a_2.b_4.findViewById(R.id.btn_later).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fabOpensTheDownloadedList() throws Exception {
        MainActivity activity = Screens.openMain();
        File folder = Utils.getDownloadFolder();
        // The folder is emptied so that the first list is empty.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        activity.findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, Robolectric.buildActivity(DownloadedActivity.class, intent).setup().get()
                .listView.getCount());
        // Files made in reverse order must still be listed alphabetically.
        new File(folder, "b.mp3").createNewFile();
        new File(folder, "a.mp3").createNewFile();
        ListView list = Robolectric.buildActivity(DownloadedActivity.class, intent).setup().get().listView;
        assertEquals("a.mp3", list.getItemAtPosition(0));
        assertEquals("b.mp3", list.getItemAtPosition(1));
    }

    @Test
    public void missingPermissionStartsTheGateAndAdsNeedNotBeReady() {
        // Without openMain's setup, the activity starts Splash; search must still run, and the FAB
        // must still open DownloadedActivity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(Splash.class.getName(), started(activity));
        activity.search("x");
        activity.findViewById(R.id.fab).performClick();
        assertEquals(DownloadedActivity.class.getName(), started(activity));
    }
}
