// Stand-in for the androidx fragment activity: the framework Activity, plus o(int), which checks
// that a permission request code fits in 16 bits.
package b.m.b;

public class e_2 extends android.app.Activity {
    public final void o(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Request code must fit in 16 bits: " + requestCode);
        }
    }
}
