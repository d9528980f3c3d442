/*
 * Loads local songs on the IO dispatcher and then updates the UI back on the calling dispatcher.
 * The UI steps run in order: hide loading, swap the import entry for the go-to-local entry, show
 * the count with the 首 suffix, and submit the list.
 */
package listener

import android.view.View
import com.calrefen.qqdtbfq.ui.fragment.SingerListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.showToast

/**
 * 在 IO 线程加载本地歌曲，完成后切换本地音乐入口、显示数量并刷新列表；失败时提示错误信息。
 */
internal suspend fun SingerListFragment.loadLocalAudio() {
    try {

        val soundList = withContext(Dispatchers.IO) {
            viewModel.loadLocalSongs()
        }

        hideLoading()
        // The visibility swap happens only on success; on failure both entries stay as they were.
        binding.rvImportLocal.setVisibility(View.GONE)
        binding.rvGoLocal.setVisibility(View.VISIBLE)
        binding.tvLocalAudioNum.setText(soundList.size.toString() + "首")

        // When localAdapter is null, the count is still shown but no list is submitted.
        localAdapter?.submitList(soundList)
    } catch (e: Exception) {
        hideLoading()
        showToast("加载音频列表失败: ${e.message}")
    }
}
