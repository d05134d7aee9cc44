package com.solnero.imagefilterui.widget;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    /**
     * Hands Dialog the subclass's Context; only subclasses can call this.
     */
    protected BaseDialog(Context context) {
        super(context);
    }
}
