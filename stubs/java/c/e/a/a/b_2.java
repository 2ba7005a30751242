// Stand-in for the HTTP library's setup: b(client) sets the client that every request then uses.
package c.e.a.a;

import e.b0;

public class b_2 {
    public static b0 client;

    public static void b(b0 client) {
        b_2.client = client;
    }
}
