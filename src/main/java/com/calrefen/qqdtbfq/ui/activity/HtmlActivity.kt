/*
 * Displays a web page whose URL and title come from intent extras, with a back button.
 */
package com.calrefen.qqdtbfq.ui.activity

import click.ViewClickListener

import android.webkit.WebSettings
import android.webkit.WebViewClient

import androidx.compose.runtime.internal.StabilityInferred

import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.databinding.ActivityHtmlBinding
import com.calrefen.qqdtbfq.viewmodel.MainViewModel

@StabilityInferred(parameters = 1)
class HtmlActivity : BaseVMActivity<MainViewModel, ActivityHtmlBinding>() {

    override fun initView() {
        getBinding().back.setOnClickListener(ViewClickListener(this, 4))

        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        try {
            // A missing url extra loads nothing. The settings are applied after loadUrl, any
            // exception in this block is swallowed, and the title below is still set.
            if (url != null) {
                getBinding().web.loadUrl(url)
            }
            //设置WebView
            val webSettings = getBinding().web.settings
            webSettings.setJavaScriptEnabled(true)
            // LOAD_NO_CACHE makes the WebView fetch pages from the network instead of its cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
            //设置只是用WebView直接加载页面
            getBinding().web.webViewClient = WebViewClient()
        } catch (e: Exception) {
        }
        getBinding().tvTitle.text = title
    }
}
