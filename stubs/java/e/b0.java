// Stand-in for the HTTP client and its builder a_2 (b connect, d read, e write timeout,
// c proxy, a() build), handing on to OkHttp.
package e;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class b0 {
    public final OkHttpClient okHttpClient;

    b0(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public static class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public a_2 b(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public a_2 d(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public a_2 e(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public a_2 c(Proxy proxy) {
            builder.proxy(proxy);
            return this;
        }

        public b0 a() {
            return new b0(builder.build());
        }
    }
}
