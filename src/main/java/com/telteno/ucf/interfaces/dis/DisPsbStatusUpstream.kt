/*
 * Describes one status report as nested data: the root holds profile, platform and status values
 * plus mobile, activation and VPN sections built from smaller data classes. Four root fields carry
 * SerializedPath annotations with dotted paths, while the nested sections carry none.
 */
package com.telteno.ucf.interfaces.dis

import app.core.SerializedPath

/**
 * Only platform and full_status have defaults, so every other parameter must be passed, even when
 * null; the two profile fields are var and can change after construction.
 */
data class DisPsbStatusUpstream(
    @field:SerializedPath("common.profile_management.current_profile")
    var current_profile: String?,
    @field:SerializedPath("common.profile_management.profile_version")
    var profile_version: String?,
    // Platform code reported when none is given
    @field:SerializedPath("platform.platform")
    val platform : Int = 8,
    @field:SerializedPath("status.full_status")
    val full_status : Boolean = true,

    val mobile: Mobile,
    val mobile_activation: MobileActivation?,
    val vpn: Vpn
) {
    data class Mobile(
        val product: Product,
        val device: Device
    ) {
        data class Product(
            val version: String
        )

        data class Device(
            val model: String,
            val os_name: String,
            val os_version: String,
            val os_build_number: String
        )
    }

    data class MobileActivation(
        val first_name: String?,
        val last_name: String?,
        val email: String?,
        val alias: String?
    )

    /**
     * Config is required, while connection and stats may be null.
     */
    data class Vpn(val config: Config, val connection: Connection?, val stats : Stats?) {
        data class Config(val features: Features) {
            data class Features(
                val anti_tracking: Boolean?,
                val anti_virus: Boolean?,
                val browsing_protection: Boolean?,
                val browsing_protection_https: Boolean?
            )
        }

        /**
         * Status is the only field here that cannot be null.
         */
        data class Connection(
            val site: String?,
            val status: String,
            val timestamp: Long?
        )


        data class Stats(
            val anti_tracking: Long?,
            val browsing_protection: Long?,
            val traffic: Long?
        )
    }

}
