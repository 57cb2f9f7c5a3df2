package app.detail

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.base.BindingFragment

/**
 * Base of the Documents page: its hooks in BindingFragment's order. The binding is inflated by
 * inflateBinding; onViewCreated(savedInstanceState) runs first, then observeViewModels, then
 * setupListeners.
 */
abstract class BaseFragment<T : ViewBinding> : BindingFragment<T>() {
    abstract fun inflateBinding(): T

    abstract fun observeViewModels()

    abstract fun onViewCreated(savedInstanceState: Bundle?)

    /** Whether the page shows a native ad. */
    open fun isAdsEnabled(): Boolean = true

    final override fun createBinding(): T = inflateBinding()

    final override fun initArguments(bundle: Bundle?) = onViewCreated(bundle)

    final override fun setupViews() = observeViewModels()
}
