/*
 * Holds a parsed service-configuration response as a tree of mutable Kotlin data classes: the APIs
 * the client may call, the APIs it is denied, its license state, and client-side settings. Every
 * constructor parameter has a default, so each class also has a no-argument constructor, and its
 * public `@JvmField` fields can be filled in one by one after construction. The explicit getters
 * return those same fields, keeping underscore-style names visible to Java callers. Because these
 * are data classes, `equals` and `hashCode` cover each nested class and collection in turn.
 */
package com.telteno.ucf.interfaces.doorman

import java.util.ArrayList
import java.util.HashMap

/**
 * Any part of the response can be null, so callers must null-check at every level before reaching
 * an endpoint, for example `allowed_apis?.dis2?.status?.serviceUrl`.
 */
data class DoormanServicesJSON(
    @JvmField var allowed_apis: AllowedApis? = null,
    @JvmField var denied_apis: ArrayList<String>? = null,
    @JvmField var license: License? = null,
    @JvmField var license_client_data: LicenseClientData? = null
) {
    /**
     * These getters hand back the stored objects themselves, so changing a returned list or nested
     * object changes this instance.
     */
    fun getAllowed_apis(): AllowedApis? = allowed_apis
    fun getDenied_apis(): ArrayList<String>? = denied_apis
    fun getLicense(): License? = license
    fun getLicense_client_data(): LicenseClientData? = license_client_data
    data class AllowedApis(
        @JvmField var dis2: Dis2? = null,
        @JvmField var fate: Fate? = null,
        @JvmField var ucfvpn: Ucfvpn? = null,
        @JvmField var cosmos: Cosmos? = null,
        @JvmField var push: Push? = null
    ) {
        fun getDis2(): Dis2? = dis2
        fun getFate(): Fate? = fate
        fun getUcfvpn(): Ucfvpn? = ucfvpn
        fun getCosmos(): Cosmos? = cosmos
        fun getPush(): Push? = push
        /**
         * Describes one endpoint. When unset, `ttl` is 0, while `headers` and `params` stay null,
         * which is different from an empty map.
         */
        data class Api(
            @JvmField var ttl: Int = 0,
            @JvmField var serviceUrl: String? = null,
            @JvmField var headers: HashMap<String, String>? = null,
            @JvmField var params: HashMap<String, String>? = null
        )
        {
            fun getTtl(): Int = ttl
            fun getServiceUrl(): String? = serviceUrl
            fun getHeaders(): HashMap<String, String>? = headers
            fun getParams(): HashMap<String, String>? = params
        }

        /**
         * Only this service has two endpoints; each of the other service classes below holds
         * exactly one `Api`.
         */
        data class Dis2(
            @JvmField var analytics: Api? = null,
            @JvmField var status: Api? = null
        )
        {
            fun getAnalytics(): Api? = analytics
            fun getStatus(): Api? = status
        }

        data class Fate(
            @JvmField var registration: Api? = null
        )
        {
            fun getRegistration(): Api? = registration
        }

        data class Ucfvpn(
            @JvmField var corporate: Api? = null
        )
        {
            fun getCorporate(): Api? = corporate
        }

        data class Cosmos(
            @JvmField var client_api: Api? = null
        )
        {
            fun getClient_api(): Api? = client_api
        }

        data class Push(
            @JvmField var register: Api? = null
        )
        {
            fun getRegister(): Api? = register
        }
    }

    /**
     * `expires` and `state` stay raw strings, because nothing here parses them into dates or enum
     * values.
     */
    data class License(
        @JvmField var expires: String? = null,
        @JvmField var state: String? = null,
        @JvmField var service: Service? = null
    ) {
        fun getExpires(): String? = expires
        fun getState(): String? = state
        fun getService(): Service? = service
        data class Service(
            @JvmField var dis2: Dis2License? = null
        ) {
            fun getDis2(): Dis2License? = dis2
            data class Dis2License(
                @JvmField var analytics: LicenseStatus? = null
            )
            {
                fun getAnalytics(): LicenseStatus? = analytics
            }

            /**
             * Uses the same two string fields as `License`, but without the nested service level.
             */
            data class LicenseStatus(
                @JvmField var expires: String? = null,
                @JvmField var state: String? = null
            )
            {
                fun getExpires(): String? = expires
                fun getState(): String? = state
            }
        }
    }

    /**
     * Unlike `AllowedApis`, this carries client settings rather than endpoint definitions.
     */
    data class LicenseClientData(
        @JvmField var fcm_sender_id: String? = null,
        @JvmField var features: Features? = null,
        @JvmField var product_variant: String? = null
    ) {
        fun getFcm_sender_id(): String? = fcm_sender_id
        fun getFeatures(): Features? = features
        fun getProduct_variant(): String? = product_variant
        data class Features(
            @JvmField var vpn: Vpn? = null
        ) {
            fun getVpn(): Vpn? = vpn
            /**
             * `enabled` is false until it is set, but `getVpn()` can still return null, so check
             * that first.
             */
            data class Vpn(
                @JvmField var enabled: Boolean = false
            )
            {
                fun getEnabled(): Boolean = enabled
            }
        }
    }
}
