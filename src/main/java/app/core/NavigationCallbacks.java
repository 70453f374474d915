package app.core;

/**
 * A set of callback methods the navigation controller taps into when performing navigation.
 */
public interface NavigationCallbacks
{
    boolean canGoBack();
    
    void replaceFragment(final BaseFragment p0);
    
    void showFragment(final BaseFragment p0);
    
    void addFragment(final BaseFragment p0);

    /** Called by every BaseFragment once its activity is created. */
    void registerFragment(final BaseFragment fragment);

    /** Called by every BaseFragment when its view is destroyed. */
    void unregisterFragment(final BaseFragment fragment);

    void onFragmentAttached(final BaseFragment fragment);

    void onFragmentReady(final BaseFragment fragment);

    void onNavigationChanged(final BaseFragment fragment);

    /** onNavigationChanged under the name the web view screen uses. */
    default void onFragmentChanged(final BaseFragment fragment) {
        onNavigationChanged(fragment);
    }
}
