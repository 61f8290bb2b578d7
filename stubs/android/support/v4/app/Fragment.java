// Stands in for android.support.v4.app.Fragment (support library), only so that Glide 3's support-library overloads link.
package android.support.v4.app;

import android.app.Activity;

public class Fragment {

    public void onAttach(Activity activity) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDetach() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public Fragment getParentFragment() {
        throw new UnsupportedOperationException("No support library here");
    }

    public FragmentActivity getActivity() {
        throw new UnsupportedOperationException("No support library here");
    }

    public FragmentManager getChildFragmentManager() {
        throw new UnsupportedOperationException("No support library here");
    }
}
