package listener

import android.view.View
import androidx.lifecycle.Observer
import com.calrefen.qqdtbfq.ui.activity.MainActivity
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

/**
 * Now-playing bar actions: kind 0 next song and kind 1 play/pause, as the play detail page's
 * buttons do; kind 2 observes a tab interstitial: a loaded ad marks its tab (is_used_tabN) used.
 */
class MainActionListener(private val activity: MainActivity, private val kind: Int) :
    View.OnClickListener, Observer<Any?> {
    override fun onClick(v: View) = PlayerClickListener(if (kind == 0) 2 else 0).onClick(v)

    override fun onChanged(value: Any?) {
        if (kind == 2 && value != null) {
            val tab = activity.getBinding().viewPager.currentItem + 1
            BaseModuleSpUtils.getInstance().putBoolean("is_used_tab$tab", true)
        }
    }
}
