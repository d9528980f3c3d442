package com.calrefen.qqdtbfq.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calrefen.qqdtbfq.base.BaseViewModel
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean

class IndexViewModel : BaseViewModel() {
    val errorLiveData = MutableLiveData<String>()
    val musicListLiveData = MutableLiveData<List<MusicListBean>?>()
}
