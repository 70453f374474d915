package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

/**
 * The family group from the family (FREA) server: the group as last loaded, and loading it anew.
 * The server itself is outside the app.
 */
public interface Frea {

    /** The family group as last loaded, null before the first load. */
    LiveData<FreaGroupData> getLiveData();

    LiveData<FreaGroupData> getFreaGroupLiveData();

    LiveData<FreaGroupData> getGroupData();

    LiveData<FreaGroupData> groupData();

    LiveData<FreaGroupData> getState();

    /** Whether the group is being loaded. */
    LiveData<Boolean> getLoading();

    /** Loads the group, from the server when refresh is true, else from the cache. */
    LiveData<AsyncResult<FreaGroupData>> load(boolean refresh, Object params);

    /** Reloads the group in the background. */
    void update(boolean refresh, boolean postIntermediateResults);
}
