package history

import org.litepal.crud.LitePalSupport

/** One play of a song: when it started and how long it was listened to, in ms. */
class PlayRecord : LitePalSupport() {
    var id = 0L
    var title: String? = null
    var artist: String? = null
    var cover: String? = null
    var uri: String? = null
    var playedAt = 0L
    var listenedMs = 0L
}
