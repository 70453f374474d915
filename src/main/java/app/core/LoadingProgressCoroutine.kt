package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body that the restore button launches: it loads the family group again from the
 * server through the group view model, whose loading state shows the progress. It does not
 * suspend, so the launched coroutine ends when the load has been asked for.
 */
internal class LoadingProgressCoroutine(

    private val viewModel: GroupViewModel,

    private val completion: Continuation<Unit>?

) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {

        viewModel.groupRequests.post(GetGroupParams(true, false, null))

        return Unit
    }
}
