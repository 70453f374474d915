package com.telteno.ucf.interfaces.doorman

import java.util.ArrayList
import java.util.HashMap

data class DoormanServicesJSON(
    val allowed_apis: AllowedApis,
    val denied_apis: ArrayList<String>,
    val license: License,
    val license_client_data: LicenseClientData
) {
    /**
     * Each service is nullable, so any of them may be missing and callers must check before use.
     */
    data class AllowedApis(
        val dis2: Dis2?,
        val fate: Fate?,
        val ucfvpn: Ucfvpn?,
        val cosmos: Cosmos?,
        val push: Push?
    ) {
        /**
         * The header and param maps are mutable, and the data class copy() is shallow, so a copy
         * shares these maps with its source.
         */
        data class Api(
            val ttl: Int,
            val serviceUrl: String,
            val headers: HashMap<String, String>,
            val params: HashMap<String, String>
        )

        data class Dis2(
            val analytics: Api,
            val status: Api
        )

        data class Fate(
            val registration: Api
        )

        data class Ucfvpn(
            val corporate: Api
        )

        data class Cosmos(
            val client_api: Api
        )

        data class Push(
            val register: Api
        )
    }

    /**
     * expires and state stay raw strings and are not parsed or checked here.
     */
    data class License(
        val expires: String,
        val state: String,
        val service: Service
    ) {
        data class Service(
            val dis2: Dis2License
        ) {
            data class Dis2License(
                val analytics: LicenseStatus
            )

            data class LicenseStatus(
                val expires: String,
                val state: String
            )
        }
    }

    data class LicenseClientData(
        val fcm_sender_id: String,
        val features: Features,
        val product_variant: String
    ) {
        data class Features(
            val vpn: Vpn
        ) {
            data class Vpn(
                val enabled: Boolean
            )
        }
    }
}
