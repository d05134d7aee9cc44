/*
 * Detects the soft keyboard by comparing the height offered to this layout with the screen height,
 * and notifies a listener on each measure pass.
 */
package com.tencent.open.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

public class KeyboardDetectorRelativeLayout extends RelativeLayout {

	private Rect visibleFrame = null;

	public static interface KeyboardStateListener {
		public void onKeyboardHidden();

		public void onKeyboardShown(int height);
	}

	private KeyboardStateListener listener = null;

	public KeyboardDetectorRelativeLayout(Context context) {
		super(context);
		visibleFrame = new Rect();
	}

	public void setKeyboardStateListener(KeyboardStateListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
		// The context must be an Activity, because its window and display are read here.
		Activity activity = ((Activity) getContext());
		View view = activity.getWindow().getDecorView();
		view.getWindowVisibleDisplayFrame(visibleFrame);
		int statusBarHeight = visibleFrame.top;

		// For example, a display of 1920, a status bar top of 72 and a proposed height of 1000
		// give a delta of 848, which is above the 100 pixel threshold, so the keyboard counts as
		// shown; a proposed height of 1848 gives a delta of 0 and reports hidden.
		int heightDelta = activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight - proposedHeight;
		if (listener != null && proposedHeight != 0) {
			// The height passed on is the visible frame's height minus vertical padding, not the
			// delta computed above.
			if (heightDelta > 100) {
				listener.onKeyboardShown(Math.abs(visibleFrame.height())
						- getPaddingBottom() - getPaddingTop());
			} else {
				listener.onKeyboardHidden();
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
