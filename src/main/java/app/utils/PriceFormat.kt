/*
 * Whole prices drop decimals, for example 12.0 becomes "12". Other prices keep their fraction, so
 * 12.5 becomes "12.5".
 */
package app.utils

/**
 * 描述:这个地方取余后的值会出现精度问题.
 */
fun formatPrice(price: Float): String {
    return if (price % 1 != 0f) {
        //自动丢掉零
        String.format("%s", price)
    } else {
        String.format("%.0f", price)
    }
}
