/*
 * Builds a FreaGroupData snapshot from a UserProfileQuery result and hands it over by setting
 * callback.result to a success result. It first builds a group-wide device map keyed by device
 * UUID, then the subscription and caller identity, then members and children. Members and children
 * look up their device UUID lists in that map, so the devices must be mapped first. Absent or
 * unrecognised values go to the data source's missingField, missingNumber or missingDevice
 * helpers, and enums fall back to UNKNOWN. The snapshot is stamped with the data source's clock.
 */
package app.core

import app.core.AccountDataSource.Companion.missingDevice
import app.core.AccountDataSource.Companion.missingField
import app.core.AccountDataSource.Companion.missingNumber
import app.core.AccountDataSource.ResultCallback
import com.telteno.ucf.interfaces.frea.FreaGroupData
import com.telteno.ucf.interfaces.frea.FreaGroupData.Child
import com.telteno.ucf.interfaces.frea.FreaGroupData.Device
import com.telteno.ucf.interfaces.frea.FreaGroupData.Member
import com.telteno.ucf.interfaces.frea.FreaGroupData.MyUuids
import com.telteno.ucf.interfaces.frea.FreaGroupData.Subscription

internal class GroupDataMapper(
    private val accountDataSource: AccountDataSource,
    private val callback: ResultCallback
) : Function2<UserProfileQuery.Data?, String,Unit> {

    /**
     * Null data or a null group gives empty device, member and child lists, and the string
     * parameter is never read.
     */
    override fun invoke(data: UserProfileQuery.Data?, s : String) {

        val devicesResponse = data?.getGroup?.devices ?: emptyList()
        val devicesOrig = mutableMapOf<String, Device>()
        // The map is keyed by UUID, so a repeated deviceUuid replaces the earlier Device.
        for(d in devicesResponse) {
            val deviceUuid = d.deviceUuid ?: missingField("Device.deviceUuid")
            // Codes must match exactly, case included; any other code, or null, takes the else
            // branch and yields UNKNOWN.
            val deviceType = when(d.deviceTypeCode) {
                "win_pc" -> Device.DeviceType.WINDOWS
                "mac" -> Device.DeviceType.MAC
                "mob-android" -> Device.DeviceType.ANDROID
                "" -> Device.DeviceType.IOS
                else -> {
                    missingField("Device.deviceCodeType")
                    Device.DeviceType.UNKNOWN
                }
            }
            val deviceName = d.deviceName ?: missingField("Device.deviceName")
            // A null security object or status also reaches the else branch.
            val deviceStatus = when(d.security?.status) {
                "ACTIVATED" -> Device.DeviceStatus.ACTIVATED
                "EXPIRED" -> Device.DeviceStatus.EXPIRED
                "PROVISIONED" -> Device.DeviceStatus.PROVISIONED
                "SUSPENDED" -> Device.DeviceStatus.SUSPENDED
                else -> {
                    missingField("Device.security.status")
                    Device.DeviceStatus.UNKNOWN
                }
            }
            val device = Device(deviceType,deviceName,deviceStatus)
            devicesOrig[deviceUuid] = device
        }

        val subscriptionOrig = data?.getGroup?.subscription?.security
        // A missing expiryDate gives null, and any exception thrown while parsing is caught and
        // also gives null, so a bad date never stops the mapping.
        val expiryDate =
            try {
                subscriptionOrig?.expiryDate?.let { accountDataSource.dateFormat.get()?.parse(it) }
            } catch (e: Exception) {
                null
            }
        val userUuid = data?.getGroup?.ownerUuid ?: missingField("ownerUuid")

        val myUuidsOrig = data?.getGroup?.myUuids
        // Anything but the exact strings MEMBER or CHILD, including a null myUuids, gives UNKNOWN.
        val profileType = when(myUuidsOrig?.type) {
            "MEMBER" -> MyUuids.ProfileType.MEMBER
            "CHILD" -> MyUuids.ProfileType.CHILD
            else -> {
                missingField("")
                MyUuids.ProfileType.UNKNOWN
            }
        }
        // userUuid is passed through as it is, even when null, while profileUuid goes through
        // missingField when absent.
        val myUuids = MyUuids(profileType, myUuidsOrig?.userUuid, myUuidsOrig?.profileUuid ?: missingField("myUuids.profileUuid"))

        // Missing trial, vpn and upsell flags default to false and missing URLs to empty strings,
        // so only the two license counts and the two enums go through the missing helpers.
        val subscription = Subscription(
            subscriptionOrig?.trial ?: false,
            subscriptionOrig?.vpnFeature ?: false,
            (subscriptionOrig?.licenseSize
                ?: missingNumber("subscription.security.licenseSize")).toInt(),
            (subscriptionOrig?.remainingLicenseSize
                ?: missingNumber("subscription.security.remainingLicenseSize")).toInt(),
            when(subscriptionOrig?.status) {
                "expiring" -> Subscription.LicenseStatus.EXPIRING
                "suspended" -> Subscription.LicenseStatus.SUSPENDED
                "valid_predefined" -> Subscription.LicenseStatus.VALID_PREDEFINED
                "expired" -> Subscription.LicenseStatus.EXPIRED
                "valid_continuous" -> Subscription.LicenseStatus.VALID_CONTINUOUS
                else -> {
                    missingField("subscription.security.status")
                    Subscription.LicenseStatus.UNKNOWN
                }
            },
            subscriptionOrig?.daysLeft,
            expiryDate,
            when(subscriptionOrig?.defaultAction) {
                "purchase_url" -> Subscription.DefaultAction.PURCHASE
                "help_url" -> Subscription.DefaultAction.HELP
                else -> {
                    missingField("subscription.security.defaultAction")
                    Subscription.DefaultAction.UNKNOWN
                }
            },
            subscriptionOrig?.actionUrls?.purchaseUrl ?: "",
            subscriptionOrig?.actionUrls?.helpUrl ?: "",
            subscriptionOrig?.upsell?.vpn ?: false
        )

        val membersOrig = data?.getGroup?.members ?: emptyList()
        val members = mutableMapOf<String, Member>()
        // Members are keyed by userUuid, so a repeated userUuid keeps only the last member.
        for(m in membersOrig) {

            val uuid = m.userUuid ?: missingField("Member.userUuid")
            val displayName = m.profileUuid
            val deviceUuidsOrig = m.deviceUuids ?: emptyList()

            val devices = mutableMapOf<String, Device>()
            // Each UUID is resolved against devicesOrig. If a member lists "d1", it gets the same
            // Device object that is stored under "d1" in the group-wide map. One device can
            // therefore appear under several members or children.
            for(d in deviceUuidsOrig) {
                val device = devicesOrig[d] ?: missingDevice("Member")
                devices[d] = device
            }
            // The third argument is always null here.
            members[uuid] = Member(displayName,devices,null)
        }

        val childrenOrig = data?.getGroup?.children ?: emptyList()
        val children = mutableMapOf<String, Child>()
        for(c in childrenOrig) {
            val profileUuid = c.profileUuid ?: missingField("Child.profileUuid")
            val deviceUuidsOrig = c.deviceUuids ?: emptyList()
            val devices = mutableMapOf<String, Device>()
            for(d in deviceUuidsOrig) {
                val device = devicesOrig[d] ?: missingDevice("ChildUser")
                devices[d] = device
            }
            // Children are keyed by profileUuid and resolve their devices the same way as members.
            children[profileUuid] = Child(devices,null)
        }

        val freaGroupData = FreaGroupData(
            userUuid,
            myUuids,
            subscription,
            members,
            children,
            devicesOrig,
            accountDataSource.clock.now()
        )
        // The result is assigned only after every map is filled, so the callback never sees a
        // partial snapshot.
        callback.result =
            AsyncResult.SuccessResult(
                freaGroupData
            )
    }
}
