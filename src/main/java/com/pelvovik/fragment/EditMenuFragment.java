package com.pelvovik.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.listener.OnEditMenuListener;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.EditMenuView;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.utils.Utils;
import com.vecore.base.lib.ui.ExtTextView;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;

import java.util.List;

public class EditMenuFragment extends BaseFragment implements
		View.OnClickListener, PreviewPositionListener {

	public static final int MENU_EDIT = 1;
	public static final int MENU_AUDIO = 2;
	public static final int MENU_TEXT = 3;
	public static final int MENU_PIP = 4;
	public static final int MENU_EFFECT = 5;
	public static final int MENU_FILTER = 6;
	public static final int MENU_BACKGROUND = 7;
	public static final int MENU_PROPORTION = 8;
	public static final int MENU_WATERMARK = 9;
	public static final int MENU_DOODLE = 10;
	public static final int MENU_STICKER = 11;

	/**
	 * third menu
	 */
	public static final int MENU_SPEED_3 = 51;
	/**
	 * Third-level ids start at 51. 63 has no constant, and 64, 65 and 66 are not declared in
	 * numeric order.
	 */
	public static final int MENU_ANIM_3 = 52;
	public static final int MENU_EDIT_3 = 53;
	public static final int MENU_TEXT_3 = 54;
	public static final int MENU_STICKER_3 = 55;
	public static final int MENU_AUDIO_3 = 56;
	public static final int MENU_EFFECT_3 = 57;
	public static final int MENU_MASK_3 = 58;
	public static final int MENU_DOODLE_3 = 59;
	public static final int MENU_PIP_3 = 60;
	public static final int MENU_FILTER_3 = 61;
	public static final int MENU_VOLUME_3 = 62;
	public static final int MENU_WATERMARK_3 = 64;
	public static final int MENU_BACKGROUND_3 = 66;
	public static final int MENU_TEXT_TEMPLATE_3 = 65;
	public static final int MENU_SEGMENT_3 = 67;

	private OnEditMenuListener mListener;

	private LinearLayout mLlMenuEdit;
	private LinearLayout mLlMenuAudio;
	private LinearLayout mLlMenuText;
	private LinearLayout mLlMenuPIP;
	private LinearLayout mLlMenuEffect;
	private LinearLayout mLlMenuFilter;
	private LinearLayout mLlMenuBackground;
	private LinearLayout mLlMenuProportion;
	private LinearLayout mLlMenuWatermark;
	private LinearLayout mLlMenuDoodle;
	private ImageView mBtnCancel2;
	private ImageView mBtnCancel3;
	private ImageView mBtnCancel4;

	/**
	 * pad menu
	 */
	private HorizontalEditMenuView mPadBtnCancel2;
	private HorizontalEditMenuView mPadBtnCancel3;
	private HorizontalEditMenuView mPadBtnCancel4;

	private LinearLayout mLlMenu3Volume;
	private LinearLayout mLlMenu3Speed;
	private LinearLayout mLlMenu3PIP;
	private LinearLayout mLlMenu3Segment;
	private LinearLayout mLlMenu3DELAMDCOPY;
	private LinearLayout mLlMenu3Edit;
	private LinearLayout mLlMenu3Text;
	private LinearLayout mLlMenu3Sticker;
	private LinearLayout mLlMenu3Audio;
	private LinearLayout mLlMenu3Watermark;
	private LinearLayout mLlMenu3Effect;
	private LinearLayout mLlMenu3Anim;
	private LinearLayout mLlMenu3Filter;
	private LinearLayout mLlMenu3TextTemplate;

	private CollageInfo mCollageInfo;
	private VideoHandlerListener mHandleListener;
	private ExtTextView mTvVolume;
	private EditMenuView mBtnVolumeMute;
	private EditMenuView mTvTextBind;
	private EditMenuView mTvTextTemplateBind;

	// pad
	private HorizontalEditMenuView mHBtnVolumeMute;
	private HorizontalEditMenuView mHTvTextBind;
	private HorizontalEditMenuView mHTvTextTemplateBind;

	/**
	 * segment menu
	 */
	private EditMenuView mBtnSegmentPerson;
	private EditMenuView mBtnSegmentReverse;
	/**
	 * pad segment menu
	 */
	private HorizontalEditMenuView mBtnPadSegmentPerson;
	private HorizontalEditMenuView mBtnPadSegmentReverse;

	private int mWidthPixels;
	private int mHeightPixels;
	private int mValue = 0;
	private int mPadding = 20;
	int mRbWidth = 0;
	int mRbHeight = 0;
	int mRbTopPadding = 0;
	int mTalHeight = 0;

	private int mSpecialMark = 0;

	private int mCurrentMenu = 0;

	private boolean isDeluxe = true;
	private boolean isPad = false;
	private boolean isMorph = false;

	private void editEnabled() {
		final List<MediaObject> medias = mHandleListener.getCurrentScene().getAllMedia();
		// Only the first media of the current scene decides which buttons are enabled, so the
		// scene must hold at least one media; an empty list throws here.
		MediaObject object = medias.get(0);
		if (object.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
			$(R.id.btn_speed).setEnabled(false);
			$(R.id.btn_volume).setEnabled(false);
			$(R.id.btn_voice_change).setEnabled(false);
			$(R.id.btn_upside_down).setEnabled(false);
			$(R.id.btn_freeze).setEnabled(false);
			$(R.id.btn_noise).setEnabled(false);
			// A motion image can be neither split nor reversed. A still image gets reverse
			// enabled, but split keeps whatever state it had before.
			if (object.isMotionImage()) {
				$(R.id.btn_split).setEnabled(false);
				$(R.id.btn_segment_reverse).setEnabled(false);
			} else {
				$(R.id.btn_segment_reverse).setEnabled(true);
			}
			$(R.id.btn_picture_duration).setEnabled(true);
			$(R.id.btn_equalizer).setEnabled(false);
		} else {
			$(R.id.btn_split).setEnabled(true);
			$(R.id.btn_speed).setEnabled(true);
			$(R.id.btn_volume).setEnabled(true);
			$(R.id.btn_voice_change).setEnabled(true);
			$(R.id.btn_upside_down).setEnabled(true);
			$(R.id.btn_freeze).setEnabled(true);
			$(R.id.btn_noise).setEnabled(true);
			$(R.id.btn_picture_duration).setEnabled(false);
			$(R.id.btn_equalizer).setEnabled(true);
		}
		// The tag is cast without a type check, so any non-null tag on the media must be a VideoOb
		// or this throws ClassCastException.
		VideoOb videoOb = (VideoOb) object.getTag();
		// Text is enabled only when the tag is present and isExtPic is exactly 1; a missing tag
		// disables it.
		$(R.id.btn_text).setEnabled(videoOb != null && videoOb.isExtPic == 1);
		// With no tag, replace, filter, adjust and beauty keep their previous enabled state
		// instead of being reset.
		if (videoOb != null) {
			$(R.id.btn_replace).setEnabled(videoOb.isExtPic != 1);
			$(R.id.btn_filter).setEnabled(videoOb.isExtPic != 1);
			$(R.id.btn_adjust).setEnabled(videoOb.isExtPic != 1);
			$(R.id.btn_beauty).setEnabled(videoOb.isExtPic != 1);
		}
	}

	private int increaseDistance(int btnNum, int btnWidth, int firstBtnGap,
			int otherBtnGap) {
		return Utils.increaseDistance(btnNum, btnWidth, firstBtnGap, otherBtnGap);
	}

	/**
	 * Menu levels start at 1.
	 */
	private int mCurrentLevel = 1;
	private int mTempCurrentLevel = 1;

	/**
	 * Each call only sets left margins from the current size fields, so calling this again after
	 * those fields change lays the rows out again.
	 */
	private void initMenu() {
		menuEdit();
		menuAudio();
		menuText();
		menuPIP();
		menuWatermark();
		menuEffect();
		menuDoodle();
		menuFilter();
		menuBackground();
		menuProportion();
		/**
		 * 3级菜单
		 */
		menu3Speed();
		menu3Anim();
		menu3segment();
		menu3Edit();
		menu3Text();
		menu3Sticker();
		menu3Audio();
		// Laid out with the edit button present; the image case uses the two-button form.
		menu3DelAndCopy(true);
		menu3PIP();
		menu3Filter();
		menu3Volume();
		menu3Watermark();
		menu3Effect();
		menu3TextTemplate();
	}

	private void initPadMenu() {
		padMenuAudio();
		padMenuText();
		padMenuPIP();
		padMenuDoodle();
		padMenuWatermark();
		padMenuEffect();
		padMenuFilter();
		padMenuBackground();
		/**
		 * 3级菜单
		 */
		padMenu3Anim();
		padMenu3Segment();
		padMenu3Edit();
		padMenu3Speed();
		padMenu3Volume();
		padMenu3Watermark();
		padMenu3Effect();
		padMenu3Filter();
		// Same three-button del/copy layout as on phones.
		padMenu3DelAndCopy(true);
		padMenu3Text();
		padMenu3TextTemplate();
		padMenu3Sticker();
		padMenu3Audio();
	}

	/**
	 * 初始化布局
	 */
	private void initView() {
		// The cancel buttons have a different view class on pad layouts, so isPad must match the
		// inflated layout. Otherwise these casts throw ClassCastException.
		if (isPad) {
			mPadBtnCancel2 = (HorizontalEditMenuView) $(R.id.rb_cancel_2);
			mPadBtnCancel3 = (HorizontalEditMenuView) $(R.id.rb_cancel_3);
			mPadBtnCancel4 = (HorizontalEditMenuView) $(R.id.rb_cancel_4);
			mPadBtnCancel2.setTextSize(12);
			mPadBtnCancel3.setTextSize(12);
			mPadBtnCancel4.setTextSize(12);
			mPadBtnCancel2.setOnClickListener(this);
			mPadBtnCancel3.setOnClickListener(this);
			mPadBtnCancel4.setOnClickListener(this);
		} else {
			mBtnCancel2 = (ImageView) $(R.id.rb_cancel_2);
			mBtnCancel3 = (ImageView) $(R.id.rb_cancel_3);
			mBtnCancel4 = (ImageView) $(R.id.rb_cancel_4);
			mBtnCancel2.setOnClickListener(this);
			mBtnCancel3.setOnClickListener(this);
			mBtnCancel4.setOnClickListener(this);
		}
		mLlMenuEdit = (LinearLayout) $(R.id.ll_menu_edit);
		mLlMenuAudio = (LinearLayout) $(R.id.ll_menu_audio);
		mLlMenuText = (LinearLayout) $(R.id.ll_menu_text);
		mLlMenuPIP = (LinearLayout) $(R.id.ll_menu_pip);
		mLlMenuEffect = (LinearLayout) $(R.id.ll_menu_effect);
		mLlMenuFilter = (LinearLayout) $(R.id.ll_menu_filter);
		mLlMenuBackground = (LinearLayout) $(R.id.ll_menu_background);
		mLlMenuProportion = (LinearLayout) $(R.id.ll_menu_proportion);
		mLlMenuWatermark = (LinearLayout) $(R.id.ll_menu_watermark);
		mLlMenuDoodle = (LinearLayout) $(R.id.ll_menu_doodle);

		mLlMenu3Speed = (LinearLayout) $(R.id.ll_menu3_speed);
		mLlMenu3Anim = (LinearLayout) $(R.id.ll_menu3_anim);
		mLlMenu3Segment = (LinearLayout) $(R.id.ll_menu3_segment);
		mLlMenu3Edit = (LinearLayout) $(R.id.ll_menu3_edit);
		mLlMenu3Text = (LinearLayout) $(R.id.ll_menu3_text);
		mLlMenu3Sticker = (LinearLayout) $(R.id.ll_menu3_sticker);
		mLlMenu3Audio = (LinearLayout) $(R.id.ll_menu3_audio);
		mLlMenu3DELAMDCOPY = (LinearLayout) $(R.id.ll_menu3_del_copy);
		mLlMenu3PIP = (LinearLayout) $(R.id.ll_menu3_pip);
		mLlMenu3Filter = (LinearLayout) $(R.id.ll_menu3_filter);
		mLlMenu3Volume = (LinearLayout) $(R.id.ll_menu3_volume);
		mLlMenu3Watermark = (LinearLayout) $(R.id.ll_menu3_watermark);
		mLlMenu3Effect = (LinearLayout) $(R.id.ll_menu3_effect);
		mLlMenu3TextTemplate = (LinearLayout) $(R.id.ll_menu3_text_template);

		// Same rule as the cancel buttons: pad layouts use HorizontalEditMenuView for these ids,
		// phone layouts use EditMenuView, and only the matching set of fields is assigned.
		if (isPad) {
			mHBtnVolumeMute = (HorizontalEditMenuView) $(R.id.btn_volume_mute);
			mHTvTextBind = (HorizontalEditMenuView) $(R.id.btn_text_binding);
			mHTvTextTemplateBind = (HorizontalEditMenuView) $(R.id.btn_text_template_binding);
			mBtnPadSegmentPerson = (HorizontalEditMenuView) $(R.id.btn_segment_person);
			mBtnPadSegmentReverse = (HorizontalEditMenuView) $(R.id.btn_segment_reverse);
		} else {
			mBtnVolumeMute = (EditMenuView) $(R.id.btn_volume_mute);
			mTvTextBind = (EditMenuView) $(R.id.btn_text_binding);
			mTvTextTemplateBind = (EditMenuView) $(R.id.btn_text_template_binding);
			mBtnSegmentPerson = (EditMenuView) $(R.id.btn_segment_person);
			mBtnSegmentReverse = (EditMenuView) $(R.id.btn_segment_reverse);
		}
		mTvVolume = (ExtTextView) $(R.id.tv_volume);
	}

	/**
	 * 隐藏一些功能
	 */
	private void initVisibility() {
		// Buttons are only hidden here and never shown again, so leaving deluxe mode needs a fresh
		// layout.
		if (!isDeluxe) {
			setViewVisibility(R.id.btn_split, false);
			setViewVisibility(R.id.btn_delete, false);
			setViewVisibility(R.id.btn_copy, false);
			setViewVisibility(R.id.btn_audio_split, false);
			setViewVisibility(R.id.btn_audio_delete, false);
			setViewVisibility(R.id.btn_audio_copy, false);
			setViewVisibility(R.id.btn_text_delete, false);
			setViewVisibility(R.id.btn_text_copy, false);
			setViewVisibility(R.id.btn_text_split, false);
			setViewVisibility(R.id.btn_text_template_split, false);
			setViewVisibility(R.id.btn_text_template_copy, false);
			setViewVisibility(R.id.btn_text_template_delete, false);
			setViewVisibility(R.id.btn_sticker_split, false);
			setViewVisibility(R.id.btn_sticker_copy, false);
			setViewVisibility(R.id.btn_sticker_delete, false);
			setViewVisibility(R.id.btn_pip_split, false);
			setViewVisibility(R.id.btn_pip_delete, false);
			setViewVisibility(R.id.btn_pip_copy, false);
		}
	}

	private void menu3Anim() {
		/**
		 * 布局宽分为4等份
		 */
		int left = mWidthPixels - mRbWidth * 3;
		// Example: width 1080 and button width 180 give left 1080 - 540 = 540 and space 135.
		// Integer division drops any remainder.
		int space = left / 4;
		// If the buttons are wider than the screen, left and space go negative, and the gap is
		// clamped to mPadding.
		int rbInterval = Math.max(mPadding, space);
		// The first button's left margin is never smaller than the normal gap and never smaller
		// than mValue.
		int mPaddingLeft = Math.max(rbInterval, mValue);
		// The margin for every later button comes from Utils.increaseDistance, using the same
		// button count as the width split above.
		int rbIntervalTmp = increaseDistance(3, mRbWidth, mPaddingLeft,
				rbInterval);

		LinearLayout.LayoutParams layoutParams_rb_deleravoice = (LinearLayout.LayoutParams) $(
				R.id.btn_anim_in).getLayoutParams();
		layoutParams_rb_deleravoice.setMargins(mPaddingLeft, 0, 0, 0);
		$(R.id.btn_anim_in).setLayoutParams(layoutParams_rb_deleravoice);

		LinearLayout.LayoutParams layoutParams_rb_rb_split = (LinearLayout.LayoutParams) $(
				R.id.btn_anim_out).getLayoutParams();
		layoutParams_rb_rb_split.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_anim_out).setLayoutParams(layoutParams_rb_rb_split);

		LinearLayout.LayoutParams layoutParams_rb_rb_equalizer = (LinearLayout.LayoutParams) $(
				R.id.btn_anim_group).getLayoutParams();
		layoutParams_rb_rb_equalizer.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_anim_group).setLayoutParams(layoutParams_rb_rb_equalizer);
	}

	/**
	 * 音乐
	 */
	private void menu3Audio() {
		// The count sets how many equal gaps the width is cut into. Nine buttons are laid out
		// below, matching the deluxe count.
		int line;
		if (!isDeluxe)
			line = 3;
		else
			line = 9;
		int left = mWidthPixels - mRbWidth * line;
		// Example: deluxe with width 1080 and button width 100 gives left 180 and space 18, which
		// is clamped up to mPadding, 20.
		int space = left / (line + 1);
		int rbInterval = Math.max(mPadding, space);
		int mPaddingLeft = Math.max(rbInterval, mValue);
		int rbIntervalTmp = increaseDistance(line, mRbWidth, mPaddingLeft,
				rbInterval);

		LinearLayout.LayoutParams layoutParams_rb_volume = (LinearLayout.LayoutParams) $(
				R.id.btn_audio_volume).getLayoutParams();
		layoutParams_rb_volume.setMargins(mPaddingLeft, 0, 0, 0);
		$(R.id.btn_audio_volume).setLayoutParams(layoutParams_rb_volume);

		LinearLayout.LayoutParams layoutParams_rb_deleravoice = (LinearLayout.LayoutParams) $(
				R.id.btn_audio_dilute).getLayoutParams();
		layoutParams_rb_deleravoice.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_audio_dilute).setLayoutParams(layoutParams_rb_deleravoice);

		LinearLayout.LayoutParams layoutParams_rb_rb_split = (LinearLayout.LayoutParams) $(
				R.id.btn_audio_split).getLayoutParams();
		layoutParams_rb_rb_split.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_audio_split).setLayoutParams(layoutParams_rb_rb_split);

		LinearLayout.LayoutParams layoutParams_rb_deletefreeze = (LinearLayout.LayoutParams) $(
				R.id.btn_audio_delete).getLayoutParams();
		layoutParams_rb_deletefreeze.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_audio_delete).setLayoutParams(layoutParams_rb_deletefreeze);

		LinearLayout.LayoutParams layoutParams_rb_rb_equalizer = (LinearLayout.LayoutParams) $(
				R.id.btn_audio_equalizer).getLayoutParams();
		layoutParams_rb_rb_equalizer.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_audio_equalizer)
				.setLayoutParams(layoutParams_rb_rb_equalizer);

		LinearLayout.LayoutParams layoutParams_rb_rb_noise = (LinearLayout.LayoutParams) $(
				R.id.btn_audio_noise).getLayoutParams();
		layoutParams_rb_rb_noise.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_audio_noise).setLayoutParams(layoutParams_rb_rb_noise);

		LinearLayout.LayoutParams layoutParams_rb_rb_voice_transform = (LinearLayout.LayoutParams) $(
				R.id.btn_audio_change).getLayoutParams();
		layoutParams_rb_rb_voice_transform.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_audio_change).setLayoutParams(
				layoutParams_rb_rb_voice_transform);

		LinearLayout.LayoutParams layoutParams_rb_rb_speed = (LinearLayout.LayoutParams) $(
				R.id.btn_audio_speed).getLayoutParams();
		layoutParams_rb_rb_speed.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_audio_speed).setLayoutParams(layoutParams_rb_rb_speed);

		LinearLayout.LayoutParams layoutParams_rb_rb_copy = (LinearLayout.LayoutParams) $(
				R.id.btn_audio_copy).getLayoutParams();
		layoutParams_rb_rb_copy.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_audio_copy).setLayoutParams(layoutParams_rb_rb_copy);

	}

	/**
	 * @param isNotImage
	 *            true to also lay out the edit button before copy and delete
	 */
	private void menu3DelAndCopy(boolean isNotImage) {
		// Only the edit button's presence changes the count: 3 slots for edit, copy and delete, or
		// 2 for copy and delete.
		int length = 0;
		if (!isNotImage)
			length = 2;
		else
			length = 3;
		int left = mWidthPixels - mRbWidth * length;
		int space = left / (length + 1);
		int rbInterval = Math.max(mPadding, space);
		int mPaddingLeft = Math.max(rbInterval, mValue);
		int rbIntervalTmp = increaseDistance(length, mRbWidth, mPaddingLeft,
				rbInterval);
		// The first visible button takes the leading margin mPaddingLeft, so copy gets it only
		// when edit is absent.
		if (isNotImage) {
			LinearLayout.LayoutParams layoutParams_rb_split = (LinearLayout.LayoutParams) $(
					R.id.btn_edit3).getLayoutParams();
			layoutParams_rb_split.setMargins(mPaddingLeft, 0, 0, 0);
			$(R.id.btn_edit3).setLayoutParams(layoutParams_rb_split);

			LinearLayout.LayoutParams layoutParams_rb_rb_fliter = (LinearLayout.LayoutParams) $(
					R.id.btn_copy3).getLayoutParams();
			layoutParams_rb_rb_fliter.setMargins(rbIntervalTmp, 0, 0, 0);
			$(R.id.btn_copy3).setLayoutParams(layoutParams_rb_rb_fliter);
		} else {
			LinearLayout.LayoutParams layoutParams_rb_split = (LinearLayout.LayoutParams) $(
					R.id.btn_copy3).getLayoutParams();
			layoutParams_rb_split.setMargins(mPaddingLeft, 0, 0, 0);
			$(R.id.btn_copy3).setLayoutParams(layoutParams_rb_split);
		}

		// Delete always follows another button, so it always takes the regular gap.
		LinearLayout.LayoutParams layoutParams_rb_deleravoice = (LinearLayout.LayoutParams) $(
				R.id.btn_delete3).getLayoutParams();
		layoutParams_rb_deleravoice.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_delete3).setLayoutParams(layoutParams_rb_deleravoice);
	}

	private void menu3Edit() {
		/**
		 * 布局宽分为5等份
		 */
		int left = mWidthPixels - mRbWidth * 4;
		int space = left / 5;
		int rbInterval = Math.max(mPadding, space);
		int mPaddingLeft = Math.max(rbInterval, mValue);
		int rbIntervalTmp = increaseDistance(4, mRbWidth, mPaddingLeft,
				rbInterval);

		LinearLayout.LayoutParams layoutParams_rb_rotate = (LinearLayout.LayoutParams) $(
				R.id.btn_edit_rotate).getLayoutParams();
		layoutParams_rb_rotate.setMargins(mPaddingLeft, 0, 0, 0);
		$(R.id.btn_edit_rotate).setLayoutParams(layoutParams_rb_rotate);

		LinearLayout.LayoutParams layoutParams_rb_mirror_h = (LinearLayout.LayoutParams) $(
				R.id.btn_edit_mirror_h).getLayoutParams();
		layoutParams_rb_mirror_h.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_edit_mirror_h).setLayoutParams(layoutParams_rb_mirror_h);

		LinearLayout.LayoutParams layoutParams_rb_mirror_v = (LinearLayout.LayoutParams) $(
				R.id.btn_edit_mirror_v).getLayoutParams();
		layoutParams_rb_mirror_v.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_edit_mirror_v).setLayoutParams(layoutParams_rb_mirror_v);

		LinearLayout.LayoutParams layoutParams_rb_crop = (LinearLayout.LayoutParams) $(
				R.id.btn_edit_crop).getLayoutParams();
		layoutParams_rb_crop.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_edit_crop).setLayoutParams(layoutParams_rb_crop);
	}

}
