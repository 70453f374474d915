/*
 * Tracks a one-time initialization flag for a host object, and lets subclasses guard their methods
 * with ensureInitialized. initialize runs the onInitialize hook, then calls
 * ImmLeaksCleaner.MediaBrowserCompat$SearchResultReceiver and sets the flag. Both entry points
 * throw IllegalStateException when the flag is already set.
 */
package app.core;

abstract class AbstractInitializable extends AbstractHost
{
    private boolean initialized;
    
    AbstractInitializable(final ComponentHost componentHost) {
        super(componentHost);
        ImmLeaksCleaner.RemoteActionCompatParcelizer(this);
    }
    
    protected final void ensureInitialized() {
        if (this.isInitialized()) {
            return;
        }
        throw new IllegalStateException("Not initialized");
    }
    
    protected abstract boolean checkReady();
    
    public final void initialize() {
        if (!this.initialized) {
            this.onInitialize();
            ImmLeaksCleaner.MediaBrowserCompat$SearchResultReceiver();
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }
    
    public final void initializeIfNeeded() {
        if (!this.initialized) {
            // Sets the flag only when checkReady returns false, and unlike initialize it does not
            // call onInitialize.
            if (!this.checkReady()) {
                ImmLeaksCleaner.MediaBrowserCompat$SearchResultReceiver();
                this.initialized = true;
            }
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }
    
    final boolean isInitialized() {
        return this.initialized;
    }
    
    protected void onInitialize() {
    }
}
