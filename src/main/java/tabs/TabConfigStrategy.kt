package tabs

import app.detail.DocumentDetailFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Titles the Documents page's tabs: tab i gets the fragment's nameTabs[i].
 */
class TabConfigStrategy(private val fragment: DocumentDetailFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.nameTabs[position]
    }
}
