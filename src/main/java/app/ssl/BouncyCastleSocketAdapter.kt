/*
 * Provides the same ALPN hooks for Bouncy Castle JSSE sockets by working on BCSSLSocket
 * parameters. The companion factory lets a DeferredSocketAdapter create this adapter lazily, once
 * a socket turns out to be a BCSSLSocket and the provider is available.
 */
package app.ssl

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol
import tls.android.BouncyCastleSupport
import tls.android.Platform

class BouncyCastleSocketAdapter : SocketAdapter {
  override val isSupported: Boolean
    get() = BouncyCastleSupport.isAvailable

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return sslSocket is BCSSLSocket
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // Unlike configureSocket, this casts without checking first, so callers must already know that
    // matchesSocket is true, otherwise it throws ClassCastException.
    val protocol = (sslSocket as BCSSLSocket).applicationProtocol
    return when {
      // Handshake resulted in no ALPN protocol
      protocol.isNullOrEmpty() -> null
      // Handshake negotiated a protocol
      else -> protocol
    }
  }

  override fun configureSocket(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets that are not Bouncy Castle sockets are left unchanged rather than rejected.
    if (matchesSocket(sslSocket)) {
      val bcSocket = sslSocket as BCSSLSocket
      val sslParameters = bcSocket.parameters
      sslParameters.applicationProtocols = Platform.protocolNames(protocols).toTypedArray()
      // Like the standard SSLParameters flow, the edited parameters take effect only when they are
      // set back on the socket.
      bcSocket.parameters = sslParameters
    }
  }

  companion object {
    val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return BouncyCastleSupport.isAvailable && sslSocket is BCSSLSocket
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return BouncyCastleSocketAdapter()
      }
    }
  }
}
