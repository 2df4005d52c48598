/*
 * Base fragment that acts as a main-thread coroutine scope for the work it launches, meets the
 * BaseView contract with toasts and a single loading tip dialog, and caches the status bar, window
 * and navigation bar sizes on first read. On view creation it builds a lazy lifecycle owner,
 * registers it on the view lifecycle, feeds it hide and show changes, and hangs a TalkingData
 * observer on it.
 */
package app.loading

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import app.camera.failToast
import app.home.contract.BaseContract
import app.utils.LogUtils
import com.fenrazo.hoook.tkdata.TalkingDataLifecycleObserver
import com.fenrazo.hoook.ui.FragmentLazyLifecycleOwner
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class BaseLazyFragment : Fragment(), CoroutineScope, BaseContract.BaseView {
    /**
     * The scope lives as long as the fragment and is cancelled in onDestroy, so its coroutines
     * survive view recreation but not the fragment itself.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    override fun getHostContext(): Context = requireContext()

    private lateinit var progressDialog: QMUITipDialog
    override fun showToast(msg: String?) {
        failToast(msg)
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    /**
     * Any dialog still showing is dismissed before the field is replaced, so repeated calls never
     * leave an earlier dialog on screen without a reference to it.
     */
    protected fun showProgressDialog(text: String = "loading") {
        if (this::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        progressDialog = QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(text)
            .create(false)
        progressDialog.show()
    }

    /**
     * Does nothing if no dialog has been shown yet; the initialization check avoids reading the
     * unset lateinit field.
     */
    protected fun dismissProgressDialog() {
        if (this::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
    }

    /**
     * Computed once and cached; stays 0 when the system dimen is not found (id 0) or the lookup
     * throws.
     */
    protected val barHeight: Int by lazy {
        var statusBarHeight = 0
        try {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
        }
        statusBarHeight
    }

    /**
     * If the fragment has no activity on first read, the point keeps 0,0 and that result is
     * cached.
     */
    protected val windowSize: Point by lazy {
        val point = Point()
        activity?.windowManager?.defaultDisplay?.getSize(point)
        point
    }

    /**
     * Only devices with neither a permanent menu key nor a hardware back key get a height;
     * otherwise the result stays 0. Any exception, such as requireActivity before attach, also
     * yields a cached 0.
     */
    protected val navBarHeight by lazy {
        var result = 0
        try {
            val hasMenuKey = ViewConfiguration.get(requireActivity()).hasPermanentMenuKey()
            val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            if (!hasMenuKey && !hasBackKey) {
                //虚拟按键的高度
                val resourceId =
                    resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    result = resources.getDimensionPixelSize(resourceId)
                }
            }
        } catch (e: Exception) {
        }
        result
    }

    /**
     * fragment hide-show lifecycle
     */
    protected lateinit var lazyLifecycleOwner: FragmentLazyLifecycleOwner
    /**
     * Unregisters the owner added in onViewCreated; the next view gets a new owner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleOwner.lifecycle.removeObserver(lazyLifecycleOwner)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Work launched in this scope ends with the fragment.
        scope.cancel()
    }

    /**
     * Relies on onViewCreated having set lazyLifecycleOwner, since it is assigned nowhere else.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        LogUtils.logTaggedDebug("FragmentLazy", "${this::class.java.canonicalName} is hide $hidden")
        lazyLifecycleOwner.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh owner is made for each view. The TalkingData observer is keyed by the fragment's
        // class name.
        lazyLifecycleOwner = FragmentLazyLifecycleOwner(this)
        viewLifecycleOwner.lifecycle.addObserver(lazyLifecycleOwner)

        lazyLifecycleOwner.lifecycle.addObserver(
            TalkingDataLifecycleObserver(
                requireContext(),
                this.javaClass.canonicalName.toString()
            )
        )
    }
}
