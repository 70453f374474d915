/*
 * Mutable holder of provisioning fields, all nullable and null by default; @JvmField exposes each
 * as a plain Java field without getters.
 */
package com.telteno.ucf.interfaces.avenue

data class ProvisionSublicense(
    @JvmField
    var shared_secret_privacy: String? = null,
    @JvmField
    var user_uuid: String? = null,
    @JvmField
    var license_uuid_privacy: String? = null,
    @JvmField
    var user_client_uuid: String? = null,
    @JvmField
    var profile_uuid: String? = null,
    @JvmField
    var profile_user_type: String? = null,
    @JvmField
    var has_profile: Boolean? = null
)
