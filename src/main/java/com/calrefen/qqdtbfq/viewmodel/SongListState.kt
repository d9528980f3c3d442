/*
 * Loading is a single shared object; the other two states carry the playlists or the error
 * message.
 */
package com.calrefen.qqdtbfq.viewmodel

import com.calrefen.qqdtbfq.bean.SongListBean

/** What the playlist tab shows. */
sealed class SongListState {
    object Loading : SongListState()

    class GeDanSuccess(val data: List<SongListBean>) : SongListState()

    class GeDanError(val message: String) : SongListState()
}
