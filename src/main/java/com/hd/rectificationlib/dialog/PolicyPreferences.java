/*
 * Keeps one boolean consent flag in a private SharedPreferences file. PolicyDialog sets it when
 * the user agrees, and callers can read it to decide whether to show the dialog again.
 */
package com.hd.rectificationlib.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description:是否同意用户协議
 */
public class PolicyPreferences {

    private SharedPreferences preferences;

    private PolicyPreferences(Context context) {
        preferences = context.getSharedPreferences("PolicyView", Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new object, but every instance reads the same "PolicyView" file.
     */
    public static PolicyPreferences getInstance(Context context) {
        return new PolicyPreferences(context);
    }

    public boolean isAgreed() {
        // Returns false until setAgreed has stored a value.
        return preferences.getBoolean("agreed", false);
    }

    public void setAgreed(boolean agreed) {
        // apply() writes to disk in the background. The in-memory value updates at once.
        preferences.edit().putBoolean("agreed", agreed).apply();
    }
}
