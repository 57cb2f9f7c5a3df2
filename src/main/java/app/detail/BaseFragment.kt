package app.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BindingFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the Documents page: its hooks in BindingFragment's order. The binding is inflated by
 * inflateBinding; onViewCreated(savedInstanceState) runs first, then observeViewModels, then
 * setupListeners. As a Hilt fragment it is injected once, on its first attach, and its view models
 * come from the Hilt factory.
 */
abstract class BaseFragment<T : ViewBinding> : BindingFragment<T>(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as DocumentDetailInjector).injectDocumentDetailFragment(this as DocumentDetailFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    abstract fun inflateBinding(): T

    abstract fun observeViewModels()

    abstract fun onViewCreated(savedInstanceState: Bundle?)

    /**
     * The Documents page hears the scan's and the home screen's events (@Subscribe onLoad,
     * onChangeMain), so it is on the event bus while its view exists.
     */
    override fun usesEventBus(): Boolean = true

    /** Whether the page shows a native ad. */
    open fun isAdsEnabled(): Boolean = true

    final override fun createBinding(): T = inflateBinding()

    final override fun initArguments(bundle: Bundle?) = onViewCreated(bundle)

    final override fun setupViews() = observeViewModels()
}
