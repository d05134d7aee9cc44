/*
 * Holds effect category names as string constants. The Effect annotation is kept only in source
 * and declares no members or targets. @Keep spares both the class and the annotation from
 * shrinking.
 */
package com.solnero.imagefilterui.bean.type;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class EffectType {

    public static final String FENPING = "分屏";
    public static final String DINGGE = "定格";
    public static final String DINGGE_EN = "Freeze-Frame";
    public static final String ZHUANCHANG = "转场";
    public static final String DONGGAN = "动感";
    public static final String TIME = "时间";

    @Retention(RetentionPolicy.SOURCE)
    @Keep
    public @interface Effect {
    }
}
