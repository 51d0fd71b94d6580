/*
 * Configures ALPN and session tickets through Android's SSLSockets and SSLParameters APIs, which
 * need API 29 or later. configureSocket sets the protocol list before the handshake, and
 * getSelectedProtocol reads the negotiated protocol after it.
 */
package app.ssl

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import tls.android.Platform

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(sslSocket)
  }

  override val isSupported: Boolean
    get() = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val protocol = sslSocket.applicationProtocol
    // An empty result is treated the same as null, so callers see null only when nothing was
    // negotiated.
    return when {
      // Handshake resulted in no ALPN protocol
      protocol.isNullOrEmpty() -> null
      // Handshake negotiated a protocol
      else -> protocol
    }
  }

  @SuppressLint("NewApi")
  override fun configureSocket(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)
      // The parameters are read, changed and then assigned back, because they reach the socket
      // only through the setter.
      val sslParameters = sslSocket.sslParameters
      sslParameters.applicationProtocols = Platform.protocolNames(protocols).toTypedArray()
      sslSocket.sslParameters = sslParameters
    } catch (e: IllegalArgumentException) {
      // Platform argument errors are wrapped as IOException so they follow the connection's usual
      // I/O failure path.
      throw IOException("Android internal error", e)
    }
  }
}
