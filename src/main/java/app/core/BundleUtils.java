/*
 * Holds BundleCallback, a member-less nested implementation of Settings4.ResultListener.
 */
package app.core;

public final class BundleUtils
{
    static final class BundleCallback implements Settings4.ResultListener
    {
    }
}
