package app.deeplink

import f.a.b.f_2

/**
 * Has no members; it only carries the f_2 annotation.
 */
@f_2
class AppModuleMarker
