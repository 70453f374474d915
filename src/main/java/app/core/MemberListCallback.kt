package app.core

import app.core.AsyncResult.SuccessResult

import com.telteno.ucf.interfaces.frea.FreaGroupData
import com.telteno.ucf.interfaces.frea.MemberDetails

/**
 * Receives the member details, merges them into the matching members of [group] and delivers the
 * group through [callback].
 */
internal class MemberListCallback(
    private val group: FreaGroupData,
    private val callback: (AsyncResult<FreaGroupData>) -> Unit,
) : (List<MemberDetails>) -> Unit {
    override fun invoke(members: List<MemberDetails>) {
        for (member in members) {
            val freaMember = group.members[member.userUuid] as FreaGroupData.Member?
            freaMember?.detailData = member
        }
        callback(SuccessResult(group))
    }
}
