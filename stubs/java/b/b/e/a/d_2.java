// Stand-in for the androidx drawer-toggle icon: a plain square, white while the drawer is closed
// and amber while it is open.
package b.b.e.a;

import android.graphics.drawable.GradientDrawable;

public class d_2 extends GradientDrawable {
    public d_2() {
        setSize(48, 48);
        setProgress(0);
    }

    public void setProgress(float progress) {
        setColor(progress >= 1 ? 0xFFFFC107 : 0xFFFFFFFF);
    }
}
