package com.calrefen.qqdtbfq.ui.activity

import android.content.Intent
import android.widget.EditText
import app.ui.listener.PasswordInputWatcher
import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.databinding.ActivitySettingPwdBinding
import com.calrefen.qqdtbfq.viewmodel.MainViewModel
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

/** Watches the four digit fields of a password screen with PasswordInputWatcher in [mode]. */
fun BaseVMActivity<*, *>.watchDigits(mode: Int, vararg fields: EditText) {
    val all = arrayOf(*fields)
    all.forEachIndexed { i, field -> field.addTextChangedListener(PasswordInputWatcher(this, i, all, mode)) }
}

/** First step of teen mode: four digits, then ActivityYanZhengPwdActivity confirms them. */
class ActivitySettingPwdActivity : BaseVMActivity<MainViewModel, ActivitySettingPwdBinding>() {

    override fun initView() {
        val b = getViewBinding()
        b.headTitle.headCenterTitle.text = "设置密码"
        b.headTitle.headBack.setOnClickListener { finish() }
        watchDigits(0, b.edit1, b.edit2, b.edit3, b.edit4)
        b.btnNext.setOnClickListener {
            val pwd = "${b.edit1.text}${b.edit2.text}${b.edit3.text}${b.edit4.text}"
            startActivity(Intent(this, ActivityYanZhengPwdActivity::class.java).putExtra("pwd", pwd))
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Back from a confirmed password: teen mode is on, so this step is done too.
        if (BaseModuleSpUtils.getInstance().getBoolean("is_open_fcm")) finish()
    }
}
