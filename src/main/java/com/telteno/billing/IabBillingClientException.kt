package com.telteno.billing

/**
 * The Play Store billing client answered with a response code other than OK.
 */
class IabBillingClientException(val responseCode: Int, message: String?) : IabException(message)
