package com.fenrazo.hoook.deeplink

import android.app.Activity
import android.os.Bundle
import app.deeplink.AppModuleMarker
import app.deeplink.DeepLinkConfig
import app.deeplink.DeepLinkRegistry
import com.airbnb.deeplinkdispatch.DeepLinkHandler

/**
 * Receives the app's demoapp://app.example links and opens the screen DeepLinkConfig routes each to.
 */
@DeepLinkHandler(AppModuleMarker::class)
class DeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeepLinkRegistry(DeepLinkConfig()).dispatchFrom(this)
        finish()
    }
}
