package com.calrefen.qqdtbfq.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean

class IndexViewModel : ViewModel() {
    val errorLiveData = MutableLiveData<String>()
    val musicListLiveData = MutableLiveData<List<MusicListBean>?>()
}
