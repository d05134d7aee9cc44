package com.tencent.open.c;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

public class a extends RelativeLayout {

	private Rect OooOooO = null;

	public static interface OooO00o {
		public void a();

		public void a(int height);
	}

	private OooO00o OooOooo = null;

	public a(Context context) {
		super(context);
		OooOooO = new Rect();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
		// The context must be an Activity, or the cast throws.
		Activity activity = ((Activity) getContext());
		View view = activity.getWindow().getDecorView();
		view.getWindowVisibleDisplayFrame(OooOooO);
		int statusBarHeight = OooOooO.top;

		// For example, a 1920 px display, a 60 px status bar and a 1000 px proposed height give
		// 860, which is over 100.
		int heightDelta = activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight - proposedHeight;
		// A zero proposed height skips both callbacks.
		if (OooOooo != null && proposedHeight != 0) {
			if (heightDelta > 100) {
				// Reports the visible frame height minus vertical padding.
				OooOooo.a(Math.abs(OooOooO.height())
						- getPaddingBottom() - getPaddingTop());
			} else {
				OooOooo.a();
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
