package com.fenrazo.hoook.pay

import com.fenrazo.repository.api.model.pay.WXCredential

/**
 * A way to pay an order: it hands the order's credential to the payment app, and says whether that
 * app took it.
 */
fun interface Payable {
    fun pay(credential: WXCredential): Boolean
}
