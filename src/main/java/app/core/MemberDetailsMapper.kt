/*
 * Adapts a members query result into MemberDetails entries and appends them to a list the caller
 * supplies, so repeated calls add to the list rather than replace it. Required fields that come
 * back null are passed to AccountDataSource.missingField with a path naming the field.
 */
package app.core

import com.telteno.ucf.interfaces.frea.MemberDetails
import com.telteno.ucf.interfaces.frea.UserAvatar

/**
 * Utility class allowing to map a [GetMembersQuery.Data] onto a MemberDetails collection.
 */
internal class MemberDetailsMapper(private val accountDataSource: AccountDataSource, private val members: MutableList<MemberDetails>) : (GetMembersQuery.Data?, Any?) -> Unit {
    override fun invoke(data: GetMembersQuery.Data?, other: Any?) {
        // A null result or a null member list adds nothing, leaving the list unchanged.
        members.addAll(data?.getMembers?.members.orEmpty().map { member ->
            val avatar = member.avatar?.let {
                // A member without an avatar gets a null avatar, while an avatar missing any of
                // its four fields goes through missingField.
                UserAvatar(it.avatarId ?: AccountDataSource.missingField("avatar.avatarId.avatarId"), it.formats?.svg ?: AccountDataSource.missingField("avatar.formats.svg"), it.formats?.png ?: AccountDataSource.missingField("avatar.formats.png"), it.backgroundColor
                        ?: AccountDataSource.missingField("avatar.backgroundColor"))
            }
            MemberDetails(member.firstName, member.lastName, member.emailAddr
                    ?: AccountDataSource.missingField("Member.emailAddr"), member.username, member.phoneNumber, member.userUuid
                    ?: AccountDataSource.missingField("Member.userUuid"), member.profileUuid, avatar)
        })
    }

}
