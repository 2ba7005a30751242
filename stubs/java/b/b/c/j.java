// Stand-in for the androidx AppCompat activity: p() gives the delegate, whose x(toolbar) makes the
// toolbar the action bar (the theme must have no action bar of its own).
package b.b.c;

import android.widget.Toolbar;

public class j extends b.m.b.e_2 {
    public j p() {
        return this;
    }

    public void x(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
