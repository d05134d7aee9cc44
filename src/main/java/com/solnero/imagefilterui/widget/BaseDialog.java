package com.solnero.imagefilterui.widget;

import android.app.Dialog;

public class BaseDialog extends Dialog {
    /**
     * Hands Dialog a null Context; only subclasses can call this.
     */
    protected BaseDialog() {
        super(null);
    }
}
