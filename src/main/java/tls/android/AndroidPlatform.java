/*
 * Picks TLS behaviour for Android sockets from an ordered list of socket adapters, built once in
 * the constructor from those the device supports. configureTls and getSelectedProtocol each scan
 * that list and hand the socket to the first adapter whose matchesSocket accepts it, so the list
 * order sets priority. Certificate chain cleaning prefers the Android trust manager extensions and
 * falls back to a basic cleaner, and cleartext checks go to the system network security policy.
 */
package tls.android;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.Protocol;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import socket.Api29SocketAdapter;
import socket.Conscrypt;
import socket.Jdk;
import socket.OpenSsl;
import socket.ProviderSocketAdapter;
import tls.android.SocketAdapter;

public final class AndroidPlatform extends Platform {

    /**
     * True only on Android at API level 29 (Q) or later; it is computed once, when the class is
     * initialised.
     */
    public static final boolean supportsNetworkPolicy =
            Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    public final ArrayList<SocketAdapter> providers;

    public AndroidPlatform() {
        // The order here is the lookup priority: the API 29 adapter first, then the Conscrypt,
        // OpenSSL and JDK providers. Below API 29, or off Android, the first slot is null.
        SocketAdapter[] adapters = new SocketAdapter[] {
                !Platform.Companion.isAndroid() || Build.VERSION.SDK_INT < 29 ? null : new Api29SocketAdapter(),
                new ProviderSocketAdapter(Conscrypt.INSTANCE),
                new ProviderSocketAdapter(OpenSsl.INSTANCE),
                new ProviderSocketAdapter(Jdk.INSTANCE)
        };

        final ArrayList<SocketAdapter> providers = new ArrayList<SocketAdapter>();
        // filterNotNull drops the null slot, and isSupported then removes adapters the device
        // cannot use, so the list may hold fewer than four adapters or none at all.
        for (SocketAdapter adapter: ArraysKt.filterNotNull(adapters)) {
            if(adapter.isSupported()) {
                providers.add(adapter);
            }
        }
        this.providers = providers;
    }

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions extensions = null;

        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException iae) {
            // Unsupported trust manager; the basic cleaner is used instead.
        }

        // A trust manager that the extensions reject leaves extensions null, which selects the
        // fallback cleaner.
        return extensions != null ? new AndroidCertificateChainCleaner(trustManager, extensions)
                : new BasicCertificateChainCleaner(defaultCertificateChainCleaner(trustManager));
    }

    @Override
    public void configureTls(SSLSocket socket,
                             String cName, List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter adapter = null;
        // The first match wins; when no adapter matches, the socket is left unconfigured and no
        // error is raised.
        for(SocketAdapter provider: providers) {
            if(provider.matchesSocket(socket)) {
                adapter = provider;
                break;
            }
        }
        if(adapter != null) {
            adapter.configureTls(socket, cName, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        SocketAdapter adapter = null;
        for(SocketAdapter provider: providers) {
            if(provider.matchesSocket(socket)) {
                adapter = provider;
                break;
            }
        }
        // Returns null when no adapter matches the socket.
        return adapter != null ? adapter.getSelectedProtocol(socket) : null;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean isCleartextTrafficPermitted(String cName) {
        // A null hostname fails here with a NullPointerException before the policy is consulted.
        Intrinsics.checkNotNullParameter(cName, "hostname");
        NetworkSecurityPolicy instance =
                NetworkSecurityPolicy.getInstance();
        return instance.isCleartextTrafficPermitted(cName);
    }
}
