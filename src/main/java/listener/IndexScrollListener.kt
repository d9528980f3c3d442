/*
 * Shows an ad when the home view scrolls downward, at most once per 30-second window. The
 * timestamp lives in a Ref.LongRef passed in, so every listener given the same ref shares one
 * cooldown.
 */
package listener

import android.view.View
import com.calrefen.qqdtbfq.ui.fragment.IndexFragment
import kotlin.jvm.internal.Ref
import handler.ScrollAdCallback
import ad.AdPopupHelper

/**
 * 首页向下滚动时弹广告的 listener。
 *
 * [lastShowTime] 记录上次弹出的时间，用于冷却判断。
 */
class IndexScrollListener(
    private val lastShowTime: Ref.LongRef,
    private val fragment: IndexFragment
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // 只关心向下滑
        if (scrollY - oldScrollY > 0) {
            val currentTime = System.currentTimeMillis()

            // 30 秒冷却
            if (currentTime - lastShowTime.element > 30 * 1000) {
                AdPopupHelper.showAd(
                    fragment.requireActivity(),
                    2,
                    fragment,
                    ScrollAdCallback(3)
                )

                // 更新最后显示时间
                lastShowTime.element = currentTime
            }
        }
    }
}
