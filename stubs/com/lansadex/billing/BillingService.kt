// Stand-in for the store's billing service: no store is reachable, so every purchase answers unpaid.
package com.lansadex.billing

import androidx.annotation.VisibleForTesting

object BillingService {
    @set:VisibleForTesting
    var isPaid = false

    fun purchase(onResult: (paid: Boolean) -> Unit) {
        onResult(false)
    }
}
