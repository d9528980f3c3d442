/*
 * Drives a song-detail playback screen: it reads a song list and start index from the intent,
 * hands them to MusicManager as the play queue, then mirrors playback callbacks into its views
 * (play/pause icon, times, seek bar, title, artist, blurred cover, collect icon). Between onStart
 * and onStop it is registered in MusicManager's activities map and runs a coroutine that calls
 * loadPlayData; onStop undoes both. It shares the pendingSong/pendingPosition fields of
 * PlayerState.MusicServiceConnection, which pause, error and onStop reset. Ads run in sequence:
 * initData records the ad type before loading an ad, and closing that ad makes onAdClose load a
 * banner into the banner frame.
 */
package com.calrefen.qqdtbfq.ui.activity

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import listener.ActionClickListener
import listener.PageClickListener
import listener.PlayerClickListener
import listener.SeekBarListener
import bus.EventBus
import playback.PlaybackState
import callback.PlayCallback
import state.PlayerState
import com.bumptech.glide.Glide
import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.bean.Song
import com.calrefen.qqdtbfq.databinding.ActivityPlayDetailBinding
import com.calrefen.qqdtbfq.viewmodel.MainViewModel
import com.hlyj.http.ad.NewGroMoreFeedAdManager
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.control.RepeatMode
import com.bumptech.glide.request.RequestOptions
import transform.BlurTransformation
import data.PlayHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.litepal.LitePal
import ad.AdListener
import ad.AdView
import event.PlayStatusEvent
import util.AdUtils
import helper.ClickUtils
import player.MusicManager
import player.PlaybackListener
import player.ProgressListener

/**播放详情页
 */
