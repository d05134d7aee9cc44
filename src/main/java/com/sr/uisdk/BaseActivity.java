/*
 * Base activity for the SDK screens that applies the language chosen through LocaleHelper to each
 * subclass's context. It also offers helpers to swap a fragment into a container and to show short
 * toasts from a string or resource id.
 */
package com.sr.uisdk;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sr.uisdk.api.LocaleHelper;

public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping happens here, before any resources are read, so strings and layouts in every
        // subclass resolve in the configured language.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, LocaleHelper.getLanguageSetting(newBase)));
    }

    protected void changeFragment(int id, Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes whatever fragment already sits in container id before adding the new
        // one.
        transaction.replace(id, fragment);
        // commit is asynchronous and throws IllegalStateException if called after the activity's
        // state has been saved.
        transaction.commit();
    }

    public void onToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void onToast(@StringRes int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
    }
}
