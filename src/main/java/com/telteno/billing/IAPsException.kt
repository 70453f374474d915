package com.telteno.billing

import com.telteno.billing.ErrorCode

/**
 * The IAPs backend refused a request or answered with something that could not be read.
 */
class IAPsException(val errorCode: ErrorCode?, message: String?) : IabException(message)
