/*
 * Builds a settings screen with a feed ad, two menu rows handled by WodeMenuClickListener, a
 * feedback row that opens FeedBackActivity, and a switch tied to the "is_open_fcm" preference.
 * While fcmEnabled is false, the touch listener consumes touches and shows a notice, so the user
 * cannot toggle the switch. The change listener writes only when fcmEnabled is true. onResume sets
 * the switch from the stored value each time.
 */
package com.calrefen.qqdtbfq.ui.fragment

import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import com.calrefen.qqdtbfq.base.BaseVMFragment
import com.calrefen.qqdtbfq.databinding.FragmentWodeBinding
import com.calrefen.qqdtbfq.ui.activity.FeedBackActivity
import com.calrefen.qqdtbfq.viewmodel.MainViewModel
import com.hlyj.http.ad.NewGroMoreFeedAdManager
import listener.WodeMenuClickListener
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import toast.ToastUtils

class WodeFragment : BaseVMFragment<MainViewModel, FragmentWodeBinding>() {

    /**
     * Read by both switch listeners.
     */
    var fcmEnabled = false

    override fun initView() {
        NewGroMoreFeedAdManager(
            requireActivity(),
            binding!!.frameLayout,
            22
        ).loadAd()
    }

    override fun initListeners() {
        // Codes 0 and 1 tell WodeMenuClickListener which menu row was tapped.
        binding!!.rvXieyi.setOnClickListener(WodeMenuClickListener(this, 0))
        binding!!.rvYinsi.setOnClickListener(WodeMenuClickListener(this, 1))
        binding!!.rvFeedback.setOnClickListener { v: View? ->
            startActivity(
                Intent(
                    requireActivity(),
                    FeedBackActivity::class.java
                )
            )
        }
        // Returning true consumes the event, so the switch's own toggle handling never runs.
        binding!!.switchWode.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if(fcmEnabled==false){
                    ToastUtils.showMessage(
                        this@WodeFragment,
                        "请前往添加谷歌推送服务"
                    )
                }
                return !fcmEnabled
            }
        })
        // Setting isChecked in onResume also fires this listener; with fcmEnabled true, it writes
        // back the same value.
        binding!!.switchWode.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (fcmEnabled) {
                BaseModuleSpUtils.getInstance().putBoolean(
                    "is_open_fcm",
                    isChecked
                )
            }
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Logs the stored flag at error level under the tag "SwitchStatus".
        Log.e(
            "SwitchStatus",
            "onResume" + BaseModuleSpUtils.getInstance().getBoolean(
                "is_open_fcm"
            )
        )
        // Resyncs the switch with the preference on every resume.
        binding!!.switchWode.isChecked =
            BaseModuleSpUtils.getInstance().getBoolean(
                "is_open_fcm"
            )
    }
}
