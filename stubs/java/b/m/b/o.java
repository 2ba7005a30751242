// Stand-in for the androidx fragment host: k(...) starts an activity for its fragment.
package b.m.b;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

public class o {
    public void k(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        fragment.startActivityForResult(intent, requestCode, options);
    }
}
