// Stand-in for the ad SDK's start (an ad service is not rebuilt): reports, on the main thread,
// that it is initialised with no mediation adapters.
package b.t;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

public class s {
    public static void q(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
