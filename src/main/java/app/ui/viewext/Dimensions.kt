/*
 * Converts between dp, sp and pixels using the display density and scaledDensity. The View and
 * Fragment overloads all delegate to the Context versions.
 */
package app.ui.viewext

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

fun Context.getDimenPixelSize(@DimenRes resource: Int) = resources.getDimensionPixelSize(resource)
fun View.getDimenPixelSize(@DimenRes resource: Int) = context.getDimenPixelSize(resource)
/**
 * Every Fragment overload uses context!!, so it throws if the fragment is not attached.
 */
fun Fragment.getDimenPixelSize(@DimenRes resource: Int) = context!!.getDimenPixelSize(resource)


/**
 * toInt truncates rather than rounds, e.g. 1.5 dip at density 2.75 gives 4.125, which becomes 4.
 */
fun Context.dipToPx(dip: Float) = (dip * resources.displayMetrics.density).toInt()
fun Context.dipToPx(dip: Int) = (dip * resources.displayMetrics.density).toInt()
fun View.dipToPx(dip: Float) = context.dipToPx(dip)
fun View.dipToPx(dip: Int) = context.dipToPx(dip)
fun Fragment.dipToPx(dip: Float) = context!!.dipToPx(dip)
fun Fragment.dipToPx(dip: Int) = context!!.dipToPx(dip)


/**
 * Returns a Float with no rounding, e.g. 3 px at density 2 gives 1.5.
 */
fun Context.pxToDp(px: Int) = px / resources.displayMetrics.density
fun View.pxToDp(px: Int) = context.pxToDp(px)
fun Fragment.pxToDp(px: Int) = context!!.pxToDp(px)


/**
 * scaledDensity includes the user's font scale, so the result changes with that setting.
 */
fun Context.pxToSp(px: Int) = px / resources.displayMetrics.scaledDensity
fun View.pxToSp(px: Int) = context.pxToSp(px)
fun Fragment.pxToSp(px: Int) = context!!.pxToSp(px)


fun Context.spToPx(sp: Float) = (sp * resources.displayMetrics.scaledDensity).toInt()
fun Context.spToPx(sp: Int) = (sp * resources.displayMetrics.scaledDensity).toInt()
fun View.spToPx(sp: Float) = context.spToPx(sp)
fun View.spToPx(sp: Int) = context.spToPx(sp)
fun Fragment.spToPx(sp: Float) = context!!.spToPx(sp)
fun Fragment.spToPx(sp: Int) = context!!.spToPx(sp)
