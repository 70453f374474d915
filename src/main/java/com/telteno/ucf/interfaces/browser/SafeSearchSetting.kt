/*
 * Holds one domain's safe-search settings as five nullable strings: a domain, a domain regex, a
 * safe-search parameter name and value, and a cookie. It implements Parcelable for Android. The
 * companion Parceler writes the five strings in a fixed order, and create rebuilds the object
 * through the private Parcel constructor, which reads them back in that same order.
 */
package com.telteno.ucf.interfaces.browser

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SafeSearchSetting(@JvmField var domain: String? = null,
                                        @JvmField var domain_regex: String? = null,
                                        @JvmField var domain_safesearch_parameter: String? = null,
                                        @JvmField var domain_safesearch_parameter_value: String? = null,
                                        @JvmField var domain_cookie: String? = null):Parcelable {

    /**
     * Reads the five strings by position, so this order must match write exactly. A null written
     * by writeString comes back as null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(),
                                               parcel.readString(),
                                               parcel.readString(),
                                               parcel.readString(),
                                               parcel.readString())

    // Writes the fields in the order the private Parcel constructor reads them back.
    companion object : Parceler<SafeSearchSetting> {
        override fun SafeSearchSetting.write(parcel: Parcel, flags: Int) {
            parcel.writeString(domain)
            parcel.writeString(domain_regex)
            parcel.writeString(domain_safesearch_parameter)
            parcel.writeString(domain_safesearch_parameter_value)
            parcel.writeString(domain_cookie)
        }

        // Adding a field means changing write and the private constructor together.
        override fun create(parcel: Parcel): SafeSearchSetting = SafeSearchSetting(parcel)
    }
}
