/*
 * Drives the home screen: a three-column category grid, a three-page banner with indicator dots,
 * local and weekly listening counts, and a list plus a card row of song lists fed by the view
 * model's musicListData. Most branching keys off app_process, read from preferences: "0" shows
 * flag-gated dialogs, "1" runs an interstitial ad chain and shows the recommendation list, and "2"
 * asks for privacy agreement. The fragment is its own AdListener, and type_proces names the ad
 * flow in progress so the show, close and error callbacks know what to do next. onResume
 * recomputes the counts and reshuffles the recommendations each time the page returns.
 */
package com.calrefen.qqdtbfq.ui.fragment

import adapterlistener.IndexChildClickListener
import ad.AdListener
import ad.AdView
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cardclick.RecommendCardClickListener
import com.bumptech.glide.Glide
import com.calrefen.qqdtbfq.R
import com.calrefen.qqdtbfq.adapter.IndexListAdapter
import com.calrefen.qqdtbfq.adapter.indexGridAdapter
import com.calrefen.qqdtbfq.base.BaseVMFragment
import com.calrefen.qqdtbfq.bean.AudioItemBean
import com.calrefen.qqdtbfq.bean.IndexGridBean
import com.calrefen.qqdtbfq.bean.Song
import com.calrefen.qqdtbfq.bean.SongListBean
import com.calrefen.qqdtbfq.databinding.FragmentIndexBinding
import com.calrefen.qqdtbfq.ui.activity.MusicListActivity
import com.calrefen.qqdtbfq.viewmodel.IndexViewModel
import com.hjq.shape.view.ShapeView
import com.hlyj.http.ad.FunGmInterstitialAdManager
import com.hlyj.http.ad.NewGroMoreFeedAdManager
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.hnyyac.ad.mds.utils.AdConfigUtils
import dialog.FcmDialog
import dialog.GuideDialog
import dialog.PrivacyDialog
import dialog.StartDialog
import callback.PermissionResultCallback
import indexpage.IndexAdCloseCallback
import listener.IndexAdLoadListener
import listener.IndexClickListener
import listener.IndexDismissListener
import listener.IndexItemClickListener
import listener.IndexScrollListener
import listener.IndexTab
import ad.AdPopupHelper
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.bumptech.glide.request.RequestOptions
import recycler.setOnItemClickListener
import org.litepal.LitePal
import playback.PlaybackTracker
import unnamed.IndexBannerAdapter
import unnamed.MusicRepository
import toast.ToastUtils

/**
 * Ad callbacks reach this class because the fragment passes itself as the AdListener when it
 * requests interstitials and popup ads.
 */
class IndexFragment : BaseVMFragment<IndexViewModel, FragmentIndexBinding>(), AdListener {
    /**
     * Latest list from viewModel.musicListData; it is null until the first emission, and
     * refreshRecommendations treats null as an empty list.
     */
    private var songs: List<MusicListBean>? = null
    private var listAdapter: IndexListAdapter? = null
    private var gridAdapter: indexGridAdapter? = null
    private var fcmDialog: FcmDialog? = null
    private var startDialog: StartDialog? = null
    var privacyDialog: PrivacyDialog? = null

    /**
     * Names the ad flow in progress; onAdShow, onAdClose, onError and onLoadError switch on this
     * string, so it has to be set before the matching ad is requested.
     */
    var type_proces: String? = null
    /**
     * Starts as "0" and is replaced in initTitle with the stored "app_process" preference; "1" is
     * the only value that shows the recommendation list.
     */
    var app_process: String? = "0"
    /**
     * Chooses how refreshRecommendations samples songs and which tab label is highlighted.
     */
    var tab = IndexTab.DAILY

