/*
 * Shows a song list for the category in the launching Intent's "category" extra, and opens
 * PlayDetailActivity at a chosen row. setupPageContent picks the header layout and title by
 * category, then fills musicList from one of three sources: the StarrySky play queue for "本地音乐",
 * PlayHistory for "最近播放", or the view model's rank or category load for the rest, which arrives in
 * observeData. Each path replaces musicList, submits it to the adapter and refreshes the song
 * count, so the click handlers in bindListeners index into the latest list. An interstitial is
 * loaded during setup, and closing it while adStage is "第一次插屏" starts a feed ad in the banner
 * frame.
 */
package com.calrefen.qqdtbfq.ui.activity

import ad.AdListener
import ad.AdView

import app.util.ReferrerHelper

import history.PlayHistory

import interstitial.InterstitialAdLoader

import toast.ToastUtils

import unnamed.MusicRepository

import android.content.Intent
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieDrawable
import com.calrefen.qqdtbfq.R
import com.calrefen.qqdtbfq.adapter.IndexListAdapter
import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.base.BaseViewModel
import com.calrefen.qqdtbfq.databinding.ActivityMusicListBinding
import com.calrefen.qqdtbfq.viewmodel.IndexViewModel
import com.hlyj.http.ad.NewGroMoreFeedAdManager
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky

import java.util.ArrayList

