/*
 * Opens "我的" page menu targets by mode. Modes 0 and 1 start HtmlActivity with a fixed page address
 * under "url" and a title under "title"; any other mode starts FeedBackActivity with no extras.
 * requireContext throws when the fragment is not attached.
 */
package listener

import android.content.Intent
import android.view.View
import com.calrefen.qqdtbfq.ui.activity.FeedBackActivity
import com.calrefen.qqdtbfq.ui.activity.HtmlActivity
import com.calrefen.qqdtbfq.ui.fragment.WodeFragment

/**
 * "我的"页菜单项（用户协议 / 隐私政策 / 意见反馈）的统一点击分发器。
 */
class WodeMenuClickListener(
    private val fragment: WodeFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val intent = Intent(fragment.requireContext(), HtmlActivity::class.java)
                // Modes 0 and 1 use the same two extra keys and differ only in their values.
                intent.putExtra("url", "https://docs.example/ruoyi-admin/profile/agreement/player/user2.html")
                intent.putExtra("title", "用户协议")
                fragment.startActivity(intent)
            }

            1 -> {
                val intent = Intent(fragment.requireContext(), HtmlActivity::class.java)
                intent.putExtra("url", "https://docs.example/ruoyi-admin/profile/agreement/player/privacy2.html")
                intent.putExtra("title", "隐私政策")
                fragment.startActivity(intent)
            }

            else -> fragment.startActivity(
                Intent(fragment.requireContext(), FeedBackActivity::class.java)
            )
        }
    }

}
