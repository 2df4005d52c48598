/*
 * Shows a payment screen where the user picks one of an artist's products from a horizontal list
 * and taps a button to pay for it. onCreate gives the presenter this view and the artist id before
 * any load call, then builds the views and observers and asks the presenter for the current user,
 * the artist and the products. The avatars arrive through the presenter's LiveData, while products
 * come back through showProducts and go to the adapter. Tapping a product stores its position as
 * the adapter's selection and enables the pay button, which reads that position back and passes
 * the product to pay.
 */
package app.chat.artist

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.ClickableLinkSpan
import app.loading.LoadingActivity
import app.ui.viewext.onThrottleClick
import app.glide.options.ImageRequests
import app.home.contract.PaymentContract
import app.ui.binding.StarPaymentBinding
import app.utils.SpanLinkHelper
import com.hoookapp.android.R
import com.fenrazo.hoook.ui.login.LoginActivity
import com.fenrazo.repository.vo.ArtistProductVO
import com.qmuiteam.qmui.util.QMUIDisplayHelper

abstract class PaymentActivity : LoadingActivity(), PaymentContract.View {

    /**
     * The presenter comes from viewModels(), so it is scoped to this activity and can outlive a
     * recreated instance; that is why onCreate sets its view again each time.
     */
    private val presenter: StarPaymentPresenter by viewModels()
    private lateinit var binding: StarPaymentBinding
    private var adapter: ProductAdapter = ProductAdapter()

    companion object {
        const val KEY_ARTIST_ID = "KEY_ARTIST_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StarPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.view = this
        // If the extra is missing, the artist id becomes an empty string and the loads below still
        // run with it.
        presenter.artistId = intent.getStringExtra(KEY_ARTIST_ID) ?: ""

        setupViews()
        setupRecyclerView()
        observeViewModel()
        presenter.loadSelf()
        presenter.loadStar()
        presenter.loadStarProduct()
    }

    private fun setupViews() {
        binding.topBar.addLeftBackImageButton().onThrottleClick {
            finish()
        }
        binding.topBar.setTitle(R.string.text_title_payment)

        // The ClickableLinkSpan links in the text only react to taps once this movement method is
        // set.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        val privacyText = SpannableStringBuilder()
            .append(SpanLinkHelper.createLinkText(getString(R.string.text_user_agreement),
                ClickableLinkSpan(url = LoginActivity.URLS.agreementUrl,
                    lineColor = ContextCompat.getColor(this@PaymentActivity, R.color.buttonTextPrimary),
                    text = getString(R.string.text_user_agreement)))).append(" , ")
            .append(SpanLinkHelper.createLinkText(getString(R.string.text_user_privacy),
                ClickableLinkSpan(url = LoginActivity.URLS.privacyUrl,
                    lineColor = ContextCompat.getColor(this@PaymentActivity, R.color.buttonTextPrimary),
                    text = getString(R.string.text_user_privacy))))
        binding.privacyText.text = privacyText

        binding.payButton.onThrottleClick {
            // The selected position is looked up each time the button is clicked, so the product
            // paid for is whichever one was picked last.
            val product = adapter.getItemOrNull(adapter.getSelectedPosition())
            // If no product is found at the selected position, the click does nothing.
            product?.let { this.pay(product) }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this@PaymentActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each item has a left offset and only the last adds a right one, so the gap
                // between items and at both ends is 10 dp.
                outRect.left = QMUIDisplayHelper.dp2px(this@PaymentActivity, 10)
                // These top and bottom offsets apply to every item.
                outRect.top = QMUIDisplayHelper.dp2px(this@PaymentActivity, 5)
                outRect.bottom = QMUIDisplayHelper.dp2px(this@PaymentActivity, 20)
                // only the last item gets a right margin
                if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    outRect.right = QMUIDisplayHelper.dp2px(this@PaymentActivity, 10)
                }
            }
        })
        adapter.setOnProductClickListener {
            // The clicked product is mapped back to its index in the list, and the adapter stores
            // that index as the selection.
            adapter.setSelectedPosition(adapter.getItemPosition(it))
            // The pay button is enabled only here, once a product has been picked.
            binding.payButton.isEnabled = true
        }
    }

    private fun observeViewModel() {
        // 观察用户
        presenter.selfLiveData.observe(this, Observer {
            // Each emission loads that avatar again into the same ImageView.
            ImageRequests.withView(binding.avatarMeImage)
                .load(it.avatar)
                .centerInside()
                .into(binding.avatarMeImage)
        })
        // 观察明星
        presenter.starLiveData.observe(this, Observer {
            ImageRequests.withView(binding.avatarStarImage)
                .load(it.avatar)
                .centerInside()
                .into(binding.avatarStarImage)
        })
    }

    override fun showProducts(products: List<ArtistProductVO>) {
        // Each call passes the whole product list to the adapter.
        adapter.setList(products)
    }

    protected fun refreshProducts() {
        // A subclass can call this to ask the presenter for the products again; the new list comes
        // back through showProducts.
        presenter.loadStarProduct()
    }
}
