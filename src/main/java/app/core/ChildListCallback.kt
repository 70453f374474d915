package app.core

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
            val freaChild = group.getChildren()[child.getProfileUuid()] as FreaGroupData.Child?
            freaChild?.setDetailData(child)
        }
        callback(SuccessResult(group))
    }
}
