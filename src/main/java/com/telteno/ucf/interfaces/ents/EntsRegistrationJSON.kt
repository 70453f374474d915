package com.telteno.ucf.interfaces.ents

data class EntsRegistrationJSON(val region: String,
                                val credentials: Credentials) {
    /**
     * Both values are non-null, so credentials always carry a uuid and a password.
     */
    data class Credentials(val client_uuid: String,
                           val client_password: String)
}
