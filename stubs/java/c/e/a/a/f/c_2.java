// Stand-in for the HTTP library's call: a(callback) runs the request on the shared client, off the
// main thread, and hands the response or the failure to the callback.
package c.e.a.a.f;

import c.e.a.a.b_2;
import okhttp3.Callback;

public class c_2 {
    private final a_2 request;

    public c_2(a_2 request) {
        this.request = request;
    }

    public void a(Callback callback) {
        b_2.client.newCall(request.request).enqueue(callback);
    }
}