class PlayDetailActivity : BaseVMActivity<MainViewModel, ActivityPlayDetailBinding>(),
    PlaybackListener, ProgressListener, AdListener {
    /**
     * Set by setType_proces; onAdClose only loads the banner when this equals "第一次插屏".
     */
    private var adType: String? = null
    /**
     * Queue taken from the intent extra; showSong searches it to keep currentPosition in step with
     * the playing song.
     */
    private var songList: ArrayList<SongInfo>? = null
    /**
     * Index into songList; showSong leaves it unchanged when the shown song is not found in the
     * list.
     */
    private var currentPosition = 0

    /**
     * Coroutine started in onStart; cancelled before each relaunch so at most one runs, and
     * cancelled again in onStop.
     */
    private var dataJob: Job? = null

    /**
     * Created only when the first ad closes, so it stays null until then.
     */
    private var bannerAdManager: NewGroMoreFeedAdManager? = null
    /**
     * Recomputed from the database on every showSong call.
     */
    private var isCollected = false

    private val holder = PlayHolder()

    /**
     * Switches on the stage string: PLAYING marks the song as playing, refreshes its info and
     * shows the pause icon; PAUSE and ERROR clear the pending resume state. Every stage, including
     * ones not matched here, is still posted as a code-101 event.
     */
    override fun onPlaybackStageChange(stage: PlaybackState) {
        val songInfo = stage.songInfo
        Log.e("qin", "onPlaybackStageChange")
        when (stage.stage) {
            "PLAYING" -> {
                PlayerState.MusicServiceConnection.markPlaying(songInfo)
                showSong(songInfo)
                binding.ivBofangDetail.setImageResource(com.calrefen.qqdtbfq.R.drawable.img_zanting)
            }

            "PAUSE" -> {
                binding.ivBofangDetail.setImageResource(com.calrefen.qqdtbfq.R.drawable.img_bofang)
                // 清除待恢复状态
                PlayerState.MusicServiceConnection.pendingSong = null
                PlayerState.MusicServiceConnection.pendingPosition = -1L
            }

            "ERROR" -> {
                Log.e("Playback", "播放出错: ${stage.error}")
                PlayerState.MusicServiceConnection.pendingSong = null
                PlayerState.MusicServiceConnection.pendingPosition = -1L
            }

            else -> {}
        }
        // 发送事件通知
        val playStatusEvent = PlayStatusEvent().apply {
            code = 101
            data = stage.stage
        }
        // Sticky posting keeps the last event, so subscribers that register later still receive
        // the current stage.
        EventBus.getDefault().postSticky(playStatusEvent)
    }

    /**
     * Position and duration arrive in milliseconds, while the seek bar works in whole seconds.
     * Example: position 65400 and duration 200000 show "01:05"/"03:20" and set max 200, progress
     * 65.
     */
    override fun onProgress(position: Long, duration: Long) {
        // Stores the current song's position on every tick, so the saved value tracks playback
        // continuously.
        PlayerState.MusicServiceConnection.savePosition(MusicManager.getInstance().currentSong, position)
        binding.tvCurrentTime.text = formatTime(position)
        Log.e("qing","视频总时长duration:$duration")
        binding.tvCountTime.text = formatTime(duration)
        val currentSec = position / 1000
        val totalSec = duration / 1000
        Log.d("Progress", "当前进度: $currentSec/$totalSec 秒")
        // 更新UI

        binding.progressSeekbar.max = totalSec.toInt()     // SeekBar最大值
        binding.progressSeekbar.progress = currentSec.toInt()
    }

    override fun initData() {
        // Must run before loadAd so that adType is already set when onAdClose fires.
        setType_proces("第一次插屏")
        AdUtils.loadAd(this,21,this, PlayCallback(this))
        songList = intent.getParcelableArrayListExtra("MUSIC_LIST")
        currentPosition = intent.getIntExtra("CURRENT_POSITION", 0)
        Log.e("PlayDetailActivity", "songInfo:$songList")
        //设置播放队列并播放
        MusicManager.getInstance().setPlayQueue(songList as MutableList<SongInfo>, currentPosition)
        val currentMode = MusicManager.getInstance().currentMode.mode
        // Any mode other than ONE or SHUFFLE shows the same icon as NONE.
        when (currentMode) {
            RepeatMode.REPEAT_MODE_NONE -> {
                binding.ivPlayMoshi.setImageResource(com.calrefen.qqdtbfq.R.drawable.img_liebiaoxunhuan)
            }

            RepeatMode.REPEAT_MODE_ONE -> {
                binding.ivPlayMoshi.setImageResource(com.calrefen.qqdtbfq.R.drawable.img_pithonxunhuan)
            }

            RepeatMode.REPEAT_MODE_SHUFFLE -> {
                binding.ivPlayMoshi.setImageResource(com.calrefen.qqdtbfq.R.drawable.img_suijibofang)
            }

            else -> {
                binding.ivPlayMoshi.setImageResource(com.calrefen.qqdtbfq.R.drawable.img_liebiaoxunhuan) // 默认模式
            }
        }

        // getOrNull yields null for an out-of-range index, in which case showSong returns without
        // touching the views.
        showSong(songList?.getOrNull(currentPosition))
    }

    /**
     * The integer passed to each listener selects its action; add, mode and collect go through
     * ClickUtils.bindClick, while back, detail and the player buttons use plain
     * setOnClickListener.
     */
    override fun bindListeners() {
        binding.headTitle.headBack.setOnClickListener(PageClickListener(this, 0))
        ClickUtils.bindClick(binding.ivAdd, ActionClickListener(this, 0))
        ClickUtils.bindClick(binding.ivPlayMoshi, ActionClickListener(this, 1))
        binding.ivPlayDetail.setOnClickListener(PageClickListener(this, 1))
        ClickUtils.bindClick(binding.ivCollect, ActionClickListener(this, 2))
        binding.ivBofangDetail.setOnClickListener(PlayerClickListener(0))
        binding.ivPlayShang.setOnClickListener(PlayerClickListener(1))
        binding.ivPlayXia.setOnClickListener(PlayerClickListener(2))
        binding.progressSeekbar.setOnSeekBarChangeListener(SeekBarListener(this))
    }

    /**
     * 隐藏顶部标题
     */
    override fun hideHeadExtras() {
        binding.headTitle.headCenterTitle.visibility = View.INVISIBLE
        binding.headTitle.headRightImg.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // 更新管理器的活动引用
        val activities = MusicManager.getInstance().activities
        // Registers under a fixed key only when absent, so an entry that is already there is not
        // replaced.
        if (!activities.containsKey("PlayDetailActivity")) {
            activities["PlayDetailActivity"] = this
        }
        // 启动协程
        dataJob?.cancel()
        dataJob = lifecycleScope.launch {
            loadPlayData(this@PlayDetailActivity)
        }
    }

    /**
     * Reads the playing state and current song directly instead of waiting for the next stage
     * callback.
     */
    override fun onResume() {
        super.onResume()
        // 更新播放按钮状态（如果正在播放，显示暂停图标；否则显示播放图标）
        if (MusicManager.getInstance().isPlaying())
            binding.ivBofangDetail.setImageResource(com.calrefen.qqdtbfq.R.drawable.img_zanting)
        else
            binding.ivBofangDetail.setImageResource(com.calrefen.qqdtbfq.R.drawable.img_bofang)
        // 刷新歌曲信息
        showSong(MusicManager.getInstance().currentSong)
    }

    /**
     * 停止页面数据展示
     */
    override fun onStop() {
        // Reverses onStart: stops the coroutine, drops the activity registration and clears the
        // pending resume state.
        super.onStop()
        // 取消数据加载协程
        dataJob?.cancel()
        // 清理引用
        MusicManager.getInstance().activities.remove("PlayDetailActivity")
        // 清除待恢复状态
        PlayerState.MusicServiceConnection.pendingSong = null
        PlayerState.MusicServiceConnection.pendingPosition = -1L
    }

    override fun onAdShow(adView: AdView) {

    }

    override fun onSuccess(adView: AdView) {

    }

    override fun onLoad(adView: AdView) {

    }

    override fun onLoadError(adView: AdView) {

    }

    override fun onAdClick(adView: AdView) {

    }

    override fun onAdClose(adView: AdView) {
        // Any other adType value leaves the close without effect.
        when (adType) {
            "第一次插屏" -> {
                //加载banner广告
                bannerAdManager =
                    NewGroMoreFeedAdManager(
                        this,
                        binding.frameLayoutBannerDetail,
                        22

                    );
                bannerAdManager!!.loadAd()
            }


        }
    }

    override fun onTrigger(adView: AdView?) {

    }

    override fun onError(error: String?) {
    }

    override fun onSkipped() {
    }

    fun setCurrentMode(mode: Int) {
    }

    fun setType_proces(adType: String?) {
        this.adType = adType
    }

    // 扩展函数：快速转换 SongInfo → Song
    private fun SongInfo.toSong(): Song {
        return Song().apply {
            title = this@toSong.songName.orEmpty()
            artist = this@toSong.artist.orEmpty()
            cover = this@toSong.songCover.orEmpty()
            uri = this@toSong.songUrl.orEmpty()
            duration = this@toSong.duration
        }
    }

    /**
     * Matches the song by URL, name and artist together. Example: if the third entry matches,
     * currentPosition becomes 2; with no match, or a null songList, index is -1 and the old
     * position stays.
     */
    private fun showSong(song: SongInfo?) {
        if (song == null) return
        // 设置当前播放位置
        // 更新当前索引
        val index = songList?.indexOfFirst {
            it.songUrl == song.songUrl &&
                    it.songName == song.songName &&
                    it.artist == song.artist
        } ?: -1

        currentPosition = if (index >= 0) index else currentPosition
        binding.tvAuthorName.text = song.artist
        binding.tvSongName.text = song.songName
        // 加载封面及模糊背景
        Glide.with(this@PlayDetailActivity)
            .load(song.songCover)
            .placeholder(com.calrefen.qqdtbfq.R.mipmap.app_icon_xxxl)
            .error(com.calrefen.qqdtbfq.R.mipmap.app_icon_xxxl)
            .apply(RequestOptions().transform(BlurTransformation(28)))
            .into(binding.ivDetail)

        val songNew = song.toSong()
        // The song counts as collected when at least one Song row has the list id from
        // holder.collectId and the same title, artist and URI.
        isCollected = LitePal.where(
            "songlistbean_id = ? and title = ? and artist = ? and uri = ?",
            holder.collectId(songNew.title, songNew.artist, songNew.uri).toString(),
            songNew.title,
            songNew.artist,
            songNew.uri
        ).count(Song::class.java) > 0

        // 更新收藏图标状态
        binding.ivCollect.setImageResource(
            if (isCollected) com.calrefen.qqdtbfq.R.drawable.img_shoucangle else com.calrefen.qqdtbfq.R.drawable.img_shoucangwei
        )
    }

    companion object {
        /**
         * Integer division drops the milliseconds, and minutes are not capped, so 125000 gives
         * "02:05" and 3725000 gives "62:05".
         */
        fun formatTime(ms: Long): String {
            val sec = ms / 1000
            return String.format("%02d:%02d", sec / 60, sec % 60)
        }
    }
}
