package com.calrefen.qqdtbfq.viewmodel

import com.calrefen.qqdtbfq.base.BaseViewModel

/** The view model of the screens that keep no state of their own (splash, main, web, profile). */
class MainViewModel : BaseViewModel()
