package listener

import android.view.View
import com.calrefen.qqdtbfq.databinding.FragmentSingerListBinding
import com.calrefen.qqdtbfq.ui.fragment.SingerListFragment
import com.calrefen.qqdtbfq.viewmodel.SongListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.showToast

/**
 * 在 IO 线程加载本地歌曲，完成后切换本地音乐入口、显示数量并刷新列表；失败时提示错误信息。
 */
internal suspend fun SingerListFragment.loadLocalAudio() {
    try {
        val viewModel = viewModel as SongListViewModel
        // Only loadLocalSongs runs on IO. The binding and adapter updates happen back on the
        // caller's dispatcher.
        val soundList = withContext(Dispatchers.IO) {
            viewModel.loadLocalSongs()
        }

        // The import entry is swapped for the go-to-local entry. For example, 12 songs shows as
        // "12首".
        hideLoading()
        (binding as FragmentSingerListBinding).rvImportLocal.setVisibility(View.GONE)
        (binding as FragmentSingerListBinding).rvGoLocal.setVisibility(View.VISIBLE)
        (binding as FragmentSingerListBinding).tvLocalAudioNum.setText(soundList.size.toString() + "首")

        // If localAdapter is null, the submit is skipped, but the views above are already updated.
        val x = soundList

        localAdapter?.submitList(x)
    } catch (e: Exception) {
        // hideLoading runs on both paths, so the indicator does not stay up after a failure.
        hideLoading()
        showToast("加载音频列表失败: ${e.message}")
    }
}
