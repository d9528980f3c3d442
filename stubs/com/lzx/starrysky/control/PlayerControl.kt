// Stands in for StarrySky's PlayerControl (com.lzx.starrysky.control): the play list and repeat
// mode, played through the platform's MediaPlayer.
package com.lzx.starrysky.control

import android.media.MediaPlayer
import com.lzx.starrysky.SongInfo
import kotlin.random.Random

class PlayerControl {
    private val playList = ArrayList<SongInfo>()
    private var index = -1
    private var player: MediaPlayer? = null
    private var prepared = false
    private var repeatMode = RepeatMode(RepeatMode.REPEAT_MODE_NONE)

    /** Told each stage (PLAYING, PAUSE, STOP, ERROR) with the error text. */
    var stageListener: ((stage: String, error: String?) -> Unit)? = null

    fun getPlayList(): List<SongInfo> = ArrayList(playList)
    fun getNowPlayingSongInfo() = playList.getOrNull(index)
    fun isPlaying() = prepared && player!!.isPlaying
    fun getPlayingPosition() = if (prepared) player!!.currentPosition.toLong() else 0L
    fun getDuration() = if (prepared) player!!.duration.toLong() else 0L
    fun getRepeatMode() = repeatMode

    fun setRepeatMode(mode: Int) {
        repeatMode = RepeatMode(mode)
    }

    /** Plays the song at index of list; the song already loaded at that place of the same list goes on as it is. */
    fun playMusic(list: List<SongInfo>, index: Int) {
        if (prepared && index == this.index && list.map { it.songUrl } == playList.map { it.songUrl }) return
        updatePlayList(list)
        playMusicByIndex(index)
    }

    /** Makes list the play list without playing; the playing song keeps its place in it, or none. */
    fun updatePlayList(list: List<SongInfo>) {
        val now = getNowPlayingSongInfo()
        playList.clear()
        playList.addAll(list)
        index = if (now == null) -1 else playList.indexOfFirst { it.songUrl == now.songUrl }
    }

    fun playMusicByIndex(index: Int) {
        val song = playList.getOrNull(index) ?: return
        this.index = index
        player?.release()
        prepared = false
        val mp = MediaPlayer()
        player = mp
        mp.setOnPreparedListener {
            prepared = true
            it.start()
            stageListener?.invoke("PLAYING", null)
        }
        // single repeat plays the song again, the other modes move on
        mp.setOnCompletionListener {
            playMusicByIndex(if (repeatMode.mode == RepeatMode.REPEAT_MODE_ONE) this.index else nextIndex(1))
        }
        mp.setOnErrorListener { _, what, extra ->
            prepared = false
            stageListener?.invoke("ERROR", "MediaPlayer error $what/$extra")
            true
        }
        try {
            mp.setDataSource(song.songUrl)
            mp.prepareAsync()
        } catch (e: Exception) {
            stageListener?.invoke("ERROR", e.message)
        }
    }

    fun pauseMusic() {
        if (!isPlaying()) return
        player!!.pause()
        stageListener?.invoke("PAUSE", null)
    }

    fun restoreMusic() {
        if (!prepared || isPlaying()) return
        player!!.start()
        stageListener?.invoke("PLAYING", null)
    }

    fun stopMusic() {
        player?.release()
        player = null
        prepared = false
        stageListener?.invoke("STOP", null)
    }

    fun seekTo(position: Long) {
        if (prepared) player!!.seekTo(position.toInt())
    }

    fun skipToNext() = playMusicByIndex(nextIndex(1))

    fun skipToPrevious() = playMusicByIndex(nextIndex(-1))

    /** The list wraps around; shuffle picks any song. */
    private fun nextIndex(step: Int) = when {
        playList.isEmpty() -> -1
        repeatMode.mode == RepeatMode.REPEAT_MODE_SHUFFLE -> Random.nextInt(playList.size)
        else -> Math.floorMod(index + step, playList.size)
    }
}
