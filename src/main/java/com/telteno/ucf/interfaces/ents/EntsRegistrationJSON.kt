/*
 * Registration payload: a region plus nested client UUID and password credentials, all nullable
 * and defaulting to null.
 */
package com.telteno.ucf.interfaces.ents

data class EntsRegistrationJSON(@JvmField var region: String? = null,
                                @JvmField var credentials: Credentials? = null) {
    data class Credentials(@JvmField var client_uuid: String? = null,
                           @JvmField var client_password: String? = null)
}
