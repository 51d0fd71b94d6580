/*
 * Validates a server certificate chain for OkHttp through the platform's
 * X509TrustManagerExtensions, which checks it against the hostname and returns the cleaned chain.
 * A rejected chain is rethrown as SSLPeerUnverifiedException.
 */
package app.ssl

import okhttp3.internal.tls.CertificateChainCleaner
import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class AndroidCertificateCleaner(
  val trustManager: X509TrustManager,
  val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {
  @Suppress("UNCHECKED_CAST")
  override fun clean(hostname: String, certificates: List<Certificate>): List<Certificate> {
    // The unchecked cast assumes every element is an X509Certificate; any other type fails when it
    // is copied into the typed array.
    val certificatesArray = (certificates as List<X509Certificate>).toTypedArray()
    try {
      return extensions.checkServerTrusted(
          certificatesArray, KEY_EXCHANGE_ALGORITHM, hostname)
    } catch (ce: CertificateException) {
      val s = SSLPeerUnverifiedException(ce.message)
      s.initCause(ce)
      throw s
    }
  }

  /**
   * Equality and hashCode depend only on the trust manager's identity, so two cleaners that share
   * one trust manager object are equal whatever their extensions.
   */
  override fun equals(other: Any?): Boolean {
    return other is AndroidCertificateCleaner &&
        other.trustManager === trustManager
  }

  override fun hashCode(): Int = System.identityHashCode(trustManager)

  companion object {
    private const val KEY_EXCHANGE_ALGORITHM = "RSA"
  }
}
