package com.fenrazo.hoook

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.hardware.Camera
import android.net.Uri
import android.provider.MediaStore
import android.view.SurfaceView
import android.os.Looper
import androidx.datastore.preferences.core.edit
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import apiserver.payCharge
import com.netease.nimlib.sdk.NimCloud
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.fenrazo.hoook.receiver.LogoutReceiver
import com.fenrazo.repository.datastore.TokenDataStore
import com.fenrazo.repository.network.OKHTTP
import com.fenrazo.repository.repos.ChatRepository
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.manager.NimManager
import com.fenrazo.repository.cache.LiveCache
import com.fenrazo.repository.cache.BrowseCache
import com.fenrazo.repository.datastore.hoookDataStore
import com.fenrazo.repository.datastore.ossTokenDataStore
import com.fenrazo.repository.datastore.tokenDataStore
import com.fenrazo.repository.datastore.userDataStore
import com.fenrazo.repository.vo.SelfVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.FakeMediaProvider
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** Helpers the tests share: the app's context, a clean store and a start from the launcher. */
object AppTestSupport {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The API stand-in, on the port the build reserved; the app is pointed at it the same way. Each
     * Robolectric sandbox (one per test configuration, such as the graphics mode) has its own copy
     * of this object, so the copy in use takes the port over from the one used last.
     */
    val server: ApiServer
        get() {
            val running = System.getProperties()[RUNNING_SERVER]
            if (running !== stopOwnServer) {
                (running as? Runnable)?.run()
                ownServer = ApiServer(System.getProperty("hoook.api.port").toInt()).start()
                System.getProperties()[RUNNING_SERVER] = stopOwnServer
            }
            return ownServer!!
        }
    private const val RUNNING_SERVER = "hoook.api.running"
    private var ownServer: ApiServer? = null
    private val stopOwnServer = Runnable { ownServer?.stop() }

    /** The stores live as long as the test JVM, so each test starts and ends with them empty. */
    fun clearStores() = edit {
        context.hoookDataStore.edit { it.clear() }
        context.userDataStore.edit { it.clear() }
        context.tokenDataStore.edit { it.clear() }
        context.ossTokenDataStore.edit { it.clear() }
    }

    /**
     * Edits the stores off the main thread while the main looper runs: DataStore runs an edit in its
     * caller's context, so an edit the app queued on the main thread (a sign-out, a stored token)
     * would wait for a blocked main thread, and this one behind it.
     */
    private fun edit(block: suspend () -> Unit) {
        val done = CoroutineScope(Dispatchers.IO).async { block() }
        waitUntil { done.isCompleted }
        runBlocking { done.await() }
    }

    /** Empty stores and the server back at its seed data; the device plays every video as a 45 s clip. */
    fun reset() {
        // Calls that an earlier test left running, or that its pending work starts, end first: a 403
        // from a cleared server would sign the next test out. The main looper runs before each look,
        // so the work that an earlier test left queued there starts its calls inside this wait.
        repeat(3) {
            waitUntil { shadowOf(Looper.getMainLooper()).idle(); OKHTTP.dispatcher.runningCallsCount() == 0 }
            Thread.sleep(20)
        }
        clearStores()
        addVideos()
        server.reset()
        runBlocking { ChatRepository.logout() }
        NimManager.logout() // as a sign-out does: no sign-in of an earlier test is joined
        LiveCache.instance.clear() // no live as an earlier test's server gave it
        BrowseCache.instance.clear() // no watch history of an earlier test's user
        // The clock restarts with each test, so the last sign-out of an earlier test is long past.
        LogoutReceiver.lastLogoutTime = Long.MIN_VALUE / 2
    }

    /** Signs the seeded user in as a finished sign-in leaves it: stored, with a token the server knows. */
    fun signIn(userId: Long = 10001) {
        val user = server.state.users.getValue(userId)
        val token = "token-$userId"
        server.state.tokens[token] = userId
        edit {
            TokenDataStore.setToken(token)
            UserDataStore.setSelf(SelfVO(userId.toString(), user.nickname, user.avatar))
        }
    }

