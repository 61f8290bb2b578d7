// Stands in for android.support.v4.app.FragmentActivity (support library), only so that Glide 3's support-library overloads link.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        throw new UnsupportedOperationException("No support library here");
    }
}
