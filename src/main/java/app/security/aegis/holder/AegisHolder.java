/*
 * Process-wide singleton that keeps an Android Context so callers can resolve the keystore path
 * through FileUtil.findBksPath without passing a context each time.
 */
package app.security.aegis.holder;

import app.security.aegis.ssl.FileUtil;

import android.content.Context;

public class AegisHolder {

    private volatile static AegisHolder instance;

    private Context context;

    private AegisHolder() {
    }

    private AegisHolder(Context context) {
        setContext(context);
    }

    /**
     * Double-checked locking on the volatile field; only the first call's context is stored, and
     * later arguments are ignored unless setContext replaces it.
     */
    public static AegisHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (AegisHolder.class) {
                if (instance == null) {
                    instance = new AegisHolder(context);
                }
            }
        }
        return instance;
    }

    public String getBksPath() {
        return FileUtil.findBksPath(context);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
