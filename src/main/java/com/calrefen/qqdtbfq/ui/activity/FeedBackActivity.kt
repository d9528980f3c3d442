/*
 * Back and submit taps go to FeedBackClickListener with codes 1 and 0. Each field gets its own
 * FeedBackTextWatcher: 0 for the suggestion and 1 for the contact.
 */
package com.calrefen.qqdtbfq.ui.activity

import app.ui.listener.FeedBackClickListener
import app.ui.listener.FeedBackTextWatcher
import com.calrefen.qqdtbfq.base.BaseVMActivity
import com.calrefen.qqdtbfq.databinding.ActivityFeedBackBinding
import com.calrefen.qqdtbfq.viewmodel.MainViewModel

/** Suggestion and contact fields; submit is enabled while both hold text. */
class FeedBackActivity : BaseVMActivity<MainViewModel, ActivityFeedBackBinding>() {
    /**
     * Both start false, so a fresh screen counts both fields as empty.
     */
    var firstInputFilled = false
    var secondInputFilled = false

    override fun initView() {
        val b = getViewBinding()
        b.mBoxHead.headCenterTitle.text = "意见反馈"
        b.mBoxHead.headBack.setOnClickListener(FeedBackClickListener(this, 1))
        b.mSuggestionEdit.addTextChangedListener(FeedBackTextWatcher(this, 0))
        b.mConnectionEdit.addTextChangedListener(FeedBackTextWatcher(this, 1))
        b.mBoxBtn.setOnClickListener(FeedBackClickListener(this, 0))
    }
}
