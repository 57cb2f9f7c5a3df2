/*
 * Backs a ViewPager2 with a fixed list of fragments: the page count is the list's size, and page n
 * is the list's nth fragment instance.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager2, one per fragment of the given list, in list order.
 */
public final class DetailPagerAdapter extends FragmentStateAdapter {
    /**
     * The constructor stores the list it is given, so later changes to that list show up in both
     * the page count and the pages.
     */
    public final List<? extends Fragment> fragments;

    public DetailPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<? extends Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance instead of creating one, and a position outside 0 to size -
        // 1 throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
