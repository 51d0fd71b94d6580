/*
 * Watches connectivity for a lifecycle owner and runs the supplied callback when the network comes
 * back. onCreate picks a path by API level: below 24 it registers a lazily built broadcast
 * receiver for connectivity changes, otherwise it passes the context and callback to
 * ConnectivityMonitor. onDestroy undoes whichever path the same check chose.
 */
package tweeter.gif.twittervideodownloader.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import tweeter.gif.twittervideodownloader.ui.LifecycleComponent

/**
 * @Details - Monitors the network and invokes a callback once connectivity is back
 */
class NetworkComponent(appContext: Context, onNetworkReconnected: () -> Unit) :
  LifecycleComponent {

  private val context = appContext
  private val onNetworkReconnected = onNetworkReconnected

  // Connectivity change receiver used below API 24
  private val networkReceiver: BroadcastReceiver by lazy {
    object : BroadcastReceiver() {
      override fun onReceive(context: Context?, intent: Intent?) {
        val connectivityManager =
          this@NetworkComponent.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means no active network and counts as disconnected.
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        // The sticky broadcast delivered at registration tells the current state, not a reconnect.
        if (isConnected && !isInitialStickyBroadcast) {
          // The receiver removes itself after the first reconnect, so the callback runs at most
          // once per registration; here context is the onReceive parameter, which shadows the
          // field.
          context?.unregisterReceiver(networkReceiver)
          onNetworkReconnected.invoke()
        }
      }
    }
  }

  override fun onCreate() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
      context.registerReceiver(networkReceiver, filter)
    } else {
      ConnectivityMonitor.initialize(context, onNetworkReconnected)
    }
  }

  override fun onDestroy() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      // The receiver may already be gone after a reconnect, and unregistering it again throws, so
      // the error is swallowed.
      try {
        context.unregisterReceiver(networkReceiver)
      } catch (ignored: Exception) {
      }
    } else {
      ConnectivityMonitor.unregister()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  override fun onPause() {
    super.onPause()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  override fun onResume() {
    super.onResume()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  override fun onStart() {
    super.onStart()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  override fun onStop() {
    super.onStop()
  }
}
