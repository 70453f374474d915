package app.core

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

    override fun invoke(data: UserProfileQuery.Data?, s : String) {

        val devicesResponse = data?.account?.devices ?: emptyList()
        val devicesOrig = mutableMapOf<String, Device>()
        for(d in devicesResponse) {
            val deviceUuid = d.deviceUuid ?: missingField("Device.deviceUuid")
            val deviceType = when(d.deviceCodeType) {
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
            val deviceStatus = when(d.status?.status) {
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

        val subscriptionOrig = data?.account?.subscription?.subscription
        val expiryDate =
            try {
                subscriptionOrig?.expiry?.let { accountDataSource.dateFormat.get()?.parse(it) }
            } catch (e: Exception) {
                null
            }
        val userUuid = data?.account?.ownerUuid ?: missingField("ownerUuid")

        val myUuidsOrig = data?.account?.myUuids
        val profileType = when(myUuidsOrig?.profileType) {
            "MEMBER" -> MyUuids.ProfileType.MEMBER
            "CHILD" -> MyUuids.ProfileType.CHILD
            else -> {
                missingField("")
                MyUuids.ProfileType.UNKNOWN
            }
        }
        val myUuids = MyUuids(profileType, myUuidsOrig?.userUuid, myUuidsOrig?.profileUuid ?: missingField("myUuids.profileUuid"))

        val subscription = Subscription(
            subscriptionOrig?.renewable ?: false,
            subscriptionOrig?.trial ?: false,
            (subscriptionOrig?.licenseSize
                ?: missingNumber("subscription.security.licenseSize")).toInt(),
            (subscriptionOrig?.remainingLicenseSize
                ?: missingNumber("subscription.security.remainingLicenseSize")).toInt(),
            when(subscriptionOrig?.licenseStatus) {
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
            when(subscriptionOrig?.defaultActionKey) {
                "purchase_url" -> Subscription.DefaultAction.PURCHASE
                "help_url" -> Subscription.DefaultAction.HELP
                else -> {
                    missingField("subscription.security.defaultAction")
                    Subscription.DefaultAction.UNKNOWN
                }
            },
            subscriptionOrig?.defaultAction?.helpUrl ?: "",
            subscriptionOrig?.defaultAction?.purchaseUrl ?: "",
            subscriptionOrig?.upsell?.autoRenew ?: false
        )

        val membersOrig = data?.account?.members ?: emptyList()
        val members = mutableMapOf<String, Member>()
        for(m in membersOrig) {

            val uuid = m.userUuid ?: missingField("Member.userUuid")
            val displayName = m.displayName
            val deviceUuidsOrig = m.deviceUuids ?: emptyList()

            val devices = mutableMapOf<String, Device>()
            for(d in deviceUuidsOrig) {
                val device = devicesOrig[d] ?: missingDevice("Member")
                devices[d] = device
            }
            members[uuid] = Member(displayName,devices,null)
        }

        val childrenOrig = data?.account?.children ?: emptyList()
        val children = mutableMapOf<String, Child>()
        for(c in childrenOrig) {
            val profileUuid = c.profileUuid ?: missingField("Child.profileUuid")
            val deviceUuidsOrig = c.deviceUuids ?: emptyList()
            val devices = mutableMapOf<String, Device>()
            for(d in deviceUuidsOrig) {
                val device = devicesOrig[d] ?: missingDevice("ChildUser")
                devices[d] = device
            }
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
        callback.result =
            AsyncResult.SuccessResult(
                freaGroupData
            )
    }
}
