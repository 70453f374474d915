/*
 * Holds one snapshot of a group: the owner's uuid, the caller's own uuids, the subscription, the
 * members, children and devices keyed by string, and the time of the snapshot. Two flags are set
 * when an instance is built and tell whether the caller is the owner or a child.
 */
package com.telteno.ucf.interfaces.frea

import java.util.Date

data class FreaGroupData(
        val ownerUuid: String,
        val myUuids: MyUuids,
        val subscription: Subscription,
        val members: Map<String, Member>,
        val children: Map<String, Child>,
        val devices: Map<String, Device>,
        val timestamp: Date
) {

    data class MyUuids(
            val type: ProfileType,
            val userUuid: String?,
            val profileUuid: String
    ) {
        enum class ProfileType {
            MEMBER,
            CHILD,
            UNKNOWN
        }
    }

    data class Subscription(
            val trial: Boolean,
            val vpnFeature: Boolean,
            val licenseSize: Int,
            val remainingLicenseSize: Int,
            val status: LicenseStatus,
            val daysLeft: Int?,
            val expiryDate: Date?,
            val defaultAction: DefaultAction,
            val purchaseUrl: String,
            val helpUrl: String,
            val vpnUpsell: Boolean
    ) {
        enum class LicenseStatus {
            VALID_CONTINUOUS,
            VALID_PREDEFINED,
            SUSPENDED,
            EXPIRING,
            EXPIRED,
            UNKNOWN
        }
        enum class DefaultAction {
            PURCHASE,
            HELP,
            UNKNOWN
        }
    }

    /**
     * detailData is a var, and as a constructor property it takes part in equals and hashCode, so
     * setting it changes both.
     */
    data class Member(
            val profileUuid: String?,
            val devices: Map<String, Device>,
            var detailData: MemberDetails?
    )

    data class Child(
            val devices: Map<String, Device>,
            var detailData: ChildDetails?
    )

    data class Device(
            val deviceType: DeviceType,
            val deviceName: String,
            val deviceStatus: DeviceStatus
    ) {
        enum class DeviceType {
            ANDROID,
            IOS,
            WINDOWS,
            MAC,
            UNKNOWN
        }

        enum class DeviceStatus {
            PROVISIONED,
            ACTIVATED,
            SUSPENDED,
            EXPIRED,
            UNKNOWN
        }
    }

    companion object {
        /**
         * 1000 * 60 * 60 * 2 is 7,200,000 milliseconds; the product is computed as an Int, which
         * it fits in, and then stored as a Long.
         */
        const val CACHE_STALE_DURATION: Long = 1000 * 60 * 60 * 2  // 2hours
    }

    /**
     * Body properties are evaluated once per instance and are left out of equals, hashCode and
     * toString; a null userUuid never equals the non-null ownerUuid, so isOwner is false then.
     */
    val isOwner = myUuids.userUuid == ownerUuid

    val isChild = myUuids.type == MyUuids.ProfileType.CHILD
}
