package app.core

/**
 * One person of the family group as the people screen lists them: name, avatar, role and the
 * person's devices. [id] is the person's user or profile UUID.
 */
data class GroupItem(
    val name: String?,
    val lastName: String?,
    val imageUrl: String,
    val userUUId: String,
    val isAdmin: Boolean,
    val isMe: Boolean,
    val isChild: Boolean,
    val devices: Array<DeviceInfo>,
    val isLoading: Boolean = false
) {
    val id: String
        get() = userUUId

    val avatarUrl: String
        get() = imageUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupItem) return false
        return name == other.name && lastName == other.lastName && imageUrl == other.imageUrl &&
            userUUId == other.userUUId && isAdmin == other.isAdmin && isMe == other.isMe &&
            isChild == other.isChild && devices.contentEquals(other.devices) && isLoading == other.isLoading
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + userUUId.hashCode()
        result = 31 * result + isAdmin.hashCode()
        result = 31 * result + isMe.hashCode()
        result = 31 * result + isChild.hashCode()
        result = 31 * result + devices.contentHashCode()
        result = 31 * result + isLoading.hashCode()
        return result
    }
}
