package app.core;

import androidx.lifecycle.LiveData;

/**
 * A protection feature held in FeatureManager's list: it reports whether it is active and is told
 * whether more than one feature is active at the same time.
 */
public interface BaseScanner {
    LiveData<Boolean> getActiveState();

    void setMultipleActive(boolean multipleActive);
}