    override fun setupContent() {
      // Values other than "0", "1" and "2" skip straight to the shared setup below.
      when(app_process){
          "0"->{
              if (BaseModuleSpUtils.getInstance().getBoolean("is_open_fcm")) {
                  val calendar = Calendar.getInstance()
                  val hour = calendar.get(Calendar.HOUR_OF_DAY)
                  // Only between 22:00 and 05:59 local time; for example hour 23 or hour 3 shows
                  // the dialog, hour 6 does not.
                  if (hour >= 22 || hour < 6) {
                      requireActivity().let {
                          startDialog= StartDialog(it)
                          startDialog!!.adActivity = it
                          startDialog!!.setCancelable(false)
                          startDialog!!.show()
                      }
                  }
              }

          }
          "1"->{
              //加载广告
              type_proces="第一次进首页插屏"
              requireActivity().let {
                  val adLoadListener = IndexAdLoadListener(this@IndexFragment, 0)
                  // A separate ad-config value; when it is "0", no interstitial is requested and
                  // this branch does nothing more.
                  val appProcess = AdConfigUtils.getInstance().getString("app_process")
                  if ("0" != appProcess) {
                      val isMonitor = AdConfigUtils.getInstance().getString("isMonitor")
                      val isWaitMonitor = AdConfigUtils.getInstance().getString("isWait_ISMONITOR")
                      if ("0" == isMonitor && "1" == isWaitMonitor) {
                          Log.e("qin", "触发拦截：当前为监控用户且场景要求拦截")
                          // Reports failure to the listener directly instead of requesting an ad,
                          // so the flow goes on as if loading had failed.
                          adLoadListener.onAdLoadFailed(null)
                      } else {
                          Log.e("qin", "开始加载插屏广告")
                          // 随机延迟 200~1000 毫秒后加载插屏
                          val indexIntervalTime = (200..1000).random()
                          // Runs on the main thread after the delay, in lifecycleScope, so leaving
                          // the page first cancels it.
                          lifecycleScope.launch {
                              delay(indexIntervalTime.toLong())
                              // With the fragment as AdListener, the later show and close
                              // callbacks see type_proces "第一次进首页插屏".
                              FunGmInterstitialAdManager(it, this@IndexFragment, adLoadListener).loadAd()
                          }
                      }
                  }
              }
          }
          "2"->{
              showPrivacyDialog()
          }
      }
        requireActivity().let {
            // The feed ad is loaded whatever app_process holds.
            NewGroMoreFeedAdManager(it,binding.feedContainer,23).loadAd()
        }

        viewModel.loadData()

        gridAdapter= indexGridAdapter()
        // Three columns, so the six fixed categories below fill two rows.
        binding.recyIndexGrid.layoutManager=
            GridLayoutManager(requireContext(), 3,GridLayoutManager.VERTICAL, false)
        binding.recyIndexGrid.adapter=gridAdapter
        gridAdapter?.submitList(listOf(
            IndexGridBean("流行",R.mipmap.index_item_liuxing,R.mipmap.index_item_liuxing,"旋律简洁流畅"),
            IndexGridBean("怀旧",R.mipmap.index_item_huaijiu,R.mipmap.index_item_huaijiu,"是回忆加了分"),
            IndexGridBean("摇滚",R.mipmap.index_item_yaogun,R.mipmap.index_item_yaogun,"国摇天花板"),
            IndexGridBean("民谣",R.mipmap.index_item_minyao,R.mipmap.index_item_minyao,"人间烟火气"),
            IndexGridBean("说唱",R.mipmap.index_item_shuochang,R.mipmap.index_item_shuochang,"动感的鼓点"),
            IndexGridBean("国风",R.mipmap.index_item_guofeng,R.mipmap.index_item_guofeng,"清音诉流年"),
        ))

        //初始化指定歌单
        listAdapter= IndexListAdapter()
        binding.recyIndexList.layoutManager=LinearLayoutManager(requireContext())
        binding.recyIndexList.adapter=listAdapter

        //初始化banner
        val bannerAdapter = IndexBannerAdapter()
        bannerAdapter.submitList(listOf(
            IndexGridBean("金曲榜",R.mipmap.banner_jinqubang,0,""),
            IndexGridBean("摇滚",R.mipmap.banner_yaogun,0,""),
            IndexGridBean("民谣",R.mipmap.banner_minyao,0,"")
        ))

        // One indicator per banner page; the size and order must match the three items submitted
        // above, because indicators are picked by page position.
        val indicators = arrayOfNulls<ShapeView>(3)
       binding.viewPagerBanner.apply {
            adapter = bannerAdapter
            indicators[0] = binding.indicator1
            indicators[1] = binding.indicator2
            indicators[2] = binding.indicator3

            bannerAdapter.setOnItemClickListener(IndexItemClickListener(this@IndexFragment, 0))

            // Swiping updates the indicators through the view model, and the automatic loop below
            // receives the same array.
            registerOnPageChangeCallback(BannerPageCallback(this@IndexFragment, indicators))
        }
        viewModel.startBannerLoop(binding.viewPagerBanner, indicators)
        // Passes 3, the number of banner pages.
        viewModel.setBannerSize(bannerAdapter.itemCount)
        updateStats()
        // Passing null makes updateLocalCount count the stored rows itself.
        updateLocalCount(null)
        updateTabColors()
        updateListVisibility()
    }

