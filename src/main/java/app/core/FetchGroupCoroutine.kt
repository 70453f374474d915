package app.core

import app.core.AsyncResult.SuccessResult
import com.telteno.ucf.interfaces.frea.FreaGroupData
import androidx.lifecycle.MutableLiveData as MutableLiveData2

/**
 * Delivers the cached [FreaGroupData], if any, through [groupResult] and then loads the group.
 *
 * Results of the first callback of [loadGroup] are forwarded only when [isFirstRequest] is set.
 * A successful result of the second callback is merged into the stored group, persisted to
 * [settings] and published; every result of the second callback is delivered and clears the
 * loading state.
 */
internal suspend fun AccountDataSource.fetchGroupCoroutine(
    cachedGroup: FreaGroupData?,
    groupResult: MutableLiveData2<AsyncResult<FreaGroupData>>,
    isFirstRequest: Boolean,
) {
    if (cachedGroup != null) {
        // The cached group is delivered before the fresh one is loaded.
        groupResult.setValue(SuccessResult(cachedGroup))
    }

    loadGroup(
        { result ->
            if (isFirstRequest) {
                groupResult.setValue(result)
            }
        },
        { result ->
            if (result is SuccessResult) {
                val storedGroup =
                    settings.get(CachedGroupStore.GroupKey.CACHED_GROUP, FreaGroupData::class.java)
                mergeGroup(storedGroup, result.value)

                settings.put(
                    CachedGroupStore.GroupKey.CACHED_GROUP,
                    result.value,
                    FreaGroupData::class.java,
                )
                groupLiveData.setValue(result.value)
            }
            groupResult.setValue(result)
            loading.setValue(false)
        },
    )
}
