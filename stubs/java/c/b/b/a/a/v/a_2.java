// Stand-in for the ad SDK's adapter status (an ad service is not rebuilt): a() the description,
// b() the latency.
package c.b.b.a.a.v;

public interface a_2 {
    String a();

    int b();
}
