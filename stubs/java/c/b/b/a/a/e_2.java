// Stand-in for the ad SDK's ad request and its builder a_2 (an ad service is not rebuilt).
package c.b.b.a.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
