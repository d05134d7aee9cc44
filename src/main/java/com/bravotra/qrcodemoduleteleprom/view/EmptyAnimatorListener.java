/*
 * Declares a listener that keeps every empty callback of AnimatorListenerAdapter.
 */
package com.bravotra.qrcodemoduleteleprom.view;

import android.animation.AnimatorListenerAdapter;

class EmptyAnimatorListener extends AnimatorListenerAdapter {
}
