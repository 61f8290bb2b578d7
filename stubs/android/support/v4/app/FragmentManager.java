// Stands in for android.support.v4.app.FragmentManager (support library), only so that Glide 3's support-library overloads link.
package android.support.v4.app;

public abstract class FragmentManager {

    public abstract Fragment findFragmentByTag(String tag);

    public abstract FragmentTransaction beginTransaction();
}
