/*
 * Shows the playlist screen. It lists song lists from SongListViewModel and, when app_process is
 * "0" at initView time, a second list of local audio. initData points the view model at a
 * MusicRepository and reads app_process. onResume reloads the song lists, refreshes the local
 * entry's count from LitePal, and loads local audio if READ_MEDIA_AUDIO is already granted.
 * Playlist creation runs through the SongCoverState popup, which calls back pickImage to choose a
 * cover and createPlaylist to save through the view model. type_proces records that the popup was
 * opened, so onAdClose can show it again.
 */
package com.calrefen.qqdtbfq.ui.fragment

import ad.AdListener
import ad.AdView
import android.Manifest
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
import com.calrefen.qqdtbfq.R
import com.calrefen.qqdtbfq.adapter.GeDanListAdapter
import com.calrefen.qqdtbfq.adapter.IndexListAdapter
import com.calrefen.qqdtbfq.base.BaseVMFragment
import com.calrefen.qqdtbfq.bean.Audio
import com.calrefen.qqdtbfq.bean.AudioItemBean
import com.calrefen.qqdtbfq.bean.SongListBean
import com.calrefen.qqdtbfq.databinding.FragmentSingerListBinding
import com.calrefen.qqdtbfq.viewmodel.SongListState
import com.calrefen.qqdtbfq.viewmodel.SongListViewModel
import com.hlyj.http.ad.NewGroMoreFeedAdManager
import kotlinx.coroutines.launch
import listener.CreatePlaylistListener
import listener.SingerListClickListener
import listener.SingerListItemListener
import listener.loadLocalAudio
import org.litepal.LitePal
import permission.PermissionChecker
import permission.PermissionRequest
import permission.PermissionUtils
import dialog.SongCoverState
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import toast.ToastUtils
import unnamed.MusicRepository