    override fun bindListeners() {
        // Time of the last scroll ad, shared with the scroll listener. It starts at 0.
        val lastScrollAdTime = Ref.LongRef()
        binding.nestScrll.setOnScrollChangeListener(IndexScrollListener(lastScrollAdTime,this@IndexFragment))
        // The integer given to each listener tells it which view it serves; item clicks use 0 for
        // the banner, 1 for this list and 2 for the grid.
        listAdapter?.setOnItemClickListener(IndexItemClickListener(this@IndexFragment, 1))
        listAdapter?.addOnItemChildClickListener(R.id.tv_play_all, IndexChildClickListener(this@IndexFragment, 2))
        gridAdapter?.setOnItemClickListener(IndexItemClickListener(this@IndexFragment, 2))
        binding.rvIntoLocal.setOnClickListener(IndexClickListener(this@IndexFragment, 3))
        binding.tvDailyTab.setOnClickListener(IndexClickListener(this@IndexFragment, 4))
        binding.tvRecommendTab.setOnClickListener(IndexClickListener(this@IndexFragment, 0))
        binding.cardGoldRank.setOnClickListener (IndexClickListener(this@IndexFragment, 1))
        binding.cardRecentPlay.setOnClickListener(IndexClickListener(this@IndexFragment, 2))
    }

    override fun observeViewModel() {
        // Each emission replaces the cached songs and reshuffles both the list and the card row.
        viewModel.musicListData.observe(this@IndexFragment) {
            songs = it
            refreshRecommendations()
        }
    }

    override fun initTitle() {
        // Built on the application context rather than the activity.
        viewModel.repository = MusicRepository(requireActivity().applicationContext, 0)
        binding.layoutCommonTitle.tvHomeTitle.text="首页"
        // setupContent and onResume see the stored value only once this has run.
        app_process=BaseModuleSpUtils.getInstance().getString("app_process")
    }

    override fun loadLocalMusic(){
        showMessage("正在获取本地音乐")
        lifecycleScope.launch {
            // The scan returns how many files it found, and that count goes to updateLocalCount so
            // it need not query the database.
            val count = viewModel.scanLocalAudio()
            hideLoading()
            updateLocalCount(count)
        }
    }

    fun showPrivacyDialog() {
        // Returns early when detached, when the user has already agreed, or when a dialog from an
        // earlier call is still on screen, so repeated calls never stack dialogs.
        if (!isAdded || activity == null) return
        if (BaseModuleSpUtils.getInstance().getBoolean("is_agreement")) return
        if (privacyDialog != null && privacyDialog!!.isShowing()) return

        privacyDialog = PrivacyDialog(requireActivity())
        // Dismissal is reported to IndexDismissListener, and agreement to IndexAdCloseCallback
        // with code 10 below.
        privacyDialog!!.setOnDismissListener(IndexDismissListener(this@IndexFragment))

        privacyDialog?.show()
        privacyDialog?.setPrivateId("您好(" + BaseModuleSpUtils.getInstance().getString("privacyId") + ")")
        privacyDialog?.setCancelable(false)

        privacyDialog?.setOnAgreementListener(IndexAdCloseCallback(this@IndexFragment, 10))
    }

    fun updateLocalCount(count: Int?) {
        // A null count falls back to the number of AudioItemBean rows; for example 0 rows shows
        // "导入本地歌曲" and "0首", while 12 rows shows "本地歌曲" and "12首".
        var total: Int = count ?: LitePal.count(AudioItemBean:: class.java)
        binding.tvLocalTitle.text = if (total > 0) "本地歌曲" else "导入本地歌曲"
        binding.tvLocalAudioNum.text = "${total}首"
    }
    fun updateListVisibility() {
        // Only app_process "1" shows the tab row (the daily tab's parent) and the list; any other
        // value hides both and clears their contents.
        val showList = app_process == "1"
        val visibility = if (showList) View.VISIBLE else View.GONE
        (binding.tvDailyTab.parent as? View)?.visibility = visibility
        binding.recyIndexList.visibility = visibility
        if (!showList) {
            listAdapter?.submitList(emptyList())
            binding.layoutTodayRecommend.removeAllViews()
        }
    }


