package app.core

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.telteno.ucf.interfaces.ccr.CcrPausedException
import com.telteno.ucf.interfaces.frea.ChildDetails
import com.telteno.ucf.interfaces.frea.FreaGroupData
import com.telteno.ucf.interfaces.frea.MemberDetails
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient

/**
 * The family (FREA) group from the family GraphQL server: loads the group with [UserProfileQuery],
 * then the details of its members and children, keeps the last group in [settings] and publishes
 * it in [groupLiveData]. Bound in Koin as AccountRepository ([Frea]).
 */
class AccountDataSource(
    private val authErrorLiveData: MutableLiveData<in Exception>,
    cachedGroupStore: CachedGroupStore,
    internal val clock: Clock,
    private val analyticsTracker: AnalyticsTracker,
    private val locale: String?,
    private val country: String?,
    private val clientId: String?,
    private val authProvider: AuthProvider,
    private val userAgentBuilder: UserAgentBuilder,
) : Frea {

    /** Holds the result of a mapping step. */
    internal class ResultCallback {
        var result: AsyncResult<FreaGroupData>? = null
    }

    internal val settings: CachedGroupStore = cachedGroupStore
    internal val groupLiveData = MutableLiveData<FreaGroupData>()
    internal val loading = MutableLiveData<Boolean>()

    /** The server's expiry dates, e.g. 2024-05-01T00:00:00Z. */
    internal val dateFormat = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
    }

    private val apolloClient: ApolloClient by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                if (authProvider.hasCredentials()) {
                    val controlStatus = authProvider.controlStatus()
                    try {
                        // As SettingsClient and JsonPostClient: a token is asked for when none is stored yet.
                        if (controlStatus != null && TextUtils.isEmpty(controlStatus.accessToken)) {
                            controlStatus.refreshToken()
                        }
                        controlStatus?.accessToken?.let {
                            request.header("Authorization", "Bearer $it")
                        }
                    } catch (e: CcrPausedException) {
                        // A session paused by the login page fails the request: OkHttp hands only an
                        // IOException back to the call (anything else ends its thread).
                        throw IOException(e)
                    }
                }
                request.header("User-Agent", userAgentBuilder.build(null, null))
                locale?.let { request.header("Accept-Language", it) }
                chain.proceed(request.build())
            }
            .readTimeout(20L, TimeUnit.SECONDS)
            .build()
        ApolloClient.builder().serverUrl(endPoint).okHttpClient(client).build()
    }

    init {
        groupLiveData.value = settings.get(CachedGroupStore.GroupKey.CACHED_GROUP, FreaGroupData::class.java)
    }

    override fun getLiveData(): LiveData<FreaGroupData> = groupLiveData

    override fun getFreaGroupLiveData(): LiveData<FreaGroupData> = groupLiveData

    override fun getGroupData(): LiveData<FreaGroupData> = groupLiveData

    override fun groupData(): LiveData<FreaGroupData> = groupLiveData

    override fun getState(): LiveData<FreaGroupData> = groupLiveData

    override fun getLoading(): LiveData<Boolean> = loading

    override fun load(refresh: Boolean, params: Any?): LiveData<AsyncResult<FreaGroupData>> {
        val result = MutableLiveData<AsyncResult<FreaGroupData>>()
        val cached = settings.get(CachedGroupStore.GroupKey.CACHED_GROUP, FreaGroupData::class.java)
        if (!refresh && cached != null) {
            result.value = AsyncResult.SuccessResult(cached)
            return result
        }
        fetch(cached, result, true)
        return result
    }

    override fun update(refresh: Boolean, postIntermediateResults: Boolean) {
        val cached = settings.get(CachedGroupStore.GroupKey.CACHED_GROUP, FreaGroupData::class.java)
        if (!refresh && cached != null) {
            groupLiveData.value = cached
            return
        }
        fetch(null, MutableLiveData(), postIntermediateResults)
    }

    private fun fetch(
        cached: FreaGroupData?,
        result: MutableLiveData<AsyncResult<FreaGroupData>>,
        isFirstRequest: Boolean,
    ) {
        loading.value = true
        GlobalScope.launch(Dispatchers.Main) {
            fetchGroupCoroutine(cached, result, isFirstRequest)
        }
    }

    /**
     * Loads the group: [onGroup] gets the group as the server lists it, [onDetails] the same group
     * with the details of its members and children (or the error that stopped either step).
     */
    internal suspend fun loadGroup(
        onGroup: (AsyncResult<FreaGroupData>) -> Unit,
        onDetails: (AsyncResult<FreaGroupData>) -> Unit,
    ) {
        val group: FreaGroupData
        try {
            val callback = ResultCallback()
            GroupDataMapper(this, callback).invoke(query(UserProfileQuery()) as UserProfileQuery.Data?, "")
            group = (callback.result as AsyncResult.SuccessResult<FreaGroupData>).value
        } catch (e: Exception) {
            onDetails(error(e))
            return
        }
        onGroup(AsyncResult.SuccessResult(group))
        try {
            val memberUuids = group.members.keys.toList()
            if (memberUuids.isNotEmpty()) {
                val members = mutableListOf<MemberDetails>()
                MemberDetailsMapper(this, members).invoke(query(GetMembersQuery(memberUuids)) as GetMembersQuery.Data?, null)
                for (details in members) {
                    group.members[details.userUuid]?.detailData = details
                }
            }
            val profileUuids = group.children.keys.toList()
            if (profileUuids.isNotEmpty()) {
                val children = mutableListOf<ChildDetails>()
                ChildDetailsMapper(this, children).invoke(
                    query(GetChildUserProfilesDetailsQuery(profileUuids)) as GetChildUserProfilesDetailsQuery.Data?, null)
                for (details in children) {
                    group.children[details.profileUuid]?.detailData = details
                }
            }
        } catch (e: Exception) {
            onDetails(error(e))
            return
        }
        onDetails(AsyncResult.SuccessResult(group))
    }

    /** Keeps the details that [stored] knows of for the members and children that [fresh] lacks them for. */
    internal fun mergeGroup(stored: FreaGroupData?, fresh: FreaGroupData) {
        if (stored == null) {
            return
        }
        for ((uuid, member) in fresh.members) {
            if (member.detailData == null) {
                member.detailData = stored.members[uuid]?.detailData
            }
        }
        for ((uuid, child) in fresh.children) {
            if (child.detailData == null) {
                child.detailData = stored.children[uuid]?.detailData
            }
        }
    }

    /** Runs [operation] on the server and returns its data; throws on a failure or GraphQL errors. */
    private suspend fun query(operation: sa): Any? = suspendCancellableCoroutine { continuation ->
        apolloClient.query(operation).enqueue(object : ApolloCall.Callback<Any>() {
            override fun onResponse(response: Response<Any>) {
                if (response.hasErrors()) {
                    continuation.resumeWith(kotlin.Result.failure(
                        IllegalStateException(response.errors.orEmpty().joinToString { it.message })))
                } else {
                    continuation.resume(response.data)
                }
            }

            override fun onFailure(e: ApolloException) {
                if (e is ApolloHttpException && e.code() == 401) {
                    authErrorLiveData.postValue(e)
                }
                continuation.resumeWith(kotlin.Result.failure(e))
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun error(e: Exception) = AsyncResult.ErrorResult(e) as AsyncResult<FreaGroupData>

    companion object {
        /** The family GraphQL server. */
        @JvmStatic
        var endPoint = "https://frea.safe.prd.gw.vendorapi.example/graphql"

        /** A field the group can't do without is missing from the server's answer. */
        @JvmStatic
        fun missingField(name: String): Nothing = throw MissingFieldException("Missing field $name")

        @JvmStatic
        fun missingNumber(name: String): Nothing = missingField(name)

        /** A member or child names a device that the group's device list lacks. */
        @JvmStatic
        fun missingDevice(owner: String): Nothing = throw MissingFieldException("Missing device of $owner")
    }

    class MissingFieldException(message: String) : IllegalStateException(message)
}
