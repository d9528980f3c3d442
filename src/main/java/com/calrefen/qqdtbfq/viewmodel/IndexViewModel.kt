package com.calrefen.qqdtbfq.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.util.ReferrerHelper
import com.calrefen.qqdtbfq.base.BaseViewModel
import com.calrefen.qqdtbfq.bean.Audio
import com.calrefen.qqdtbfq.bean.AudioItemBean
import com.hjq.shape.view.ShapeView
import com.hlyj.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean
import com.ok.common.api.MusicApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.MusicRepository

/**
 * The home tab, the featured tab and the category lists: their songs from the music server, the
 * local audio (through [repository]) and the home banner.
 */
class IndexViewModel : BaseViewModel() {
    lateinit var repository: MusicRepository
    val musicListLiveData = MutableLiveData<List<MusicListBean>?>()
    val musicListData: LiveData<List<MusicListBean>?> get() = musicListLiveData
    val errorLiveData = MutableLiveData<String>()
    val songListResult = MutableLiveData<BaseResult<List<MusicApi.Song>>>()
    val audioList = MutableLiveData<List<AudioItemBean>>()
    private var bannerJob: Job? = null
    private var bannerSize = 0

    /** The home song list; ReferrerHelper stores it and hands it to musicListLiveData, or its error to errorLiveData. */
    fun loadData() = MusicApi.musicList(ReferrerHelper(this, 5))

    fun loadRankList() = loadSongs { MusicApi.rankList() }

    fun loadCategoryList(category: String) = loadSongs { MusicApi.songs(category) }

    private fun loadSongs(call: () -> BaseResult<List<MusicApi.Song>>) = viewModelScope.launch {
        songListResult.value = withContext(Dispatchers.IO) { call() }
    }

    fun loadRecommend() = loadAudios { MusicApi.recommend() }

    fun loadByTag(tag: String) = loadAudios { MusicApi.tagSongs(tag) }

    /** Catalog songs as rows of the featured tab (id 0: not local audio), each with its stored like. */
    private fun loadAudios(call: () -> BaseResult<List<MusicApi.Song>>) = viewModelScope.launch {
        audioList.value = withContext(Dispatchers.IO) {
            call().data.orEmpty().map {
                AudioItemBean(name = it.name, singer = it.artist, path = it.playUrl).apply { isLiked = Audio.isLiked(name, singer) }
            }
        }
    }

    /** Stores the phone's new audio files; gives the number of local audio rows. */
    suspend fun scanLocalAudio() = withContext(Dispatchers.IO) { loadLocalAudio().size }

    fun loadLocalAudio() = repository.scanLocalAudio()

    /** Moves the banner on every 3 s while the loop runs. */
    fun startBannerLoop(pager: ViewPager2, indicators: Array<ShapeView?>) {
        bannerJob?.cancel()
        bannerJob = viewModelScope.launch {
            while (isActive) {
                delay(3000)
                if (bannerSize > 0) pager.currentItem = (pager.currentItem + 1) % bannerSize
            }
        }
    }

    fun stopBannerLoop() {
        bannerJob?.cancel()
    }

    fun setBannerSize(size: Int) {
        bannerSize = size
    }

    /** Fills the indicator of the page at [position], greys the others. */
    fun updateIndicator(indicators: Array<ShapeView?>, position: Int) {
        indicators.forEachIndexed { i, view ->
            view?.shapeDrawableBuilder?.setSolidColor(if (i == position) 0xFF3A6FD8.toInt() else 0xFF9A9A9A.toInt())?.intoBackground()
        }
    }
}
