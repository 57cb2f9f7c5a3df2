/*
 * Base activity for screens built on a ViewBinding. It wraps the base context in the app's locale
 * and keeps the unwrapped one. onCreate builds the loading dialog, registers a network callback,
 * optionally registers with EventBus, and sets the binding's root as content. It then calls
 * initArguments, setupViews and setupListeners in that order, so views exist before listeners are
 * attached. onDestroy undoes the registrations, dismisses the dialog and cancels any zip work.
 */
package app.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.docfile.DocFileProvider
import com.pelvivik.alldocument.pdfreader.App
import id.LocaleHelper
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import ui.dialog.LoadingDialog

abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity(), BindingScreen<T> {
    /**
     * True from onSaveInstanceState until the next onResume or onCreate, so callers can tell when
     * state has already been saved.
     */
    var stateSaved = false
    lateinit var dialogLoading: LoadingDialog
    /**
     * Keeps the context from before the locale wrap. The print flow in ClickDispatcher gets
     * PrintManager from it.
     */
    var originalBaseContext: Context? = null
    lateinit var connectivityManager: ConnectivityManager
    lateinit var networkCallback: NetworkStateCallback

    val binding: T by lazy { createBinding() }

    final override fun attachBaseContext(newBase: Context) {
        val lang: Locale = App.app.locale
        originalBaseContext = newBase
        super.attachBaseContext(LocaleHelper.wrap(newBase, lang))
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        createBinding()

        dialogLoading = LoadingDialog(this)

        // Network
        networkCallback = NetworkStateCallback(this)
        try {
            connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // API 24 and up follow the default network. Older versions register a request that
            // needs the internet capability.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } else {
                val request = NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build()
                connectivityManager.registerNetworkCallback(request, networkCallback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // EventBus
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }

        setContentView(binding.root)
        initArguments(bundle)
        stateSaved = false
        setupViews()
        setupListeners()
    }

    override fun onDestroy() {
        try {
            // If getSystemService failed in onCreate, the lateinit manager is unset. The access
            // then throws, and this catch absorbs it.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
        dialogLoading.dismiss()
        DocFileProvider.cancelZip()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }
    /**
     * Subclasses return true to be registered with the default EventBus for their lifetime.
     */
    open fun isEventBusEnabled() = false
}
