/*
 * Callers get Any and must cast it: mode 0 returns a SongCoverState in CREATE mode built with two
 * empty strings, and any other mode returns a Boolean. requireActivity makes mode 0 throw unless
 * the fragment has an activity.
 */
package listener

import dialog.CoverMode
import dialog.SongCoverState
import com.calrefen.qqdtbfq.ui.fragment.SingerListFragment

/**
 * 按 [mode] 提供值：0 创建"新建歌单"弹窗，其它返回 Fragment 是否仍可用
 * （`!fragment.isRemoving && !fragment.isDetached`）。
 */
class SingerListProvider(
    private val fragment: SingerListFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val activity = fragment.requireActivity()
                return SongCoverState(
                    activity,
                    fragment,
                    CoverMode.CREATE,
                    "",
                    ""
                )
            }
            else -> return !fragment.isRemoving && !fragment.isDetached
        }
    }
}
