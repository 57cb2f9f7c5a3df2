/*
 * Switches the home activity's pager when a bottom-bar item is picked: Home goes to page 0 and
 * Documents to page 1, each without the slide animation. Any other item is left unhandled.
 */
package navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;

import app.binding.CoordinatorBinding;

/**
 * The home screen's bottom bar: Home shows the first page, Documents the second.
 */
public final class BottomNavItemListener implements NavigationBarView.OnItemSelectedListener {
    public final MainDocActivity activity;

    public BottomNavItemListener(MainDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The cast assumes the activity's binding is a CoordinatorBinding, since that binding
        // holds the pager.
        CoordinatorBinding binding = (CoordinatorBinding) activity.getBinding();
        int id = item.getItemId();
        if (id == R.id.navHome) {
            binding.pager.setCurrentItem(0, false);
            return true;
        }
        if (id == R.id.navDocument) {
            binding.pager.setCurrentItem(1, false);
            return true;
        }
        // Returning false tells the bar not to show this item as selected.
        return false;
    }
}
