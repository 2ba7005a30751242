// Stand-in for the androidx drawer toggle on a toolbar: tapping the toolbar's navigation icon opens
// or closes the drawer; as a drawer listener it moves the icon and its description.
package b.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.e.a.d_2;

public class c_2 implements DrawerLayout.DrawerListener {
    /** The toolbar side. */
    public final ToolbarSide a;
    public final DrawerLayout b;
    public final d_2 c;
    /** The descriptions used while the drawer is closed (d) and open (e). */
    public final int d, e;
    /** Whether the warning of a hidden navigation icon was given. */
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription,
               int closeDescription) {
        a = new ToolbarSide(toolbar);
        b = drawer;
        c = new d_2();
        d = openDescription;
        e = closeDescription;
        toolbar.setNavigationOnClickListener(v -> {
            if (b.n(Gravity.START)) {
                b.b(Gravity.START);
            } else {
                b.openDrawer(Gravity.START);
            }
        });
    }

    /** Moves the icon: 0 closed, 1 open. */
    public void e(float offset) {
        c.setProgress(offset);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        e(1);
        a.a(c, e);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        e(0);
        a.a(c, d);
    }

    public static class ToolbarSide {
        private final Toolbar toolbar;

        ToolbarSide(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Sets the navigation icon and its description. */
        public void a(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }

        /** Whether the navigation icon can show. */
        public boolean b() {
            return toolbar.getVisibility() == View.VISIBLE;
        }
    }
}
