/*
 * Runs the app's main screen. onCreate wires a toolbar and navigation drawer, a tabbed ViewPager
 * holding three of the four fragment fields, a search box, a clear button and a floating button
 * that opens DownloadedActivity once adManager reports the ad closed. It then builds two requests
 * whose results go to ChartCallback and SongListCallback, and it also starts Splash when either
 * storage permission is missing. search() is the shared path from the search box into the
 * fragments: it shows an ad and copies a non-empty query into every fragment whose loaded flag is
 * set. Back presses outside the drawer case open a rating dialog whose buttons receive this
 * activity through ExitHandler.
 */
package com.lanreren.mp3download;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import b.b.c.j;
import b.t.s;

import app.ChartCallback;
import app.MainPagerAdapter;
import app.SongListCallback;
import app.ads.AdManager;
import app.fragments.FirstFragment;
import app.fragments.FourthFragment;
import app.fragments.SecondFragment;
import app.fragments.ThirdFragment;
import app.player.ActivityHost;
import app.player.ExitConfirmListener;
import app.player.RateClickListener;

import c.b.b.a.a.e_2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.hsalf.smilerating.SmileRating;

import java.util.ArrayList;
import java.util.Map;

/**
 * Registered as the NavigationView's item listener in onCreate, so drawer item taps arrive at
 * a(MenuItem).
 */
public class MainActivity extends j implements NavigationView.a_2 {

    public DrawerLayout drawerLayout;
    public MainPagerAdapter pagerAdapter;
    /**
     * Created with the activity and kept for its whole life; search() writes into whichever of the
     * four report loaded, and onCreate places all but fourthFragment in the pager.
     */
    public FirstFragment firstFragment = new FirstFragment();
    public SecondFragment secondFragment = new SecondFragment();
    public FourthFragment fourthFragment = new FourthFragment();
    public ThirdFragment thirdFragment = new ThirdFragment();
    public EditText searchInput;
    public ImageView clearButton;
    public TabLayout tabLayout;
    public LayoutInflater inflater;
    /**
     * Visible before a search; the search action hides it and shows tabLayout.
     */
    public FlowLayout flowLayout;
    public MediaPlayer mediaPlayer;
    public AdManager adManager;
    public AdView adView;

    /**
     * Request target at the end of onCreate; its result goes to SongListCallback.
     */
    public String downloadUrl = "https://drive.google.com/uc?export=download&id=FILE_ID";

    @Override
    public void onBackPressed() {
        // With drawerLayout.n(Gravity.START) true, only drawerLayout.b(Gravity.START) runs and no
        // dialog is built; otherwise a fresh rating dialog is made on every back press.
        if (drawerLayout.n(Gravity.START)) {
            drawerLayout.b(Gravity.START);
        } else {
            final ActivityHost activityHost = new ExitHandler(this);
            final Dialog dialog = new Dialog(this);
            // A static field keeps a reference to the dialog, reachable beyond this method after
            // it returns.
            c.b.b.b.a_2.b_4 = dialog;
            // Window features must be requested before setContentView, so this order can't change;
            // the transparent background leaves only the dialog_rating layout's own drawing
            // visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_rating);

            final TextView btn_rate = dialog.findViewById(R.id.btn_rate);
            final TextView btn_later = dialog.findViewById(R.id.btn_later);
            final SmileRating smileRating = dialog.findViewById(R.id.smile_rating);

            // The rating control opens with smile 4 preselected, set before the listeners are
            // attached.
            smileRating.setSelectedSmile(4);
            // Both buttons get the same ExitHandler, which hands them this activity.
            btn_rate.setOnClickListener(new RateClickListener(activityHost));
            btn_later.setOnClickListener(new ExitConfirmListener(activityHost));

            // Back handling ends once the dialog is shown; this method never calls
            // super.onBackPressed, so the activity is not finished here.
            dialog.show();

        }
    }

