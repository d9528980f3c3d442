package com.calrefen.qqdtbfq.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
