package app.dynamic.presenter

import android.view.View

/**
 * Action on a view that does nothing.
 */
object NoOpClickListener : (View) -> Unit {
    /**
     * Ignores the view, so this one shared instance can serve any view.
     */
    override fun invoke(it: View) {}
}
