// Stand-in for the ad SDK's initialisation status (an ad service is not rebuilt): a() maps adapter
// names to their status; there are none.
package c.b.b.a.a.v;

import java.util.Collections;
import java.util.Map;

public class b_2 {
    public Map<String, a_2> a() {
        return Collections.emptyMap();
    }
}
