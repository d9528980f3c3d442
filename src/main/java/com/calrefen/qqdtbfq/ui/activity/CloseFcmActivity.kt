/*
 * Reuses the title bar and digit fields: back and close taps go to CloseFcmClickListener with
 * codes 0 and 1.
 */
package com.calrefen.qqdtbfq.ui.activity

import app.ui.listener.CloseFcmClickListener
import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.databinding.ActivityCloseFcmBinding
import com.calrefen.qqdtbfq.viewmodel.MainViewModel

/** Turns teen mode off with its password. */
class CloseFcmActivity : BaseVMActivity<MainViewModel, ActivityCloseFcmBinding>() {

    override fun initView() {
        val b = getViewBinding()
        b.headTitle.headCenterTitle.text = "青少年模式"
        b.headTitle.headBack.setOnClickListener(CloseFcmClickListener(this, 0))
        b.btnClose.setOnClickListener(CloseFcmClickListener(this, 1))
        // Mode 2 sets these digit watchers apart from the set (0) and confirm (1) screens.
        watchDigits(2, b.edit1, b.edit2, b.edit3, b.edit4)
    }
}
