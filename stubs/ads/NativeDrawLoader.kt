// Stands in for an ad SDK's draw-feed loader: renders the ad's view into the container's size.
package ads

import android.content.Context
import android.view.View
import java.lang.ref.WeakReference

class NativeDrawLoader(val contextRef: WeakReference<Context>, val container: View, val ad: DrawAd?) {
    var drawView: View? = null
    var renderSize: Pair<Int, Int>? = null

    fun notifyRenderSuccess(width: Int, height: Int) {
        renderSize = width to height
    }

    class DrawAd {
        fun getDrawView(context: Context) = View(context)
    }
}
