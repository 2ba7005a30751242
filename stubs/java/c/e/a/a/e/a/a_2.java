// Stand-in for the HTTP library's request queue, made at start; requests run on the dispatcher of
// the client that b_2 holds, so the queue keeps nothing.
package c.e.a.a.e.a;

import android.content.Context;

public class a_2 {
    public a_2(Context context) {
    }
}
