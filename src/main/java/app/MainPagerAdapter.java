/*
 * Pager adapter whose page count comes from the static fragmentList, so there are only as many
 * pages as fragments put in that list; each title comes from tab_titles by position.
 */
package app;

import android.app.Activity;
import android.view.ViewGroup;

import app.fragments.FirstFragment;

import b.c0.a.a_2;

import com.lanreren.mp3download.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the main screen's pager: each page fragment is added to the pager through the
 * activity's FragmentManager and filters the shared song list.
 */
public class MainPagerAdapter extends a_2 {

    public static final List<FirstFragment> fragmentList = new ArrayList<>();

    public final Activity activity;
    public final List<Music> pagerSource;
    private final String[] titles;

    public MainPagerAdapter(Activity activity, List<Music> pagerSource) {
        this.activity = activity;
        this.pagerSource = pagerSource;
        titles = activity.getResources().getStringArray(R.array.tab_titles);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Requires tab_titles to have at least as many entries as fragmentList.
        return titles[position];
    }

    @Override
    public void instantiateItem(ViewGroup container, int position) {
        FirstFragment page = fragmentList.get(position);
        // A page is added only once; later calls for an added page leave its source as it is and
        // do nothing.
        if (!page.isAdded()) {
            page.source = pagerSource;
            activity.getFragmentManager().beginTransaction()
                    .add(container.getId(), page).commitNow();
        }
    }
}
