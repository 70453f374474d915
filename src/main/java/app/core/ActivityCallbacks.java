/*
 * Implements the platform activity lifecycle callbacks with empty bodies, so registering it reacts
 * to no lifecycle event; it only carries an id, an ActionOptions holder and a saved Bundle set
 * through its constructors. It also nests a generic Pool contract and SimplePool, a
 * last-in-first-out store of up to 256 objects with no locking of its own. A static
 * AtomicReference starts null and lets any thread publish or read a ModuleNamesProvider.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    
    public int id;
    public ActionOptions holder;
    public Bundle savedState;
    public ActivityCallbacks() {
    }
    /**
     * Chains through the private constructors and leaves holder and savedState null; the
     * no-argument constructor also leaves id at 0.
     */
    public ActivityCallbacks(int id) {
       this(id, null);
    }
    private ActivityCallbacks(int id, ActionOptions holder) {
        this(id, holder, null);
    }
    private ActivityCallbacks(int id, ActionOptions holder, Bundle savedState) {
        this.id = id;
        this.holder = holder;
        this.savedState = savedState;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
       
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
     
    }
    
    public interface Pool<T> {

        
        public T acquire();

      
        public boolean release(T instance);

        public void releaseAll(T[] instances, int size);
    }

    
    public static final class SimplePool<T> implements Pool<T> {
        private final Object[] pool;

        private int size;

        
        public SimplePool() {
            // Capacity is fixed at 256, and size counts the filled slots at the front of this
            // array.
            pool = new Object[256];
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T acquire() {
            // Takes from the top, so the most recently released object comes back first; the
            // vacated slot is nulled so the pool stops referencing it, and an empty pool returns
            // null.
            if (size > 0) {
                final int lastPooledIndex = size - 1;
                T instance = (T) pool[lastPooledIndex];
                pool[lastPooledIndex] = null;
                size--;
                return instance;
            }
            return null;
        }

        @Override
        public final boolean release(T instance) {
            // Nothing checks for duplicates; when all 256 slots are full the instance is not
            // stored and false is returned.
            if (size < pool.length) {
                pool[size] = instance;
                size++;
                return true;
            }
            return false;
        }

        @Override
        public final void releaseAll(T[] instances, int elementCount) {
            // Clamps the count to the array length and ignores each release result: with 250
            // objects pooled, releasing 10 stores 6 and drops the last 4.
            if (elementCount > instances.length) {
                elementCount = instances.length;
            }
            for (int i = 0; i < elementCount; i++) {
                release(instances[i]);
            }
        }
    }
    public static final AtomicReference<ModuleNamesProvider> moduleNames = new AtomicReference<>(null);
}
