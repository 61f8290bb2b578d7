// Stands in for android.support.v4.app.FragmentTransaction (support library), only so that Glide 3's support-library overloads link.
package android.support.v4.app;

public abstract class FragmentTransaction {

    public abstract FragmentTransaction add(Fragment fragment, String tag);

    public abstract int commitAllowingStateLoss();
}
