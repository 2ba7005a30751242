// Stand-in for the static slot that holds the rating dialog shown on Back.
package c.b.b.b;

import android.app.Dialog;

public class a_2 {
    public static Dialog b_4;
}
