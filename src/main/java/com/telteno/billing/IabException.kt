package com.telteno.billing

/**
 * Base of the failures of the in-app billing path: the Play Store client and the IAPs backend.
 */
open class IabException(message: String?) : Exception(message)
