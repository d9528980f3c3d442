/*
 * Forwards each page selection of a ViewPager2 banner to the fragment's view model, which updates
 * the given indicator views for the newly selected position.
 */
package com.calrefen.qqdtbfq.ui.fragment

import androidx.viewpager2.widget.ViewPager2
import com.hjq.shape.view.ShapeView

class BannerPageCallback(
    private val fragment: IndexFragment,
    private val views: Array<ShapeView?>
):ViewPager2.OnPageChangeCallback(){
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        fragment.viewModel.updateIndicator(views, position)
    }
}
