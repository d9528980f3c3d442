package com.calrefen.qqdtbfq.ui.activity

import com.lzx.starrysky.StarrySky
import kotlinx.coroutines.delay

/** While the page is started, gives it the player's position and duration every second. */
internal suspend fun loadPlayData(activity: PlayDetailActivity) {
    while (true) {
        activity.onProgress(StarrySky.with().getPlayingPosition(), StarrySky.with().getDuration())
        delay(1000)
    }
}
