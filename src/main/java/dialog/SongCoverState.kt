/*
 * A focusable popup, full width and shown at the bottom, that collects a playlist name and cover
 * path and reports them to its CreatePlaylistListener host. Tapping the cover calls pickImage;
 * setting coverUri stores its string as coverPath and reloads the Glide preview. Confirm refuses
 * an empty name. Delete shows only in EDIT mode and needs the listener to also be a
 * PlaylistEditCallback. Every dismissal reaches listener.onDismiss.
 */
package dialog

import android.app.Activity
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import callback.PlaylistEditCallback
import com.bumptech.glide.Glide
import com.calrefen.qqdtbfq.R
import listener.CreatePlaylistListener
import toast.ToastUtils

/** The popup that makes a playlist (name and cover) or, in edit mode, renames or deletes one. */
class SongCoverState(
    private val activity: Activity,
    private val listener: CreatePlaylistListener,
    private val mode: CoverMode = CoverMode.CREATE,
    name: String? = "",
    var coverPath: String? = "",
) : PopupWindow(activity.layoutInflater.inflate(R.layout.popup_song_cover, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    private val nameEdit: EditText = find(R.id.edt_cover_name)
    private val coverImage: ImageView = find(R.id.iv_cover)

    var coverUri: Uri? = null
        set(value) {
            field = value
            coverPath = value.toString()
            updateCoverImage()
        }

    init {
        val edit = mode == CoverMode.EDIT
        nameEdit.setText(name)
        find<TextView>(R.id.tv_cover_title).text = if (edit) "编辑歌单" else "新建歌单"
        val delete = find<View>(R.id.tv_cover_delete)
        delete.visibility = if (edit) View.VISIBLE else View.GONE
        delete.setOnClickListener {
            // Dismissing first means onDismiss runs before the delete callback.
            dismiss()
            (listener as PlaylistEditCallback).onPlaylistDeleted()
        }
        coverImage.setOnClickListener { listener.pickImage() }
        find<View>(R.id.tv_cover_cancel).setOnClickListener { dismiss() }
        find<View>(R.id.tv_cover_confirm).setOnClickListener {
            val text = nameEdit.text.toString()
            if (text.isEmpty()) {
                ToastUtils.show(activity, "请输入歌单名称")
            } else {
                dismiss()
                // coverPath goes as it stands, empty when no cover was picked.
                listener.createPlaylist(text, coverPath)
                // a new playlist starts blank the next time
                if (!edit) {
                    nameEdit.setText("")
                    coverPath = ""
                    updateCoverImage()
                }
            }
        }
        setOnDismissListener { listener.onDismiss() }
        updateCoverImage()
    }

    /**
     * Throws if the popup layout lacks the id.
     */
    private fun <T : View> find(id: Int): T = contentView.findViewById<T>(id)!!

    fun updateCoverImage() {
        Glide.with(activity).load(coverPath).placeholder(R.mipmap.img_default_gedan).into(coverImage)
    }

    /**
     * Shows at the bottom of anchor's window; id does not affect placement.
     */
    fun show(id: Int, anchor: View) = showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
}
