package com.fenrazo.hoook.tkdata

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tendcloud.tenddata.TCAgent

/** Tells the analytics service when a page is shown and when it goes away. */
class TalkingDataLifecycleObserver(private val context: Context, private val pageName: String) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = TCAgent.onPageStart(context, pageName)

    override fun onPause(owner: LifecycleOwner) = TCAgent.onPageEnd(context, pageName)
}
