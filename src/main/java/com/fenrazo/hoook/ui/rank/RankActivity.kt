/*
 * A star's fan ranking. ArtistRankPresenter holds the star id and does the loading, reporting the
 * list through showRankList and the user's own entry through selfLiveData. showPlace and showFan
 * are used both for the user's row at the bottom and for the list rows. The presenter must have
 * its view and artistId set before loadRank is called.
 */
package com.fenrazo.hoook.ui.rank

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.glide.options.ImageRequests
import app.home.contract.RankContract
import app.loading.LoadingActivity
import app.ui.binding.FirstRankingItemBinding
import app.ui.binding.RankActivityBinding
import app.ui.binding.RankingItemBinding
import app.ui.presenter.ArtistRankPresenter
import app.ui.viewext.onThrottleClick
import app.ui.viewext.setShown
import com.fenrazo.repository.vo.RankVO
import com.hoookapp.android.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.jetbrains.anko.startActivity

/**
 * A star's fans ranked by the server's score, the first three set apart with medals, and the
 * user's own place at the bottom.
 */
class RankActivity : LoadingActivity(), RankContract.Listener {
    companion object Navigator {
        private const val KEY_ARTIST_ID = "artistId"

        fun start(context: Context, artistId: String) = context.startActivity<RankActivity>(KEY_ARTIST_ID to artistId)
    }

    private lateinit var binding: RankActivityBinding
    /**
     * Obtained through viewModels, so it belongs to this activity's ViewModel store; its view is
     * set again in every onCreate.
     */
    private val presenter: ArtistRankPresenter by viewModels()
    private val adapter = RankAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RankActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        QMUIStatusBarHelper.translucent(this)
        presenter.view = this
        // A missing extra leaves an empty star id.
        presenter.artistId = intent.getStringExtra(KEY_ARTIST_ID) ?: ""
        binding.back.onThrottleClick { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        presenter.selfLiveData.observe(this) { showSelf(it) }
        presenter.loadRank()
    }

    private fun showSelf(self: RankVO) {
        // A placing of 0 or below means the user is not on the list: the score is hidden and the
        // "not on the list" view shows instead.
        val listed = self.placing > 0
        showPlace(self.placing, binding.rankNumber, 1 to binding.first, 2 to binding.second, 3 to binding.third)
        showFan(self, binding.avatar, binding.name, binding.rankValue)
        binding.rankValue.setShown(listed)
        binding.notOnTheList.setShown(!listed)
    }

    /** The medal for places 1 to 3 that have one, else the place as a number ("-" for none). */
    private fun showPlace(placing: Int, number: TextView, vararg medals: Pair<Int, View>) {
        // Each medal shows only when its place equals the placing.
        medals.forEach { (place, medal) -> medal.setShown(place == placing) }
        // The number shows only when no medal matches. With medals 1 to 3, placing 2 shows the
        // second medal alone, placing 7 shows "7", and placing 0 shows "-".
        number.setShown(medals.none { it.first == placing })
        number.text = if (placing > 0) placing.toString() else "-"
    }

    private fun showFan(fan: RankVO, avatar: ImageView, name: TextView, score: TextView) {
        ImageRequests.withView(avatar).load(fan.avatar).placeholder(R.drawable.ic_default_avatar).circle().into(avatar)
        name.text = fan.name
        score.text = fan.score.toString()
    }

    override fun showError(message: String?) = showToast(message)

    override fun showRankList(list: List<RankVO>?) {
        // A null list clears the ranking.
        adapter.list = list.orEmpty()
        @Suppress("NotifyDataSetChanged")
        adapter.notifyDataSetChanged()
    }

    private inner class RankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var list: List<RankVO> = emptyList()

        override fun getItemCount() = list.size

        /**
         * Placing 1 gets the separate first-place layout (type 1); every other placing uses the
         * normal row.
         */
        override fun getItemViewType(position: Int) = if (list[position].placing == 1) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 1) FirstHolder(FirstRankingItemBinding.inflate(inflater, parent, false))
            else RankHolder(RankingItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val fan = list[position]
            when (holder) {
                is FirstHolder -> showFan(fan, holder.binding.avatar, holder.binding.name, holder.binding.rankValue)
                is RankHolder -> with(holder.binding) {
                    // Place 1 always goes to FirstHolder, so a normal row only needs the medals
                    // for 2 and 3.
                    showPlace(fan.placing, rankNumber, 2 to second, 3 to third)
                    showFan(fan, avatar, name, rankValue)
                }
            }
        }
    }

    private class FirstHolder(val binding: FirstRankingItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class RankHolder(val binding: RankingItemBinding) : RecyclerView.ViewHolder(binding.root)
}
