/*
 * Configures a WebView once in init: JavaScript and DOM storage on, zoom off, no caching, text
 * fixed at 100%, wide viewport fitted to the screen, and a suffix added to the user agent naming
 * the app version, SDK level, screen size and density. It also reports the top bar height as extra
 * top inset and offers runJs for evaluating script strings.
 */
package com.fenrazo.hoook.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import com.hoookapp.android.R
import com.qmuiteam.qmui.widget.webview.QMUIWebView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIPackageHelper
import com.qmuiteam.qmui.util.QMUIResHelper

@SuppressLint("SetJavaScriptEnabled")
class HookWebView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = android.R.attr.webViewStyle)
    : QMUIWebView(context, attr, defStyle) {
    init {
        settings.let { s ->
            s.javaScriptEnabled = true
            s.setSupportZoom(false)
            s.builtInZoomControls = false
            s.defaultTextEncodingName = "GBK"
            s.useWideViewPort = true
            s.loadWithOverviewMode = true
            s.domStorageEnabled = true
            // Every load goes to the network instead of the HTTP cache.
            s.cacheMode = WebSettings.LOAD_NO_CACHE
            // Fixed at 100 so page text ignores the system font-size setting.
            s.textZoom = 100

            // mixedContentMode exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                s.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            val heightValue = QMUIDisplayHelper.getScreenHeight(context)
            val widthValue = QMUIDisplayHelper.getScreenWidth(context)
            // Height comes first, e.g. "1920x1080" on a portrait phone 1080 pixels wide.
            val resolution = "${heightValue}x${widthValue}"

            val userAgentSuffix = "Hook/${QMUIPackageHelper.getAppVersion(context)} (Android; ${Build.VERSION.SDK_INT}; Screen/${resolution}; Scale/${QMUIDisplayHelper.getDensity(context)})"
            val oldAgent = getSettings().userAgentString
            // Skips appending when the current user agent already contains the suffix, so it is
            // never added twice.
            if (!oldAgent.contains(userAgentSuffix)) {
                getSettings().userAgentString = "$oldAgent $userAgentSuffix"
            }
        }
    }

    override fun getExtraInsetTop(density: Float): Int {
        // The attribute dimension is in pixels; dividing by density gives dp, e.g. 168 px at
        // density 3 gives 56.
        return (QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_topbar_height) / density).toInt()
    }

    fun runJs(jsCode: String?) {
        if (jsCode == null) {
            return
        }

        // The null callback discards the script's result value.
        evaluateJavascript(jsCode, null)
    }
}
