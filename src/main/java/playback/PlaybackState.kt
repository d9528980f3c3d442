package playback

import com.lzx.starrysky.SongInfo

/** A stage of the player (PLAYING, PAUSE, STOP, ERROR), its song and the error text. */
class PlaybackState(val stage: String, val songInfo: SongInfo?, val error: String?)
