// Stands in for StarrySky's entry point (com.lzx.starrysky): with() gives the one player control.
package com.lzx.starrysky

import com.lzx.starrysky.control.PlayerControl

object StarrySky {
    private val control = PlayerControl()

    @JvmStatic
    fun with() = control
}
