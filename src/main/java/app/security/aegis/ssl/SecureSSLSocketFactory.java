/*
 * SSLSocketFactory singleton whose SSLContext uses the newest TLS version the SDK permits,
 * initialised with no key managers and a BksX509TrustManager built from the keystore path found
 * through AegisHolder, or from the context when no path exists. Each createSocket overload ends in
 * one of two methods that create a socket from that SSLContext and then apply the legacy policy
 * for package names in trustedPackages or the default policy otherwise. The enabled suites of the
 * most recently created socket are recorded and returned by getSupportedCipherSuites, so that
 * answer depends on which socket was made last.
 */
package app.security.aegis.ssl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.security.aegis.holder.AegisHolder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

public class SecureSSLSocketFactory extends SSLSocketFactory {
    static {
        new BrowserCompatHostnameVerifier();
    }

    /**
     * Public strict hostname verifier for callers; no method of this class calls it.
     */
    public static final X509HostnameVerifier hostnameVerifier = new StrictHostnameVerifier();

    private static volatile SecureSSLSocketFactory instance = null;

    private Context context;

    // 这些包名的应用使用旧版安全策略
    public static final String[] trustedPackages = new String[]{"com.vmall.client", "com.huawei.vmall.store", "com.honor.global", "com.huawei.global", "com.huawei.vmall.tv"};

    /**
     * Snapshot of the last socket's enabled suites; null until the first SSLSocket is created.
     */
    private String[] supportedCipherSuites;

    private SSLContext sslContext = null;
    private X509TrustManager trustManager;

    /**
     * With a null context the constructor returns early, leaving sslContext null, which makes
     * getInstance build a fresh instance on the next call. The context is stored first because the
     * trust manager may need it, and the SSLContext must exist before init is called on it.
     */
    private SecureSSLSocketFactory(Context context) throws NoSuchAlgorithmException, CertificateException, KeyStoreException, IOException, KeyManagementException {
        if (context == null) {
            Log.e("SecureSSLSocketFactory", "SecureSSLSocketFactory: context is null");
            return;
        }
        setContext(context);
        setSslContext(CipherSuites.createSslContext());
        String bksPath = AegisHolder.getInstance(context).getBksPath();
        trustManager = createTrustManager(bksPath);
        sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
    }

    /**
     * 获取最新X509 TrustManger
     *
     * @param bksPath bks文件路径
     * @return X509TrustManager Trustmanager
     */
    private X509TrustManager createTrustManager(String bksPath) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        // A null or empty path selects the context-based trust manager; otherwise the keystore at
        // the path is used with the flag false.
        Log.i("SecureSSLSocketFactory", "getLastX509TrustManger: ");
        if (TextUtils.isEmpty(bksPath)) {
            Log.d("SecureSSLSocketFactory", "getLastX509TrustManger: bks path is null");
            return new BksX509TrustManager(context);
        }
        Log.d("SecureSSLSocketFactory", "getLastX509TrustManger: bks path : " + bksPath);
        return new BksX509TrustManager(bksPath, false);
    }

    /**
     * Double-checked locking that rebuilds while the existing instance has no SSLContext; once
     * built, the instance keeps its first context, and a later context is stored only if none was
     * set.
     */
    public static SecureSSLSocketFactory getInstance(Context context) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException, KeyManagementException, IllegalArgumentException {
        //if object is null or has no TLS context, synchronize and create the object
        if (instance == null || instance.sslContext == null) {
            synchronized (SecureSSLSocketFactory.class) {
                if (instance == null || instance.sslContext == null) {
                    instance = new SecureSSLSocketFactory(context);
                }
            }
        }

        //if context is null, then init context
        if ((instance.context == null) && (context != null)) {
            instance.setContext(context);
        }

        return instance;
    }

    public void setContext(Context context) {
        // Stores the application context so the factory does not hold an activity; callers must
        // pass a non-null context, as getInstance checks before calling.
        this.context = context.getApplicationContext();
    }

    public void setSslContext(SSLContext sslContext) {
        this.sslContext = sslContext;
    }

    /**
     * Overwritten by every socket creation, so it always refers to the latest SSLSocket.
     */
    private SSLSocket lastSocket = null;

    @Override
    public Socket createSocket(String host, int port) throws IOException {

        Log.i("SecureSSLSocketFactory", "createSocket: host , port");

        // Delegates to the SSLContext's own factory so the BKS trust manager governs the
        // handshake.
        Socket socket = sslContext.getSocketFactory().createSocket(host, port);
        if (socket instanceof SSLSocket) {

            // Exact package-name match decides which policy the new socket receives.
            if (context != null && Arrays.asList(trustedPackages).contains(context.getPackageName())) {
                CipherSuites.applyLegacySecurity((SSLSocket) socket);
            } else {
                CipherSuites.applyDefaultSecurity((SSLSocket) socket);
            }

            lastSocket = (SSLSocket) socket;
            // Copied so later changes to the stored array stay apart from the socket's own array.
            supportedCipherSuites = lastSocket.getEnabledCipherSuites().clone();
        }
        return socket;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        if (supportedCipherSuites != null) {
            return supportedCipherSuites;
        }
        return new String[0];
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Always empty, independent of any socket created.
        return new String[0];
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int port) throws IOException {
        // The host is passed on as a numeric address string, so the delegate sees the IP rather
        // than a hostname.
        return createSocket(inetAddress.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
            throws IOException, UnknownHostException {
        // The local address and port are ignored; the socket binds as the two-argument overload
        // does.
        return createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return createSocket(inetAddress.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Log.i("SecureSSLSocketFactory", "createSocket: s , host , port , autoClose");

        // Layers TLS over an existing connected socket, with autoClose passed through to the
        // delegate unchanged.
        Socket socket = sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
        if (socket instanceof SSLSocket) {

            if (context != null && Arrays.asList(trustedPackages).contains(context.getPackageName())) {
                CipherSuites.applyLegacySecurity((SSLSocket) socket);
            } else {
                CipherSuites.applyDefaultSecurity((SSLSocket) socket);
            }
            lastSocket = (SSLSocket) socket;
            supportedCipherSuites = lastSocket.getEnabledCipherSuites().clone();
        }
        return socket;
    }

}
