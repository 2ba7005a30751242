// Stand-in for the HTTP library's request: a GET of url with the given headers. When the system
// property mp3download.origin is set (say http://127.0.0.1:8080), the request goes to that origin
// instead, keeping its path and query.
package c.e.a.a.f;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class a_2 {
    public final Request request;

    /** params and body are unused: every request of the app is a plain GET. */
    public a_2(String url, Object params, Object body, Map<String, String> headers, int flags) {
        HttpUrl target = HttpUrl.get(url);
        String origin = System.getProperty("mp3download.origin");
        if (origin != null) {
            HttpUrl local = HttpUrl.get(origin);
            target = target.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
        }
        Request.Builder builder = new Request.Builder().url(target);
        if (headers != null) {
            headers.forEach(builder::header);
        }
        request = builder.build();
    }
}
