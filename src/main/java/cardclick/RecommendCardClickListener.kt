/*
 * Each click starts the play detail page with a one-song play list built from the card's song,
 * opening at position 0.
 */
package cardclick

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.calrefen.qqdtbfq.base.BaseViewModel
import com.calrefen.qqdtbfq.ui.activity.PlayDetailActivity
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean

/** A today-recommend card: plays its song on the play detail page. */
class RecommendCardClickListener(kind: Int, private val fragment: Fragment, private val song: MusicListBean) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // toPlayList turns the single MusicListBean into a one-entry SongInfo list, wrapped in an
        // ArrayList so it can travel as a parcelable extra.
        fragment.startActivity(
            Intent(fragment.requireContext(), PlayDetailActivity::class.java)
                .putParcelableArrayListExtra("MUSIC_LIST", ArrayList(BaseViewModel.toPlayList(listOf(song))))
                .putExtra("CURRENT_POSITION", 0)
        )
    }
}
