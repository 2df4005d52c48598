package com.fenrazo.hoook.deeplink

import com.airbnb.deeplinkdispatch.DeepLinkSpec

/**
 * The app's deep links: each value is a path under the app's scheme and host.
 */
@DeepLinkSpec(prefix = ["demoapp://app.example"])
@Retention(AnnotationRetention.BINARY)
annotation class HookDeepLink(vararg val value: String)
