/*
 * Immutable description of a child profile: profile UUID, name, age group and avatar, none
 * nullable. AgeGroup offers five numbered groups plus UNKNOWN.
 */
package com.telteno.ucf.interfaces.frea

data class ChildDetails(val profileUuid:String,
                        val name:String,
                        val ageGroup:ChildDetails.AgeGroup,
                        val avatar: UserAvatar) {
    enum class AgeGroup {
        CHILD_AGE_GROUP_01,
        CHILD_AGE_GROUP_02,
        CHILD_AGE_GROUP_03,
        CHILD_AGE_GROUP_04,
        CHILD_AGE_GROUP_05,
        UNKNOWN
    }
}
