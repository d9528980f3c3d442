// Stands in for StarrySky's RepeatMode (com.lzx.starrysky.control): how the play list moves on.
package com.lzx.starrysky.control

class RepeatMode(val mode: Int) {
    companion object {
        const val REPEAT_MODE_NONE = 100
        const val REPEAT_MODE_ONE = 200
        const val REPEAT_MODE_SHUFFLE = 300
    }
}
