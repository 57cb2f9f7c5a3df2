package billing;

import com.google.android.material.tabs.TabLayout;

import home.HomeFragment;

import java.util.ArrayList;

/**
 * One owner object serves two roles. Each method casts it to the type it needs, so calling the
 * wrong method for the owner throws ClassCastException.
 */
public final class ProductTabBinder implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
{
    // Either a products listener or the home fragment whose tabs get their titles here
    public final Object owner;

    public final void deliverProducts(com.android.billingclient.api.BillingResult billingResult, ArrayList list)
    {
        // The billing result is not read, so the list is passed on whatever the response code.
        ProductsCallback callback = (ProductsCallback) owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$queryProductsListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        callback.onProductsResult(list);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position)
    {
        HomeFragment home = (HomeFragment) owner;
        int defaultTab = HomeFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(home, "this$0");
        ArrayList<String> list = home.tabTitles;
        // tabTitles must be filled before tabs are bound, and position must index into it.
        if (list == null)
        {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tabTitles");
            throw null;
        }
        tab.setText(list.get(position));
    }

    public ProductTabBinder(Object owner)
    {
        this.owner = owner;
    }
}
