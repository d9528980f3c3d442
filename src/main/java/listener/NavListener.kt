/*
 * Maps each bottom-bar item to a pager page, switches there without animation and tells
 * ActivityRegistry which tab is selected. Returning true lets the bar show the item as selected;
 * an unknown item returns false and changes nothing.
 */
package listener

import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import com.calrefen.qqdtbfq.R
import com.calrefen.qqdtbfq.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import registry.ActivityRegistry

/** Bottom bar to pager: opens the item's page and selects its tab. */
class NavListener(
    private val viewPager: ViewPager2,
    private val activity: MainActivity,
    private val isSimpleMode: Boolean
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val position = when (item.itemId) {
            R.id.navigation_simple_home -> 0
            R.id.navigation_home -> 1
            R.id.navigation_playlist -> 2
            // In simple mode profile is page 1, otherwise 3.
            R.id.navigation_profile -> if (isSimpleMode) 1 else 3
            else -> return false
        }
        viewPager.setCurrentItem(position, false)
        ActivityRegistry.getInstance().selectTab(position)
        return true
    }
}
