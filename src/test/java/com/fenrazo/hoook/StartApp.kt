package com.fenrazo.hoook

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import com.hoookapp.android.R
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import apiserver.AppRelease
import apiserver.payCharge
import com.netease.nimlib.sdk.NimCloud
import com.netease.nimlib.sdk.mixpush.NIMPushClient
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import org.json.JSONObject
import java.io.File
import java.time.Duration

/**
 * Not a test: the program's start (scripts/start.sh). It launches the manifest's launcher activity
 * as Android would, with the API stand-in running, then for each step in -Dsteps (separated by
 * "|") prints the texts on the screen and acts: a visible text is tapped (a button or a link),
 * "id:NAME" taps the first shown view with that id (a picture such as image_avatar, or the first
 * photo of a list: id:image), "type:TEXT" types into the focused field (else the first one), where
 * {sms} stands for the code in the last SMS the stand-in sent, "enter" presses the keyboard's
 * send key on that field, "hold:TEXT" long-presses the row showing TEXT, "scroll" scrolls the list
 * on screen to its end, "star:ID:TEXT" has star ID's own client send the user TEXT and
 * "star-video:ID" a video, "paid" gives WeChat's payment notice for the last order (coins or VIP),
 * "link:URL" opens a tapped link, "push:JSON" taps an IM push notification with that payload,
 * "release:CODE:NAME" has the server offer a newer version, "back" presses back, "restart" starts
 * the launcher again. Each screen is saved under target/screens. The
 * device has a few photos in its photo store, a back and a front camera whose preview shows one
 * colour, a media player that plays any video as a 45 s clip, and the user allows
 * what the app asks for.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /** The activities started so far, the one on screen last. */
    private val stack = mutableListOf<Activity>()
    private val activity: Activity? get() = stack.lastOrNull()
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()
    /** The activities below the one on screen, which paused as it came over them. */
    private val paused = mutableSetOf<Activity>()
    private var screens = 0

    /** Activities started for a result, with who started them and the request. */
    private val forResult = mutableMapOf<Activity, Pair<Activity, ShadowActivity.IntentForResult>>()

    @Test
    fun start() {
        AppTestSupport.server
        AppTestSupport.grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppTestSupport.addCameras()
        AppTestSupport.addVideos()
        AppTestSupport.addPhoto("Pictures/Screenshots", Color.rgb(0xF4, 0x8F, 0xB1))
        AppTestSupport.addPhoto("DCIM/Camera", Color.rgb(0x4D, 0xB6, 0xAC))
        push(AppTestSupport.launch())
        settle()
        val steps = System.getProperty("steps").orEmpty().split("|").map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            show()
            println("> $step")
            when (step) {
                "back" -> {
                    // A tip that can't be cancelled goes by itself before the press reaches what is under it.
                    repeat(100) { if (dialog()?.let { shadowOf(it).isCancelable } == false) idle(1) }
                    dialog()?.onBackPressed() ?: activity?.onBackPressed()
                }
                "restart" -> push(AppTestSupport.launch())
                "paid" -> AppTestSupport.server.state.let { state ->
                    (state.coinOrders.map { it.orderNo to it.time } + state.vipOrders.map { it.orderNo to it.time })
                        .maxByOrNull { it.second }?.let { AppTestSupport.server.payCharge(it.first) }
                }
                else -> when {
                    step.startsWith("star:") -> step.split(":", limit = 3).let { AppTestSupport.starSays(it[1], it[2]) }
                    step.startsWith("star-video:") -> starVideo(step.removePrefix("star-video:"))
                    step.startsWith("link:") -> link(step.removePrefix("link:"))
                    step.startsWith("push:") -> JSONObject(step.removePrefix("push:")).let { json ->
                        val payload = json.keys().asSequence().associateWith { json.get(it).toString() }
                        if (!NIMPushClient.clickNotification(AppTestSupport.context, payload)) println("(no handler took the notification)")
                    }
                    step.startsWith("release:") -> step.split(":", limit = 3).let {
                        AppTestSupport.server.state.release = AppRelease(it[1].toInt(), it[2], ByteArray(256 * 1024) { i -> i.toByte() })
                    }
                    step == "enter" -> field()?.let { it.onEditorAction((it.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { a -> a != 0 } ?: EditorInfo.IME_ACTION_DONE) }
                        ?: println("(no field to send from)")
                    step == "scroll" -> scroll()
                    step.startsWith("hold:") -> hold(step.removePrefix("hold:"))
                    step.startsWith("type:") -> type(step.removePrefix("type:"))
                    step.startsWith("id:") -> tapId(step.removePrefix("id:"))
                    else -> tap(step)
                }
            }
            settle()
        }
        show()
    }

    /** Puts a started activity over the current one, which pauses. */
    private fun push(controller: ActivityController<out Activity>) {
        val below = activity
        when {
            below == null -> {}
            !below.isFinishing -> if (paused.add(below)) controllers[below]?.pause()
            below !in forResult -> { end(below); stack.remove(below) } // it started this one as it finished
        }
        val started = controller.get()
        controllers[started] = controller
        stack += started
    }

    private fun dialog(): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && host(it.context) === activity }

    private fun host(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) host(context.baseContext) else context

    private fun roots(): List<View> = listOfNotNull(activity?.window?.decorView, dialog()?.window?.decorView)

    /** The focused field, else the first one. */
    private fun field(): EditText? {
        val fields = roots().flatMap { textViews(it) }.filterIsInstance<EditText>().filter { it.isShown }
        return fields.firstOrNull { it.hasFocus() } ?: fields.firstOrNull()
    }

    private fun type(text: String) {
        val sms = AppTestSupport.server.state.outbox.lastOrNull()?.substringAfterLast(' ').orEmpty()
        field()?.setText(text.replace("{sms}", sms)) ?: println("(no field to type into)")
    }

    /**
     * A tap reaches the view's nearest clickable ancestor; a disabled one takes it and does nothing.
     * A row of a list that is not clickable itself is the list's item click.
     */
    private fun click(view: View, name: String) {
        val target = AppTestSupport.clickable(view)
        var row = view
        while (row !== target && row.parent !is AdapterView<*>) row = row.parent as View
        val list = (row.parent as? AdapterView<*>)?.takeIf { row !== target }
        when {
            list != null -> list.getPositionForView(row).let { list.performItemClick(row, it, list.getItemIdAtPosition(it)) }
            target.isEnabled -> target.performClick()
            else -> println("(\"$name\" is disabled: the tap does nothing)")
        }
    }

    private fun tap(text: String) {
        for (root in roots().reversed()) {
            val views = textViews(root)
            views.firstOrNull { it.text.toString() == text && it.isShown }?.let { click(it, text); return }
            for (view in views) {
                val spanned = view.text as? Spanned ?: continue
                spanned.getSpans(0, spanned.length, ClickableSpan::class.java).firstOrNull {
                    spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == text
                }?.let { it.onClick(view); return }
            }
        }
        println("(nothing on the screen reads \"$text\")")
    }

    private fun tapId(name: String) {
        val id = AppTestSupport.context.resources.getIdentifier(name, "id", AppTestSupport.context.packageName)
        fun find(view: View): View? = when {
            !view.isShown -> null
            view.id == id -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val view = roots().reversed().firstNotNullOfOrNull { find(it) }
        if (view == null) println("(nothing on the screen has the id $name)") else click(view, name)
    }

    /** A long press on the row that shows text: its nearest ancestor that takes long presses. */
    private fun hold(text: String) {
        var view: View? = roots().reversed().flatMap { textViews(it) }.firstOrNull { it.text.toString() == text && it.isShown }
        while (view != null && !view.isLongClickable) view = view.parent as? View
        if (view == null) println("(nothing on the screen reading \"$text\" takes a long press)") else view.performLongClick()
    }

    /** Scrolls the largest list on the screen that can go on down to its end, a screenful at a time. */
    private fun scroll() {
        fun lists(view: View): List<View> = (if (view.canScrollVertically(1)) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } } ?: emptyList())
        val list = roots().reversed().flatMap { lists(it) }.filter { it.isShown }.maxByOrNull { it.width * it.height }
            ?: return println("(nothing on the screen scrolls further)")
        repeat(50) {
            if (list.canScrollVertically(1)) list.scrollBy(0, list.height)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Opens a tapped link: Android hands a VIEW intent to the screen whose filter takes it. */
    private fun link(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val type = screen(intent) ?: return
        push(Robolectric.buildActivity(type, intent).setup())
        if (activity!!.isFinishing && shadowOf(activity!!).peekNextStartedActivity() == null) println("(the link $url opens no screen)")
    }

    /** The activity an intent starts: the one it names, else the one whose intent filter takes it. */
    private fun screen(intent: Intent): Class<Activity>? {
        val name = intent.component?.className ?: AppTestSupport.context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (name == null) println("(nothing on the device opens ${intent.data ?: intent})")
        @Suppress("UNCHECKED_CAST")
        return name?.let { Class.forName(it) as Class<Activity> }
    }

    /** Star id's own client sends the user a video, as it does after uploading it to the IM's store. */
    private fun starVideo(id: String) {
        val video = object : VideoAttachment() {
            init {
                url = "https://media.service.example/im/a$id/${System.currentTimeMillis()}.mp4"
                duration = 45_000
            }
        }
        NimCloud.deliver("a$id", NimCloud.create("u10001", MsgTypeEnum.video, null, video))
    }

    /**
     * An activity that finishes pauses (if on screen), then, as on a device, stops and is destroyed
     * a moment later, once the work it began on pausing has had its turn.
     */
    private fun end(finished: Activity) {
        val controller = controllers.remove(finished) ?: return
        if (!paused.remove(finished)) controller.pause().also { idle(5) }
        controller.stop().destroy()
    }

    /** Idles the main looper, letting coroutines that hop threads finish, and follows started activities. */
    private fun settle() {
        idle(20)
        val current = activity ?: return
        if (current.findViewById<View?>(R.id.surfaceView) != null) AppTestSupport.sendCameraFrame(current, luma = 170, u = 166, v = 60)
        val next = shadowOf(current).nextStartedActivity
        if (next != null) {
            val type = screen(next) ?: return settle()
            val request = shadowOf(current).peekNextStartedActivityForResult()?.takeIf { it.intent.filterEquals(next) }
            if (request != null) shadowOf(current).nextStartedActivityForResult
            if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.onEach { it.finish(); end(it) }.clear()
            push(Robolectric.buildActivity(type, next).setup())
            if (request != null) forResult[activity!!] = current to request
            settle()
        } else if (current.isFinishing) {
            stack.filter { it.isFinishing }.forEach { end(it); stack.remove(it) }
            forResult.remove(current)?.let { (starter, request) ->
                shadowOf(starter).receiveResult(request.intent, shadowOf(current).resultCode, shadowOf(current).resultIntent)
            }
            // The activity below comes back to the front.
            activity?.takeIf { paused.remove(it) }?.let { controllers[it]?.resume() }
            settle()
        }
    }

    /** Lets the main looper and other threads run for a while; time moves on, so animations end and timed tips go away. */
    private fun idle(times: Int) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    private fun show() {
        val current = activity
        if (current == null) {
            println("[the app has closed]")
            return
        }
        println("[${current.javaClass.simpleName}${if (dialog() != null) " with a dialog" else ""}]")
        roots().flatMap { texts(it) }.filter { it.isNotBlank() }.forEach { println("  ${it.replace("\n", " ")}") }
        screenshot(current)
    }

    /** The texts shown, top bar titles and the address of a web page included. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is QMUIQQFaceView -> listOf(view.text.toString())
        view is WebView -> listOf("(web page ${shadowOf(view).lastLoadedUrl})")
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(current: Activity) {
        val decor = current.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialog()?.window?.decorView?.let { dialogView ->
            canvas.drawColor(Color.argb(96, 0, 0, 0))
            canvas.save()
            canvas.translate((bitmap.width - dialogView.width) / 2f, (bitmap.height - dialogView.height) / 2f)
            dialogView.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/screen-${++screens}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (screenshot: ${file.path})")
    }
}
