/*
 * Tests the star screens against the test server: the star tab in MainActivity, a star's page, a
 * group page, the VIP purchase with its WeChat payment result, the video page, and the VIP order
 * list with its paging. items reads the data list behind a HeaderFooterAdapter. start builds an
 * activity with one string extra, and assertOpened checks the next started activity's class and
 * one extra. paidVip adds a VIP order to server state and pays it through payCharge, which the
 * VIP-gated checks rely on. Each test starts from a reset and a signed-in user.
 */
package com.fenrazo.hoook.ui.star

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import apiserver.Star
import apiserver.VipOrder
import apiserver.payCharge
import app.chat.artist.ChatAudioActivity
import app.chat.artist.PaymentActivity
import app.mvp.enums.PostDataSource
import app.update.HeaderFooterAdapter
import com.fenrazo.hoook.AppTestSupport.context
import com.fenrazo.hoook.AppTestSupport.reset
import com.fenrazo.hoook.AppTestSupport.server
import com.fenrazo.hoook.AppTestSupport.shownTexts
import com.fenrazo.hoook.AppTestSupport.signIn
import com.fenrazo.hoook.AppTestSupport.tapText
import com.fenrazo.hoook.AppTestSupport.waitUntil
import com.fenrazo.hoook.ui.artist.ChatMessageActivity
import com.fenrazo.hoook.ui.artist.CombineActivity
import com.fenrazo.hoook.ui.artist.StarPaymentActivity
import com.fenrazo.hoook.ui.dynamic.VideoListActivity
import com.fenrazo.hoook.ui.login.LoginActivity
import com.fenrazo.hoook.ui.main.MainActivity
import com.fenrazo.hoook.ui.order.StarOrderListActivity
import com.fenrazo.hoook.ui.post.PostActivity
import com.fenrazo.hoook.ui.post.PostVideoListActivity
import com.fenrazo.hoook.ui.post.StarIndividualActivity
import com.fenrazo.repository.api.model.order.Order
import com.fenrazo.repository.repos.star.VipRepository
import com.fenrazo.repository.vo.ArtistIndexVO
import com.hoookapp.android.R
import com.hoookapp.android.wxapi.WXPayEntryActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import com.fenrazo.repository.datastore.UserDataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StarsTest {

    @Before
    fun signedIn() {
        reset()
        signIn()
    }

    @After
    fun clean() = reset()

    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.items() = (adapter as HeaderFooterAdapter<T, *>).dataList

    private fun <T : Activity> start(type: Class<T>, key: String, id: String) =
        Robolectric.buildActivity(type, Intent(context, type).putExtra(key, id)).setup()

    private fun assertOpened(from: Activity, type: Class<*>, key: String, value: String) {
        // nextStartedActivity consumes the entry, so successive calls check successive starts in
        // the order they happened.
        val intent = shadowOf(from).nextStartedActivity!!
        assertEquals(type.name, intent.component!!.className)
        assertEquals(value, intent.getStringExtra(key))
    }

    /** A VIP order of the user's, paid by WeChat's notice, as only a paid order gives one. */
    private fun paidVip(starId: String, months: Int, time: Date = Date()): VipOrder {
        // The order number takes the current count of orders, so each call gets a distinct one;
        // first throws if no product matches the star and months.
        val order = VipOrder(server.state.nextSeq(), "test-${server.state.vipOrders.size}", 10001,
            server.state.vipProducts.first { it.starId == starId && it.months == months }, time)
        server.state.vipOrders += order
        server.payCharge(order.orderNo)
        return order
    }

    @Test
    fun theStarTabListsStarsAndGroupsWithBannersRefreshesAndOpensThem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerview)!!
        // Six entries: the four stars first, then the two groups.
        waitUntil { list.items<ArtistIndexVO>().size == 6 }
        assertEquals(listOf("Lena", "Kai", "Mina", "Theo", "Lena & Kai", "Night Owls"), list.items<ArtistIndexVO>().map { it.name })
        assertEquals(2, main.findViewById<ViewPager2>(R.id.viewPager)!!.adapter!!.itemCount)

        tapText(main, "Kai")
        assertOpened(main, StarIndividualActivity::class.java, StarIndividualActivity.KEY_ARTIST_ID, "2")
        // Scrolling to the end brings the last row into view before it is tapped.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        tapText(main, "Night Owls")
        assertOpened(main, CombineActivity::class.java, CombineActivity.KEY_COMBINE_ID, "g2")

        (server.state.stars as MutableMap<String, Star>)["5"] = Star("5", "Nora", "", "", "New")
        (list.parent as QMUIPullRefreshLayout).setToRefreshDirectly()
        // Star "5" is put straight into the server's map, and only the pull refresh can make Nora
        // appear in the list.
        waitUntil { list.items<ArtistIndexVO>().any { it.name == "Nora" } }
    }

    @Test
    fun aStarPageShowsItsPostsAndAsksForTheVipBeforeTheChat() {
        val page = start(StarIndividualActivity::class.java, StarIndividualActivity.KEY_ARTIST_ID, "1").get()
        // "Intimacy 0" and "Join VIP" show that the user has no VIP for star "1" yet.
        waitUntil { shownTexts(page).containsAll(listOf("Lena", "Intimacy 0", "Join VIP", "New song, first take", "Backstage")) }
        tapText(page, "New song, first take")
        assertOpened(page, PostVideoListActivity::class.java, "KEY_POST_ID", "p3")
        tapText(page, "Backstage")
        assertOpened(page, PostActivity::class.java, "KEY_POST_ID", "p2")

        tapText(page, "Chat")
        waitUntil { shownTexts(page).contains("Become the star's VIP to send messages") }
        // Without the VIP, Chat shows a prompt instead of starting an activity, and no chat is
        // created on the server.
        assertNull(shadowOf(page).nextStartedActivity)
        assertTrue(server.state.chats.isEmpty())
        tapText(page, "Join now")
        assertOpened(page, StarPaymentActivity::class.java, PaymentActivity.KEY_ARTIST_ID, "1")
    }

    @Test
    fun aGroupPageListsItsStars() {
        val group = start(CombineActivity::class.java, CombineActivity.KEY_COMBINE_ID, "g2").get()
        waitUntil { shownTexts(group).containsAll(listOf("Kai", "Mina", "Theo")) }
        assertEquals("Night Owls", group.findViewById<QMUITopBarLayout>(R.id.topBar)!!.titleView!!.text.toString())
        tapText(group, "Mina")
        assertOpened(group, StarIndividualActivity::class.java, StarIndividualActivity.KEY_ARTIST_ID, "3")
    }

    @Test
    fun aVipPurchaseEndsUnpaidWithoutWeChatAndOpensTheChatOnceThePaymentNoticeCame() {
        val controller = start(StarPaymentActivity::class.java, PaymentActivity.KEY_ARTIST_ID, "1")
        val payment = controller.get()
        waitUntil { shownTexts(payment).containsAll(listOf("1 month", "3 months", "12 months", "¥ 80.00")) }
        tapText(payment, "3 months")
        tapText(payment, "Pay")

        waitUntil { shadowOf(payment).peekNextStartedActivityForResult() != null }
        val request = shadowOf(payment).nextStartedActivityForResult
        assertEquals(WXPayEntryActivity::class.java.name, request.intent.component!!.className)
        // The pay request has already created exactly one order on the server, for star "1"'s
        // three-month product.
        val order = server.state.vipOrders.single()
        assertEquals("vip-1-3m", order.product.id)
        val pay = Robolectric.buildActivity(WXPayEntryActivity::class.java, request.intent).setup().get()
        // WXPayEntryActivity is built from the same intent, and its result is handed back to the
        // payment screen, which then reports the payment as not completed.
        shadowOf(payment).receiveResult(request.intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        waitUntil { shownTexts(payment).contains("The payment was not completed") }
        shadowOf(payment).clearNextStartedActivities()
        // Pausing and resuming with the looper idled shows that coming back unpaid starts nothing,
        // grants no VIP and creates no chat.
        controller.pause().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(server.state.users.getValue(10001).vipEnd.isEmpty())
        assertTrue(server.state.chats.isEmpty())
        assertNull(shadowOf(payment).nextStartedActivity)

        server.payCharge(order.orderNo)
        // Once the server marks the order paid, resuming opens the chat for account "a1" and
        // creates the chat on the server.
        controller.pause().resume()
        waitUntil { shadowOf(payment).peekNextStartedActivity() != null }
        assertOpened(payment, ChatMessageActivity::class.java, ChatAudioActivity.KEY_ACC_ID, "a1")
        assertTrue(server.state.chats.any { it.userId == 10001L && it.starId == "1" })

        val page = start(StarIndividualActivity::class.java, StarIndividualActivity.KEY_ARTIST_ID, "1").get()
        // The star page now shows the VIP end, and Chat opens the chat directly.
        waitUntil { shownTexts(page).any { it.startsWith("VIP until") } }
        tapText(page, "Chat")
        waitUntil { shadowOf(page).peekNextStartedActivity() != null }
        assertOpened(page, ChatMessageActivity::class.java, ChatAudioActivity.KEY_ACC_ID, "a1")
    }

    @Test
    fun theVideoPageOpensTheStarsPageAndTheVipPurchaseUntilSubscribed() {
        // video is a local builder so that the same page can be opened before and after the VIP is
        // bought.
        fun video() = Robolectric.buildActivity(PostVideoListActivity::class.java, Intent(context, PostVideoListActivity::class.java)
            .putExtra(VideoListActivity.KEY_ARTIST_ID, "1").putExtra(VideoListActivity.KEY_POST_ID, "p1")
            .putExtra(VideoListActivity.KEY_SOURCE, PostDataSource.Dynamic)).setup().get()
        val page = video()
        waitUntil { shownTexts(page).containsAll(listOf("Lena", "Subscribe")) }
        tapText(page, "Subscribe")
        assertOpened(page, StarPaymentActivity::class.java, PaymentActivity.KEY_ARTIST_ID, "1")
        page.findViewById<View>(R.id.starAvatar)!!.performClick()
        assertOpened(page, StarIndividualActivity::class.java, StarIndividualActivity.KEY_ARTIST_ID, "1")

        // One month of star "1"'s VIP is paid outside the UI, so a fresh video page must drop
        // Subscribe.
        paidVip("1", 1)
        val subscribed = video()
        // The page shows the stored post at once, then the server's copy with the subscription.
        waitUntil { shownTexts(subscribed).contains("Rehearsal day") && !shownTexts(subscribed).contains("Subscribe") }
    }

    @Test
    fun theOrderListShowsThePaidOrdersNewestFirstAPageAtATime() {
        // Each of the 25 one-month orders for star "2" is placed (it + 2) hours back, from 2 h to
        // 26 h ago, so all are older than the order made next.
        repeat(25) { paidVip("2", 1, Date(System.currentTimeMillis() - (it + 2) * 3_600_000L)) }
        val newest = paidVip("1", 12)
        val orders = Robolectric.buildActivity(StarOrderListActivity::class.java).setup().get()
        val list = orders.findViewById<RecyclerView>(R.id.recyclerview)!!
        // The first page holds 20 orders with the newest first, so the twelve-month order leads.
        waitUntil { list.items<Order>().size == 20 }
        assertEquals(newest.id, list.items<Order>().first().id)
        waitUntil { shownTexts(orders).containsAll(listOf("12 months", "¥ 288.00")) }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Scrolling to the last item loads the remaining 6, for 26 in total.
        waitUntil { list.items<Order>().size == 26 }
    }

    @Test
    fun aFailedRefreshKeepsTheOrdersAndTheirPaging() {
        // 21 orders a minute apart: refreshOrder loads 20 and leaves one for loadMoreOrder.
        repeat(21) { paidVip("1", 1, Date(System.currentTimeMillis() - it * 60_000L)) }
        val repository = VipRepository()
        runBlocking { repository.refreshOrder() }
        assertEquals(20, repository.orderList.size)

        // With no valid token on the server, the next refresh is refused, and the list must keep
        // its 20 orders.
        server.state.tokens.clear()
        runBlocking { repository.refreshOrder() }
        waitUntil { runBlocking { UserDataStore.getSelf() } == null } // the sign-out that the 403 asks for
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name } // to its end
        assertEquals(20, repository.orderList.size)
        signIn()
        // After signing in again, loadMoreOrder returns true and adds the 21st order, showing that
        // the failed refresh kept the paging position.
        assertTrue(runBlocking { repository.loadMoreOrder() })
        assertEquals(21, repository.orderList.size)
    }
}
