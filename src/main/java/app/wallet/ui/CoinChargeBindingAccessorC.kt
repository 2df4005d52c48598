/*
 * Wraps a CoinChargeDialog so its binding can be read or replaced; the value always lives in the
 * dialog.
 */
package app.wallet.ui

import app.ui.binding.DialogCoinChargeBinding

/**
 *  Simple access method to CoinChargeDialog.binding
 */
class CoinChargeBindingAccessorC(private val dialog: CoinChargeDialog) {
    var binding: DialogCoinChargeBinding
        get() = dialog.binding
        set(value) {dialog.binding = value}
}
