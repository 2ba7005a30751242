// Stand-in for the androidx DrawerLayout: a frame whose last child is the drawer (the layout gives
// it layout_gravity start), hidden until opened; A's listeners hear it open and close.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    public List<DrawerListener> A;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    /** Whether the drawer is open. */
    public boolean n(int gravity) {
        return drawer().getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        setOpen(true);
    }

    /** Closes the drawer. */
    public void b(int gravity) {
        setOpen(false);
    }

    private void setOpen(boolean open) {
        View drawer = drawer();
        if (open == n(0)) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (A != null) {
            for (DrawerListener listener : A) {
                if (open) {
                    listener.onDrawerOpened(drawer);
                } else {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }

    private View drawer() {
        return getChildAt(getChildCount() - 1);
    }
}
