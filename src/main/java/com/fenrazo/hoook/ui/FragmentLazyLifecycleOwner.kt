/*
 * Gives a fragment a second lifecycle that follows its host's lifecycle callbacks but holds at
 * CREATED while the fragment is hidden. Each annotated callback first records in lifecycleState
 * the state its event implies, then forwards the event to the registry. Start, resume and pause
 * are only recorded, not forwarded, while the fragment is hidden. onHiddenChanged moves the
 * registry between CREATED and that recorded state, so the callbacks and onHiddenChanged must all
 * keep lifecycleState current.
 */
package com.fenrazo.hoook.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import app.utils.LogUtils

/**
 * Observers of this owner see the registry's state, which can lag behind the fragment's real
 * lifecycle while it is hidden.
 */
class FragmentLazyLifecycleOwner(private val fragment: Fragment) : LifecycleOwner,
    LifecycleObserver {
    companion object {
        const val TAG = "FragmentLazy"
    }

    /**
     * Latest state implied by the callbacks. It is updated even while hidden, so showing the
     * fragment can jump straight to it.
     */
    private var lifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED

    /**
     * Created on first access with this object as its owner, so getLifecycle and every callback
     * share one instance.
     */
    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    private fun handleLifecycleEvent(event: Lifecycle.Event) {
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    // A hidden fragment drops back to CREATED; showing it again restores the tracked state.
    fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        } else {
            lifecycleRegistry.currentState = lifecycleState
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        LogUtils.logTaggedDebug(TAG, fragment.javaClass.canonicalName + " OnLifecycleEvent ON_CREATE")
        lifecycleState = Lifecycle.State.CREATED
        handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleState = Lifecycle.State.DESTROYED
        LogUtils.logTaggedDebug(TAG, fragment.javaClass.canonicalName + " OnLifecycleEvent ON_DESTROY")
        handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        LogUtils.logTaggedDebug(TAG, fragment.javaClass.canonicalName + " OnLifecycleEvent ON_PAUSE")
        lifecycleState = Lifecycle.State.STARTED
        // A hidden registry already sits at CREATED, so the pause is only recorded. For example,
        // resumed, then hidden, then paused, then shown restores STARTED from lifecycleState.
        if (fragment.isHidden)
            return
        handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        LogUtils.logTaggedDebug(TAG, fragment.javaClass.canonicalName + " OnLifecycleEvent ON_RESUME")
        lifecycleState = Lifecycle.State.RESUMED
        if (fragment.isHidden)
            return
        LogUtils.logTaggedDebug(TAG, fragment.javaClass.canonicalName + " handleLifecycleEvent ON_RESUME")
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        LogUtils.logTaggedDebug(TAG, fragment.javaClass.canonicalName + " OnLifecycleEvent ON_START")
        lifecycleState = Lifecycle.State.STARTED
        if (fragment.isHidden)
            return
        LogUtils.logTaggedDebug(TAG, fragment.javaClass.canonicalName + " handleLifecycleEvent ON_START")
        handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Stop is forwarded even when the fragment is hidden. A registry already at CREATED stays
        // at CREATED on ON_STOP.
        lifecycleState = Lifecycle.State.CREATED
        LogUtils.logTaggedDebug(TAG, fragment.javaClass.canonicalName + " OnLifecycleEvent ON_STOP")
        handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

}
