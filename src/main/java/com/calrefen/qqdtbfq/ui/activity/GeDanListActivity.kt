/*
 * Shows the songs of one playlist and lets the user rename it, change its cover or delete it.
 * initData loads the playlist row, by the id in the intent, into the view model, and songListId
 * then keys every later edit or delete. Both edits and deletes write to LitePal first and then
 * make the view model reload its lists. Closing the first ad loads a feed ad into the banner
 * frame, but only while processType still holds its initial marker.
 */
package com.calrefen.qqdtbfq.ui.activity

import lambda.LazyFactory

import click.ViewClickListener

import callback.PlaylistEditCallback

import app.ui.listener.GeDanListListener
import listener.ChildClickListener
import listener.ActionListener
import listener.ObserverWrapper

import recycler.setOnItemClickListener

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.calrefen.qqdtbfq.R
import com.calrefen.qqdtbfq.adapter.GeDanDetailListAdapter
import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.bean.Song
import com.calrefen.qqdtbfq.bean.SongListBean
import com.calrefen.qqdtbfq.databinding.ActivityGeDanListBinding
import com.calrefen.qqdtbfq.viewmodel.SongListViewModel
import com.hlyj.http.ad.NewGroMoreFeedAdManager
import com.hnyyac.ad.mds.utils.AdCallback

import org.litepal.LitePal

import ad.AdListener
import ad.AdView

import helper.AdHelper
import helper.ClickUtils

import toast.ToastUtils

@StabilityInferred(parameters = 0)
class GeDanListActivity : BaseVMActivity<SongListViewModel, ActivityGeDanListBinding>(),
    AdListener, PlaylistEditCallback {

    override fun initData() {
        // This is set before ad setup because onAdClose compares against the same marker to decide
        // whether to load the banner feed ad. Any other value set through setType_proces stops
        // that load.
        processType = "第一次插屏"
        AdHelper.init(this, 55, this, AdCallback(this, 9))
        // Bundle.getLong returns 0 when the key is absent, so songListId is null only when the
        // intent carries no extras, and the non-null assertions on it then throw.
        songListId = intent?.extras?.getLong("id")
        val name = intent?.extras?.getString("name")
        val viewModel = getViewModel()
        val id = songListId!!
        // LitePal.find yields null when no row has this id, and that null is stored as the current
        // list.
        viewModel.currentSongList.value = LitePal.find(SongListBean::class.java, id)
        adapter = GeDanDetailListAdapter()
        getBinding().headTitle.headCenterTitle.text = name
        getBinding().headTitle.headCenterTitle.setTextColor(
            ContextCompat.getColor(
                this, R.color.black
            )
        )
        getBinding().headTitle.headRightImg.background =
            ContextCompat.getDrawable(this, R.drawable.icon_detail_edit)
        getBinding().recySongList.layoutManager = LinearLayoutManager(this)
        getBinding().recySongList.adapter = adapter
        // The view is inflated against the RecyclerView for its layout parameters but not attached
        // to it. The adapter shows it only while the song list is empty.
        val emptyView = layoutInflater.inflate(R.layout.layout_default_view, getBinding().recySongList, false)
        adapter?.isEmptyViewEnable = true
        adapter?.emptyView = emptyView
    }

    var adapter: GeDanDetailListAdapter? = null

    override fun initListener() {
        getBinding().headTitle.headBack.setOnClickListener(ViewClickListener(this, 3))
        adapter?.addOnItemChildClickListener(R.id.iv_detail, ChildClickListener(this, 0))
        adapter?.setOnItemClickListener(GeDanListListener(this))
        ClickUtils.bindClick(getBinding().headTitle.headRightImg, ActionListener(this, 0))
    }

    override fun pickImage() {
        imageLauncher.launch("image/*")
    }

    /**
     * The title is updated at once, and then the row is re-read by id and saved with the new name
     * and cover. If the row is gone or save returns false, the view model is not reloaded.
     */
    override fun onPlaylistEdited(playlistName: String, newCoverUri: String?) {
        ToastUtils.show(this, "修改成功")
        getBinding().headTitle.headCenterTitle.text = playlistName
        val viewModel = getViewModel()
        val id = songListId!!
        val bean = LitePal.find(SongListBean::class.java, id)
        val saved = if (bean != null) {
            bean.name = playlistName
            bean.cover = newCoverUri
            bean.save()
        } else {
            false
        }
        if (saved) {
            viewModel.loadSongLists()
        }
    }

    /**
     * Songs are removed by their songlistbean_id column before the list row, so no song keeps
     * pointing at a deleted list. The activity closes whether or not a row was deleted.
     */
    override fun onPlaylistDeleted() {
        val viewModel = getViewModel()
        val id = songListId!!
        LitePal.deleteAll(Song::class.java, "songlistbean_id = ?", id.toString())
        if (LitePal.delete(SongListBean::class.java, id) > 0) {
            viewModel.loadSongLists()
        }
        finish()
    }

    override fun initObserver() {
        getViewModel().songListData.observe(this, ObserverWrapper(ActionListener(this, 1), 0))
    }

    override fun initView() {

    }

    /**
     * This is built on first access of its value, not when the activity is created.
     */
    val editPopup = lazy(LazyFactory(this, 1))

    var songListId: Long? = null

    override fun onAdShow(adView: AdView) {

    }

    override fun onSkipped() {

    }

    override fun onLoad(adView: AdView) {

    }

    override fun onTrigger(ad: AdView) {

    }

    override fun onLoadError(adView: AdView) {
    }

    override fun onError(msg: String?) {

    }

    override fun onSuccess(adView: AdView) {

    }

    var adManager: NewGroMoreFeedAdManager? = null

    override fun onAdClick(adView: AdView) {

    }

    override fun onAdClose(adView: AdView) {
        // Kotlin's equals on a nullable String is false for null, so a null processType loads no
        // feed ad.
        if (processType.equals("第一次插屏")) {
            adManager = NewGroMoreFeedAdManager(this, getBinding().frameLayoutBanner, 22)
                .also {
                    it.loadAd()
                }
        }
    }

    /**
     * This is registered as a field initializer, which runs before the activity starts, as the
     * Activity Result API requires. The Uri returned by the picker goes to GeDanListListener.
     */
    val imageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        GeDanListListener(this)
    )

    var processType: String? = null

    fun setType_proces(type: String?) {
        processType = type
    }
}
