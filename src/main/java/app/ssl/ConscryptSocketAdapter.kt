/*
 * Provides ALPN and session-ticket hooks for Conscrypt sockets through Conscrypt's static API. A
 * companion factory supports deferred selection when Conscrypt is available. Both socket methods
 * check matchesSocket first, so a non-Conscrypt socket gets a null protocol and no configuration.
 */
package app.ssl

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import okhttp3.Protocol
import tls.android.ConscryptSupport
import tls.android.Platform

class ConscryptSocketAdapter : SocketAdapter {
  override val isSupported: Boolean
    get() = ConscryptSupport.isAvailable

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(sslSocket)
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return when {
      matchesSocket(sslSocket) -> Conscrypt.getApplicationProtocol(sslSocket)
      else -> null
    }
  }

  override fun configureSocket(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (matchesSocket(sslSocket)) {
      // Session tickets and the protocol list are both applied here, so this must run before the
      // handshake for either setting to count.
      Conscrypt.setUseSessionTickets(sslSocket, true)
      Conscrypt.setApplicationProtocols(
          sslSocket, Platform.protocolNames(protocols).toTypedArray())
    }
  }

  companion object {
    val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return ConscryptSupport.isAvailable && Conscrypt.isConscrypt(sslSocket)
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return ConscryptSocketAdapter()
      }
    }
  }
}
