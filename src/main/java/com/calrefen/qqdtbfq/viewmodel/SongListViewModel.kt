package com.calrefen.qqdtbfq.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.calrefen.qqdtbfq.base.BaseViewModel
import com.calrefen.qqdtbfq.bean.Song
import com.calrefen.qqdtbfq.bean.SongListBean
import data.PlayHolder
import org.litepal.LitePal

/** The stored playlists, the one a playlist screen shows, and the local songs. */
class SongListViewModel : BaseViewModel() {
    val selectedIds = mutableListOf<Long>()
    val currentSongList = MutableLiveData<SongListBean?>()
    val songListData: LiveData<List<Song>> = Transformations.map(currentSongList) { it?.songs.orEmpty() }
    val songListState = MutableLiveData<SongListState>()

    /** All playlists, the local one (made when missing) first. */
    fun loadSongLists() {
        PlayHolder().collectId(null, null, null)
        songListState.value = SongListState.GeDanSuccess(
            LitePal.findAll(SongListBean::class.java).sortedByDescending { it.isLocal })
    }

    fun createSongList(name: String, cover: String?) {
        SongListBean(name = name, cover = cover, isLocal = false, createTime = System.currentTimeMillis(), songCount = 0).save()
        loadSongLists()
    }
}
