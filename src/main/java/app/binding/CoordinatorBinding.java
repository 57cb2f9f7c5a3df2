/*
 * Groups the views of a screen built around a CoordinatorLayout (bottom app bar, bottom
 * navigation, floating button, a FrameLayout container and a ViewPager2) into final fields. There
 * is no inflate or bind method, so whoever builds those views must pass them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {

    public final CoordinatorLayout root;
    public final BottomAppBar bottomAppBar;
    public final BottomNavigationView bottomNavigation;
    public final FloatingActionButton floatingButton;
    public final FrameLayout container;
    public final ViewPager2 pager;


    /**
     * Stores each argument as given, in parameter order. No argument is checked, so a null lands
     * in its field unchanged.
     */
    public CoordinatorBinding(CoordinatorLayout rootLayout, BottomAppBar bottomAppBar, BottomNavigationView nav, FloatingActionButton fab,
            FrameLayout frameLayout, ViewPager2  viewPager){
        super();
        this.root = rootLayout;
        this.bottomAppBar = bottomAppBar;
        this.bottomNavigation = nav;
        this.floatingButton = fab;
        this.container = frameLayout;
        this.pager = viewPager;
    }

    @Override
    public final View getRoot(){
        return root;
    }

}
