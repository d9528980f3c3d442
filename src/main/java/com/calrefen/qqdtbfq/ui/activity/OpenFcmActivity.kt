/*
 * Sets the title, closes on back, and on the button opens ActivitySettingPwdActivity.
 */
package com.calrefen.qqdtbfq.ui.activity

import android.content.Intent
import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.databinding.ActivityOpenFcmBinding
import com.calrefen.qqdtbfq.viewmodel.MainViewModel

/** What teen mode does; its button leads to setting the password. */
class OpenFcmActivity : BaseVMActivity<MainViewModel, ActivityOpenFcmBinding>() {

    override fun initView() {
        val b = getViewBinding()
        b.headTitle.headCenterTitle.text = "青少年模式"
        b.headTitle.headBack.setOnClickListener { finish() }
        b.btnOpen.setOnClickListener {
            startActivity(Intent(this, ActivitySettingPwdActivity::class.java))
            // Finishing here removes this page from the stack, so backing out of password setting
            // skips it.
            finish()
        }
    }
}
