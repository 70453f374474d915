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
}