import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class MusicListActivity : BaseVMActivity<IndexViewModel, ActivityMusicListBinding>(), AdListener {
    /**
     * Null when the extra is missing; the title then becomes "" and loadCategoryList is called
     * with "".
     */
    private var category: String? = null
    private var adapter: IndexListAdapter? = null
    /**
     * Rows currently shown, with each id equal to its position; playMusicAt converts this list to
     * SongInfo when recentSongs is empty.
     */
    private var musicList: List<MusicListBean> = emptyList()
    var feedAdManager : NewGroMoreFeedAdManager?=null

    // 缓存最近播放的 SongInfo 列表
    private var recentSongs: ArrayList<SongInfo> = arrayListOf()

    override fun setupPageContent() {
        category = intent?.extras?.getString("category")

        adapter = IndexListAdapter()
        binding().recyMusicList.layoutManager = LinearLayoutManager(this)
        binding().recyMusicList.adapter = adapter

        // Any of the three playlist categories gets the playlist background and header. Only the
        // rank page shows the rank header and hides the centre title, using INVISIBLE so the title
        // keeps its space. Only the local page shows the import card.
        val isRankPage = category == "金曲榜"
        val isRecentPage = category == "最近播放"
        val isLocalPage = category == "本地音乐"
        val isPlaylistPage = isRankPage || isRecentPage || isLocalPage

        binding().main.setBackgroundResource(if (isPlaylistPage) R.drawable.playlist_header_top_bg else R.drawable.bg_splash)
        binding().headTitle.headRightImg.visibility = View.GONE
        binding().layoutRankHeader.visibility = if (isRankPage) View.VISIBLE else View.GONE
        binding().layoutLocalImportCard.visibility = if (isLocalPage) View.VISIBLE else View.GONE
        binding().layoutPlaylistHeader.visibility = if (isPlaylistPage) View.VISIBLE else View.GONE
        binding().headTitle.headCenterTitle.visibility = if (isRankPage) View.INVISIBLE else View.VISIBLE
        binding().headTitle.headCenterTitle.text = when (category) {
            "流行" -> "流行音乐"
            "国风" -> "国风音乐"
            "怀旧" -> "怀旧歌曲"
            "说唱" -> "说唱歌曲"
            "摇滚" -> "摇滚歌曲"
            "民谣" -> "民谣歌曲"
            "金曲榜" -> ""
            "本地音乐" -> "本地音乐"
            "最近播放" -> "最近播放"
            else -> category ?: ""
        }
        // Other categories leave these header texts untouched, since their playlist header is
        // GONE.
        when (category) {
            "本地音乐" -> {
                binding().tvPlaylistHeaderTitle.text = "我的收藏库"
                binding().tvPlaylistHeaderSubtitle.visibility = View.VISIBLE
            }
            "最近播放" -> {
                binding().tvPlaylistHeaderTitle.text = "全部播放"
                binding().tvPlaylistHeaderSubtitle.visibility = View.VISIBLE
            }
            "金曲榜" -> {
                binding().tvPlaylistHeaderTitle.text = "全部播放"
                binding().tvPlaylistHeaderSubtitle.visibility = View.GONE
            }
        }

        // Set before loading so onAdClose can tell this interstitial apart; it is the only value
        // adStage is given.
        adStage = "第一次插屏"
        InterstitialAdLoader.load(this,21,this, ReferrerHelper(this, 8))


        when (category) {
            "金曲榜" -> viewModel().loadRankList()
            "本地音乐" -> {
                // 本地音乐：从 StarrySky 播放队列取已导入的歌曲
                binding().lottieView.visibility = View.VISIBLE
                binding().lottieView.repeatCount = LottieDrawable.INFINITE
                binding().lottieView.playAnimation()
                // The queue is read in a coroutine tied to the activity's lifecycle, and the
                // loading animation stays visible until it returns.
                lifecycleScope.launch {
                    val songs = StarrySky.with().getPlayList()
                    musicList = songs.mapIndexed { index, song ->
                        MusicListBean().apply {
                            id = index
                            name = song.songName
                            author = song.artist
                            imageUrl = song.songCover
                            songUrl = song.songUrl
                        }
                    }
                    binding().lottieView.visibility = View.GONE
                    adapter?.submitList(musicList.toList())
                    updateSongCount(musicList.size)
                }
            }
            "最近播放" -> {
                // 取最近播放的 SongInfo，并转换为列表数据
                val queue = PlayHistory.getRecentSongs()
                // Keeps the original SongInfo objects so playMusicAt can pass them on instead of
                // rebuilding them from MusicListBean; recentSongs stays empty for every other
                // category.
                recentSongs = ArrayList(queue)
                musicList = queue.mapIndexed { index, song ->
                    MusicListBean().apply {
                        id       = index          // 与 adapter 的 position 对齐
                        name     = song.songName
                        author   = song.artist
                        imageUrl = song.songCover
                        songUrl  = song.songUrl
                        category = "最近播放"
                    }
                }
                // Unlike the other paths, this runs synchronously during setup with no loading
                // animation, and submits musicList itself rather than a copy.
                adapter?.submitList(musicList)
                updateSongCount(musicList.size)
            }
            else -> viewModel().loadCategoryList(category ?: "")
        }
    }

    override fun bindListeners() {
        binding().headTitle.headBack.setOnClickListener { finish() }
        // With an empty list this does nothing; it does not show playMusicAt's "暂无歌曲" toast.
        binding().ivPlayAll.setOnClickListener {
            if (musicList.isNotEmpty()) playMusicAt(0)
        }
        // Reloads from the StarrySky queue the same way the "本地音乐" setup path does, but without
        // the loading animation.
        binding().layoutLocalImportCard.setOnClickListener {
            lifecycleScope.launch {
                val songs = StarrySky.with().getPlayList()
                musicList = songs.mapIndexed { index, song ->
                    MusicListBean().apply {
                        id = index
                        name = song.songName
                        author = song.artist
                        imageUrl = song.songCover
                        songUrl = song.songUrl
                    }
                }
                adapter?.submitList(musicList.toList())
                updateSongCount(musicList.size)
            }
        }

        // adapter is null until setupPageContent creates it, and the ?. calls would then skip
        // registering both listeners. Row taps and taps on itemIconSelect both open the player at
        // the tapped position.
        adapter?.setOnItemClickListener { _, _, i -> playMusicAt(i) }

        adapter?.addOnItemChildClickListener(R.id.itemIconSelect) { _, _, i ->
            playMusicAt(i)
        }
    }

    override fun observeData() {
        // Receives the rank and category loads. Any code other than 1000 is shown as a toast, and
        // the list and loading animation are left as they were.
        viewModel().songListResult.observe(this) { result ->
            val code = result.code.toString()
            if (code!="1000"){
                ToastUtils.show(this,code)
                return@observe
            }
            val songs = result.data ?: emptyList()
            binding().lottieView.visibility = View.GONE
            musicList = songs.mapIndexed { index, song ->
                MusicListBean().apply {
                    id       = index
                    name     = song.name
                    author   = song.artist
                    imageUrl = song.albumImg
                    songUrl  = song.playUrl
                    // Rows keep the page's category, falling back to "金曲榜" when none was passed.
                    category = this@MusicListActivity.category ?: "金曲榜"
                }
            }
            adapter?.submitList(musicList.toList())
            updateSongCount(musicList.size)
            // Each successful load is also handed to PlayHistory.saveSongs.
            PlayHistory.saveSongs(musicList)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // 返回时使用淡入淡出过渡动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun initViewModel() {
        // The view model's loadRankList and loadCategoryList calls work through this repository.
        viewModel().repository = MusicRepository(applicationContext, 0)

    }


    // 优先用 recentSongs（真实 SongInfo），其他分类由 MusicListBean 转换
    fun playMusicAt(i: Int) {
        // On "最近播放" with 5 history songs, those 5 SongInfo objects are used directly. Elsewhere
        // musicList goes through BaseViewModel.toPlayList. Either way a new ArrayList is passed
        // on.
        val songs: ArrayList<SongInfo> = if (recentSongs.isNotEmpty()) {
            ArrayList(recentSongs)
        } else {
            ArrayList(BaseViewModel.toPlayList(musicList))
        }
        if (songs.isEmpty()) {
            ToastUtils.show(this, "暂无歌曲")
            return
        }
        // Clamps the position: with 3 songs, i = 7 becomes 2 and i = -1 becomes 0, so an
        // out-of-range position still opens a song in the list.
        val index = i.coerceIn(0, songs.lastIndex)
        startActivity(
            Intent(this, PlayDetailActivity::class.java).apply {
                // The player gets the whole list plus the start index, under "MUSIC_LIST" and
                // "CURRENT_POSITION".
                putParcelableArrayListExtra("MUSIC_LIST", songs)
                putExtra("CURRENT_POSITION", index)
            }
        )
    }

    fun updateSongCount(count: Int) {
        // Only "本地音乐" and "最近播放" show a count; for example, count 12 gives "共12首歌曲". The rank
        // page's subtitle stays hidden.
        if (category == "本地音乐" || category == "最近播放") {
            binding().tvPlaylistHeaderSubtitle.visibility = View.VISIBLE
            binding().tvPlaylistHeaderSubtitle.text = "共" + count + "首歌曲"
        }
    }

    override fun onTrigger(event: AdView) {

    }

    override fun onAdShow(adView: AdView) {

    }

    override fun onAdClick(adView: AdView) {

    }

    override fun onAdClose(adView: AdView) {
        // adStage never changes after setup. Each close of an interstitial while it is "第一次插屏"
        // creates and loads a new NewGroMoreFeedAdManager in frameLayoutBanner.
        if (adStage =="第一次插屏"){
            feedAdManager= NewGroMoreFeedAdManager(this,binding().frameLayoutBanner,22)
            feedAdManager!!.loadAd()
        }
    }

    override fun onSuccess(adView: AdView) {

    }

    override fun onLoad(adView: AdView) {

    }

    override fun onError(msg: String) {

    }

    override fun onSkipped() {

    }

    override fun onLoadError(adView: AdView) {

    }

    /**
     * Empty until setupPageContent sets it; only onAdClose reads it.
     */
    private var adStage = ""
}
