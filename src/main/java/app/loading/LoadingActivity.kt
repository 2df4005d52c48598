/*
 * Base activity that routes the view contract's loading, hide and toast calls to one QMUI tip
 * dialog and a toast, and ties a main-thread coroutine scope to the activity's lifetime. The
 * dialog field stays uninitialized until the first show. Each show replaces the current dialog,
 * and each hide checks that one exists. It also reads intent extras and lazily computes status
 * bar, navigation bar and screen sizes.
 */
package app.loading

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.camera.infoToast
import app.home.contract.BaseContract
import com.hoookapp.android.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * 实现页面加载中、加载结束动画相关接口
 */
@SuppressLint("Registered")
open class LoadingActivity : QMUIFragmentActivity(), BaseContract.BaseView, CoroutineScope by MainScope() {

    /**
     * 加载中动画
     */
    private lateinit var progressDialog: QMUITipDialog

    override fun showLoading() {
        showProgressDialog()
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun getHostContext(): Context {
        return this
    }

    override fun showToast(msg: String?) {
        infoToast(msg)
    }

    /**
     * 是否是 DeepLink 跳转
     */
    protected fun isDeepLink(): Boolean {
        // Returns false when the extra is absent.
        return intent.getBooleanExtra("is_deep_link_flag", false)
    }

    /**
     * 展示提交中动画
     */
    fun showProgressDialog(text: String = "loading") {
        // Dismiss the dialog still on screen, since reassigning the field drops the only reference
        // that could close it.
        if (this::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        progressDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(text)
            .create(false)
        progressDialog.show()
    }

    /**
     * 隐藏加载中动画
     */
    fun dismissProgressDialog() {
        // This guard lets hide run before any show without touching the uninitialized field, which
        // would throw UninitializedPropertyAccessException.
        if (this::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Work launched in this scope ends with the screen.
        cancel()
    }

    override fun finish() {
        super.finish()
        // Runs after finish so that the closing screen uses the slide_out_right animation while
        // the screen beneath uses slide_still.
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
    }

    protected fun getStringExtra(key: String): String? {
        // Returns null both when the intent carries no extras and when the key is missing.
        val extras = intent.extras ?: return null
        if (extras.containsKey(key)) {
            return extras.getString(key)
        }
        return null
    }

    /**
     * 状态栏高度
     */
    protected val barHeight: Int by lazy {

        var result = 0
        try {
            // getIdentifier returns 0 when the dimension is not found, so the result stays 0. A
            // thrown exception is swallowed with the same outcome, and the value is computed once,
            // on first access.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
        }
        result

    }

    /**
     * 底部导航栏高度
     */
    protected val navBarHeight: Int by lazy {

        var result = 0
        try {
            val hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey()
            val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            // The height is read only when the device has neither a permanent menu key nor a
            // hardware back key. Otherwise it stays 0.
            if (!hasMenuKey && !hasBackKey) {
                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen",
                        "android")
                if (resourceId > 0) {
                    result = resources.getDimensionPixelSize(resourceId)
                }
            }
        } catch (e: Exception) {
        }
        result

    }

    /**
     * 屏幕宽高
     */
    protected val windowSize: Point by lazy { Point().also { windowManager?.defaultDisplay?.getSize(it) } }

}