class SingerListFragment : BaseVMFragment<SongListViewModel, FragmentSingerListBinding>(), AdListener,
    CreatePlaylistListener {

    /**
     * Assigned in initView; initListeners, observeViewModel and onResume all read it.
     */
    lateinit var songListAdapter: GeDanListAdapter
    /**
     * Stays null unless initView builds the local section.
     */
    var localAdapter: IndexListAdapter? = null
    /**
     * Only ever set to "点击创建歌单", when the add entry is tapped; onAdClose checks for that value.
     */
    var type_proces: String? = null
    /**
     * Defaults to "0", which shows the local section; initData replaces it with the stored string.
     */
    var app_process: String? = "0"

    /**
     * Lazy, so requireActivity is called only when the popup is first used, after the fragment is
     * attached.
     */
    val popup: SongCoverState by lazy {
        SongCoverState(requireActivity(), this)
    }
    /**
     * Registered as a field initializer, which the Activity Result API requires to happen before
     * the fragment is created. A null uri, when the picker is cancelled, leaves the cover
     * unchanged.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            popup.coverPath = it.toString()
            popup.updateCoverImage()
        }
    }

    /**
     * 选择图片，点击回调
     */
    override fun pickImage() {
        // The MIME filter limits the picker to image content.
        imagePickerLauncher.launch("image/*") // 只选择图片
    }

    /**
     * 确定创建歌单，点击回调
     */
    override fun createPlaylist(playlistName: String, coverPath: String?) {
        // 在这里调用保存歌单的方法，传入名称和封面路径
        getViewModel().createSongList(playlistName, coverPath)
        ToastUtils.showToast(this, "创建成功")
    }

    /**
     * 销毁回调
     */
    override fun onDismiss() {
    }

    /**
     * 初始化View
     */
    override fun initView() {
        // Loads a feed ad into the banner frame each time the view is set up.
        NewGroMoreFeedAdManager(requireActivity(),binding!!.frameLayoutBanner,22).loadAd()
        songListAdapter = GeDanListAdapter()
        binding!!.recyGedan.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyGedan.adapter=songListAdapter
        // Only in this case are the local title and list made visible and the local adapter
        // created with its listeners.
        if (app_process=="0"){
            binding!!.recyLocationList.visibility = View.VISIBLE
            binding!!.tvLocationTitle.visibility= View.VISIBLE
            localAdapter = IndexListAdapter()
            binding!!.recyLocationList.layoutManager = LinearLayoutManager(requireActivity())
            binding!!.recyLocationList.adapter = localAdapter
            localAdapter?.setOnItemClickListener(
                OnItemClickListener { _, view, position ->
                    val musicList = BaseModuleSpUtils.getInstance().getAudioList("MusicList")
                    // This is the same equals check as the main list: if the rows differ, the view
                    // model plays them from position; if they are equal, the player only seeks.
                    if (musicList != localAdapter!!.items) {
                        getViewModel().playAt(position, localAdapter?.items as ArrayList<AudioItemBean?>?)
                    } else {
                        action { binder -> binder.getPlayer().seekTo(position) }
                    }
                }
            )
            localAdapter?.addOnItemChildClickListener(
                R.id.iv_xihuan,
                OnItemChildClickListener { adapter, view, position ->
                    // 获取当前项的音频数据
                    val audioItem = adapter.items[position] as AudioItemBean? ?: return@OnItemChildClickListener
                    // 创建点赞音频对象
                    val audio = Audio(
                        name = audioItem.name,
                        singer = audioItem.singer,
                        id = audioItem.id,
                        time = audioItem.time
                    )

                    // 切换点赞状态
                    audioItem.isLiked = !audioItem.isLiked

                    // 更新点赞状态 UI 和数据库
                    if (audioItem.isLiked) {
                        // 点赞成功，更新图标资源（爱心选中图片）
                        view.setBackgroundResource(R.drawable.icon_like_after)
                        //更新列表状态
                        Audio.updateLikeStatus(audio, 1)
                    } else {
                        // Unliking resets the icon and stores status 0.
                        view.setBackgroundResource(R.drawable.icon_like)
                        Audio.updateLikeStatus(audio, 0)
                    }
                }
            )
        }

    }

    /**
     * 初始化点击事件
     */
    override  fun initListeners() {
        // The codes 0, 1 and 2 tell SingerListClickListener which of the three buttons was
        // pressed.
        binding!!.rvAddList.setOnClickListener(SingerListClickListener(this, 0))
        // Checked in order. The add entry opens the create popup and sets type_proces so onAdClose
        // can reopen it. Web and cloud entries only show a notice.
        songListAdapter.setOnItemClickListener(OnItemClickListener { _, view, position ->
            if (songListAdapter.items[position].isAddPlaylist()) {
                // Checked later in onAdClose.
                type_proces="点击创建歌单"
                // Shows the create popup anchored to rvAddList; 77 is passed as given.
                popup.show(
                    77,
                    binding!!.rvAddList
                )
            }else if (songListAdapter.items[position].isWeb()){
                // Web and cloud entries show the same notice and open nothing.
                ToastUtils.showMessage(this,"敬请期待")
            }else if (songListAdapter.items[position].isCloud()){
                ToastUtils.showMessage(this,"敬请期待")
            }else{
                // the local entry opens the local music, a playlist its own screen
                SingerListItemListener(this, 0).onItemClick(songListAdapter, view, position)
            }
        })
        binding!!.rvBottomDelete.setOnClickListener(SingerListClickListener(this, 1))
        binding!!.rvImportLocal.setOnClickListener(SingerListClickListener(this, 2))
    }

    /**
     * 观察数据变化
     */
    override  fun observeViewModel() {
        // Loading shows an indicator, success fills the adapter, an error shows its message, and
        // every other state is ignored.
        getViewModel().songListState.observe(
            this
        ) { viewState ->
            when (viewState) {
                is SongListState.Loading -> {
                    //显示加载状态
                    showLoading("数据加载中")
                }

                is SongListState.GeDanSuccess -> {
                    //显示成功数据
                    val list=viewState.data.toMutableList()
                    // With exactly one loaded list, the add entry (type 1) and the cloud entry
                    // (type 3) are appended, giving three rows.
                    if (list.size==1){
                        list.add(
                            SongListBean(type = 1)
                        )
                        list.add(
                            SongListBean(name = "云盘", type = 3)
                        )
                    }
                    // toMutableList made a new list, so the entries added above do not touch
                    // viewState.data.
                    songListAdapter.submitList(list)
                }

                is SongListState.GeDanError -> {
                    //显示错误信息
                    showMessage(viewState.message)
                }

                else -> {}
            }
        }
    }

    /**
     * 初始化数据
     */
    override  fun initData() {
        // Sets the repository before any load the view model runs.
        getViewModel().repository = MusicRepository(requireActivity().applicationContext, 0)
        // The stored string decides whether initView builds the local section.
        app_process=BaseModuleSpUtils.getInstance().getString("app_process")
        binding!!.layoutCommonTitle.tvHomeTitle.text = "歌单"
    }

    /**
     * 加载本地数据
     */
    override  fun loadLocalMusic() {
        showLoading("正在获取本地音乐")
        // loadLocalAudio runs in lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            loadLocalAudio()
        }
    }

    /** Asks for READ_MEDIA_AUDIO; once granted the local music loads. */
    fun requestAudioPermission(activity: FragmentActivity) =
        PermissionRequest(activity).apply { permissions.add(Manifest.permission.READ_MEDIA_AUDIO) }
            .request { if (it) loadLocalMusic() }

    /**
     * 重写广告回调
     */
    override fun onTrigger(adView: AdView?) {
    }

    /**
     * This callback and the other ad callbacks except onAdClose do nothing.
     */
    override fun onLoad(adView: AdView) {
    }

    override fun onSuccess(adView: AdView) {
    }

    override fun onAdShow(adView: AdView) {
    }

    override fun onAdClick(adView: AdView) {
    }

    /**
     * After an ad closes, the create popup reopens only when type_proces holds the add-entry
     * marker.
     */
    override fun onAdClose(adView: AdView) {
        if (type_proces=="点击创建歌单"){
            popup.show(
                77,
                binding!!.rvAddList
            )
        }
    }

    override fun onError(error: String?) {
    }

    override fun onLoadError(adView: AdView) {
    }

    override fun onSkipped() {
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so a newly created list appears when the user returns.
        getViewModel().loadSongLists()
        // When row 0 is the local entry, its count is set to the number of AudioItemBean rows in
        // LitePal, and notifyItemChanged(0) rebinds only that row.
        if (songListAdapter.items[0].isLocal) {
            val list = LitePal.findAll(
                AudioItemBean::class.java
            )
            songListAdapter.items[0].localCount = list.size
            songListAdapter.notifyItemChanged(0)
        }
        // If the permission is already granted, local music reloads on each resume without a
        // prompt.
        if (PermissionChecker.isGranted(requireContext(), PermissionUtils.asList(arrayOf(Manifest.permission.READ_MEDIA_AUDIO)))){
            loadLocalMusic()
        }
    }
}
