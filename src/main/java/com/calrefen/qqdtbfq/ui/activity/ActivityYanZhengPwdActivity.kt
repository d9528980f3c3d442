/*
 * Reads the first password from the pwd extra and reuses the set-password layout with the button
 * relabelled. Back and confirm taps go to YanZhengPwdClickListener with codes 0 and 1.
 */
package com.calrefen.qqdtbfq.ui.activity

import app.ui.listener.YanZhengPwdClickListener
import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.databinding.ActivitySettingPwdBinding
import com.calrefen.qqdtbfq.viewmodel.MainViewModel

/** Second step of teen mode: the digits again, checked against [firstPassword]. */
class ActivityYanZhengPwdActivity : BaseVMActivity<MainViewModel, ActivitySettingPwdBinding>() {
    /**
     * Null when the starting intent has no pwd extra.
     */
    var firstPassword: String? = null

    override fun initView() {
        firstPassword = intent.getStringExtra("pwd")
        val b = getViewBinding()
        b.headTitle.headCenterTitle.text = "确认密码"
        b.headTitle.headBack.setOnClickListener(YanZhengPwdClickListener(this, 0))
        b.btnNext.text = "确定"
        b.btnNext.setOnClickListener(YanZhengPwdClickListener(this, 1))
        watchDigits(1, b.edit1, b.edit2, b.edit3, b.edit4)
    }
}
