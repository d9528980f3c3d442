/*
 * Shows a tabbed music list and plays from it. Five text tabs each map to a label; picking one
 * stores the label in currentTab, restyles the tabs and asks IndexViewModel for songs, through
 * loadRecommend for "推荐" or loadByTag with the label for any other tab. The view model's audioList
 * LiveData feeds IndexListAdapter through submitList. Tapping a row either starts playback of the
 * shown list or seeks the current one, and the heart icon toggles the item's liked state and
 * stores it through Audio.updateLikeStatus.
 */
package com.calrefen.qqdtbfq.ui.fragment

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
import com.calrefen.qqdtbfq.R
import com.calrefen.qqdtbfq.adapter.IndexListAdapter
import com.calrefen.qqdtbfq.base.BaseVMFragment
import com.calrefen.qqdtbfq.bean.Audio
import com.calrefen.qqdtbfq.bean.AudioItemBean
import com.calrefen.qqdtbfq.databinding.FragmentJingXuanBinding
import com.calrefen.qqdtbfq.viewmodel.IndexViewModel
import com.hlyj.http.ad.NewGroMoreFeedAdManager
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

class JingXuanFragment : BaseVMFragment<IndexViewModel, FragmentJingXuanBinding>() {
    /**
     * Starts at "流行", so the first load in initView goes through loadByTag("流行") and
     * updateTabStyles highlights that tab.
     */
    private var currentTab: String = "流行"
    private var indexAdapter: IndexListAdapter? = null
    /**
     * Assigned in initData; any read before that, by initListeners or updateTabStyles, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabMappings: List<Pair<TextView, String>>

    override fun initView() {
        indexAdapter = IndexListAdapter()
        binding!!.recyMusicList.layoutManager = LinearLayoutManager(requireActivity())
        // With nested scrolling off, the RecyclerView does not dispatch nested-scroll events to
        // its parents.
        binding!!.recyMusicList.isNestedScrollingEnabled=false
        binding!!.recyMusicList.adapter = indexAdapter
        NewGroMoreFeedAdManager(
            requireActivity(),
            binding!!.frameLayoutBanner,
            22
        ).loadAd()
        // Same branch as selectTab, so the first load matches whichever tab currentTab names.
        if (currentTab == "推荐") {
            getViewModel().loadRecommend()
        } else {
            getViewModel().loadByTag(currentTab)
        }
    }

    override fun initListeners() {
        tabMappings.forEach { (view, tabName) ->
            view.setOnClickListener {
                selectTab(tabName)
            }
        }
        indexAdapter?.setOnItemClickListener(
            OnItemClickListener { _, view, position ->
                val musicList = BaseModuleSpUtils.getInstance().getAudioList("MusicList")
                // Kotlin != calls equals, so this compares the saved "MusicList" with the shown
                // rows element by element. If they differ, the shown list becomes the play list
                // starting at position; if equal, it is already playing and only the position
                // changes, e.g. tapping row 3 calls seekTo(3).
                if (musicList != indexAdapter!!.items) {
                    getViewModel().playAt(
                        position,
                        indexAdapter!!.items as MutableList<AudioItemBean?>
                    )
                } else {
                    // Runs against the player obtained from the binder that action supplies.
                    action { binder -> binder.getPlayer().seekTo(position) }
                }
            }
        )
        indexAdapter?.addOnItemChildClickListener(
            R.id.iv_xihuan,
            OnItemChildClickListener { adapter, view, position ->
                val audioItem = adapter.items[position] as AudioItemBean? ?: return@OnItemChildClickListener
                // Only these four fields are copied into the Audio passed to updateLikeStatus.
                val audio = Audio(
                    name = audioItem.name,
                    singer = audioItem.singer,
                    id = audioItem.id,
                    time = audioItem.time
                )
                // The flag is flipped on the adapter's own item, and the adapter is not notified;
                // the icon is set directly on the tapped view instead.
                var isLiked = audioItem.isLiked
                isLiked = !isLiked
                audioItem.isLiked = isLiked
                if (isLiked) {
                    view.setBackgroundResource(R.drawable.icon_like_after)
                    // Status 1 marks the song liked; the other branch passes 0.
                    Audio.updateLikeStatus(
                        audio,
                        1
                    )
                } else {
                    view.setBackgroundResource(R.drawable.icon_like)
                    Audio.updateLikeStatus(
                        audio,
                        0
                    )
                }
            }
        )
    }

    override fun observeViewModel() {
        // Each new audioList value replaces the whole adapter list.
        getViewModel().audioList.observe(
            this
        ) { audios->
            indexAdapter?.submitList(audios)

        }
    }

    override fun initData() {
        // 初始化映射
        tabMappings = listOf(
            binding!!.tvTabRecommend to "推荐",
            binding!!.tvTabPop to "流行",
            binding!!.tvTabNostalgia to "怀旧",
            binding!!.tvTabRock to "摇滚",
            binding!!.tvTabFolk to "民谣"
        )
        // 默认选中流行
        updateTabStyles()
    }

    /**
     * Only a tap on a tab reaches here; it reloads even if the same tab is tapped again.
     */
    private fun selectTab(tabName: String) {
        currentTab = tabName
        updateTabStyles()
        if (tabName == "推荐") {
            getViewModel().loadRecommend()

        } else {
            getViewModel().loadByTag(tabName)

        }
    }

    private fun updateTabStyles() {
        // Built on each call; constantState.newDrawable gives the selected tab its own drawable
        // instance.
        val selectedBackground = GradientDrawable().apply {
            // At a density of 3.0 this is 54 px.
            cornerRadius = resources.displayMetrics.density * 18 // 18dp
            setColor(ContextCompat.getColor(requireContext(), R.color.table_main))
        }
        tabMappings.forEach { (textView, tabName) ->
            if (currentTab == tabName) {
                textView.background = selectedBackground.constantState?.newDrawable()
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                // Every tab other than currentTab loses its background and gets black text.
                textView.background = null
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
        }
    }

}
