/*
 * Shows a centred dialog with an optional title, message and up to two buttons, or a list of items
 * that takes the place of the buttons. Setters may run before or after the dialog is shown: before
 * onCreate they only store values, which onCreate then applies once the layout is inflated, and
 * after it they update the views directly. A button click runs its listener and then cancels the
 * dialog. An item click passes the item's position to the item listener and then dismisses it.
 * Each click is also reported to the Sensors Data tracking helper.
 */
package com.bravotra.vecamerateleprompter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravotra.vecamerateleprompter.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MessageDialog extends Dialog {
	private TextView titleView, messageView;
	private String message;
	private String positiveText, negativeText;
	private String title;
	/**
	 * Set to true only at the end of onCreate; the button setters use it to tell whether the
	 * buttons exist yet.
	 */
	private boolean created = false;
	private OnClickListener positiveListener, negativeListener, itemClickListener;
	private ListView listView;
	private CharSequence[] items;
	private View contentView;

	public MessageDialog(Context context) {
		super(context, R.style.dialog);
		setCanceledOnTouchOutside(true);
	}

	/**
	 * A null or empty text hides the button instead of showing a blank one.
	 */
	private void updateNegativeButton(String negativeButtonText) {
		Button btnNegative = (Button) findViewById(R.id.btnNegative);
		if (TextUtils.isEmpty(negativeButtonText)) {
			btnNegative.setVisibility(View.GONE);
		} else {
			btnNegative.setText(negativeButtonText);
			btnNegative.setVisibility(View.VISIBLE);
		}
	}

	private void updatePositiveButton(String positiveButtonText) {
		Button btnPositive = (Button) findViewById(R.id.btnPositive);
		if (TextUtils.isEmpty(positiveButtonText)) {
			btnPositive.setVisibility(View.GONE);
		} else {
			btnPositive.setText(positiveButtonText);
			btnPositive.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides the separator between the buttons when either button is hidden; only onCreate calls
	 * this, so button changes made later do not update the separator.
	 */
	private void updateDivider(){
		Button btnPositive = (Button) findViewById(R.id.btnPositive);
		Button btnNegative = (Button) findViewById(R.id.btnNegative);
		if(btnPositive.getVisibility() == View.GONE ){
			ImageView dialog_divider_horizontal = (ImageView) findViewById(R.id.ivInterval);
			dialog_divider_horizontal.setVisibility(View.GONE);
		}else if(btnNegative.getVisibility() == View.GONE ){
			ImageView dialog_divider_horizontal = (ImageView) findViewById(R.id.ivInterval);
			dialog_divider_horizontal.setVisibility(View.GONE);
		}


	}

	public void setPositiveButton(String text, OnClickListener onClickListener) {
		this.positiveListener = onClickListener;
		this.positiveText = text;
		if (created)
			updatePositiveButton(positiveText);
	}

	/**
	 * which is BUTTON_POSITIVE or BUTTON_NEGATIVE; any other value does nothing.
	 */
	protected void onButtonClick(int which) {
		if (which == BUTTON_POSITIVE) {
			if (positiveListener != null) {
				positiveListener.onClick(this, which);
			}
			// cancel, not dismiss, so any cancel listener set on the dialog runs as well, after
			// the button's own listener.
			cancel();
		} else if (which == BUTTON_NEGATIVE) {
			if (negativeListener != null) {
				negativeListener.onClick(this, which);
			}
			cancel();
		}
	}

	public void setItems(CharSequence[] items, OnClickListener listener) {
		this.items = items;
		itemClickListener = listener;
		// listView is null until onCreate, so items set earlier are only stored here and onCreate
		// calls this method again to show them.
		if (listView != null) {
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getContext(), R.layout.vepubtemprom_alert_listview_dialog_item, R.id.tvDialogItem, items);
			listView.setAdapter(adapter);
			listView.setVisibility(View.VISIBLE);
			// The list replaces the button row, so a list dialog has no positive or negative
			// button.
			contentView.findViewById(R.id.llButtons).setVisibility(View.GONE);
		}
	}

	public void setMessage(String message) {
		this.message = message;
		// Before onCreate the message is only stored; onCreate calls this again once messageView
		// exists.
		if (messageView == null)
			return;
		if (!TextUtils.isEmpty(message)) {
			messageView.setText(message);
			messageView.setVisibility(View.VISIBLE);
		} else
			messageView.setVisibility(View.GONE);
	}

	public void setNegativeButton(String text, OnClickListener onClickListener) {
		this.negativeListener = onClickListener;
		this.negativeText = text;
		if (created)
			updateNegativeButton(negativeText);
	}

	public void setTitleText(String Title) {
		this.title = Title;
		if (titleView == null)
			return;
		if (!TextUtils.isEmpty(Title)) {
			titleView.setText(Title);
			titleView.setVisibility(View.VISIBLE);
		} else
			titleView.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		contentView = inflater.inflate(R.layout.vepubtemprom_ve_alert_dialog, null);
		setContentView(contentView);
		messageView = (TextView) contentView.findViewById(R.id.tvMessage);
		titleView = (TextView) contentView.findViewById(R.id.m_tvTitle);
		Button btnNegative = (Button) contentView.findViewById(R.id.btnNegative);
		updateNegativeButton(negativeText);
		btnNegative.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				onButtonClick(BUTTON_NEGATIVE);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		Button btnPositive = (Button) contentView.findViewById(R.id.btnPositive);
		updatePositiveButton(positiveText);
		btnPositive.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				onButtonClick(BUTTON_POSITIVE);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		setTitleText(title);
		setMessage(message);
		// An item click reports the clicked row's position as the listener's which argument, for
		// example 0 for the first item.
		listView = (ListView) contentView.findViewById(R.id.lvItems);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (itemClickListener != null){
					itemClickListener.onClick(MessageDialog.this, position);	
				}
				// Item clicks dismiss rather than cancel, so a cancel listener does not run for
				// them.
				MessageDialog.this.dismiss();
				SensorsDataAutoTrackHelper.trackListView(parent, view, position);
			}
		});
		// Items stored before onCreate are applied only if a listener was given with them.
		if (items != null && itemClickListener != null)
			setItems(items, itemClickListener);
		// Centres the window on screen.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		onWindowAttributesChanged(lp);
		updateDivider();
		// Only from this point do setPositiveButton and setNegativeButton change the buttons
		// directly.
		created = true;
	}
}
