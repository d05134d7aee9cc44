// Stand-in for the HMS secure-network kit's BKS trust manager (the closed SDK is not in the build):
// trusts what the certificates of the given BKS trust store trust, or, without a store, what the
// platform trusts. The slice always passes false for the flag.
package app.security.aegis.ssl;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class BksX509TrustManager implements X509TrustManager {
    private final X509TrustManager delegate;

    public BksX509TrustManager(Context context) throws NoSuchAlgorithmException, KeyStoreException {
        this.delegate = trustManagerOf(null);
    }

    public BksX509TrustManager(String bksPath, boolean flag) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        KeyStore store = KeyStore.getInstance("BKS");
        try (InputStream in = new FileInputStream(bksPath)) {
            store.load(in, null);
        }
        this.delegate = trustManagerOf(store);
    }

    private static X509TrustManager trustManagerOf(KeyStore store) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(store);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new KeyStoreException("no X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
