/*
 * Handles three click roles on the song-list creation screen, chosen by mode: 0 closes the
 * activity, 1 picks a cover image, and any other value creates the list. Picking a cover launches
 * the activity's image picker at once when READ_MEDIA_IMAGES is already granted. Otherwise it may
 * show a rationale dialog, which it stores on the activity, and then requests the permission with
 * a callback given request code 19 and the activity twice. Creating reads the name field, passes
 * it with the activity's coverPath to the view model and closes the screen.
 */
package app.ui.listener

import android.Manifest
import android.view.View
import callback.PermissionResultCallback
import com.calrefen.qqdtbfq.ui.activity.CreatSongListActivity
import dialog.PermissionRationaleDialog
import permission.PermissionChecker
import permission.PermissionRequest
import permission.PermissionUtils
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import toast.ToastUtils

class CreatSongListClickListener(val activity: CreatSongListActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                activity.finish()
            }

            1 -> {
                if (PermissionChecker.isGranted(activity, PermissionUtils.asList(arrayOf(Manifest.permission.READ_MEDIA_IMAGES)))) {
                    activity.pickImageLauncher.launch("image/*")
                    return
                } else {
                    // Explain the album permission before the first request
                    if (!BaseModuleSpUtils.getInstance().getBoolean("相册权限")) {
                        val dialog = PermissionRationaleDialog(activity)
                        dialog.setPermissionMessage("需要获取您的手机相册权限")
                        activity.permissionDialog = dialog
                        dialog.show()
                        dialog.setCancelable(false)
                    }
                    val permissionRequest = PermissionRequest(activity)
                    val permissions = permissionRequest.permissions
                    // This guard keeps the same permission from being added twice to the request's
                    // list.
                    if (!PermissionUtils.containsPermission(permissions, Manifest.permission.READ_MEDIA_IMAGES)) {
                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    }
                    permissionRequest.request(PermissionResultCallback(19, activity, activity))
                }
            }

            else -> {
                val binding = activity.getViewBinding()
                // Only an empty name is rejected; a name made only of spaces passes.
                if (binding.edtName.getText().toString().isEmpty()) {
                    ToastUtils.showToast(activity, "请输入歌单名称")
                } else {
                    val songListViewModel = activity.getViewModel()
                    val name = binding.edtName.getText().toString()
                    val coverPath = activity.coverPath
                    // A null coverPath becomes an empty string, so a list can be created without
                    // picking an image.
                    songListViewModel.createSongList(name, coverPath ?: "")
                    ToastUtils.showToast(activity, "创建成功")
                    activity.finish()
                }
            }
        }
    }
}
