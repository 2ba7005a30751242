// Stand-in for the material TabLayout: a row of tabs, one per page of the pager's adapter, titled
// by it and rebuilt when it notifies; a tap on a tab calls the listener.
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.c0.a.a_2;

public class TabLayout extends LinearLayout {
    /** Tab events: a reselected, b unselected, c selected. */
    public interface d_2 {
        void a(g_2 tab);

        void b(g_2 tab);

        void c(g_2 tab);
    }

    /** A tab; d is its position. */
    public static class g_2 {
        public int d;
    }

    private d_2 listener;
    private g_2 selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager pager) {
        final a_2 adapter = pager.getAdapter();
        adapter.a.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                addTabs(adapter);
            }
        });
        addTabs(adapter);
    }

    public void setOnTabSelectedListener(d_2 listener) {
        this.listener = listener;
    }

    private void addTabs(a_2 adapter) {
        removeAllViews();
        selected = null;
        for (int position = 0; position < adapter.getCount(); position++) {
            final g_2 tab = new g_2();
            tab.d = position;
            TextView view = new TextView(getContext());
            view.setText(adapter.getPageTitle(position));
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> select(tab));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void select(g_2 tab) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == tab.d ? 0xFFC5CAE9 : 0);
        }
        g_2 previous = selected;
        selected = tab;
        if (listener == null) {
            return;
        }
        if (previous == tab) {
            listener.a(tab);
            return;
        }
        if (previous != null) {
            listener.b(previous);
        }
        listener.c(tab);
    }
}
