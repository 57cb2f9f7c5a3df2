package app.listener

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torvozo.ui.handlefile.create.CreateFileActivity

/**
 * Titles the create-file screen's tabs: tab i gets the activity's nameTabs[i].
 */
class NightModeCheckListener(private val activity: CreateFileActivity) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.nameTabs[position]
    }
}
