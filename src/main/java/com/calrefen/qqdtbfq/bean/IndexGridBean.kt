package com.calrefen.qqdtbfq.bean

/** A home grid or banner entry: title, background image, inner image and subtitle. */
class IndexGridBean(val title: String, val img: Int, val subImg: Int, val subTitle: String)
