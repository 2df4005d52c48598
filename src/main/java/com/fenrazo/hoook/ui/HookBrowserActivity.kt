/*
 * Loads the url extra in a HookWebView added to the container. The top bar starts with the title
 * extra, and the page's own title replaces it when one arrives. The progress bar follows loading,
 * and both the loading view and the bar hide on each finished page. The container is destroyed
 * before the activity's own onDestroy.
 */
package com.fenrazo.hoook.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.loading.LoadingActivity
import app.ui.binding.BrowserActivityBinding
import com.fenrazo.hoook.views.HookWebView
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import org.jetbrains.anko.startActivity

/**
 * The in-app browser: shows one page in a HookWebView under a top bar with its title.
 */
class HookBrowserActivity : LoadingActivity() {

    lateinit var binding: BrowserActivityBinding
    lateinit var webView: HookWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrowserActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.setTitle(intent.getStringExtra(KEY_TITLE))
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }

        webView = HookWebView(this)
        binding.webViewContainer.addWebView(webView, false)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                // A null or empty page title keeps the current one.
                if (!title.isNullOrEmpty()) binding.topBar.setTitle(title)
            }
        }
        webView.webViewClient = object : QMUIWebViewClient(false, true) {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Hidden on every onPageFinished, including later pages.
                binding.loadingView.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }
        }
        // Without a url extra, onCreate returns here: nothing loads and the loading view stays up.
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: return)
    }

    override fun onDestroy() {
        // Torn down before super.onDestroy while the binding is still usable.
        binding.webViewContainer.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        /**
         * With a null title, the bar stays blank until the page gives one.
         */
        fun start(context: Context, url: String, title: String? = null) {
            context.startActivity<HookBrowserActivity>(KEY_URL to url, KEY_TITLE to title)
        }
    }
}
