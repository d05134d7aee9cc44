/*
 * Lets a caller ask an implementor whether text should be hidden.
 */
package com.bravotra.watermark.callback;

public interface HideTextProvider {
    boolean isHideText();

}
