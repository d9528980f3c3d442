/*
 * Runs the launch-screen flow that ends by either initialising the ad SDK or going straight to
 * MainActivity. setupPageContent requests the risk config through a RiskConfigCallback holding
 * this activity. loadLocalFallbackConfig builds riskConfig from bundled JSON assets and always
 * moves on to the ad-switch request. handleAdSwitchResult turns that result into either a waiting
 * user-info update or initSdkWithReason, which falls back to an empty config when riskConfig is
 * still null. hasNavigated ensures that only the first jumpToMain call starts MainActivity.
 */
package com.calrefen.qqdtbfq.ui.activity

import adswitch.AdSwitchCallback

import app.ui.listener.RiskConfigCallback
import app.ui.listener.SdkInitCallback

import app.util.ReferrerHelper

import counter.SeqCounter

import logging.LogParams


import splashad.SplashAdLoader

import userinfo.UserInfoCallback

import android.content.Intent
import android.util.Log

import androidx.compose.runtime.internal.StabilityInferred

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.databinding.ActivitySplashBinding
import com.calrefen.qqdtbfq.viewmodel.MainViewModel
import com.hlyj.http.base.tool.lib_hlyj_base.ProductEnvConstance
import com.hlyj.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.hlyj.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.hlyj.http.base.tool.lib_hlyj_base.utils.DeviceModeUtil
import com.hnyyac.ad.mds.ben.AdIds
import com.hnyyac.ad.mds.ben.AppRiskConfigBean
import com.hnyyac.ad.mds.ben.DictItem
import com.hnyyac.ad.mds.ben.MyAdSlot
import com.ok.common.api.GlobalApi
import com.ok.common.api.HttpHelper_logSend

import java.util.ArrayList

@StabilityInferred(parameters = 0)
class NewSplashActivity : BaseVMActivity<MainViewModel, ActivitySplashBinding>() {
    /**
     * Created in initViewModel; onDestroy calls destroy on it, which throws
     * UninitializedPropertyAccessException if initViewModel has not run.
     */
    private lateinit var splashAd : SplashAdLoader
    private var hasNavigated: Boolean = false
    // 定义一个全局变量，方便后面各处调用
    var riskConfig : AppRiskConfigBean? = null

    /**
     * Left empty, so the back key does nothing while this screen is shown.
     */
    override fun onBackPressed() {

    }

    override fun setupPageContent() {
        binding().lottieView.playAnimation()
        GlobalApi.getAppRiskConfig(RiskConfigCallback(this))

    }

    /**
     * isWait.equals("1") on a nullable receiver is false when data or isWait is null, so those
     * cases take the SDK path.
     */
    fun handleAdSwitchResult(result:BaseResult<*>){
        val data = result.data as GetadswitchResultBean?
        if(data?.isWait.equals("1")) {
            startUserInfoUpdate(true)
        }else{
            initSdkWithReason("不等待归因流程")
        }
    }

    fun loadLocalFallbackConfig() {
        Log.i("devlog", "正在启动本地 JSON 兜底逻辑...")
        try {
            // A missing or malformed asset yields an empty list, because loadAdSlotsFromAsset
            // catches its own errors.
            val adSlots = loadAdSlotsFromAsset("ad_config.json")
            val attributionAdSlots = loadAdSlotsFromAsset("ad_config_guiyin.json")

            val appNames = listOf(
                DictItem("微信", "com.tencent.mm"),
                DictItem("QQ", "com.tencent.mobileqq"),
                DictItem("抖音", "com.ss.android.ugc.aweme")
            )
            // The dictValue of each entry is the package name that gets checked.
            val packageNames = appNames.map { it.dictValue}

            // 调用工具类处理，获取安装过的包名
            val installedPackages = DeviceModeUtil.getInstance().checkAppsInstalled(this, packageNames)
            // 保存到白名单
            BaseModuleSpUtils.getInstance().putStringList(
                "whiteList", installedPackages)

            // Assigned only if every step above succeeds; after an exception riskConfig keeps its
            // earlier value.
            riskConfig = AppRiskConfigBean(
                "YOUR_APP_ID",
                emptyList(),
                appNames,
                adSlots,
                attributionAdSlots
            )
            Log.i("devlog", "本地 JSON 兜底封装完成")
        } catch (e: Exception) {
            Log.e("devlog", "本地兜底异常: ${e.message}")
        } finally {
            // 推进流程
            GlobalApi.getadswitch(
                AdSwitchCallback(this, 9)
            )
        }
    }

