// Stands in for the maker's music server (com.ok.common.api), which can't be had: the home song
// list, songs by category and by tag, the rank list and the recommend list, answered from the
// catalog.json beside this file with code 1000, or another code and no data when it can't be read.
package com.ok.common.api

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.hlyj.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean
import com.hlyj.http.base.tool.lib_hlyj_base.net.ApiCallback

object MusicApi {
    class Song(
        val id: Int = 0,
        val name: String? = null,
        val artist: String? = null,
        val albumImg: String? = null,
        val playUrl: String? = null,
        val category: String? = null,
        val tags: List<String> = emptyList(),
        val rank: Int = 0,
    )

    private fun <T> answer(pick: (List<Song>) -> T): BaseResult<T> = try {
        val json = MusicApi::class.java.getResourceAsStream("catalog.json")!!.reader().use { it.readText() }
        BaseResult(1000, "success", pick(Gson().fromJson(json, Array<Song>::class.java).toList()))
    } catch (e: Exception) {
        BaseResult(500, e.toString(), null)
    }

    /** The home song list, handed to [callback] on the main thread as the server's answer is. */
    fun musicList(callback: ApiCallback) {
        Handler(Looper.getMainLooper()).post {
            val result = answer { songs ->
                songs.map {
                    MusicListBean().apply {
                        id = it.id
                        name = it.name
                        author = it.artist
                        imageUrl = it.albumImg
                        songUrl = it.playUrl
                        category = it.category
                    }
                }
            }
            if (result.code == 1000) callback.onSuccess(result) else callback.onFailure(result.msg)
            callback.onFinish()
        }
    }

    fun songs(category: String) = answer { songs -> songs.filter { it.category == category } }

    fun tagSongs(tag: String) = answer { songs -> songs.filter { tag in it.tags } }

    fun recommend() = tagSongs("推荐")

    fun rankList() = answer { songs -> songs.filter { it.rank > 0 }.sortedBy { it.rank } }
}
