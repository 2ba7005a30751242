// Stand-in for the androidx PagerAdapter: a tells outside observers (the tabs) of a change, b is
// the pager's own observer (null until a pager takes the adapter).
package b.c0.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class a_2 {
    public final DataSetObservable a = new DataSetObservable();
    public DataSetObserver b;

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);

    /** Puts the page at position into the pager. */
    public abstract void instantiateItem(ViewGroup container, int position);
}
