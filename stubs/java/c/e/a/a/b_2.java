// Stand-in for the HTTP library's setup: b(client) sets the client that every request then uses.
package c.e.a.a;

import okhttp3.OkHttpClient;

public class b_2 {
    public static OkHttpClient client;

    public static void b(OkHttpClient client) {
        b_2.client = client;
    }
}
