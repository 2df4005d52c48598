package app.dynamic.presenter

import androidx.fragment.app.Fragment

/**
 * Default owner producer for a fragment's view model: returns the [fragment]
 * captured at construction time.
 */
internal class FragmentSupplierDup(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same instance on every call, keeping the fragment referenced while this producer
     * is reachable.
     */
    override fun invoke(): Fragment = fragment
}
