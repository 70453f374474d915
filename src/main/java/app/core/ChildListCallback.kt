package app.core

import app.core.AsyncResult.SuccessResult
import com.telteno.ucf.interfaces.frea.ChildDetails
import com.telteno.ucf.interfaces.frea.FreaGroupData

/**
 * Receives the child details, merges them into the matching children of [group] and delivers the
 * group through [callback].
 */
internal class ChildListCallback(
    private val group: FreaGroupData,
    private val callback: (AsyncResult<FreaGroupData>) -> Unit,
) : (List<ChildDetails>) -> Unit {
    override fun invoke(childs: List<ChildDetails>) {
        for (child in childs) {
            val freaChild = group.children[child.profileUuid] as FreaGroupData.Child?
            freaChild?.detailData = child
        }
        callback(SuccessResult(group))
    }
}
