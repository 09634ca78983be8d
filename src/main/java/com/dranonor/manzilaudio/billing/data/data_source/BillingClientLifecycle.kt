package com.dranonor.manzilaudio.billing.data.data_source

/**
 * File-private, so only code in this file sees these constants.
 */
private const val MAX_RETRY_ATTEMPT = 3
private const val TAG = "BillingLifecycle"
