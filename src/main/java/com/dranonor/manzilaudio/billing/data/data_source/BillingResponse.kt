package com.dranonor.manzilaudio.billing.data.data_source

/**
 * Wraps a billing response code and classifies it.
 */
@JvmInline
internal value class BillingResponse(val code: Int) {
    // Response code 7 is treated as a failure that can be handled gracefully.
    val canFailGracefully get() = code == 7


    val isRecoverableError get() = setOf(6, -1).contains(code)


    val isNonrecoverableError get() = setOf(2, 3, 5).contains(code)
    val isOk get() = code == 0
    /**
     * The code sets don't overlap, so each code matches at most one property; an unlisted code
     * matches none.
     */
    val isTerribleFailure get() = setOf(4, -2, 8, 1).contains(code)
}
