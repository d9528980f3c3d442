/*
 * Holds the playlist form: back, cover and create taps go to CreatSongListClickListener with codes
 * 0, 1 and 2. A picked image's uri is kept in coverPath and shown in the cover view.
 */
package com.calrefen.qqdtbfq.ui.activity

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.listener.CreatSongListClickListener
import com.bumptech.glide.Glide
import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.databinding.ActivityCreatSongListAcTivityBinding
import com.calrefen.qqdtbfq.viewmodel.SongListViewModel
import dialog.PermissionRationaleDialog

/** Makes a playlist from a name and an optional cover picked from the album. */
class CreatSongListActivity : BaseVMActivity<SongListViewModel, ActivityCreatSongListAcTivityBinding>() {
    var permissionDialog: PermissionRationaleDialog? = null
    var coverPath: String? = null

    /**
     * Registered as the object is built, since result launchers must be registered before the
     * activity is started.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            // Only a picked uri reaches here; a cancelled pick gives null and keeps the earlier
            // cover.
            coverPath = uri.toString()
            Glide.with(this).load(uri).into(getBinding().ivAddCover)
        }
    }

    override fun initView() {
        getBinding().headTitle.headCenterTitle.text = "创建歌单"
        getBinding().headTitle.headBack.setOnClickListener(CreatSongListClickListener(this, 0))
        getBinding().ivAddCover.setOnClickListener(CreatSongListClickListener(this, 1))
        getBinding().rvCreatSongger.setOnClickListener(CreatSongListClickListener(this, 2))
    }
}
