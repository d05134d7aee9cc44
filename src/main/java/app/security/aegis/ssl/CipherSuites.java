/*
 * Narrows the protocols and cipher suites enabled on an SSLSocket according to the Android SDK
 * level, and picks the protocol name for a new SSLContext. Whitelists are matched by exact
 * upper-cased name, while blacklists are matched by substring, so one entry can drop many suites.
 * applyDefaultSecurity sets protocols, then tries the whitelist and falls back to the strict
 * blacklist. applyLegacySecurity sets protocols and then applies only the SDK-dependent blacklist.
 * Each filter changes the socket only when at least one suite survives; otherwise the socket keeps
 * its current suites.
 */
package app.security.aegis.ssl;

import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public abstract class CipherSuites {

    /**
     * CBC suites allowed on KitKat and below, used only by restrictToWhitelist.
     */
    private static final String[] legacyWhitelist = new String[]{
            "TLS_DHE_DSS_WITH_AES_128_CBC_SHA",
            "TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_DHE_DSS_WITH_AES_256_CBC_SHA",
            "TLS_DHE_RSA_WITH_AES_256_CBC_SHA",
            "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA"
    };

    /**
     * GCM suites allowed above KitKat, used only by restrictToWhitelist.
     */
    private static final String[] modernWhitelist = new String[] {
            "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_DHE_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_DHE_DSS_WITH_AES_128_GCM_SHA256",
            "TLS_DHE_DSS_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384"
    };

    /**
     * Used by removeWeakCipherSuites at every SDK level; "TLS_RSA" drops static-RSA suites such as
     * TLS_RSA_WITH_AES_128_GCM_SHA256, but ECDHE_RSA and DHE_RSA suites survive because their
     * names never contain that exact substring.
     */
    private static final String[] strictBlacklist = new String[]{
            "TLS_RSA",
            "TEA",
            "SHA0",
            "MD2",
            "MD4",
            "RIPEMD",
            "NULL",
            "RC4",
            "DES",
            "DESX",
            "DES40",
            "RC2",
            "MD5",
            "ANON",
            "TLS_EMPTY_RENEGOTIATION_INFO_SCSV"
    };

    /**
     * Same as the strict list without "TLS_RSA"; removeWeakCipherSuitesByVersion uses it on KitKat
     * and below.
     */
    private static final String[] legacyBlacklist = new String[] {
            "TEA",
            "SHA0",
            "MD2",
            "MD4",
            "RIPEMD",
            "NULL",
            "RC4",
            "DES",
            "DESX",
            "DES40",
            "RC2",
            "MD5",
            "ANON",
            "TLS_EMPTY_RENEGOTIATION_INFO_SCSV"
    };

    /**
     * Adds "CBC", so above KitKat the version-based filter leaves only suites without CBC, for
     * example the GCM ones.
     */
    private static final String[] modernBlacklist = new String[] {
            "CBC",
            "TEA",
            "SHA0",
            "MD2",
            "MD4",
            "RIPEMD",
            "NULL",
            "RC4",
            "DES",
            "DESX",
            "DES40",
            "RC2",
            "MD5",
            "ANON",
            "TLS_EMPTY_RENEGOTIATION_INFO_SCSV"
    };

    /**
     * Keeps enabled suites whose upper-cased name equals a whitelist entry, re-setting them in
     * their original casing; for example, on SDK 21 with {TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
     * TLS_RSA_WITH_AES_128_CBC_SHA} enabled, only the first remains. Returns false for a null
     * socket or when nothing matches, so the caller can fall back.
     */
    public static boolean restrictToWhitelist(SSLSocket sslSocket) {
        if (sslSocket == null) {
            return false;
        }
        String[] enableCipherSuites = sslSocket.getEnabledCipherSuites();
        List<String> supportCipherSuites = new ArrayList<>();
        List<String> supportCipher1 = Arrays.asList(modernWhitelist);
        List<String> supportCipher2 = Arrays.asList(legacyWhitelist);
        for (String cipherSuite : enableCipherSuites) {
            String upperCaseCipherSuite = cipherSuite.toUpperCase(Locale.ENGLISH);
            // Strictly greater than KITKAT, so KitKat itself takes the legacy list.
            if (VERSION.SDK_INT > VERSION_CODES.KITKAT) {
                if (supportCipher1.contains(upperCaseCipherSuite)) {
                    supportCipherSuites.add(cipherSuite);
                }
            } else {
                if (supportCipher2.contains(upperCaseCipherSuite)) {
                    supportCipherSuites.add(cipherSuite);
                }
            }
        }
        if (!supportCipherSuites.isEmpty()) {
            sslSocket.setEnabledCipherSuites(supportCipherSuites.toArray(new String[supportCipherSuites.size()]));
            return true;
        }
        return false;
    }

    /**
     * isFiltered true chooses the modern or legacy blacklist by SDK level; false chooses the
     * strict list regardless of SDK. A suite is dropped when its upper-cased name contains any
     * blacklist entry.
     */
    private static boolean filterCipherSuites(SSLSocket sslSocket, boolean isFiltered) {
        if (sslSocket == null) {
            return false;
        }
        String[] enableCipherSuites = sslSocket.getEnabledCipherSuites();
        List<String> supportCipherSuites = new ArrayList<>();
        String[] filteredCipherSuites;
        if (isFiltered) {
            if (VERSION.SDK_INT > VERSION_CODES.KITKAT) {
                filteredCipherSuites = modernBlacklist;
            } else {
                filteredCipherSuites = legacyBlacklist;
            }
        } else {
            filteredCipherSuites = strictBlacklist;
        }
        for (String cipherSuite : enableCipherSuites) {
            String upperCaseCipherSuite = cipherSuite.toUpperCase(Locale.ENGLISH);
            boolean isBlacklisted = false;
            for (String cipher : filteredCipherSuites) {
                // Substring test: TLS_RSA_WITH_3DES_EDE_CBC_SHA is rejected by "TLS_RSA" and would
                // be again by "DES".
                if (upperCaseCipherSuite.contains(cipher.toUpperCase(Locale.ENGLISH))) {
                    isBlacklisted = true;
                    break;
                }
            }
            // 判断该加密套件是否不在黑名单里，如果不在则放入支持加密套件列表中
            if (!isBlacklisted) {
                supportCipherSuites.add(cipherSuite);
            }
        }
        // When every suite is blacklisted, nothing is set and false is returned, leaving the
        // socket's suites as they were.
        if (!supportCipherSuites.isEmpty()) {
            sslSocket.setEnabledCipherSuites(supportCipherSuites.toArray(new String[supportCipherSuites.size()]));
            return true;
        }
        return false;
    }

    /**
     * 去除弱密码
     *
     * @param sslSocket 安全套接字
     * @return 去除结果:true-去除成功 false-去除失败
     */
    public static boolean removeWeakCipherSuites(SSLSocket sslSocket) {
        // Passing false selects the strict blacklist on every SDK level.
        return filterCipherSuites(sslSocket, false);
    }

    /**
     * 本方法是用白名单过滤加密套件.
     * 从白名单套件中取出可被支持套件，设置sslSocket支持套件为可白名单套件，
     * 如果不存在则用黑名单过滤,设置sslSocket中满足黑名单的则支持，排除的为weakCipherSuites
     *
     * @param sslSocket 安全套接字
     */
    public static void restrictCipherSuites(SSLSocket sslSocket) {
        if (sslSocket == null) {
            return;
        }
        // The blacklist fallback runs only when no whitelisted suite is enabled; its boolean
        // result is ignored here.
        if (!restrictToWhitelist(sslSocket)) {
            removeWeakCipherSuites(sslSocket);
        }
    }

    /**
     * 根据版本去除弱密码套件
     *
     * @param sslSocket 安全套接字
     */
    public static void removeWeakCipherSuitesByVersion(SSLSocket sslSocket) {
        if (sslSocket == null) {
            return;
        }
        filterCipherSuites(sslSocket, true);
    }

    /**
     * 生成一个合法的SSLContext对象
     *
     * @return SSLContext对象
     * @throws NoSuchAlgorithmException 如果没有这样的加密算法
     */
    public static SSLContext createSslContext() throws NoSuchAlgorithmException {
        // Q and above request "TLSv1.3", Jelly Bean through P "TLSv1.2", older releases plain
        // "TLS"; getInstance throws NoSuchAlgorithmException if no provider offers the name.
        SSLContext sslContext;
        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            sslContext = SSLContext.getInstance("TLSv1.3");
        } else if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN) {
            sslContext = SSLContext.getInstance("TLSv1.2");
        } else {
            sslContext = SSLContext.getInstance("TLS");
        }
        return sslContext;
    }

    /**
     * 启用TLS协议
     *
     * @param sslSocket 安全套接字
     */
    public static void enableTlsProtocols(SSLSocket sslSocket) {
        if (sslSocket == null) {
            return;
        }
        // On Q and above only this branch applies, since the next condition excludes Q and the
        // else-if needs an SDK below Jelly Bean, so exactly one protocol set is chosen per SDK
        // level.
        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            sslSocket.setEnabledProtocols(new String[]{"TLSv1.3", "TLSv1.2", "TLSv1.1"});
        }

        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN && VERSION.SDK_INT < VERSION_CODES.Q) {
            sslSocket.setEnabledProtocols(new String[]{"TLSv1.2", "TLSv1.1"});
        } else if (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN) {
            sslSocket.setEnabledProtocols(new String[]{"TLSv1"});
        }
    }

    /**
     * 应用默认安全策略
     *
     * @param sslSocket 需要应用安全策略的安全套接字
     */
    public static void applyDefaultSecurity(SSLSocket sslSocket) {
        if (sslSocket == null) {
            return;
        }
        // Both steps change the socket's enabled settings, so they only take effect if called
        // before its handshake.
        enableTlsProtocols(sslSocket);
        restrictCipherSuites(sslSocket);
    }

    /**
     * 应用旧版安全策略
     *
     * @param sslSocket 需要应用安全策略的安全套接字
     */
    public static void applyLegacySecurity(SSLSocket sslSocket) {
        if (sslSocket == null) {
            return;
        }
        enableTlsProtocols(sslSocket);
        // No whitelist step here; only the SDK-dependent blacklist narrows the suites.
        removeWeakCipherSuitesByVersion(sslSocket);
    }
}
