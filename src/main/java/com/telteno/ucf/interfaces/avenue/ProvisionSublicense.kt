package com.telteno.ucf.interfaces.avenue

/**
 * Every field defaults to null, so an instance can hold any subset of values.
 */
data class ProvisionSublicense(
    var shared_secret_privacy: String? = null,
    var user_uuid: String? = null,
    var license_uuid_privacy: String? = null,
    var user_client_uuid: String? = null,
    var profile_uuid: String? = null,
    var profile_user_type: String? = null,
    var has_profile: Boolean? = null
)
