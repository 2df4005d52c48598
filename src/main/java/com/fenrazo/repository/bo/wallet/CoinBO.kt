package com.fenrazo.repository.bo.wallet

import com.fenrazo.repository.api.model.pay.WXCredential

import com.fenrazo.repository.bo.common.ListResponse

typealias CoinHistoryResponse = ListResponse<CoinHistoryBO>
typealias CoinProductResponse = ListResponse<CoinProductBO>

data class CoinBalanceBO(val balance: String?)

/** Coins for sale: coin is how many, price what they cost in cents. */
data class CoinProductBO(val id: String, val coin: Int, val price: Int)

/**
 * The order a coin or VIP purchase opens, which the payment then settles, with what WeChat Pay
 * needs to pay it.
 */
data class ChargeInfoBO(val orderNo: String, val credential: WXCredential?)
