/*
 * withContext resumes on the caller's dispatcher, so hideLoading and updateLocalCount run back
 * there. hideLoading is called in both branches, and a coroutine CancellationException is an
 * Exception, so a cancellation is also caught and toasted.
 */
package listener

import com.calrefen.qqdtbfq.ui.fragment.IndexFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.showToast

/**
 * 在 IO 线程加载本地音频，完成后更新首页的本地音乐数量；失败时提示错误信息。
 */
internal suspend fun IndexFragment.loadLocalAudio() {
    try {

        val soundList = withContext(Dispatchers.IO) {
            viewModel.loadLocalAudio()
        }

        hideLoading()
        updateLocalCount(soundList.size)
    } catch (e: Exception) {
        hideLoading()
        showToast("加载音频列表失败: ${e.message}")
    }
}