    /**
     * Hands this activity to the rating dialog's buttons.
     */
    public static class ExitHandler implements ActivityHost {
        public final MainActivity activity;

        public ExitHandler(MainActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The drawer's item opens the privacy policy; the drawer closes.
     */
    @Override
    public boolean a(MenuItem item) {
        // Ids other than nav_policy start nothing but still reach drawerLayout.b(Gravity.START),
        // and true is returned for every item.
        if (item.getItemId() == R.id.nav_policy) {
            startActivity(new Intent(this, Policy.class));
        }
        drawerLayout.b(Gravity.START);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setTitleTextColor(Color.WHITE);
        // Until this callback loads an ad, adManager runs each action at once; adView stays null.
        adManager = new AdManager(this);
        // The callback body replaces the AdManager made just above with a new one, calls load on
        // it, then looks up R.id.adView and sends it a request built from a default e_2.a_2
        // builder.
        s.q(this, new c.b.b.a.a.v.c_2() {
            @Override
            public void a(c.b.b.a.a.v.b_2 initializationStatus) {
                Map<String, c.b.b.a.a.v.a_2> statusMap = initializationStatus.a();
                for (String adapterClass : statusMap.keySet()) {
                    c.b.b.a.a.v.a_2 status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.a(), status.b()));
                }

                // Start loading ads here...
                adManager = new AdManager(MainActivity.this);
                adManager.load();

                adView = findViewById(R.id.adView);
                e_2.a_2 builder = new e_2.a_2();
                e_2 adRequest = new e_2(builder);
                adView.a(adRequest);

            }
        });
        int permissionCheck1 = b.i.c.a_2.a(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheck2 = b.i.c.a_2.a(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Either permission missing brings Splash to the front; onCreate doesn't return here, so
        // the rest of setup runs beneath it either way.
        if (!(permissionCheck1 == PackageManager.PERMISSION_GRANTED
                && permissionCheck2 == PackageManager.PERMISSION_GRANTED))
        {
            Intent intent = new Intent(MainActivity.this, Splash.class);
            startActivity(intent);
        }
        s.q(this, new c.b.b.a.a.v.c_2() {
            @Override
            public void a(c.b.b.a.a.v.b_2 initializationStatus) {
                Map<String, c.b.b.a.a.v.a_2> statusMap = initializationStatus.a();
                for (String adapterClass : statusMap.keySet()) {
                    c.b.b.a.a.v.a_2 status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.a(), status.b()));
                }

                // Start loading ads here...
                adManager = new AdManager(MainActivity.this);
                adManager.load();

                adView = findViewById(R.id.adView);
                e_2.a_2 builder = new e_2.a_2();
                e_2 adRequest = new e_2(builder);
                adView.a(adRequest);

            }
        });
        p().x(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        b.b.c.c_2 toggle = new b.b.c.c_2(
                this,
                drawerLayout,
                toolbar,
                0,
                0
        );
        // Register the toggle as a drawer listener and sync its indicator with the drawer state
        if (drawerLayout.A == null) {
            drawerLayout.A = new ArrayList<>();
        }
        drawerLayout.A.add(toggle);
        toggle.e(toggle.b.n(Gravity.START) ? 1.0F : 0.0F);
        b.b.e.a.d_2 toggleIcon = toggle.c;
        boolean isDrawerOpen = toggle.b.n(Gravity.START);
        int descriptionRes = isDrawerOpen ? toggle.e : toggle.d;
        // Setting toggle.f after the warning keeps it from being logged again by this toggle.
        if (!toggle.f && !toggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggle.a.a(toggleIcon, descriptionRes);
        navigationView.setNavigationItemSelectedListener(this);
        pagerAdapter = new MainPagerAdapter(this, ChartCallback.shared.pagerSource);
        final ViewPager viewPager = findViewById(R.id.view_pager);
        // ViewPager keeps this many pages on each side of the current one; with three pages added
        // below, every page stays alive once created.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        ArrayList fragments = new ArrayList<>();
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        fragments.add(firstFragment);
        // fragmentList is static, so it is cleared before the fill; otherwise a recreated activity
        // would append a second set of fragments. Page order is second, third, first.
        MainPagerAdapter.fragmentList.clear();
        MainPagerAdapter.fragmentList.addAll(fragments);
        // Notify the adapter's observers that the pages changed
        synchronized (pagerAdapter) {
            DataSetObserver observer = pagerAdapter.b;
            if (observer != null) {
                observer.onChanged();
            }
        }
        pagerAdapter.a.notifyChanged();
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Only c acts, moving the pager to tab.d; a and b are left empty.
        tabLayout.setOnTabSelectedListener(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g_2 tab) {
            }

            @Override
            public void b(TabLayout.g_2 tab) {
            }

            @Override
            public void c(TabLayout.g_2 tab) {
                viewPager.setCurrentItem(tab.d);
            }
        });
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DownloadedActivity opens only from onAdClosed, so the tap does nothing visible
                // unless adManager calls that method back.
                adManager.show(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(MainActivity.this, DownloadedActivity.class);
                        startActivity(intent);
                    }
                });


            }
        });

        inflater = LayoutInflater.from(this);
        flowLayout = findViewById(R.id.flow);
        searchInput = findViewById(R.id.et_search);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed with true; other actions return false and
                // keep their default handling. A search also swaps flowLayout out for tabLayout.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchInput.getText().toString());
                    hideKeyboard(searchInput);
                    tabLayout.setVisibility(View.VISIBLE);
                    flowLayout.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        clearButton = findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the text; fragments keep the last query applied to them.
                searchInput.setText("");
            }
        });

        String chartUrl = "https://www.billboard.com/charts/hot-100";

        // The chart page's result is handed to a ChartCallback built with this activity; both
        // requests are set up last in onCreate, after all view fields are assigned.
        c.e.a.a.f.a_2 chartRequest = new c.e.a.a.f.a_2(chartUrl, null, null, null, 0);

        c.e.a.a.f.c_2 chartExecutor = new c.e.a.a.f.c_2(chartRequest);
        chartExecutor.a(new ChartCallback(this));

        // Same request shape as the chart one, with downloadUrl as target and SongListCallback as
        // receiver.
        c.e.a.a.f.a_2 getRequest = new c.e.a.a.f.a_2(downloadUrl, null, null, null, 0);
        c.e.a.a.f.c_2 downloadExecutor = new c.e.a.a.f.c_2(getRequest);
        downloadExecutor.a(new SongListCallback(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu_main show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported handled without any action and without calling super.
        return true;
    }


    public void search(String query) {
        // adManager.show runs before the empty check with a no-op callback, so even an empty query
        // reaches it.
        adManager.show(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {

            }
        });
        // TextUtils.isEmpty treats null and "" alike, so neither reaches a fragment. A fragment
        // whose loaded is false gets neither the query field nor applyQuery: searching "hello"
        // with only firstFragment loaded sets firstFragment.query to "hello" and leaves the other
        // three untouched.
        if (!TextUtils.isEmpty(query)) {
            if (firstFragment.loaded) {
                firstFragment.query = query;
                firstFragment.applyQuery(query);
            }
            if (thirdFragment.loaded) {
                thirdFragment.query = query;
                thirdFragment.applyQuery(query);
            }
            if (secondFragment.loaded) {
                secondFragment.query = query;
                secondFragment.applyQuery(query);
            }
            if (fourthFragment.loaded) {
                fourthFragment.query = query;
                fourthFragment.applyQuery(query);
            }

        }

    }

    @SuppressLint("WrongConstant")
    public void hideKeyboard(View view) {
        // The view must be attached for its window token to be non-null; flags 0 passes neither
        // HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy, and the field nulled so any later check sees no player
        // instead of a released one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
