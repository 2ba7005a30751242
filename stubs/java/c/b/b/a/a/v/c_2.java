// Stand-in for the ad SDK's initialisation listener (an ad service is not rebuilt).
package c.b.b.a.a.v;

public interface c_2 {
    void a(b_2 status);
}
