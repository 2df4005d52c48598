package com.fenrazo.hoook.deeplink

/**
 * The app's deep-link paths for the activity it marks, such as "/user/nicknameUpdate".
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class HookDeepLink(vararg val value: String)
