/*
 * Shows a policy consent dialog only when PolicyPreferences reports no earlier agreement;
 * otherwise it reports agreement straight to the listener. create wires up the preferences and the
 * fragment manager from an activity. setCallback must come before showPolicy, since the listener
 * is read at that moment.
 */
package com.garsalix.teleprompter.permission.privacy;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hd.rectificationlib.dialog.PolicyListener;
import com.hd.rectificationlib.dialog.PolicyPreferences;

import org.jetbrains.annotations.NotNull;

public class PolicyHelper {
    /**
     * Holds the policy preferences, not a dialog; it is set by create.
     */
    private PolicyPreferences dialog;
    private PolicyListener callback;
    private FragmentManager fragmentManager;

    private PolicyHelper() {

    }

    private void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * The only way to build a helper, since the constructor is private.
     */
    public @NotNull
    static PolicyHelper create(FragmentActivity activity) {
        PolicyPreferences dialog = PolicyPreferences.getInstance(activity);
        PolicyHelper helper = new PolicyHelper();
        helper.setDialog(dialog);
        helper.setFragmentManager(activity.getSupportFragmentManager());
        return helper;
    }

    public PolicyHelper setCallback(PolicyListener callback) {
        this.callback = callback;
        return this;
    }

    public void setDialog(PolicyPreferences dialog) {
        this.dialog = dialog;
    }

    public void showPolicy() {
        if (!dialog.isAgreed()) {
            MyPolicyDialog policyDialog = new MyPolicyDialog();
            policyDialog.setPolicyListener(callback);
            // A time-based tag gives each shown dialog its own fragment tag.
            String tag = System.currentTimeMillis() + "_policy";
            policyDialog.show(fragmentManager, tag);
        } else {
            // Once agreed, no dialog is shown. The listener is told of the agreement at once, and
            // nothing happens if none was set.
            if (callback != null) {
                callback.onAgree();
            }
        }
    }
}
