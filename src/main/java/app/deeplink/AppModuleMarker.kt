package app.deeplink

import com.airbnb.deeplinkdispatch.DeepLinkModule

/**
 * Has no members; it only carries the DeepLinkModule annotation.
 */
@DeepLinkModule
class AppModuleMarker