    /** Gives the user coins the only way there is: a coin order that WeChat's notice marks paid. */
    fun fundCoins(userId: Long = 10001): Int {
        val product = server.state.coinProducts.first()
        val order = apiserver.CoinOrder("test-${server.state.coinOrders.size}", userId, product, java.util.Date())
        server.state.coinOrders += order
        server.payCharge(order.orderNo)
        return product.coin
    }

    /** A star's own client sends the user a text. */
    fun starSays(starId: String, text: String, userId: Long = 10001) =
        NimCloud.deliver("a$starId", MessageBuilder.createTextMessage("u$userId", SessionTypeEnum.P2P, text))

    /** The texts the activity and its open dialogs (toasts included) show. */
    fun shownTexts(activity: Activity): List<String> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { texts(it) }

    /** Taps the view that shows text in the activity or one of its open dialogs, once they are drawn. */
    fun tapText(activity: Activity, text: String) {
        shadowOf(Looper.getMainLooper()).idle() // a dialog that is opening lays out its views first
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val roots = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } + activity.window.decorView
        clickable(roots.firstNotNullOf { find(it) }).performClick()
    }

    /** The view itself or the nearest ancestor that takes clicks, as a finger's tap would reach it. */
    fun clickable(view: View): View =
        if (view.isClickable || view.parent !is View) view else clickable(view.parent as View)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts the activity that the manifest names as the launcher, as Android starts the app. */
    fun launch(): ActivityController<out Activity> {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Runs the main looper until the condition holds, for work that hops to other threads. */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Builds and shows the activity that [from] started last, as Android would. */
    fun open(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Hands the result of [child], which [from] started for a result, back to [from]. */
    fun returnResult(from: Activity, child: Activity) {
        check(child.isFinishing) { "${child.javaClass.simpleName} has not finished" }
        val request = shadowOf(from).nextStartedActivityForResult!!
        shadowOf(from).receiveResult(request.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Grants the app permissions, as the user would on the system's prompt. */
    fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /**
     * The device's photo store, Robolectric's MediaStore provider, with a photo of one colour put in
     * [folder] (a relative path such as "Pictures/Screenshots").
     */
    fun addPhoto(folder: String, color: Int): Uri {
        if (context.contentResolver.acquireContentProviderClient(MediaStore.AUTHORITY)?.also { it.close() } == null) {
            Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_${System.nanoTime()}.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        val photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        context.contentResolver.openOutputStream(uri)!!.use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return uri
    }

    /** The device's media player, Robolectric's, finds every video address a clip of 45 s. */
    fun addVideos() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(45_000, 0) }

    /** The device's cameras as Robolectric's shadow camera stands in for them: a back and a front one. */
    fun addCameras() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
    }

    private val createdSurfaces = java.util.WeakHashMap<SurfaceView, Boolean>()

    /**
     * What the device does for a camera screen: the display creates its surface once, and the open
     * camera sends a preview frame (NV21) of one colour, given as luma and the two chroma values.
     */
    fun sendCameraFrame(activity: Activity, luma: Int, u: Int, v: Int) {
        val surface = activity.findViewById<SurfaceView>(com.hoookapp.android.R.id.surfaceView)!!
        val holder = shadowOf(surface).fakeSurfaceHolder
        if (createdSurfaces.put(surface, true) == null) holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        val field = activity.javaClass.getDeclaredField("camera").apply { isAccessible = true }
        val camera = field.get(activity) as Camera? ?: return
        val size = camera.parameters.previewSize
        val pixels = size.width * size.height
        val frame = ByteArray(pixels * 3 / 2) { (if (it < pixels) luma else if ((it - pixels) % 2 == 0) v else u).toByte() }
        shadowOf(camera).invokePreviewCallback(frame)
    }
}