    fun refreshRecommendations() {
        val showList = app_process == "1"
        // Shadows the field with a non-null copy, so a list that has not loaded yet behaves as
        // empty.
        val songs = this.songs ?: emptyList()

        if (!showList) {
            listAdapter?.submitList(emptyList())
            binding.layoutTodayRecommend.removeAllViews()
            return
        }

        // With no songs, the list and the card row are simply emptied.
        if (songs.isEmpty()) {
            listAdapter?.submitList(songs)
            showTodayRecommend(songs)
            return
        }

        val todaySongs = when (tab) {
            // shuffled returns a new random order on each call, so every refresh, including each
            // onResume, picks a different sample of at most 8.
            IndexTab.DAILY -> songs.shuffled().take(8)
            IndexTab.RECOMMEND -> {
                // 打乱后跳过前两首，结果为空再用全部随机
                val shuffledSongs = songs.shuffled()
                // With 10 songs this drops 2 from the shuffled order and takes the next 8; with 2
                // or fewer, dropping leaves nothing, so the first 8 of the shuffle are used
                // instead.
                shuffledSongs.drop(2).take(8).ifEmpty { shuffledSongs.take(8) }
            }
        }
        listAdapter?.submitList(todaySongs)
        // The card row shows at most the first 6 songs of the list.
        showTodayRecommend(todaySongs.take(6))

    }
    fun showTodayRecommend(songs: List<MusicListBean>) {
        val layout = binding.layoutTodayRecommend ?: return
        layout.removeAllViews()
        // Old cards are removed first, so an empty list leaves the row blank.
        if (songs.isEmpty()) return
        songs.forEach { musicListBean ->
            val cardView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_today_recommend, layout, false)
            // 图片

        val coverView:ImageView?=cardView.findViewById(R.id.iv_recommend_cover);if (coverView!=null) {
            // The default cover is shown while the image loads and again if loading fails.
            Glide.with(this@IndexFragment).load(musicListBean.imageUrl).placeholder(R.mipmap.img_default_cover)
                .error(R.mipmap.img_default_cover).apply(RequestOptions.centerCropTransform()).into(coverView)
        }
            // With app_process "0" the card is labelled with alias, with any other value with
            // name; a null label becomes an empty string.
            if(app_process=="0"){
                //歌单名
                val titleView= cardView.findViewById<TextView>(R.id.tv_recommend_title);if (titleView!=null) {
                    titleView.text = musicListBean.alias ?: ""
                }
            }else {
                val titleView= cardView.findViewById<TextView>(R.id.tv_recommend_title);if (titleView!=null) {
                    titleView.text = musicListBean.name ?: ""
                }
            }

            val tagView=cardView.findViewById<TextView>(R.id.tv_recommend_artist);if (tagView!=null) {
                // The tag line is chosen at random for each card, so it changes on every refresh.
                tagView.text = listOf("重温经典", "平凡岁月", "流行金曲").random()
            }
            // A click hands this card's own song list to RecommendCardClickListener with code 1.
            cardView.setOnClickListener(RecommendCardClickListener(1, this@IndexFragment, musicListBean))
            layout.addView(cardView)
        }
    }
    fun updateStats(){
        //本周听歌
        PlaybackTracker.refreshWeekStats()
        val totalMinutes = BaseModuleSpUtils.getInstance().sharedPreferences
            .getLong("playback_stats_week_duration_ms", 0L) / 60000L
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        // 90 minutes gives "1h30min", 45 gives "45min", and anything under a minute gives "0min".
        binding.tvStatLeftValue.text = if (hours > 0L) "${hours}h${minutes}min"
            else if (totalMinutes > 0L) "${minutes}min" else "0min"

        //本地歌单歌曲数
        if (LitePal.where("isLocal = ?", "1").find(SongListBean::class.java).isEmpty()) {
            SongListBean(name = "本地音乐", cover = "local_music_cover", isLocal = true, createTime = 0L, songCount = 0).save()
        }
        val localListIds = LitePal.where("isLocal = ?", "1").find(SongListBean::class.java)
            .map { it.id }.toSet()
        // Every Song row is loaded and filtered in memory; songs in any local list are counted
        // once per uri, so the same uri in two local lists counts as 1.
        val localSongCount = LitePal.findAll(Song::class.java).asSequence()
            .filter { it.songlistbean_id in localListIds }
            .map { it.uri }
            .distinct()
            .count()
        binding.tvStatRightValue.text="${localSongCount}首"
    }
    fun updateTabColors() {
        val isDaily = tab == IndexTab.DAILY
        // The selected tab gets the podcast colour and the other tab the game colour; they swap
        // when tab changes.
        binding.tvDailyTab.setTextColor(ContextCompat.getColor(requireContext(), if (isDaily) R.color.font_home_color_podcast else R.color.font_home_color_game))
        binding.tvRecommendTab.setTextColor(ContextCompat.getColor(requireContext(), if (isDaily) R.color.font_home_color_game else R.color.font_home_color_podcast))
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed and dropped together with the view, so it is not left on the
        // activity's window.
        privacyDialog?.dismiss()
        privacyDialog = null
        // The loop was given this view's ViewPager and indicators, which are no longer valid once
        // the view is destroyed.
        viewModel.stopBannerLoop()
    }

    override fun onSkipped() {
    }

    override fun onAdClick(adView: AdView) {

    }

    override fun onAdShow(adView: AdView) {
        // Only the tags below react to an ad being shown; any other value does nothing.
        if(type_proces!=null){
            when (type_proces){
                "点击本地音乐"->{
                    hideLoading()
                }
                "功能弹窗"->{
                    // onAdClose checks this flag for the first-home-page ad; once it is set, the
                    // guide dialog is no longer offered there.
                    BaseModuleSpUtils.getInstance().putBoolean(
                        "is_show_function_dialoh",
                        true
                    )
                }
                "功能返回插屏"->{
                    BaseModuleSpUtils.getInstance().putBoolean(
                        "is_show_yinsi_chapin",
                        true
                    )
                }
            }
        }
    }

    override fun onAdClose(adView: AdView) {
        // Callbacks can arrive after the fragment has left its activity, and every branch below
        // uses the fragment or its activity.
        if (isAdded && !isDetached && activity != null) {
            if (type_proces!=null){
                when (type_proces) {
                    "点击本地音乐" -> {
                        hideLoading()
                        val bundle = Bundle()
                        bundle.putString("category", "本地音乐")
                        // Opens MusicListActivity with category "本地音乐" once the ad has closed.
                        ToastUtils.startActivity(
                            this@IndexFragment,
                            bundle,
                            MusicListActivity::class.java
                        )
                    }
                    "第一次进首页插屏"->{
                        // Until a "功能弹窗" ad has been shown, the guide dialog comes first; after
                        // that only the privacy dialog appears, and only if the user has not yet
                        // agreed.
                        if (!BaseModuleSpUtils.getInstance()
                                .getBoolean("is_show_function_dialoh")
                        ) {
                            requireActivity().let {
                                GuideDialog(it).apply {
                                    adActivity = it
                                    setCancelable(false)
                                    setOnGuideDialogListener(PermissionResultCallback(21, this,this@IndexFragment))
                                    show()
                                }
                            }
                        }else if (!BaseModuleSpUtils.getInstance().getBoolean("is_agreement")){
                            showPrivacyDialog()
                        }
                    }
                    "功能弹窗"->{
                        if (app_process == "1") {
                            // The tag changes before the next ad is requested because that ad
                            // reports back to this same listener; its close then reaches the
                            // "功能弹窗关闭广告" branch.
                            type_proces="功能弹窗关闭广告"
                            AdPopupHelper.showAd(requireActivity(), 9, this@IndexFragment, IndexAdCloseCallback(
                                this@IndexFragment, 1))
                        }
                    }
                    "功能弹窗关闭广告"->{
                        if (app_process == "1") {
                            // Last step of the chain: the privacy dialog appears once the second
                            // ad has closed.
                            showPrivacyDialog()
                        }
                    }
                }
            }
        }
    }

    override fun onError(p0: String?) {
        // Clears the loading indicator from the local-music flow, so it does not stay on screen
        // when no ad appears.
        if(type_proces=="点击本地音乐"){
            hideLoading()
        }
    }

    override fun onTrigger(p0: AdView?) {
    }

    override fun onLoadError(adView: AdView) {
        // Does the same as onError when the ad fails to load.
        if(type_proces=="点击本地音乐"){
            hideLoading()
        }
    }

    override fun onLoad(adView: AdView) {
    }

    override fun onSuccess(adView: AdView) {
    }

    override fun onResume() {
        super.onResume()
        // Everything below is recomputed on every resume, and refreshRecommendations also
        // reshuffles the list.
        updateStats()
        binding.tvRecentPlayNum.text="${PlaybackTracker.getRecentPlays().size}首"
        updateLocalCount(null)
        updateListVisibility()
        refreshRecommendations()
        when(app_process) {
            "0"->{
                // The flag is stored before the dialog is shown, so the FCM dialog appears only on
                // a resume where the flag was still unset.
                if (!BaseModuleSpUtils.getInstance().getBoolean("is_show_fcm")) {
                    BaseModuleSpUtils.getInstance().putBoolean(
                        "is_show_fcm",
                        true
                    )
                    requireActivity().let {
                        fcmDialog= FcmDialog(it)
                        fcmDialog!!.adActivity = it
                        fcmDialog!!.setCancelable(false)
                        fcmDialog!!.show()
                    }
                }else{
                    // On later resumes, any FCM or start dialog this fragment still holds is
                    // dismissed.
                    fcmDialog?.dismiss()
                    startDialog?.dismiss()
                }
            }
        }
    }
}
