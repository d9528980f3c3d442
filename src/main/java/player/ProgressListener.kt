package player

/** A started activity told the player's position and the song's duration, in ms, each second. */
interface ProgressListener {
    fun onProgress(position: Long, duration: Long)
}