    fun sendSplashAdLog(type: String?, ad: CSJSplashAd, placementId: String?, code: Int) {
        // Each entry takes a value from SeqCounter and the slot, request id and eCPM of the shown
        // splash ad; time is epoch milliseconds as a string.
        val params = mapOf(
            "type" to type,
            "seq" to SeqCounter.get(1, "seq"),
            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
            "adformat" to "splash",
            "placementid" to placementId,
            "adsourceid" to ad.mediationManager.showEcpm.slotId,
            "ocode" to code,
            "showid" to ad.mediationManager.showEcpm.requestId,
            "ecpm" to ad.mediationManager.showEcpm.ecpm,
            "time" to System.currentTimeMillis().toString()
        )
        GlobalApi.sendLog(LogParams.toList(params))
    }

    /**
     * Slots are added in the order kaiping 1, chapins 2, videos 3, banner 4; for example, kaiping
     * [a, b] and banner [c] give (1,a), (1,b), (4,c).
     */
    fun loadAdSlotsFromAsset(fileName: String): ArrayList<MyAdSlot> {
        val list = ArrayList<MyAdSlot>()
        try {
            // use closes the reader, which also closes the asset stream it wraps.
            val inputStream = assets.open(fileName)
            val jsonString = inputStream.bufferedReader().use { it.readText() }

            // 解析 JSON
            val adIds = HttpHelper_logSend.gson.fromJson(jsonString, AdIds::class.java)

            // A null group or list adds nothing. On any exception, the slots added before it are
            // still returned.
            adIds.ids?.let { ids ->
                // 根据空值安全调用逻辑处理各个 List
                ids.kaiping?.forEach { list.add(MyAdSlot(1, it)) }
                ids.chapins?.forEach { list.add(MyAdSlot(2, it)) }
                ids.videos?.forEach { list.add(MyAdSlot(3, it)) }
                ids.banner?.forEach { list.add(MyAdSlot(4, it)) }
            }
        } catch (e: Exception) {
            // 记录具体是哪个文件解析失败
            Log.e("devlog", "解析 $fileName 失败: ${e.message}")
        }
        return list
    }
    override fun initViewModel() {

        BaseModuleSpUtils.getInstance().getBoolean("is_agreement")
        splashAd = SplashAdLoader(this,ReferrerHelper(this, 9))
    }

    fun handleNonAttribution(){
        // app_process becomes "2" on this path and "1" in initSdkWithReason, recording which
        // branch ran.
        BaseModuleSpUtils.getInstance().putString("app_process","2")
        Log.i("devlog", "非归因流程")
        GlobalApi.sendNonAttributionLog("用户为非归因 不展示广告")
        jumpToMain()
    }

    /**
     * Before SDK init, this also starts a non-waiting user-info update.
     */
    fun initSdkWithReason(reason: String) {
        BaseModuleSpUtils.getInstance().putString("app_process","1")
        // 上报用户信息（传递 false 表示不等待归因）
        startUserInfoUpdate(false)
        Log.i("devlog", "准备初始化 SDK: $reason")
        // 初始化 SDK 并设置回调
        val config = riskConfig ?: AppRiskConfigBean(
            "YOUR_APP_ID",
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList()
        )
        ProductEnvConstance.initsdk(this,config,SdkInitCallback(this))
    }

    fun startUserInfoUpdate(isWait: Boolean) {
        Log.i("devlog", "开始更新用户信息")
        // 上报用户信息
        val savedOaid = BaseModuleSpUtils.getInstance().getString("oaid")
        // With a stored oaid and isWait true, no user info is sent; the user is treated as
        // non-attribution and taken to MainActivity. Calls from initSdkWithReason pass false, so
        // they always send user info.
        if (savedOaid.isNotEmpty() && isWait){
            handleNonAttribution()
            return
        }
        GlobalApi.updateUserInfo(this,UserInfoCallback(isWait,this))
    }

    fun jumpToMain() {
        // Blocks a second navigation when more than one callback reaches this method.
        if (hasNavigated) return
        hasNavigated = true
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra("from_splash", true)
        })
        finish()
    }

    override fun onDestroy() {
        // Releases the splash loader and stops the animation before the base class tears down.
        splashAd.destroy()
        binding().lottieView.cancelAnimation()
        super.onDestroy()
    }

    fun setAgreeMent(agree:Boolean){
    }

}
