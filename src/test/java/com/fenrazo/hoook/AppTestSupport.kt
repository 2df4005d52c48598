package com.fenrazo.hoook

import android.app.Activity
import android.content.Context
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
import com.fenrazo.repository.repos.ChatRepository
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.datastore.hoookDataStore
import com.fenrazo.repository.datastore.ossTokenDataStore
import com.fenrazo.repository.datastore.tokenDataStore
import com.fenrazo.repository.datastore.userDataStore
import com.fenrazo.repository.vo.SelfVO
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Helpers the tests share: the app's context, a clean store and a start from the launcher. */
object AppTestSupport {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The API stand-in, on the port the build reserved; the app is pointed at it the same way. */
    val server: ApiServer by lazy { ApiServer(System.getProperty("hoook.api.port").toInt()).start() }

    /** The stores live as long as the test JVM, so each test starts and ends with them empty. */
    fun clearStores() {
        runBlocking {
            context.hoookDataStore.edit { it.clear() }
            context.userDataStore.edit { it.clear() }
            context.tokenDataStore.edit { it.clear() }
            context.ossTokenDataStore.edit { it.clear() }
        }
    }

    /** Empty stores and the server back at its seed data. */
    fun reset() {
        clearStores()
        server.reset()
        runBlocking { ChatRepository.logout() }
        // The clock restarts with each test, so the last sign-out of an earlier test is long past.
        LogoutReceiver.lastLogoutTime = Long.MIN_VALUE / 2
    }

    /** Signs the seeded user in as a finished sign-in leaves it: stored, with a token the server knows. */
    fun signIn(userId: Long = 10001) {
        val user = server.state.users.getValue(userId)
        val token = "token-$userId"
        server.state.tokens[token] = userId
        runBlocking {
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

    /** Taps the view that shows text in the activity or one of its open dialogs. */
    fun tapText(activity: Activity, text: String) {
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
        val deadline = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
