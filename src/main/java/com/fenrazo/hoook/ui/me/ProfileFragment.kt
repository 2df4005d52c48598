/*
 * Builds the Me tab's view: two rows added in code for settings and the order list, fixed rows for
 * the wallet, likes and history, and an avatar and nickname that both open profile editing. On
 * each resume it draws the user from the local store and asks the repository to reload that user.
 * It draws again from the store when the reload returns null.
 */
package com.fenrazo.hoook.ui.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.glide.options.ImageRequests
import app.ui.binding.FragmentProfileBinding
import app.ui.viewext.onThrottleClick
import app.wallet.ui.WalletActivity
import com.fenrazo.hoook.ui.order.StarOrderListActivity
import com.fenrazo.hoook.ui.post.BrowseActivity
import com.fenrazo.hoook.ui.post.LikeActivity
import com.fenrazo.hoook.ui.settings.SettingsActivity
import com.fenrazo.hoook.views.GroupItemView
import com.fenrazo.repository.datastore.UserDataStore
import com.fenrazo.repository.repos.UserRepository
import com.hoookapp.android.R
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * The Me tab: the signed-in user's avatar and nickname, and the entries to the user's screens.
 */
class ProfileFragment : Fragment() {

    private lateinit var binding: FragmentProfileBinding
    /**
     * Created on first use in onResume and kept for the fragment's life.
     */
    private val userRepository by lazy { UserRepository() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Rows appear in the order they are added, after anything the container already holds.
        addEntry(R.string.text_setting) { requireContext().startActivity<SettingsActivity>() }
        addEntry(R.string.text_order_list) { requireContext().startActivity<StarOrderListActivity>() }
        binding.myWalletRoot.onThrottleClick { requireContext().startActivity<WalletActivity>() }
        binding.myLikeRoot.onThrottleClick { LikeActivity.start(requireContext()) }
        binding.myBrowseRoot.onThrottleClick { requireContext().startActivity<BrowseActivity>() }
        binding.imageAvatar.onThrottleClick { ProfileUpdateActivity.start(requireContext()) }
        binding.textNickname.onThrottleClick { ProfileUpdateActivity.start(requireContext()) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Tied to the view's lifecycle, so the work is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Nothing is drawn when no user is stored.
            val self = UserDataStore.getSelf() ?: return@launch
            showSelf()
            // The stored copy shows at once; the server's copy replaces it when it arrives.
            if (userRepository.loadSelf(self) == null) showSelf()
        }
    }

    private suspend fun showSelf() {
        // Reads the store again rather than taking a parameter, so the second call shows whatever
        // the store holds by then.
        val self = UserDataStore.getSelf() ?: return
        binding.textNickname.text = self.nickname
        ImageRequests.withView(binding.imageAvatar).load(self.avatar).applyOptions().into(binding.imageAvatar)
    }

    private fun addEntry(title: Int, onClick: () -> Unit) {
        val item = GroupItemView(requireContext())
        item.setTitle(getString(title))
        item.onThrottleClick { onClick() }
        // Each row is as wide as the container and group_item_height tall.
        binding.itemContainer.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.group_item_height))
    }
}
