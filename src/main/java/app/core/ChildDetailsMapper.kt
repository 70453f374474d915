/*
 * Turns the children of a child-profiles query result into ChildDetails, each with a UserAvatar,
 * and appends them in one batch to a list supplied by the caller. Each required field that comes
 * back null is passed to AccountDataSource.missingField, and that call's return value is used in
 * place of the field. An age group string outside the five known values is reported the same way
 * and then becomes UNKNOWN.
 */
package app.core

import com.telteno.ucf.interfaces.frea.ChildDetails
import com.telteno.ucf.interfaces.frea.UserAvatar

/**
 * Maps the child profiles in the [GetChildUserProfilesDetailsQuery.Data] into the
 * [ChildDetails] used by the app and appends them to [list].
 */
internal class ChildDetailsMapper(
    // The owning data source.
    private val accountDataSource: AccountDataSource,
    private val list: MutableList<ChildDetails>,
) : (GetChildUserProfilesDetailsQuery.Data?, Any?) -> Unit {

    override fun invoke(data: GetChildUserProfilesDetailsQuery.Data?, arg2: Any?) {
        // A null result or a null children field yields an empty list, so nothing is appended.
        val children =
            data?.getChildren?.children ?: listOf()
        // Sized to the child count; children are collected here first and added to list in one
        // step at the end.
        val mapped = ArrayList<ChildDetails>(children.size)
        for (child in children) {
            val profileUuid =
                child.profileUuid ?: AccountDataSource.missingField("Child.profileUuid")
            val name = child.name ?: AccountDataSource.missingField("Child.name")
            val ageGroup =
                when (child.ageGroup) {
                    "child_age_group_01" -> ChildDetails.AgeGroup.CHILD_AGE_GROUP_01
                    "child_age_group_02" -> ChildDetails.AgeGroup.CHILD_AGE_GROUP_02
                    "child_age_group_03" -> ChildDetails.AgeGroup.CHILD_AGE_GROUP_03
                    "child_age_group_04" -> ChildDetails.AgeGroup.CHILD_AGE_GROUP_04
                    "child_age_group_05" -> ChildDetails.AgeGroup.CHILD_AGE_GROUP_05
                    else -> {
                        // The result of missingField is discarded here, so an age group such as
                        // null or "child_age_group_06" maps to UNKNOWN.
                        AccountDataSource.missingField("Child.ageGroup")
                        ChildDetails.AgeGroup.UNKNOWN
                    }
                }
            val avatar = child.avatar
            // A null avatar sends each of the four avatar fields through missingField.
            val avatarId =
                avatar?.avatarId ?: AccountDataSource.missingField("avatar.avatarId.avatarId")
            val svgLink =
                avatar?.formats?.svg ?: AccountDataSource.missingField("avatar.formats.svg")
            val pngLink =
                avatar?.formats?.png ?: AccountDataSource.missingField("avatar.formats.png")
            val backgroundColor =
                avatar?.backgroundColor ?: AccountDataSource.missingField("avatar.backgroundColor")
            mapped.add(
                ChildDetails(
                    profileUuid,
                    name,
                    ageGroup,
                    UserAvatar(avatarId, svgLink, pngLink, backgroundColor)
                )
            )
        }
        // If missingField throws for any child, the loop stops early and nothing from this call
        // reaches list.
        list.addAll(mapped)
    }
}
