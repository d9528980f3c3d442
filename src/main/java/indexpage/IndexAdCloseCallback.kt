package indexpage

import android.os.Bundle
import com.calrefen.qqdtbfq.ui.activity.MusicListActivity
import com.calrefen.qqdtbfq.ui.fragment.IndexFragment
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import util.navigate

/**
 * The home page's next step once an ad is over: 0 opens the local music list, 1 shows the privacy
 * dialog; 10, the privacy dialog's agreement, stores it and closes the dialog.
 */
class IndexAdCloseCallback(private val fragment: IndexFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                fragment.hideLoading()
                fragment.navigate(Bundle().apply { putString("category", "本地音乐") }, MusicListActivity::class.java)
            }
            1 -> fragment.showPrivacyDialog()
            else -> {
                BaseModuleSpUtils.getInstance().putBoolean("is_agreement", true)
                fragment.privacyDialog?.dismiss()
            }
        }
    }
}
