/*
 * Runs the edit screen's menu bar, where one level-2 or level-3 panel is visible at a time, chosen
 * by the integer pair mCurrentMenu and mCurrentLevel. onCreateView inflates the phone or pad
 * layout, converts the button sizes to pixels, positions every button once and then shows whatever
 * menu was stored before the views existed. Later, onClickMenu changes the pair, and showMenu
 * hides every panel before revealing the matching one. Clicks arrive through onMenu, which tries
 * each button group in a fixed order and forwards the first match to OnEditMenuListener. The
 * cancel buttons and onBackPressed step the level back down, and mSpecialMark holds a menu left by
 * a jump into the edit menu so resetOriginal can return to it.
 */
package com.pelvovik.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvovik.R;
import com.pelvovik.api.SdkEntryVEMulti;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.listener.OnEditMenuListener;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.mvp.model.SubtitleFragmentModel;
import com.pelvovik.ui.EditMenuView;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.utils.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.lib.ui.ExtTextView;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;

import java.util.List;

/**
 * 编辑菜单
 * Lays out the buttons of each horizontal edit menu by setting only their left margins, in pixels,
 * from the available width and a per-button width.
 * 编辑页的菜单fragment
 * Routes edit-menu clicks to OnEditMenuListener. Each onClickX(int) returns true when it handled
 * resId and false otherwise, so a caller can try the next group. onFilterThree returns nothing and
 * ignores unknown ids.
 * This fragment builds the edit menus. Each padMenu* method positions one menu's buttons in a
 * vertical column for pad layouts, and segment() relabels the two matting buttons.
 * @Description 视频编辑菜单
 */
public class EditMenuFragment extends BaseFragment implements
		View.OnClickListener, PreviewPositionListener {

	/**
	 * Level-2 menu codes. showMenu, onCancelThree, showPadMenu and resetOriginal compare
	 * mCurrentMenu against these same numbers written as literals, so renumbering one here must be
	 * matched in each of those methods.
	 */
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
	 * Level-3 codes. onCancelThree maps each one back to a level-2 parent, for example 52 to 1, 56
	 * to 2 and 57 to 5, and showMenu picks the panel for each value.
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

	// region 成员变量
	private OnEditMenuListener mListener;// 监听

	/**
	 * Level-2 panels assigned in initView. showMenu sets all of them to GONE before making at most
	 * one VISIBLE, so only one of them shows after each call.
	 */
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
	/**
	 * Phone back buttons for levels 2, 3 and 4. On phone, onClickMenu keeps one of them visible:
	 * cancel4 for level 4, cancel3 for level 3 and cancel2 otherwise. initView only assigns them
	 * on phone, so they stay null on pad.
	 */
	private ImageView mBtnCancel2;
	private ImageView mBtnCancel3;
	private ImageView mBtnCancel4;

	/**
	 * pad menu
	 * 平板的菜单按钮
	 */
	private HorizontalEditMenuView mPadBtnCancel2;
	/**
	 * Pad counterparts of the cancel buttons, assigned only when isPad is true. onClickMenu,
	 * onCancelThree and onCancelFour switch their visibility directly.
	 */
	private HorizontalEditMenuView mPadBtnCancel3;
	private HorizontalEditMenuView mPadBtnCancel4;

	/**
	 * Level-3 panels. showMenu hides all of them each time. On pad, padHeidMenu animates only the
	 * first one it finds VISIBLE, in its own check order.
	 */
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

	/**
	 * Collage last passed to editPIPEnabled. The pad reset onClickPIPThree() dereferences it, and
	 * the morph and edit branches of onClickPIPThree(int) read its media object, so editPIPEnabled
	 * must have run before those paths.
	 */
	private CollageInfo mCollageInfo;
	/**
	 * handleView的主界面
	 */
	private VideoHandlerListener mHandleListener;
	/**
	 * Shows the number that setVolume reads from a clip's mix factor, or 100 when no clip value
	 * applies in the current edit mode.
	 */
	private ExtTextView mTvVolume;// 音量值
	private EditMenuView mBtnVolumeMute;// 音量mute显示图标
	/**
	 * Phone labels that setTextBind and setTextTemplateBind switch between the bind and unbind
	 * strings.
	 */
	private EditMenuView mTvTextBind;
	private EditMenuView mTvTextTemplateBind;

	// pad
	private HorizontalEditMenuView mHBtnVolumeMute;
	/**
	 * Pad versions of the mute icon and binding labels. setVolume updates whichever of
	 * mBtnVolumeMute and mHBtnVolumeMute is non-null, because initView assigns only one of them.
	 */
	private HorizontalEditMenuView mHTvTextBind;
	private HorizontalEditMenuView mHTvTextTemplateBind;

	/**
	 * segment menu
	 * Its label is set to the keying text after a video clip is sent to onSegmentPerson.
	 */
	private EditMenuView mBtnSegmentPerson;
	/**
	 * Relabelled by segment() together with mBtnSegmentPerson, on phone only.
	 */
	private EditMenuView mBtnSegmentReverse;
	/**
	 * pad segment menu
	 */
	private HorizontalEditMenuView mBtnPadSegmentPerson;
	/**
	 * Relabelled by segment() together with mBtnPadSegmentPerson when isPad is true.
	 */
	private HorizontalEditMenuView mBtnPadSegmentReverse;

	/**
	 * Width in pixels shared among a menu's buttons. It and mRbWidth must be set before any menu3
	 * method runs. With both at 0, every gap falls back to mPadding.
	 * Screen width in pixels that the margin math divides among buttons and gaps.
	 */
	private int mWidthPixels;
	/**
	 * Screen height in pixels. Every padMenu* method centres its column inside mHeightPixels minus
	 * mTalHeight.
	 */
	private int mHeightPixels;
	/**
	 * Lower bound for the first button's left margin only. At 0 it has no effect.
	 * Lower bound for the first button's left margin; at 0, as set here, startDistance is simply
	 * the clamped interval.
	 * 内左右边距
	 */
	private int mValue = 0;
	/**
	 * Minimum gap in pixels between buttons, used whenever the computed gap is smaller.
	 * Minimum gap in pixels, passed straight to setMargins with no dp conversion.
	 * 内左右边距
	 */
	private int mPadding = 20;
	/**
	 * Width of one button in pixels. Every menu3 spacing formula multiplies it by the button
	 * count.
	 * Button width used in the spacing formulas; if it is still 0, interval becomes width / (n +
	 * 1), e.g. 1080 / 4 = 270 for three buttons.
	 * Width of one menu button in pixels, used in the margin sums. At 0 the whole screen width is
	 * split into gaps.
	 */
	int mRbWidth = 0;
	/**
	 * 按钮 高 上内边距 整个标签栏 高
	 */
	int mRbHeight = 0;
	/**
	 * Top margin of every button after the first in a pad column. onCreateView sets it from 6 dp.
	 */
	int mRbTopPadding = 0;
	/**
	 * Height removed from the screen height before a pad column is centred. onCreateView sets it
	 * by converting 0 dp.
	 */
	int mTalHeight = 0;

	/**
	 * Above zero, cancelling a speed, animation, edit or volume submenu returns to menu 1 instead
	 * of 60.
	 * 0 为默认，其他值为返回时需恢复的菜单
	 */
	private int mSpecialMark = 0;

	/**
	 * 标记,现在点击了哪个菜单;
	 * 0 means no menu. 1 to 10 are level-2 codes and 51 and up are level-3 codes.
	 * 0 means no menu is open. resetOriginal sets it back to 0 when nothing was saved.
	 */
	private int mCurrentMenu = 0;

	/**
	 * Read from the SDK UI config in onCreateView. When it is false, initVisibility hides the
	 * split, copy and delete buttons, and several layout methods use smaller button counts.
	 */
	private boolean isDeluxe = true;//是否是尊享版本
	/**
	 * Selects the HorizontalEditMenuView buttons and their highlights instead of the phone
	 * ImageView and EditMenuView buttons.
	 * This flag picks which pair of segment buttons segment() writes to. Only the pair for the
	 * current mode is used, so the other pair may never be assigned.
	 * Defaults to phone layout, where the pad-only methods above leave the views alone.
	 */
	private boolean isPad = false;
	/**
	 * 平板上变形按钮是否选中
	 */
	private boolean isMorph = false;
	// endregion

	private void editEnabled() {
		// Sets enablement from the first media of the current scene, so the scene must hold at
		// least one media object. For an image, speed, volume, voice change, reverse, freeze,
		// noise and equalizer are turned off and picture duration is turned on. A video gets the
		// opposite, plus split.
		final List<MediaObject> medias = mHandleListener.getCurrentScene().getAllMedia();
		MediaObject object = medias.get(0);
		if (object.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
			$(R.id.btn_speed).setEnabled(false);
			$(R.id.btn_volume).setEnabled(false);
			$(R.id.btn_voice_change).setEnabled(false);
			$(R.id.btn_upside_down).setEnabled(false);
			$(R.id.btn_freeze).setEnabled(false);
			$(R.id.btn_noise).setEnabled(false);
			// Motion images also lose split and reverse segmentation. Still images get reverse
			// segmentation enabled.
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
		// The tag must be a VideoOb or null for this cast. btn_text is enabled only when isExtPic
		// is 1. Replace, filter, adjust and beauty are enabled only when isExtPic is not 1, and
		// with a null tag those four keep their previous state.
		VideoOb videoOb = (VideoOb) object.getTag();
		$(R.id.btn_text).setEnabled(videoOb != null && videoOb.isExtPic == 1);
		if (videoOb != null) {
			$(R.id.btn_replace).setEnabled(videoOb.isExtPic != 1);
			$(R.id.btn_filter).setEnabled(videoOb.isExtPic != 1);
			$(R.id.btn_adjust).setEnabled(videoOb.isExtPic != 1);
			$(R.id.btn_beauty).setEnabled(videoOb.isExtPic != 1);
		}
	}

	/**
	 * Passes the button count, button width, first-button margin and minimum gap to
	 * Utils.increaseDistance. Every horizontal menu uses the result as the left margin of each
	 * button after the first.
	 */
	private int increaseDistance(int btnNum, int btnWidth, int firstBtnGap,
			int otherBtnGap) {
		return Utils.increaseDistance(btnNum, btnWidth, firstBtnGap, otherBtnGap);
	}

	/**
	 * Menu levels start at 1.
	 * 标记,现在在第几级菜单
	 * Levels 1 to 4. onBackPressed does nothing for any other value.
	 * The level starts at 1. resetOriginal returns it to 1 when there is no saved menu.
	 */
	private int mCurrentLevel = 1;
	private int mTempCurrentLevel = 1;

	/**
	 * Phone-only layout pass that onCreateView runs once after the pixel sizes are set, since
	 * every method here reads mWidthPixels, mRbWidth, mPadding and mValue. The delete-and-copy row
	 * is laid out with its edit button here; showMenu redoes it without that button in edit mode
	 * 12.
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
		menu3DelAndCopy(true);
		menu3PIP();
		menu3Filter();
		menu3Volume();
		menu3Watermark();
		menu3Effect();
		menu3TextTemplate();
	}

	/**
	 * Pad counterpart of initMenu. It positions buttons by top margin from mHeightPixels,
	 * mTalHeight, mRbHeight and mRbTopPadding. Like initMenu, it lays out the delete-and-copy
	 * column with the edit slot until showMenu recomputes it.
	 */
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
		// The same view ids are cast to HorizontalEditMenuView on pad and to ImageView or
		// EditMenuView on phone. The layout inflated in onCreateView must match isPad, or these
		// casts throw ClassCastException. The cancel buttons route their taps back to onClick.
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

		// Level-3 panels are looked up in both modes because showMenu hides and shows them
		// whatever the device.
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

		// The mute icon, binding labels and segment labels go into pad-typed or phone-typed
		// fields, so any code that updates them must check isPad or test for null, as setVolume
		// does.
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
		// The volume number view is shared by both layouts and cast to ExtTextView in either mode.
		mTvVolume = (ExtTextView) $(R.id.tv_volume);
	}

	/**
	 * 隐藏一些功能
	 */
	private void initVisibility() {
		// When the build is not deluxe, this hides the split, copy and delete buttons of the edit,
		// audio, text, text-template, sticker and PIP menus. The layout pass still sets margins on
		// those hidden views afterwards.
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

	/**
	 * Places the three animation buttons in a row. Example with a 1080-pixel screen, 156-pixel
	 * buttons, a 12-pixel mPadding and a 120-pixel mValue: left is 1080 - 468 = 612, space 153,
	 * rbInterval max(12, 153) = 153 and the first margin max(153, 120) = 153. The other two
	 * buttons use the increaseDistance result.
	 */
	private void menu3Anim() {
		/**
		 * 布局宽分为4等份
		 */
		int left = mWidthPixels - mRbWidth * 3;
		// Integer division by count plus one gives one gap before each button plus one after the
		// last, here four gaps for three buttons.
		int space = left / 4;
		// The clamp keeps a gap of at least mPadding when the buttons together are wider than the
		// screen and left goes negative.
		int rbInterval = Math.max(mPadding, space);
		int mPaddingLeft = Math.max(rbInterval, mValue);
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
		// The button count depends on isDeluxe: 3 when it is false, 9 otherwise. With nine
		// 156-pixel buttons on a 1080-pixel screen, left is 1080 - 1404 = -324 and space is -32,
		// because Java truncates toward zero, so rbInterval falls back to mPadding.
		int line;
		if (!isDeluxe)
			line = 3;
		else
			line = 9;
		int left = mWidthPixels - mRbWidth * line;
		int space = left / (line + 1);
		int rbInterval = Math.max(mPadding, space);
		int mPaddingLeft = Math.max(rbInterval, mValue);
		int rbIntervalTmp = increaseDistance(line, mRbWidth, mPaddingLeft,
				rbInterval);

		// btn_audio_volume takes the first margin. The remaining eight buttons all take
		// rbIntervalTmp, whichever count was chosen above.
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
		// isNotImage true lays out three slots (edit, copy and delete). False lays out two, with
		// copy taking the first margin. showMenu calls it with false in edit mode 12, where it
		// also hides btn_edit3.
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
		// Only the first visible button takes mPaddingLeft, so the flag decides whether btn_edit3
		// or btn_copy3 starts the row.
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

		// btn_delete3 always follows with the increaseDistance gap, in both the two-slot and the
		// three-slot form.
		LinearLayout.LayoutParams layoutParams_rb_deleravoice = (LinearLayout.LayoutParams) $(
				R.id.btn_delete3).getLayoutParams();
		layoutParams_rb_deleravoice.setMargins(rbIntervalTmp, 0, 0, 0);
		$(R.id.btn_delete3).setLayoutParams(layoutParams_rb_deleravoice);
	}

	/**
	 * Four edit tools: rotate, horizontal mirror, vertical mirror and crop. With 1080 and 156, the
	 * gap is (1080 - 624) / 5 = 91 and the first margin is max(91, 120) = 120 when mValue is 120,
	 * so mValue can push the first button further right than the even gap.
	 */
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

    /**
     * Same spacing scheme as the other level-3 rows, for four effect buttons. leftMargin goes to
     * edit, and rightMargin, the increaseDistance result, is passed as the left margin of copy,
     * role and delete.
     */
    private void menu3Effect() {
        int btn_effect_size = 4;
        int space = (mWidthPixels - mRbWidth * btn_effect_size) / (btn_effect_size + 1);
        space = Math.max(mPadding, space);
        int leftMargin = Math.max(space, mValue);
        int rightMargin = increaseDistance(btn_effect_size, mRbWidth, leftMargin, space);
        LinearLayout.LayoutParams layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_effect_edit).getLayoutParams();
        layoutParams.setMargins(leftMargin, 0, 0, 0);
        $(R.id.btn_effect_edit).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_effect_copy).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_effect_copy).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_effect_role).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_effect_role).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_effect_delete).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_effect_delete).setLayoutParams(layoutParams);

    }

    /**
     * Filter and adjust share one slot: editFilterThree shows exactly one of them, so both get the
     * margin mWidthPixels / 2 - (mRbWidth / 2) * 3. With 1080 and 156 that is 540 - 78 * 3 = 306,
     * and the delete button sits one button width further along.
     */
    private void menu3Filter() {
        LinearLayout.LayoutParams layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_filter3).getLayoutParams();
        layoutParams.setMargins(mWidthPixels / 2 - (mRbWidth / 2) * 3, 0, 0, 0);
        $(R.id.btn_filter3).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_adjust3).getLayoutParams();
        layoutParams.setMargins(mWidthPixels / 2 - (mRbWidth / 2) * 3, 0, 0, 0);
        $(R.id.btn_adjust3).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_filter3_delete).getLayoutParams();
        layoutParams.setMargins(mRbWidth, 0, 0, 0);
        $(R.id.btn_filter3_delete).setLayoutParams(layoutParams);

    }

    /**
     * The PIP row counts 23 buttons when deluxe and 22 otherwise. With the example sizes the gap
     * is (1080 - 23 * 156) / 24 = -112, so the clamp switches it to mPadding and every later
     * button uses the increaseDistance result computed from that.
     */
    private void menu3PIP() {
        int btn_pip_size;
        if (isDeluxe) {
            btn_pip_size = 23;
        } else {
            btn_pip_size = 22;
        }
        int space = (mWidthPixels - mRbWidth * btn_pip_size) / (btn_pip_size + 1);
        space = Math.max(mPadding, space);
        int leftMargin = Math.max(space, mValue);
        int rightMargin = increaseDistance(btn_pip_size, mRbWidth, leftMargin, space);
        LinearLayout.LayoutParams layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_split).getLayoutParams();
        layoutParams.setMargins(leftMargin, 0, 0, 0);
        $(R.id.btn_pip_split).setLayoutParams(layoutParams);

        // When not deluxe, btn_pip_speed takes leftMargin just like btn_pip_split, and
        // initVisibility hides btn_pip_split in that case.
        if (isDeluxe) {
            layoutParams


                    = (LinearLayout.LayoutParams) $(R.id.btn_pip_speed).getLayoutParams();
            layoutParams.setMargins(rightMargin, 0, 0, 0);
            $(R.id.btn_pip_speed).setLayoutParams(layoutParams);
        } else {
            layoutParams


                    = (LinearLayout.LayoutParams) $(R.id.btn_pip_speed).getLayoutParams();
            layoutParams.setMargins(leftMargin, 0, 0, 0);
            $(R.id.btn_pip_speed).setLayoutParams(layoutParams);
        }

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_keying).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_keying).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_mixed).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_mixed).setLayoutParams(layoutParams);


        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_volume).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_volume).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_picture_duration).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_picture_duration).setLayoutParams(layoutParams);


        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_cutout).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_cutout).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_morph).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_morph).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_morph).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_morph).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_mask).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_mask).setLayoutParams(layoutParams);


        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_equalizer).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_equalizer).setLayoutParams(layoutParams);


        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_delete).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_delete).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_anim).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_anim).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_level).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_level).setLayoutParams(layoutParams);


        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_edit).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_edit).setLayoutParams(layoutParams);


        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_switch).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_switch).setLayoutParams(layoutParams);


        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_replace).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_replace).setLayoutParams(layoutParams);


        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_filter).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_filter).setLayoutParams(layoutParams);


        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_adjust).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_adjust).setLayoutParams(layoutParams);


        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_alpha).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_alpha).setLayoutParams(layoutParams);


        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_beauty).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_beauty).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_copy).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_copy).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_upside_down).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_upside_down).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_noise).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_noise).setLayoutParams(layoutParams);


        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_freeze).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_pip_freeze).setLayoutParams(layoutParams);

    }

    /**
     * Two speed buttons. With the example sizes the gap is (1080 - 312) / 3 = 256, which beats
     * both mPadding and a 120-pixel mValue, so the first margin is 256.
     */
    private void menu3Speed() {
        int btn_transition_size = 2;
        int space = (mWidthPixels - mRbWidth * btn_transition_size) / (btn_transition_size + 1);
        space = Math.max(mPadding, space);
        int leftMargin = Math.max(space, mValue);
        int rightMargin = increaseDistance(btn_transition_size, mRbWidth, leftMargin, space);
        LinearLayout.LayoutParams layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_speed_conventional).getLayoutParams();
        layoutParams.setMargins(leftMargin, 0, 0, 0);
        $(R.id.btn_speed_conventional).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_speed_curve).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_speed_curve).setLayoutParams(layoutParams);
    }

    /**
     * The sticker row counts 3 buttons when not deluxe, where initVisibility hides split, copy and
     * delete, and 6 otherwise. btn_sticker_edit takes the first margin and the rest take the
     * increaseDistance gap.
     */
    private void menu3Sticker() {
        int btn_sticker_size;
        if (!isDeluxe) {
            btn_sticker_size = 3;
        } else {
            btn_sticker_size = 6;
        }
        int space = (mWidthPixels - mRbWidth * btn_sticker_size) / (btn_sticker_size + 1);
        space = Math.max(mPadding, space);
        int leftMargin = Math.max(space, mValue);
        int rightMargin = increaseDistance(btn_sticker_size, mRbWidth, leftMargin, space);
        LinearLayout.LayoutParams layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_sticker_edit).getLayoutParams();
        layoutParams.setMargins(leftMargin, 0, 0, 0);
        $(R.id.btn_sticker_edit).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_sticker_copy).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_sticker_copy).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_sticker_delete).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_sticker_delete).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_sticker_split).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_sticker_split).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_sticker_anim).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_sticker_anim).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_sticker_mirror).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_sticker_mirror).setLayoutParams(layoutParams);
    }

    /**
     * Ten text buttons. At 156 pixels each they already exceed a 1080-pixel screen, so space falls
     * back to mPadding and the first margin to mValue when mValue is larger.
     */
    private void menu3Text() {
        int btn_text_size = 10;
        int space = (mWidthPixels - mRbWidth * btn_text_size) / (btn_text_size + 1);
        space = Math.max(mPadding, space);
        int leftMargin = Math.max(space, mValue);
        int rightMargin = increaseDistance(btn_text_size, mRbWidth, leftMargin, space);

        LinearLayout.LayoutParams layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_style).getLayoutParams();
        layoutParams.setMargins(leftMargin, 0, 0, 0);
        $(R.id.btn_text_style).setLayoutParams(layoutParams);

        layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_copy).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_copy).setLayoutParams(layoutParams);

        layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_split).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_split).setLayoutParams(layoutParams);

        layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_color).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_color).setLayoutParams(layoutParams);

        layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_to_speech).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_to_speech).setLayoutParams(layoutParams);

        layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_flower).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_flower).setLayoutParams(layoutParams);

        layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_binding).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_binding).setLayoutParams(layoutParams);

        layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_align).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_align).setLayoutParams(layoutParams);

        layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_delete).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_delete).setLayoutParams(layoutParams);

        layoutParams
                = (LinearLayout.LayoutParams) $(R.id.btn_text_anim).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_anim).setLayoutParams(layoutParams);
    }

    /**
     * Six text-template buttons. Replace takes the first margin and the other five share the
     * increaseDistance gap.
     */
    private void menu3TextTemplate() {
        int btn_text_template_size = 6;
        int space = (mWidthPixels - mRbWidth * btn_text_template_size) / (btn_text_template_size + 1);
        space = Math.max(mPadding, space);
        int leftMargin = Math.max(space, mValue);
        int rightMargin = increaseDistance(btn_text_template_size, mRbWidth, leftMargin, space);

        LinearLayout.LayoutParams layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_template_replace).getLayoutParams();
        layoutParams.setMargins(leftMargin, 0, 0, 0);
        $(R.id.btn_text_template_replace).setLayoutParams(layoutParams);


        layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_template_text_to_speech).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_template_text_to_speech).setLayoutParams(layoutParams);


        layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_template_split).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_template_split).setLayoutParams(layoutParams);


        layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_template_binding).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_template_binding).setLayoutParams(layoutParams);

        layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_template_copy).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_template_copy).setLayoutParams(layoutParams);

        layoutParams

                = (LinearLayout.LayoutParams) $(R.id.btn_text_template_delete).getLayoutParams();
        layoutParams.setMargins(rightMargin, 0, 0, 0);
        $(R.id.btn_text_template_delete).setLayoutParams(layoutParams);

    }
    /**
     * 背景菜单
     */
    private void menuBackground() {
        // Three background buttons. Example: (1080 - 468) / 4 = 153, first margin max(153,
        // mValue), and style and blurry take the increaseDistance result.
        int length = 3;
        int ww = mRbWidth;
        int interval = (mWidthPixels - length * ww) / (length +1);
        interval = Math.max(mPadding, interval);//间隔
        int startDistance = Math.max(interval, mValue);//起始边距
        int centerDistance = increaseDistance(length, ww, startDistance, interval);//第2个起始位置并居中


        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_canvas_color).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.btn_canvas_color).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_canvas_style).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_canvas_style).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_canvas_blurry).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_canvas_blurry).setLayoutParams(layoutParams);

    }


    /**
     * 滤镜美化菜单
     */
    private void menuFilter() {
        // Uses a fixed 52 dp width instead of mRbWidth. The first button starts at half the screen
        // minus three half widths, for example 540 - 78 * 3 = 306 for a 156-pixel width, and the
        // second sits one width after the first.
        int dimensionPixelSize = CoreUtils.dip2px(getContext(), 52);
        int startDistance = mWidthPixels / 2 - dimensionPixelSize / 2 * 3;
        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_new_filter).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.btn_new_filter).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_new_adjust).getLayoutParams();
        layoutParams.setMargins(dimensionPixelSize, 0, 0, 0);
        $(R.id.btn_new_adjust).setLayoutParams(layoutParams);


    }

    /**
     * 画中画菜单
     */
    private void menuPIP() {
        // A single button centred with no mPadding or mValue clamp: (1080 - 156) / 2 = 462 on the
        // example screen.
        int length = 1;
        int ww = mRbWidth;
        int interval = (mWidthPixels - length * ww) / (length + 1);
        int startDistance = interval;//起始边距


        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_new_pip).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.btn_new_pip).setLayoutParams(layoutParams);


    }

    /**
     * 音频菜单
     */
    private void menuAudio() {
        // The interval is the gap for five slots, and every button after btn_music_many takes it
        // directly, without increaseDistance. Example: (1080 - 780) / 6 = 50, so the gaps are 50
        // and the first margin is max(50, mValue).
        int length;
        int ww = mRbWidth;
        int interval;
        length = 5;
        interval = (mWidthPixels - length * ww) / (length + 1);

        interval = Math.max(mPadding, interval);//间隔
        int startDistance = Math.max(interval, mValue);//起始边距
        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_music_many).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.btn_music_many).setLayoutParams(layoutParams);


        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_sound_effects).getLayoutParams();
        layoutParams.setMargins(interval, 0, 0, 0);
        $(R.id.btn_sound_effects).setLayoutParams(layoutParams);


        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_kadian).getLayoutParams();
        layoutParams.setMargins(interval, 0, 0, 0);
        $(R.id.btn_kadian).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio).getLayoutParams();
        layoutParams.setMargins(interval, 0, 0, 0);
        $(R.id.btn_audio).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_voice_volume).getLayoutParams();
        layoutParams.setMargins(interval, 0, 0, 0);
        $(R.id.btn_voice_volume).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_extract_music).getLayoutParams();
        layoutParams.setMargins(interval, 0, 0, 0);
        $(R.id.btn_extract_music).setLayoutParams(layoutParams);


        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_sound_changer).getLayoutParams();
        layoutParams.setMargins(interval, 0, 0, 0);
        $(R.id.btn_sound_changer).setLayoutParams(layoutParams);


    }

    /**
     * 涂鸦Button
     */
    private void menuDoodle() {
        // Centres the single doodle button the same way as menuPIP, with (width - button width) /
        // 2 and no clamp.
        int length = 1;
        int ww = mRbWidth;
        int interval = (mWidthPixels - length * ww) / (length + 1);
        int startDistance = interval;//起始边距
        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_doodle).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.btn_doodle).setLayoutParams(layoutParams);

    }


    /**
     * 水印Button
     */
    private void menu3Watermark() {
        // Watermark level-3 row of four buttons. btn_water comes first, then replace, position and
        // delete at the increaseDistance gap.
        int length = 4;
        int ww = mRbWidth;
        int interval = (mWidthPixels - length * ww) / (length + 1);
        interval = Math.max(mPadding, interval);//间隔
        int startDistance = Math.max(interval, mValue);//起始边距
        int centerDistance = increaseDistance(length, ww, startDistance, interval);//第2个起始位置并居中

        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_water).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.btn_water).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_watermark_replace).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_watermark_replace).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_watermark_position).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_watermark_position).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_watermark_delete).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_watermark_delete).setLayoutParams(layoutParams);

    }
    /**
     * SEGMENT菜单
     */
    private void menu3segment() {

        // Two segmentation buttons, with btn_segment_person first. segment() later changes only
        // their text, so these margins stay as set here.
        int length = 2;
        int ww = mRbWidth;
        int interval = (mWidthPixels - length * ww) / (length + 1);
        interval = Math.max(mPadding, interval);//间隔
        int startDistance = Math.max(interval, mValue);//起始边距
        int centerDistance = increaseDistance(length, ww, startDistance, interval);//第2个起始位置并居中


        LinearLayout.LayoutParams layoutParams;

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_segment_person).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.btn_segment_person).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_segment_reverse).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_segment_reverse).setLayoutParams(layoutParams);

    }
    /**
     * VOLUME菜单
     */
    private void menu3Volume() {

        // Three slots. rl_volume and btn_volume_mute both take startDistance, and only
        // btn_volume_voice gets the increaseDistance gap.
        int length = 3;
        int ww = mRbWidth;
        int interval = (mWidthPixels - length * ww) / (length + 1);
        interval = Math.max(mPadding, interval);//间隔
        int startDistance = Math.max(interval, mValue);//起始边距
        int centerDistance = increaseDistance(length, ww, startDistance, interval);//第2个起始位置并居中


        LinearLayout.LayoutParams layoutParams;

        layoutParams = (LinearLayout.LayoutParams) $(R.id.rl_volume).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.rl_volume).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_volume_mute).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.btn_volume_mute).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_volume_voice).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_volume_voice).setLayoutParams(layoutParams);

    }
    /**
     * 效果
     */
    private void menuEffect() {
        // Centres the single effects button the same way as menuPIP, without clamping.
        int length = 1;
        int ww = mRbWidth;
        int interval = (mWidthPixels - length * ww) / (length + 1);
        int startDistance = interval;
        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_effects).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.btn_effects).setLayoutParams(layoutParams);
    }

    /**
     * 编辑栏
     */
    private void menuEdit() {
        int length;
        int ww = mRbWidth;
        int interval;


        // 24 buttons when deluxe and 21 otherwise. With the example sizes the interval is (1080 -
        // 3744) / 25 = -106, which is clamped to mPadding, and startDistance becomes mValue
        // whenever mValue is the larger value.
        length = isDeluxe ? 24 : 21;
        interval = (mWidthPixels - length * ww) / (length + 1);


        interval = Math.max(mPadding, interval);//间隔
        int startDistance = Math.max(interval, mValue);//起始边距

        int centerDistance = increaseDistance(length, ww, startDistance, interval);//第2个起始位置并居中


        LinearLayout.LayoutParams layoutParams;

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_split).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.btn_split).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_transition).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_transition).setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_speed).getLayoutParams();

        // In non-deluxe builds btn_speed takes the start margin, and initVisibility hides
        // btn_split there.
        if (isDeluxe) {
            layoutParams.setMargins(centerDistance, 0, 0, 0);
        } else {
            layoutParams.setMargins(startDistance, 0, 0, 0);
        }
        $(R.id.btn_speed).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_keying).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_keying).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_volume).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_volume).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_picture_duration).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_picture_duration).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_blurry).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_blurry).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_anim).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_anim).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_morph).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_morph).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_delete).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_delete).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_edit).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_edit).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_switch_pip).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_switch_pip).setLayoutParams(layoutParams);


        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_replace).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_replace).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_filter).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_filter).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_adjust).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_adjust).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_equalizer).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_equalizer).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_background).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_background).setLayoutParams(layoutParams);


        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_alpha).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_alpha).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_noise).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_noise).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_mask).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_mask).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_cutout).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_cutout).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_beauty).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_beauty).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_voice_change).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_voice_change).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_copy).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_copy).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_upside_down).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_upside_down).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_freeze).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_freeze).setLayoutParams(layoutParams);


        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_text).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_text).setLayoutParams(layoutParams);


    }

    /**
     * 比例菜单
     */
    private void menuProportion() {
        // Six aspect buttons measured at a fixed 56 dp rather than mRbWidth. rl_original takes the
        // first margin and the five ratio buttons follow at the increaseDistance gap.
        int dimensionPixelSize = CoreUtils.dip2px(getContext(), 56);
        int length = 6;
        int ww = dimensionPixelSize;
        int interval = (mWidthPixels - length * ww) / (length + 1);
        interval = Math.max(mPadding, interval);//间隔
        int startDistance = Math.max(interval, mValue);//起始边距
        int centerDistance = increaseDistance(length, ww, startDistance, interval);//第2个起始位置并居中
        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) $(R.id.rl_original).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.rl_original).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_9_16).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_9_16).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_3_4).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_3_4).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_1_1).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_1_1).setLayoutParams(layoutParams);


        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_4_3).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_4_3).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_16_9).getLayoutParams();
        layoutParams.setMargins(centerDistance, 0, 0, 0);
        $(R.id.btn_16_9).setLayoutParams(layoutParams);

    }

    /**
     * 文字菜单的按钮间距
     */
    private void menuText() {
        // btn_subtitle_template is forced visible before its margin is set. The gap formula
        // divides the width for six buttons, and five are placed: new text first, then template,
        // subtitle recognition, lyrics recognition and sticker.
        $(R.id.btn_subtitle_template).setVisibility(View.VISIBLE);
        int maxMargin = Math.max(mPadding, (mWidthPixels - mRbWidth * 6) / 7);
        //内左右边距
        int marginLeft = Math.max(maxMargin, mValue);
        //实际内左右边距
        int actualMarginLeft = increaseDistance(6, mRbWidth, marginLeft, maxMargin);
        LinearLayout.LayoutParams newTextParams = (LinearLayout.LayoutParams) $(R.id.btn_new_text).getLayoutParams();
        newTextParams.setMargins(marginLeft, 0, 0, 0);
        $(R.id.btn_new_text).setLayoutParams(newTextParams);
        LinearLayout.LayoutParams subtitleTemplateParams = (LinearLayout.LayoutParams) $(R.id.btn_subtitle_template).getLayoutParams();
        subtitleTemplateParams.setMargins(actualMarginLeft, 0, 0, 0);
        $(R.id.btn_subtitle_template).setLayoutParams(subtitleTemplateParams);
        LinearLayout.LayoutParams identifySubtitlesParams = (LinearLayout.LayoutParams) $(R.id.btn_identify_subtitles).getLayoutParams();
        identifySubtitlesParams.setMargins(actualMarginLeft, 0, 0, 0);
        $(R.id.btn_identify_subtitles).setLayoutParams(identifySubtitlesParams);

        LinearLayout.LayoutParams identifyLyricsParams = (LinearLayout.LayoutParams) $(R.id.btn_identify_lyrics).getLayoutParams();
        identifyLyricsParams.setMargins(actualMarginLeft, 0, 0, 0);
        $(R.id.btn_identify_lyrics).setLayoutParams(identifyLyricsParams);

        LinearLayout.LayoutParams stickerParams = (LinearLayout.LayoutParams) $(R.id.btn_sticker).getLayoutParams();
        stickerParams.setMargins(actualMarginLeft, 0, 0, 0);
        $(R.id.btn_sticker).setLayoutParams(stickerParams);
    }

    /**
     * 水印
     */
    private void menuWatermark() {
        // Three watermark buttons. btn_add_watermark takes the first margin, and mosaic and
        // watermark removal follow at the increaseDistance gap.
        int maxMargin = Math.max(mPadding, (mWidthPixels - mRbWidth * 3) / 4);
        //内左右边距
        int marginLeft = Math.max(maxMargin, mValue);
        //实际内左右边距
        int actualMarginLeft = increaseDistance(3, mRbWidth, marginLeft, maxMargin);
        LinearLayout.LayoutParams newTextParams = (LinearLayout.LayoutParams) $(R.id.btn_add_watermark).getLayoutParams();
        newTextParams.setMargins(marginLeft, 0, 0, 0);
        $(R.id.btn_add_watermark).setLayoutParams(newTextParams);
        LinearLayout.LayoutParams rbNewTextParams = (LinearLayout.LayoutParams) $(R.id.btn_mosaic).getLayoutParams();
        rbNewTextParams.setMargins(actualMarginLeft, 0, 0, 0);
        $(R.id.btn_mosaic).setLayoutParams(rbNewTextParams);
        LinearLayout.LayoutParams rbNewTextParams1 = (LinearLayout.LayoutParams) $(R.id.btn_watermark).getLayoutParams();
        rbNewTextParams1.setMargins(actualMarginLeft, 0, 0, 0);
        $(R.id.btn_watermark).setLayoutParams(rbNewTextParams1);
    }

    /**
     * 取消第四级菜单,返回到第三级菜单
     */
    private void onCancelFour() {
        // Steps from level 4 to 3. Speed, animation, edit and volume (51, 52, 53, 62) go back to
        // PIP menu 60, or to edit menu 1 when a special mark is set. Any other code keeps its
        // value, and showMenu displays it again.
        mCurrentLevel = 3;
        // On pad, padHeidMenu runs while the level-4 panel is still marked VISIBLE, because it
        // only animates a visible panel; showMenu at the end then switches the panels.
        if (isPad) {
            mPadBtnCancel3.setVisibility(View.VISIBLE);
            padHeidMenu();
            mPadBtnCancel4.setVisibility(View.GONE);
        } else {
            mBtnCancel3.setVisibility(View.VISIBLE);
            mBtnCancel4.setVisibility(View.GONE);
        }
        if (mCurrentMenu == 51 || mCurrentMenu == 52
                || mCurrentMenu == 53 || mCurrentMenu == 62) {
            if (mSpecialMark > 0) {
                mCurrentMenu = 1;
            } else {
                mCurrentMenu = 60;
            }
        }
        showMenu();
    }

    /**
     * 是否点击添加画中画菜单
     */
    private boolean onClickPIP(int id) {
        // Only btn_new_pip matches. On pad the button is highlighted before onNewPIP is called,
        // and showPadMenu clears it again for menu 4.
        if (id == R.id.btn_new_pip) {
            if (isPad) {
                onClickPIP(true);
            }
            mListener.onNewPIP();
            return true;
        }
        return false;
    }

    /**
     * 是否点击编辑菜单
     */
    private boolean onClickEdit(int id) {
        // On pad, all edit-menu highlights are cleared and editEnabled reruns before the id is
        // checked. This happens for every id onMenu passes through here, including ids that end in
        // return false.
        if (isPad){
            onClickEdit();
        }
        if (id == R.id.btn_split) {
            mListener.onSplit();
        }else if (id == R.id.btn_transition) {
            mListener.onTransition();
        } else if (id == R.id.btn_speed) {
            mCurrentMenu = 51;
            // The pre-increment raises the field before onClickMenu runs, for example from 2 to 3.
            // Its level comparison then sees equal values, so no pad slide-in starts on this path,
            // but the level-3 cancel button does appear.
            onClickMenu(mCurrentMenu, ++mCurrentLevel);
        } else if (id == R.id.btn_volume) {
            mCurrentMenu = 62;
            onClickMenu(mCurrentMenu, ++mCurrentLevel);
            // setVolume runs after the panel switch, so the mute icon and number show the current
            // clip's mix factor.
            setVolume();
        } else if (id == R.id.btn_anim) {
            mCurrentMenu = 52;
            onClickMenu(mCurrentMenu, ++mCurrentLevel);
        } else if (id == R.id.btn_morph) {
            // On pad the highlight toggles with isMorph, which onClickEdit() reapplies whenever it
            // clears the other highlights. Phone selection is set through morph(boolean) instead.
            mListener.onMorph();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_morph);
                if (isMorph) {
                    isMorph = false;
                    btn.setBackground(false);
                } else {
                    isMorph = true;
                    btn.setBackground(true);
                }
            }
        } else if (id == R.id.btn_delete) {
            mListener.onDelete();
        }else if (id == R.id.btn_keying) {
            // Reads the first media of the current scene. A video sends onSegmentPerson and
            // relabels the person button with the keying text. Anything else opens segment menu 67
            // one level deeper and labels both buttons from its VideoOb tag.
            MediaObject mediaOb = (MediaObject) mHandleListener.getCurrentScene().getAllMedia().get(0);
            if (mediaOb.getMediaType() == MediaType.MEDIA_VIDEO_TYPE){
                mListener.onSegmentPerson();
                if (isPad) {
                    mBtnPadSegmentPerson.setText(getString(R.string.edit_menu_keying));
                } else {
                    mBtnSegmentPerson.setText(getString(R.string.edit_menu_keying));
                }
            }else {
                mCurrentMenu = 67;
                onClickMenu(mCurrentMenu, ++mCurrentLevel);
                segment((VideoOb) mediaOb.getTag());
            }
        } else if (id == R.id.btn_picture_duration) {
            mListener.onPictureDuration();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_picture_duration);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_edit) {
            // Rotation is enabled only when the media reports isShowByRectF. Menu 53 then shows
            // the rotate, mirror and crop row.
            MediaObject mediaOb = (MediaObject) mHandleListener.getCurrentScene().getAllMedia().get(0);
            if ((mediaOb).isShowByRectF()) {
                //支持旋转时旋转按钮激活
                $(R.id.btn_edit_rotate).setEnabled(true);
            } else {
                $(R.id.btn_edit_rotate).setEnabled(false);
            }
            mCurrentMenu = 53;
            onClickMenu(mCurrentMenu, ++mCurrentLevel);
        } else if (id == R.id.btn_switch_pip) {
            mListener.onSwitchPIP();
        } else if (id == R.id.btn_blurry) {
            mListener.onBlurry();
        } else if (id == R.id.btn_replace) {
            mListener.onReplace();
        } else if (id == R.id.btn_filter) {
            mListener.onFilter();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_filter);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_adjust) {
            mListener.onAdjust();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_adjust);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_equalizer) {
            mListener.onEqualizer();
        } else if (id == R.id.btn_background) {
            // Background opens code 66, which showMenu maps to the level-2 background panel and
            // onCancelThree maps back to edit menu 1.
            mCurrentMenu = 66;
            onClickMenu(mCurrentMenu, ++mCurrentLevel);
        } else if (id == R.id.btn_mask) {
            mListener.onMask();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_mask);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_cutout) {
            mListener.onCutout();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_cutout);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_alpha) {
            mListener.onAlpha();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_alpha);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_noise) {
            mListener.onNoise();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_noise);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_beauty) {
            mListener.onBeauty();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_beauty);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_voice_change) {
            mListener.onVoiceChanger();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_voice_change);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_copy) {
            mListener.onCopy();
        } else if (id == R.id.btn_text) {
            mListener.onText();
        } else if (id == R.id.btn_upside_down) {
            mListener.onUpsideDown();
        } else if (id == R.id.btn_freeze) {
            mListener.onFreeze();
        } else {
            // Unmatched ids return false, so onMenu moves on to the next group.
            return false;
        }

        return true;
    }

    /**
     * 是否点击涂鸦
     */
    private boolean onClickDoodle(int id) {
        // On pad, the doodle highlight is cleared first, then set again only when btn_doodle
        // itself was tapped.
        if (isPad){
            onClickDoodle();
        }
        if (id == R.id.btn_doodle) {
            mListener.onNewDoodle();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_doodle);
                btn.setBackground(true);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 是否点击画中画拷贝删除菜单
     */
    private boolean onClickDelAndCopy(int id) {
        // Copy, delete and edit for the delete-and-copy panel. On pad, btn_edit3's highlight is
        // cleared on every pass and set again only when edit is tapped.
        if (isPad){
            onClickDelAndCopy();
        }
        if (id == R.id.btn_copy3) {
            mListener.onCopy();
        } else if (id == R.id.btn_delete3) {
            mListener.onDelete();
        } else if (id == R.id.btn_edit3) {
            mListener.onEdit();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_edit3);
                btn.setBackground(true);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 是否点击滤镜
     */
    private boolean onClickFilter(int id) {
        // On pad, both filter highlights are cleared first, and then only the tapped one is lit.
        if (isPad){
            onClickFilter();
        }
        if (id == R.id.btn_new_filter) {
            mListener.onNewFilter();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_new_filter);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_new_adjust) {
            mListener.onNewAdjust();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_new_adjust);
                btn.setBackground(true);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 是否点击特效
     */
    private boolean onClickEffect(int id) {
        // Handles the level-2 effects button and the level-3 effect row. On pad, effects, edit and
        // role light up, while copy and delete only notify the listener.
        if (isPad){
            onClickEffect();
        }
        if (id == R.id.btn_effects) {
            mListener.onNewEffect();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_effects);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_effect_edit) {
            mListener.onEdit();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_effect_edit);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_effect_copy) {
            mListener.onCopy();
        } else if (id == R.id.btn_effect_role) {
            mListener.onRole();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_effect_role);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_effect_delete) {
            mListener.onDelete();
        } else {
            return false;
        }
        return true;
    }

    /**
     * 是否点击音乐
     */
    private boolean onClickAudio(int id) {
        // Covers the level-2 audio buttons and the level-3 audio row. btn_voice_volume and
        // btn_audio_volume both call onVolume, but only btn_audio_volume is highlighted on pad.
        if (isPad){
            onClickAudio();
        }
        if (id == R.id.btn_sound_effects) {
            mListener.onSoundEffects();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_sound_effects);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_voice_volume) {
            mListener.onVolume();
        } else if (id == R.id.btn_music_many) {
            mListener.onMusicMany();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_music_many);
                btn.setBackground(true);
            }
        }else if (id == R.id.btn_kadian) {
            mListener.onKadian();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_kadian);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_extract_music) {
            mListener.onExtractMusic();
        } else if (id == R.id.btn_sound_changer) {
            mListener.onVoiceChanger();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_sound_changer);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_audio) {
            mListener.onAudio();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_audio);
                btn.setBackground(true);
            }

        } else if (id == R.id.btn_audio_volume) {
            mListener.onVolume();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_audio_volume);
                btn.setBackground(true);
            }

        } else if (id == R.id.btn_audio_dilute) {
            mListener.onAudioDilute();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_audio_dilute);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_audio_split) {
            mListener.onSplit();
        } else if (id == R.id.btn_audio_delete) {
            mListener.onDelete();
        } else if (id == R.id.btn_audio_equalizer) {
            mListener.onEqualizer();
        } else if (id == R.id.btn_audio_change) {
            mListener.onVoiceChanger();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_audio_change);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_audio_noise) {
            mListener.onNoise();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_audio_noise);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_audio_speed) {
            mListener.onSpeedConventional();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_audio_speed);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_audio_copy) {
            mListener.onCopy();
        } else {
            return false;
        }

        return true;
    }

    /**
     * 是否点击背景
     */
    private boolean onClickBackground(int id) {
        // Three canvas choices. On pad, the reset clears all three before the tapped one is lit.
        if (isPad){
            onClickBackground();
        }
        if (id == R.id.btn_canvas_color) {
            mListener.onCanvasColor();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_canvas_color);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_canvas_style) {
            mListener.onCanvasStyle();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_canvas_style);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_canvas_blurry) {
            mListener.onCanvasBlurry();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_canvas_blurry);
                btn.setBackground(true);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 是否点击动画
     */
    private boolean onClickAnim(int id) {
        // Entry, exit and combined animation buttons. Each is highlighted on pad after its
        // listener call.
        if (isPad){
            onClickAnim();
        }
        if (id == R.id.btn_anim_in) {
            mListener.onInAnim();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_anim_in);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_anim_out) {
            mListener.onOutAnim();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_anim_out);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_anim_group) {
            mListener.onGroupAnim();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_anim_group);
                btn.setBackground(true);
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * 是否点击旋转、镜像、裁剪
     */
    private boolean onClickEditThree(int id) {
        // No pad highlight handling here. The four edit actions go straight to the listener.
        if (id == R.id.btn_edit_rotate) {
            mListener.onRotate();
        } else if (id == R.id.btn_edit_mirror_h) {
            mListener.onMirrorH();
        } else if (id == R.id.btn_edit_mirror_v) {
            mListener.onMirrorV();
        } else if (id == R.id.btn_edit_crop) {
            mListener.onCrop();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Centres three buttons. Example: with a 1600-pixel height, no tab height and 108-pixel
     * buttons, (1600 - 324) / 2 = 638 pixels go above the first, and the next two take
     * mRbTopPadding as their top margin.
     */
    private void padMenu3Anim() {
        int padding = (mHeightPixels - mTalHeight - mRbHeight * 3) / 2;
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_anim_in).getLayoutParams();
        mLayoutParams.setMargins(0, padding, 0, 0);
        $(R.id.btn_anim_in).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_anim_out).getLayoutParams();
        mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_anim_out).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_anim_group).getLayoutParams();
        mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_anim_group).setLayoutParams(mLayoutParams);
    }

    /**
     * The first button's top margin is computed from three button heights. The other eight buttons
     * take mRbTopPadding.
     */
    private void padMenu3Audio() {
        int padding = (mHeightPixels - mTalHeight - mRbHeight * 3) / 2;
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_volume).getLayoutParams();
        mLayoutParams.setMargins(0, padding, 0, 0);
        $(R.id.btn_audio_volume).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_dilute).getLayoutParams();
        // From here on, each button gets mRbTopPadding as its top margin, while the first keeps
        // the centred top margin.
        mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_audio_dilute).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_split).getLayoutParams();
        mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_audio_split).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_delete).getLayoutParams();
        mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_audio_delete).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_equalizer).getLayoutParams();
        mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_audio_equalizer).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_noise).getLayoutParams();
        mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_audio_noise).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_change).getLayoutParams();
        mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_audio_change).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_speed).getLayoutParams();
        mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_audio_speed).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_copy).getLayoutParams();
        mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_audio_copy).setLayoutParams(mLayoutParams);
    }

    /**
     * hasEdit chooses a three-button or two-button centring, and the first visible button of the
     * column gets it. Example: with 1600, 0 and 108, that is (1600 - 324) / 2 = 638 or (1600 -
     * 216) / 2 = 692.
     */
    private void padMenu3DelAndCopy(boolean hasEdit) {
        int num = hasEdit ? 3 : 2;
        int padding = (mHeightPixels - mTalHeight - num * mRbHeight) / 2;
        LinearLayout.LayoutParams mLayoutParams = null;
        if (hasEdit) {
            mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_edit3).getLayoutParams();
            mLayoutParams.setMargins(0, padding, 0, 0);
            $(R.id.btn_edit3).setLayoutParams(mLayoutParams);

            mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_copy3).getLayoutParams();
            mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
            $(R.id.btn_copy3).setLayoutParams(mLayoutParams);
        } else {
            mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_copy3).getLayoutParams();
            mLayoutParams.setMargins(0, padding, 0, 0);
            $(R.id.btn_copy3).setLayoutParams(mLayoutParams);
        }
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_delete3).getLayoutParams();
        mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_delete3).setLayoutParams(mLayoutParams);
    }

    /**
     * Handles the level-3 PIP row using mCollageInfo from editPIPEnabled. Speed, volume, animation
     * and edit open codes 51, 62, 52 and 53 one level deeper, and onCancelFour later returns them
     * to 60 or to 1.
     */
    private boolean onClickPIPThree(int resId) {
        // This runs before the id is matched, so on pad with a current collage it also happens
        // for ids that end up returning false.
        if (isPad && mCollageInfo != null) {
            onClickPIPThree();
        }
        if (resId == R.id.btn_pip_keying) {//抠图
            // With no stored collage the keying click does nothing, yet it still counts as
            // handled. A video collage triggers onSegmentPerson directly, while any other media
            // opens segment menu 67 and labels the buttons from its VideoOb tag.
            if (mCollageInfo != null) {
                if (mCollageInfo.getMediaObject().getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                    mListener.onSegmentPerson();
                    if (isPad) {
                        mBtnPadSegmentPerson.setText(getString(R.string.edit_menu_keying));
                    } else {
                        mBtnSegmentPerson.setText(getString(R.string.edit_menu_keying));
                    }
                } else {
                    mCurrentMenu = 67;
                    onClickMenu(mCurrentMenu, ++mCurrentLevel);
                    segment((VideoOb) mCollageInfo.getMediaObject().getTag());
                }
            }
        } else if (resId == R.id.btn_pip_split) {//分割
            mListener.onSplit();
        } else if (resId == R.id.btn_pip_speed) {//速度
            mCurrentMenu = 51;
            onClickMenu(mCurrentMenu, ++mCurrentLevel);
        } else if (resId == R.id.btn_pip_volume) {//音量
            mCurrentMenu = 62;
            onClickMenu(mCurrentMenu, ++mCurrentLevel);
            setVolume();
        } else if (resId == R.id.btn_pip_picture_duration) {//图片时长
            mListener.onPictureDuration();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_pip_mixed) {//混合模式
            mListener.onMixedMode();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_pip_cutout) {//抠像
            mListener.onCutout();
        } else if (resId == R.id.btn_pip_morph) {//变形
            // On pad the morph highlight is set from isShowByRectF before onMorph runs. This is
            // the reverse of what the reset onClickPIPThree() applied a moment earlier.
            if (isPad) {
                if (mCollageInfo.getMediaObject().isShowByRectF()) {
                    ((HorizontalEditMenuView) $(resId)).setBackground(true);
                } else {
                    ((HorizontalEditMenuView) $(resId)).setBackground(false);
                }
            }
            mListener.onMorph();
        } else if (resId == R.id.btn_pip_blurry) {//模糊
            mListener.onBlurry();
        } else if (resId == R.id.btn_pip_mask) {//蒙版
            mListener.onMask();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_pip_equalizer) {//均衡器
            mListener.onEqualizer();
        } else if (resId == R.id.btn_pip_delete) {//删除
            mListener.onDelete();
        } else if (resId == R.id.btn_pip_anim) {//动画
            mCurrentMenu = 52;
            onClickMenu(mCurrentMenu, ++mCurrentLevel);
        } else if (resId == R.id.btn_pip_level) {//图层
            mListener.onLevel();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_pip_edit) {//编辑
            // Same rotate rule as the main edit button, but read from the collage's media object.
            if (mCollageInfo.getMediaObject().isShowByRectF()) {
                $(R.id.btn_edit_rotate).setEnabled(true);
            } else {
                $(R.id.btn_edit_rotate).setEnabled(false);
            }
            mCurrentMenu = 53;
            onClickMenu(mCurrentMenu, ++mCurrentLevel);
        } else if (resId == R.id.btn_pip_switch) {//切换主轴
            mListener.onSwitchSpindle();
        } else if (resId == R.id.btn_pip_replace) {//替换
            mListener.onReplace();
        } else if (resId == R.id.btn_pip_filter) {//滤镜
            mListener.onFilter();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_pip_adjust) {//调节
            mListener.onAdjust();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_pip_alpha) {//透明
            mListener.onAlpha();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_pip_beauty) {//美容
            mListener.onBeauty();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_pip_copy) {//拷贝

            mListener.onCopy();
        } else if (resId == R.id.btn_pip_upside_down) {//旋转

            mListener.onUpsideDown();
        } else if (resId == R.id.btn_pip_noise) {//降噪
            mListener.onNoise();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_pip_freeze) {//定格
            mListener.onFreeze();
        } else {
            return false;
        }

        return true;
    }

    /**
     * On pad the filter and adjust highlights are cleared for every id that reaches this point,
     * because onMenu calls it whenever all earlier groups have declined.
     */
    private void onFilterThree(int resId) {
        if (isPad) {
            onFilterThree();
        }
        if (resId == R.id.btn_filter3) {//滤镜
            mListener.onFilter();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_adjust3) {//调节

            mListener.onAdjust();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_filter3_delete) {//删除
            mListener.onDelete();
        }
    }

    /**
     * The pad reset uses onClickText(), which clears the level-2 text buttons and
     * btn_text_to_speech. Binding maps to onRole, and animation passes true to onTextAnim.
     */
    private boolean onClickTextThree(int resId) {
        if (isPad) {
            onClickText();
        }
        if (resId == R.id.btn_text_split) {//分割
            mListener.onSplit();
        } else if (resId == R.id.btn_text_copy) {//拷贝
            mListener.onCopy();
        } else if (resId == R.id.btn_text_style) {//样式
            mListener.onTextStyle();
        } else if (resId == R.id.btn_text_to_speech) {//文字转语音
            mListener.onTextToSpeech();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_text_color) {//颜色
            mListener.onTextColor();
        } else if (resId == R.id.btn_text_flower) {//花字
            mListener.onTextFlower();
        } else if (resId == R.id.btn_text_binding) {//绑定
            mListener.onRole();
        } else if (resId == R.id.btn_text_align) {//对齐
            mListener.onTextAlign();
        } else if (resId == R.id.btn_text_delete) {//删除
            mListener.onDelete();
        } else if (resId == R.id.btn_text_anim) {//动画
            mListener.onTextAnim(true);
        } else {
            return false;
        }
        return true;
    }


    /**
     * Template replace maps to onEdit and binding maps to onRole. Only replace and text to speech
     * are highlighted on pad.
     */
    private boolean onClickTextTemplateThree(int resId) {
        if (isPad) {
            onClickTextTemplateThree();
        }
        if (resId == R.id.btn_text_template_replace) {//替换
            mListener.onEdit();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_text_template_text_to_speech) {
            mListener.onTemplateTextToSpeech();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_text_template_split) {//分割
            mListener.onSplit();
        } else if (resId == R.id.btn_text_template_binding) {//绑定
            mListener.onRole();
        } else if (resId == R.id.btn_text_template_copy) {//拷贝
            mListener.onCopy();
        } else if (resId == R.id.btn_text_template_delete) {//删除
            mListener.onDelete();
        } else {
            return false;
        }
        return true;
    }


    /**
     * Identify subtitles and identify lyrics are enabled or disabled by showMenu for menu 3, and
     * they set no pad highlight here.
     */
    private boolean onClickText(int resId) {
        if (isPad) {
            onClickText();
        }
        if (resId == R.id.btn_new_text) {//新建文字
            mListener.onNewText();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_identify_subtitles) {
            mListener.onIdentifySubtitles();
        } else if (resId == R.id.btn_identify_lyrics) {
            mListener.onIdentifyLyrics();
        } else if (resId == R.id.btn_sticker) {//贴纸
            mListener.onNewSticker();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_subtitle_template) {//字幕模板
            mListener.onSubtitleTemplate();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * The reset goes through onClickStickerThree(), which also clears the text buttons. Mirror
     * maps to onMirrorH.
     */
    private boolean onClickStickerThree(int resId) {
        if (isPad) {
            onClickStickerThree();
        }
        if (resId == R.id.btn_sticker_split) {//分割
            mListener.onSplit();
        } else if (resId == R.id.btn_sticker_copy) {//拷贝
            mListener.onCopy();
        } else if (resId == R.id.btn_sticker_delete) {//删除
            mListener.onDelete();
        } else if (resId == R.id.btn_sticker_edit) {//编辑
            mListener.onEdit();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_sticker_anim) {//动画
            mListener.onAnim();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_sticker_mirror) {//镜像
            mListener.onMirrorH();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sits first in onMenu's chain, so the volume row, mute and voice ids are claimed here before
     * any other group.
     */
    private boolean onClickVolume(int resId) {
        if (isPad) {
            onClickVolume();
        }
        // On pad, tapping the volume row disables the number and icon and gives rl_volume the
        // pad_menu_btn_bg background. onClickVolume() undoes all three at the start of every call.
        if (resId == R.id.rl_volume) {//音量
            if (isPad) {
                $(R.id.tv_volume).setEnabled(false);
                $(R.id.btn_volume_volume).setEnabled(false);
                $(resId).setBackgroundResource(R.drawable.pad_menu_btn_bg);
            }
            mListener.onVolume();
        } else if (resId == R.id.btn_volume_mute) {//静音
            // onMute runs first, so setVolume reads the updated mix factor and switches the icon
            // and number.
            mListener.onMute();
            setVolume();
        } else if (resId == R.id.btn_volume_voice) {//变声
            mListener.onVoiceChanger();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean onClickWatermark(int resId) {
        if (isPad) {
            onClickWatermark();
        }
        // Adding a picture watermark first opens watermark panel 64 one level deeper and then
        // notifies the listener. onCancelThree later returns 64 to menu 9.
        if (resId == R.id.btn_add_watermark) {//添加图片水印
            mCurrentMenu = 64;
            onClickMenu(mCurrentMenu, ++mCurrentLevel);
            mListener.onAddWatermark();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_mosaic) {//马赛克
            mListener.onMosaic();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_watermark) {//去水印
            mListener.onDeleteWatermark();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_watermark_replace) {//替换图片水印
            mListener.onWatermarkReplace();
        } else if (resId == R.id.btn_water) {//水印
            mListener.onWatermark();
        } else if (resId == R.id.btn_watermark_position) {//位置
            mListener.onWatermarkPosition();
        } else if (resId == R.id.btn_watermark_delete) {//删除图片水印
            mListener.onDelete();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Two speed modes. On pad, both highlights are cleared first and only the tapped one is lit.
     */
    private boolean onClickSpeed(int resId) {
        if (isPad) {
            onClickSpeed();
        }
        if (resId == R.id.btn_speed_conventional) {//常规
            mListener.onSpeedConventional();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else if (resId == R.id.btn_speed_curve) {//曲线变速
            mListener.onSpeedCurve();
            if (isPad) {
                ((HorizontalEditMenuView) $(resId)).setBackground(true);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Any other id returns false before the selection state is touched. Three ids count as
     * original, and both original views are selected for them. The ratio passed on is the button's
     * numbers as a float, for example 9F / 16 = 0.5625, and original sends 0.
     */
    private boolean onClickProportion(int resId) {
        float mProportion;
        if (resId != R.id.rl_original && resId != R.id.btn_original && resId != R.id.tv_original
                && resId != R.id.btn_9_16 && resId != R.id.btn_3_4 && resId != R.id.btn_1_1
                && resId != R.id.btn_4_3 && resId != R.id.btn_16_9) {
            return false;
        }
        // This runs only for proportion ids, before the selected one is marked.
        setSelectProportion();
        if (resId == R.id.rl_original || resId == R.id.btn_original || resId == R.id.tv_original) {
            mProportion = 0;
            $(R.id.btn_original).setSelected(true);
            $(R.id.tv_original).setSelected(true);
        } else if (resId == R.id.btn_9_16) {
            mProportion = 9F / 16;
            $(resId).setSelected(true);

        } else if (resId == R.id.btn_3_4) {
            mProportion = 3F / 4;
            $(resId).setSelected(true);

        } else if (resId == R.id.btn_1_1) {
            mProportion = 1;
            $(resId).setSelected(true);

        } else if (resId == R.id.btn_4_3) {
            mProportion = 4F / 3;
            $(resId).setSelected(true);

        } else if (resId == R.id.btn_16_9) {
            mProportion = 16F / 9;
            $(resId).setSelected(true);

        } else {
            return false;
        }
        mListener.onProportion(mProportion);
        return true;
    }

    /**
     * No pad highlight reset here; the labels are refreshed through segment() instead.
     */
    private boolean onClickSegment(int resId) {
        if (resId == R.id.btn_segment_person) {//人象分割
            mListener.onSegmentPerson();
            // After the listener call the labels come from the media the edit mode points at: in
            // mode 1 the first media of the current scene, in mode 5 the current collage if there
            // is one. Other modes leave the labels unchanged.
            int mode = mHandleListener.getParamHandler().getEditMode();
            if (mode == 1) {
                segment((VideoOb) mHandleListener.getCurrentScene().getAllMedia().get(0).getTag());
            } else if (mode == 5) {
                CollageInfo mCollageInfo = mListener.getCurrentCollage();
                if (mCollageInfo != null) {
                    segment((VideoOb) mCollageInfo.getMediaObject().getTag());
                }
            }
        } else if (resId == R.id.btn_segment_reverse) {//反向分割
            mListener.onSegmentReverse();
            int mode = mHandleListener.getParamHandler().getEditMode();
            if (mode == 1) {
                segment((VideoOb) mHandleListener.getCurrentScene().getAllMedia().get(0).getTag());
            } else if (mode == 5) {
                CollageInfo mCollageInfo = mListener.getCurrentCollage();
                if (mCollageInfo != null) {
                    segment((VideoOb) mCollageInfo.getMediaObject().getTag());
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * pad 编辑
     */
    private void padMenu3Edit() {
        // Four-button column: (height - tab height - 4 * button height) / 2 above rotate, for
        // example (1600 - 432) / 2 = 584, and then mRbTopPadding above each mirror and crop
        // button.
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 4;
        h = h / 2;
        LinearLayout.LayoutParams p;
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.btn_edit_rotate).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_edit_rotate).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_edit_mirror_h).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_edit_mirror_h).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_edit_mirror_v).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_edit_mirror_v).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_edit_crop).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_edit_crop).setLayoutParams(p);
    }


    /**
     * pad 特效
     */
    private void padMenu3Effect() {
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        // Centring is computed for a single button. Both btn_effect_edit and btn_effect_role take
        // that margin, while copy and delete take mRbTopPadding.
        h = h - mRbHeight * 1;
        h = h / 2;
        //pad时 特效编辑
        int topPadding = h;
        LinearLayout.LayoutParams p;
        p = (LinearLayout.LayoutParams) $(R.id.btn_effect_edit).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_effect_edit).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_effect_copy).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_effect_copy).setLayoutParams(p);
        topPadding = h;
        //pad时 特效更换
        p = (LinearLayout.LayoutParams) $(R.id.btn_effect_role).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_effect_role).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_effect_delete).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_effect_delete).setLayoutParams(p);
    }


    /**
     * PAD 滤镜
     */
    private void padMenu3Filter() {

        // Centring is computed for two buttons, and btn_filter3 and btn_adjust3 are both given
        // that top margin. editFilterThree shows only one of them, and btn_filter3_delete follows
        // at mRbTopPadding.
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 2;
        h = h / 2;
        topPadding = h;
        LinearLayout.LayoutParams p;
        p = (LinearLayout.LayoutParams) $(R.id.btn_filter3).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.btn_adjust3).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_adjust3).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_filter3_delete).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_filter3_delete).setLayoutParams(p);
    }


    /**
     * PAD 抠像
     */
    private void padMenu3Segment() {

        // Two-button centring for btn_segment_person, for example (1600 - 216) / 2 = 692, and
        // mRbTopPadding for the reverse button.
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 2;
        h = h / 2;
        topPadding = h;
        LinearLayout.LayoutParams p;
        p = (LinearLayout.LayoutParams) $(R.id.btn_segment_person).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_segment_person).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_segment_reverse).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_segment_reverse).setLayoutParams(p);
    }

    /**
     * PAD 变速
     */
    private void padMenu3Speed() {

        // Two-button centring for the conventional speed button, with the curve button
        // mRbTopPadding below it.
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 2;
        h = h / 2;
        topPadding = h;
        LinearLayout.LayoutParams p;
        p = (LinearLayout.LayoutParams) $(R.id.btn_speed_conventional).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_speed_conventional).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_speed_curve).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_speed_curve).setLayoutParams(p);
    }

    /**
     * PAD 贴纸
     */
    private void padMenu3Sticker() {

        // Anim takes the two-button centring margin and mirror follows at mRbTopPadding. The other
        // sticker buttons keep their existing margins.
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 2;
        h = h / 2;
        topPadding = h;
        LinearLayout.LayoutParams p;
        p = (LinearLayout.LayoutParams) $(R.id.btn_sticker_copy).getLayoutParams();
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.btn_sticker_anim).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_sticker_anim).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_sticker_mirror).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_sticker_mirror).setLayoutParams(p);
    }

    /**
     * PAD 文字
     */
    private void padMenu3Text() {

        // Only text to speech and binding are positioned here: two-button centring for the first
        // and mRbTopPadding for the second.
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 2;
        h = h / 2;
        topPadding = h;
        LinearLayout.LayoutParams p;
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.btn_text_to_speech).getLayoutParams();
        p = (LinearLayout.LayoutParams) $(R.id.btn_text_to_speech).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_text_to_speech).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_text_binding).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_text_binding).setLayoutParams(p);
    }

    /**
     * PAD 文字模板
     */
    private void padMenu3TextTemplate() {

        // Text to speech takes a two-button centring margin, and split, binding, copy and delete
        // follow at mRbTopPadding. Replace keeps its existing margins.
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 2;
        h = h / 2;
        topPadding = h;
        LinearLayout.LayoutParams p;
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.btn_text_template_text_to_speech).getLayoutParams();
        p = (LinearLayout.LayoutParams) $(R.id.btn_text_template_text_to_speech).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_text_template_text_to_speech).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_text_template_split).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_text_template_split).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_text_template_binding).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_text_template_binding).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_text_template_copy).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_text_template_copy).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_text_template_delete).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_text_template_delete).setLayoutParams(p);
    }


    /**
     * PAD 音量
     */
    private void padMenu3Volume() {

        // Three-button centring for rl_volume, and then mute and voice at mRbTopPadding, matching
        // the horizontal order of menu3Volume.
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 3;
        h = h / 2;
        LinearLayout.LayoutParams p;
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.rl_volume).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.rl_volume).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_volume_mute).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_volume_mute).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_volume_voice).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_volume_voice).setLayoutParams(p);
    }

    /**
     * PAD 水印
     */
    private void padMenu3Watermark() {

        // Four-button centring for btn_water, and then replace, position and delete at
        // mRbTopPadding.
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 4;
        h = h / 2;
        topPadding = h;
        LinearLayout.LayoutParams p;
        p = (LinearLayout.LayoutParams) $(R.id.btn_water).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_water).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_watermark_replace).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_watermark_replace).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_watermark_position).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_watermark_position).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_watermark_delete).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_watermark_delete).setLayoutParams(p);
    }

    /**
     * PAD 音频
     */
    private void padMenuAudio() {
        //屏高-标签高 /2
        int topPadding;
        // The column is centred as four buttons, and six more buttons are stacked after the first
        // at mRbTopPadding each.
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 4;
        h = h / 2;
        LinearLayout.LayoutParams p;
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.btn_music_many).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_music_many).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_sound_effects).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_sound_effects).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_kadian).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_kadian).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_audio).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_audio).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_voice_volume).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_voice_volume).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_extract_music).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_extract_music).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_sound_changer).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_sound_changer).setLayoutParams(p);
    }

    /**
     * PAD 背景
     */
    private void padMenuBackground() {
        //屏高-标签高 /2
        int topPadding;
        // Three-button centring for the colour button, with style and blur below it at
        // mRbTopPadding.
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 3;
        h = h / 2;
        LinearLayout.LayoutParams p;
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.btn_canvas_color).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_canvas_color).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_canvas_style).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_canvas_style).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_canvas_blurry).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_canvas_blurry).setLayoutParams(p);

    }

    /**
     * PAD 涂鸦
     */
    private void padMenuDoodle() {
        //屏高-标签高 /2
        int topPadding;
        // Single button: (height - tab height - button height) / 2, for example (1600 - 108) / 2 =
        // 746.
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 1;
        h = h / 2;
        LinearLayout.LayoutParams p;
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.btn_doodle).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_doodle).setLayoutParams(p);
    }

    /**
     * PAD 特效
     */
    private void padMenuEffect() {
        //屏高-标签高 /2
        int topPadding;
        // Same single-button centring as padMenuDoodle, applied to btn_effects.
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 1;
        h = h / 2;
        LinearLayout.LayoutParams p;
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.btn_effects).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_effects).setLayoutParams(p);
    }

    /**
     * PAD 滤镜
     */
    private void padMenuFilter() {
        // Two-button centring for the filter, with adjust one mRbTopPadding below it.
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 2;
        h = h / 2;
        LinearLayout.LayoutParams p;
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.btn_new_filter).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_new_filter).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_new_adjust).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_new_adjust).setLayoutParams(p);
    }

    /**
     * PAD 画中画
     */
    private void padMenuPIP() {
        // Same single-button centring, applied to btn_new_pip.
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 1;
        h = h / 2;
        LinearLayout.LayoutParams p;
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.btn_new_pip).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_new_pip).setLayoutParams(p);
    }

    /**
     * PAD 文字
     */
    private void padMenuText() {
        int topPadding;
        //模板字幕
        $(R.id.btn_subtitle_template).setVisibility(View.VISIBLE);
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        // Subtracting six heights and adding one back centres five buttons, for example (1600 -
        // 540) / 2 = 530 with 108-pixel buttons.
        h = h - mRbHeight * 6 + mRbHeight;
        h = h / 2;
        LinearLayout.LayoutParams p;
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.btn_new_text).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_new_text).setLayoutParams(p);

        p = (LinearLayout.LayoutParams) $(R.id.btn_subtitle_template).getLayoutParams();
        p.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_subtitle_template).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_identify_subtitles).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_identify_subtitles).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_identify_lyrics).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_identify_lyrics).setLayoutParams(p);
        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_sticker).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_sticker).setLayoutParams(p);
    }

    /**
     * PAD 水印
     */
    private void padMenuWatermark() {
        // Three-button centring for adding a watermark, with mosaic and watermark removal
        // following at mRbTopPadding.
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        h = h - mRbHeight * 3;
        h = h / 2;
        LinearLayout.LayoutParams p;
        topPadding = h;
        p = (LinearLayout.LayoutParams) $(R.id.btn_add_watermark).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_add_watermark).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_mosaic).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_mosaic).setLayoutParams(p);

        topPadding = mRbTopPadding;
        p = (LinearLayout.LayoutParams) $(R.id.btn_watermark).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        $(R.id.btn_watermark).setLayoutParams(p);
    }


    /**
     * Picks labels from getSegment. A value of 1 gives the person button its _un string, and 2
     * gives the reverse button its _un string. Any other value, or a null VideoOb, restores both
     * normal labels.
     */
    private void segment(VideoOb videoOb) {
        String person;
        String reverse;
        if (videoOb != null) {
            if (videoOb.getSegment() == 1) {
                //已抠像
                person = getString(R.string.edit_menu_segment_person_un);
                reverse = getString(R.string.edit_menu_segment_reverse);
            } else if (videoOb.getSegment() == 2) {
                //已抠像
                person = getString(R.string.edit_menu_segment_person);
                reverse = getString(R.string.edit_menu_segment_reverse_un);
            } else {
                person = getString(R.string.edit_menu_segment_person);
                reverse = getString(R.string.edit_menu_segment_reverse);
            }
        } else {
            person = getString(R.string.edit_menu_segment_person);
            reverse = getString(R.string.edit_menu_segment_reverse);
        }

        // Only the pair that matches isPad is written, because initView assigned only that pair.
        if (isPad) {
            mBtnPadSegmentPerson.setText(person);
            mBtnPadSegmentReverse.setText(reverse);
        } else {
            mBtnSegmentPerson.setText(person);
            mBtnSegmentReverse.setText(reverse);
        }

    }

    /**
     * Clears all seven proportion views, including both original views, so exactly one can be
     * selected afterwards. onClickProportion and setAsp both rely on this.
     */
    private void setSelectProportion() {
        $(R.id.btn_original).setSelected(false);
        $(R.id.tv_original).setSelected(false);
        $(R.id.btn_9_16).setSelected(false);
        $(R.id.btn_3_4).setSelected(false);
        $(R.id.btn_1_1).setSelected(false);
        $(R.id.btn_4_3).setSelected(false);
        $(R.id.btn_16_9).setSelected(false);
    }

    /**
     * 菜单状态
     */
    private void showMenu() {
        // Every panel is hidden first, so the branch below leaves at most one visible. A code of
        // 0, or any code without a branch, shows nothing.
        mLlMenuEdit.setVisibility(View.GONE);
        mLlMenuAudio.setVisibility(View.GONE);
        mLlMenuText.setVisibility(View.GONE);
        mLlMenuPIP.setVisibility(View.GONE);
        mLlMenuEffect.setVisibility(View.GONE);
        mLlMenuFilter.setVisibility(View.GONE);
        mLlMenuBackground.setVisibility(View.GONE);
        mLlMenuProportion.setVisibility(View.GONE);
        mLlMenuWatermark.setVisibility(View.GONE);
        mLlMenuDoodle.setVisibility(View.GONE);

        mLlMenu3Speed.setVisibility(View.GONE);
        mLlMenu3Anim.setVisibility(View.GONE);
        mLlMenu3Segment.setVisibility(View.GONE);
        mLlMenu3Edit.setVisibility(View.GONE);
        mLlMenu3Text.setVisibility(View.GONE);
        mLlMenu3Sticker.setVisibility(View.GONE);
        mLlMenu3Audio.setVisibility(View.GONE);
        mLlMenu3DELAMDCOPY.setVisibility(View.GONE);
        mLlMenu3PIP.setVisibility(View.GONE);
        mLlMenu3Filter.setVisibility(View.GONE);
        mLlMenu3Volume.setVisibility(View.GONE);
        mLlMenu3Watermark.setVisibility(View.GONE);
        mLlMenu3Effect.setVisibility(View.GONE);
        mLlMenu3TextTemplate.setVisibility(View.GONE);
        // The edit menu refreshes its enablement from the current scene's first media before it
        // appears.
        if (mCurrentMenu == 1) {
            editEnabled();
            mLlMenuEdit.setVisibility(View.VISIBLE);
        } else if (mCurrentMenu == 2) {
            mLlMenuAudio.setVisibility(View.VISIBLE);
        } else {
            // The handler is fetched for every code other than 1 and 2, including 0, so
            // mHandleListener must already be set. onAttach provides it before onCreateView calls
            // this.
            EditDataHandler handler = mHandleListener.getParamHandler();
            if (mCurrentMenu == 3) {
                // The recognition buttons are enabled only when voice is enabled and the handler
                // does not hide AI identification. Each button then follows its own handler flag.
                if (SubtitleFragmentModel.isVoiceEnable() && !handler.isHideAIIdentify()) {
                    $(R.id.btn_identify_subtitles).setEnabled(handler.isShowAISubtitle());
                    $(R.id.btn_identify_lyrics).setEnabled(handler.isShowAILyrics());
                } else {
                    $(R.id.btn_identify_subtitles).setEnabled(false);
                    $(R.id.btn_identify_lyrics).setEnabled(false);
                }
                mLlMenuText.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 4) {
                mLlMenuPIP.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 5) {
                mLlMenuEffect.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 6) {
                mLlMenuFilter.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 7) {
                mLlMenuBackground.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 8) {
                mLlMenuProportion.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 9) {
                mLlMenuWatermark.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 10) {
                mLlMenuDoodle.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 51) {
                mLlMenu3Speed.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 52) {
                mLlMenu3Anim.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 67) {
                mLlMenu3Segment.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 53) {
                mLlMenu3Edit.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 54) {
                mLlMenu3Text.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 65) {
                mLlMenu3TextTemplate.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 55) {
                mLlMenu3Sticker.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 56) {
                mLlMenu3Audio.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 57) {
                mLlMenu3Effect.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 58
                    || mCurrentMenu == 59) {
                // Codes 58 and 59 share the delete-and-copy panel. Edit mode 12 lays it out
                // without btn_edit3 and hides that button, and any other mode restores the
                // three-button layout.
                mLlMenu3DELAMDCOPY.setVisibility(View.VISIBLE);
                if (isPad) {
                    if (handler.getEditMode() == 12) {
                        padMenu3DelAndCopy(false);
                        $(R.id.btn_edit3).setVisibility(View.GONE);
                    } else {
                        padMenu3DelAndCopy(true);
                        $(R.id.btn_edit3).setVisibility(View.VISIBLE);
                    }

                } else {
                    if (handler.getEditMode() == 12) {
                        menu3DelAndCopy(false);
                        $(R.id.btn_edit3).setVisibility(View.GONE);
                    } else {
                        menu3DelAndCopy(true);
                        $(R.id.btn_edit3).setVisibility(View.VISIBLE);
                    }
                }
            } else if (mCurrentMenu == 60) {
                mLlMenu3PIP.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 61) {
                mLlMenu3Filter.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 62) {
                mLlMenu3Volume.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 64) {
                mLlMenu3Watermark.setVisibility(View.VISIBLE);
            } else if (mCurrentMenu == 66) {
                // Code 66 reuses the level-2 background panel while the level stays at 3.
                mLlMenuBackground.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 启用和禁用编辑
     *
     * @param ending
     */
    public void editEnding(boolean ending) {
        // Sets every edit-menu button to the opposite of ending, so true disables the whole row.
        $(R.id.btn_split).setEnabled(!ending);
        $(R.id.btn_transition).setEnabled(!ending);
        $(R.id.btn_speed).setEnabled(!ending);
        $(R.id.btn_keying).setEnabled(!ending);
        $(R.id.btn_volume).setEnabled(!ending);
        $(R.id.btn_anim).setEnabled(!ending);

        $(R.id.btn_morph).setEnabled(!ending);
        $(R.id.btn_edit).setEnabled(!ending);
        $(R.id.btn_switch_pip).setEnabled(!ending);
        $(R.id.btn_replace).setEnabled(!ending);
        $(R.id.btn_filter).setEnabled(!ending);
        $(R.id.btn_adjust).setEnabled(!ending);
        $(R.id.btn_background).setEnabled(!ending);
        $(R.id.btn_mask).setEnabled(!ending);
        $(R.id.btn_cutout).setEnabled(!ending);
        $(R.id.btn_alpha).setEnabled(!ending);
        $(R.id.btn_noise).setEnabled(!ending);
        $(R.id.btn_beauty).setEnabled(!ending);
        $(R.id.btn_voice_change).setEnabled(!ending);

        $(R.id.btn_copy).setEnabled(!ending);
        $(R.id.btn_upside_down).setEnabled(!ending);
        $(R.id.btn_freeze).setEnabled(!ending);
        $(R.id.btn_text).setEnabled(!ending);
        $(R.id.btn_picture_duration).setEnabled(!ending);
        $(R.id.btn_blurry).setEnabled(!ending);
        // On pad, onClickEdit() clears the highlights and then runs editEnabled, whose media-type
        // rules overwrite the enabled state of the buttons it touches.
        if (isPad) {
            onClickEdit();
        }
    }

    /**
     * 显示滤镜按钮或调节按钮
     */
    public void editFilterThree(boolean show) {
        // Exactly one of filter and adjust is visible. onClickModeLevel3 passes true when second
        // is 7.
        $(R.id.btn_filter3).setVisibility(show ? View.VISIBLE : View.GONE);
        $(R.id.btn_adjust3).setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * 启用和禁用画中画
     *
     * @param info
     */
    public void editPIPEnabled(CollageInfo info) {
        // A null info is ignored and leaves the previously stored collage in place.
        if (null == info)
            return;
        mCollageInfo = info;
        MediaObject object = info.getMediaObject();

        // Image collages disable speed, volume, freeze, reverse, noise and equalizer and enable
        // picture duration. Videos get the opposite.
        if (MediaType.MEDIA_IMAGE_TYPE == object.getMediaType()) {
            $(R.id.btn_pip_speed).setEnabled(false);
            $(R.id.btn_pip_volume).setEnabled(false);
            $(R.id.btn_pip_freeze).setEnabled(false);
            $(R.id.btn_pip_upside_down).setEnabled(false);
            $(R.id.btn_pip_noise).setEnabled(false);
            $(R.id.btn_pip_picture_duration).setEnabled(true);
            $(R.id.btn_pip_equalizer).setEnabled(false);

        } else {
            $(R.id.btn_pip_speed).setEnabled(true);
            $(R.id.btn_pip_volume).setEnabled(true);
            $(R.id.btn_pip_freeze).setEnabled(true);
            $(R.id.btn_pip_upside_down).setEnabled(true);
            $(R.id.btn_pip_noise).setEnabled(true);
            $(R.id.btn_pip_picture_duration).setEnabled(false);
            $(R.id.btn_pip_equalizer).setEnabled(true);
        }
        // Morph is marked selected when the media is not shown by RectF, the same rule
        // onClickPIPThree() uses for the pad highlight.
        $(R.id.btn_pip_morph).setSelected(!object.isShowByRectF());
    }

    public void fresh() {
        // Reruns showMenu, which also refreshes edit enablement when menu 1 is current and
        // recognition enablement when menu 3 is current.
        showMenu();
    }

    public boolean isSpecialMark() {
        // True while a menu saved by onClickMenu(int) is waiting for resetOriginal.
        return mSpecialMark > 0;
    }

    public void morph(boolean checked) {
        // Phone only. On pad the morph highlight is driven by isMorph in onClickEdit.
        if (!isPad) {
            $(R.id.btn_morph).setSelected(checked);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement VideoHandlerListener, or this cast throws. It supplies
        // the scene, the edit mode and position registration used throughout.
        mHandleListener = (VideoHandlerListener) context;
    }

    @Override
    public int onBackPressed() {
        // Level 1 cancels the whole menu through the listener. Levels 2 to 4 replay a click on the
        // matching cancel button, so the same state changes as a tap apply. The return value is
        // always -1.
        if (mCurrentLevel == 1) {
            mListener.onCancel();
        } else if (mCurrentLevel == 2) {
            if (isPad) {
                onClick(mPadBtnCancel2);
            } else {
                onClick(mBtnCancel2);
            }
        } else if (mCurrentLevel == 3) {
            if (isPad) {
                onClick(mPadBtnCancel3);
            } else {
                onClick(mBtnCancel3);
            }
        } else if (mCurrentLevel == 4) {
            if (isPad) {
                onClick(mPadBtnCancel4);
            } else {
                onClick(mBtnCancel4);
            }
        }
        return -1;
    }

    /**
     * THREE 取消事件
     */
    public void onCancelThree() {
        // Steps from level 3 to 2. 51, 52, 67, 53, 62 and 66 go to edit menu 1; 56 to 2; 54, 55
        // and 65 to 3; 57 to 5; 58 and 64 to 9; 59 to 10; 60 to 4; 61 to 6. Any other code is left
        // unchanged.
        mCurrentLevel = 2;
        // On pad, padHeidMenu runs before showMenu, so the outgoing panel is still visible when it
        // is animated.
        if (isPad) {
            mPadBtnCancel2.setVisibility(View.VISIBLE);
            padHeidMenu();
            mPadBtnCancel3.setVisibility(View.GONE);
        } else {
            mBtnCancel2.setVisibility(View.VISIBLE);
            mBtnCancel3.setVisibility(View.GONE);
        }
        if (mCurrentMenu == 51
                || mCurrentMenu == 52
                || mCurrentMenu == 67
                || mCurrentMenu == 53
                || mCurrentMenu == 62
                || mCurrentMenu == 66) {
            mCurrentMenu = 1;
        } else if (mCurrentMenu == 56) {
            mCurrentMenu = 2;

        } else if (mCurrentMenu == 54
                || mCurrentMenu == 55
                || mCurrentMenu == 65) {
            mCurrentMenu = 3;
        } else if (mCurrentMenu == 57) {
            mCurrentMenu = 5;
        } else if (mCurrentMenu == 58) {
            mCurrentMenu = 9;
        } else if (mCurrentMenu == 59) {
            mCurrentMenu = 10;
        } else if (mCurrentMenu == 60) {
            mCurrentMenu = 4;
        } else if (mCurrentMenu == 61) {
            mCurrentMenu = 6;

        } else if (mCurrentMenu == 64) {
            mCurrentMenu = 9;
        }
        showMenu();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener the click is only passed to the click-tracking helper, and no menu
        // state changes.
        if (null == mListener) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        // Cancel on level 2 clears the menu, the special mark and the level, hides its own button
        // and hands over to onCancel. It does not call showMenu here.
        if (id == R.id.rb_cancel_2) {
            mCurrentMenu = 0;
            mSpecialMark = 0;
            mCurrentLevel = 1;
            if (isPad) {
                mPadBtnCancel2.setVisibility(View.GONE);
            } else {
                mBtnCancel2.setVisibility(View.GONE);
            }
            mListener.onCancel();

        } else if (id == R.id.rb_cancel_3) {
            // The state is updated before showPadMenu, so the pad highlight reset matches the
            // restored menu code.
            onCancelThree();
            if (isPad) {
                showPadMenu();
            }
            mListener.onCancelThree();

        } else if (id == R.id.rb_cancel_4) {
            onCancelFour();
            if (isPad) {
                showPadMenu();
            }
            mListener.onCancelFour();
        }
        // Tracking runs last, after any cancel handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击菜单选项
     *
     * @param menu
     */
    public void onClickMenu(int menu, int level) {
        // The menu is stored before the view check, so a call made before onCreateView is replayed
        // by the onClickMenu(mCurrentMenu, mCurrentLevel) call there.
        mCurrentMenu = menu;
        Log.e(TAG, "mTempCurrentLevel==>: " + mTempCurrentLevel + "《》mCurrentLevel《》" + mCurrentLevel);
        // On pad, a change of level slides the menu column in through padShowMenu.
        if (mCurrentLevel != level) {
            if (isPad) {
                padShowMenu();
            }
        }
        mCurrentLevel = level;
        // Stops after storing the state when the views do not exist yet.
        if (null == mLlMenuEdit) {
            return;
        }
        showMenu();
        // One cancel button per level: 3 shows cancel3, 4 shows cancel4, and 1, 2 or any other
        // level shows cancel2.
        if (isPad) {
            if (level == 3) {
                mPadBtnCancel2.setVisibility(View.GONE);
                mPadBtnCancel3.setVisibility(View.VISIBLE);
                mPadBtnCancel4.setVisibility(View.GONE);
            } else if (level == 4) {
                mPadBtnCancel2.setVisibility(View.GONE);
                mPadBtnCancel3.setVisibility(View.GONE);
                mPadBtnCancel4.setVisibility(View.VISIBLE);
            } else {
                mPadBtnCancel2.setVisibility(View.VISIBLE);
                mPadBtnCancel3.setVisibility(View.GONE);
                mPadBtnCancel4.setVisibility(View.GONE);
            }
        } else {
            if (level == 3) {
                mBtnCancel2.setVisibility(View.GONE);
                mBtnCancel3.setVisibility(View.VISIBLE);
                mBtnCancel4.setVisibility(View.GONE);
            } else if (level == 4) {
                mBtnCancel2.setVisibility(View.GONE);
                mBtnCancel3.setVisibility(View.GONE);
                mBtnCancel4.setVisibility(View.VISIBLE);
            } else {
                mBtnCancel2.setVisibility(View.VISIBLE);
                mBtnCancel3.setVisibility(View.GONE);
                mBtnCancel4.setVisibility(View.GONE);
            }
        }

        mTempCurrentLevel = level;
    }

    /**
     * Maps an edit mode to a level-2 menu through onClickMenu(int): 6 to 5, 12 to 10, 9 to 9, 3,
     * 30, 3001 and 3002 to 3, 31 to 11, 5 to 4, 4 to 2 and 7 to 6. Other modes do nothing.
     */
    public void onClickModeLevel2(int mode) {
        if (mode == 6) {
            onClickMenu(5);
        } else if (mode == 12) {
            onClickMenu(10);
        } else if (mode == 9) {
            onClickMenu(9);
        } else if (mode == 3
                || mode == 30
                || mode == 3001
                || mode == 3002) {
            onClickMenu(3);
        } else if (mode == 31) {
            onClickMenu(11);
        } else if (mode == 5) {
            onClickMenu(4);
        } else if (mode == 4) {
            onClickMenu(2);
        } else if (mode == 7) {
            onClickMenu(6);
        }
    }

    /**
     * Opens a level-3 menu at level 3. mode is checked before second for 6, 12 and 9, so second
     * only chooses text 54, template 65 or sticker 55 after those fail. Modes 4 and 7 also
     * configure their panels from second.
     */
    public void onClickModeLevel3(int mode, int second) {
        if (mode == 6) {
            onClickMenu(57, 3);
        } else if (mode == 12) {
            onClickMenu(59, 3);
        } else if (mode == 9) {
            onClickMenu(58, 3);
        } else if (second == 30 || second == 3002) {
            onClickMenu(54, 3);
        } else if (second == 3001) {
            onClickMenu(65, 3);
        } else if (second == 31) {
            onClickMenu(55, 3);
        } else if (mode == 5) {
            onClickMenu(60, 3);
        } else if (mode == 4) {
            onClickMenu(56, 3);
            // The voice-change and noise buttons are shown only when second is 34.
            soundChanger(second == 34 ? true : false);
        } else if (mode == 7) {
            onClickMenu(61, 3);
            editFilterThree(second == 7 ? true : false);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The config flags must be read before inflating, because they choose the layout and the
        // field types that initView casts to.
        isDeluxe = SdkEntryVEMulti.getSdkService().getUIConfig().isDeluxe();
        isPad = SdkEntryVEMulti.getSdkService().getUIConfig().isPad();
        if (isPad) {
            mRoot = inflater.inflate(R.layout.fragment_pad_menu_edit, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_menu_edit, container, false);
        }
        // The pixel sizes are fixed here, before any layout pass reads them.
        mValue = CoreUtils.dip2px(getContext(), 40);
        mRbWidth = CoreUtils.dip2px(getContext(), 52); //按钮宽度
        mRbHeight = CoreUtils.dip2px(getContext(), 36);//按钮高度
        mRbTopPadding = CoreUtils.dip2px(getContext(), 6);//顶部间距
        mTalHeight = CoreUtils.dip2px(getContext(), 0);
        mPadding = CoreUtils.dip2px(getContext(), 4);
        // The metrics supply the screen size used by both the horizontal and the vertical layout
        // passes.
        mWidthPixels = CoreUtils.getMetrics().widthPixels;
        mHeightPixels = CoreUtils.getMetrics().heightPixels;
        initVisibility();
        initView();
        if (!isPad) {
            initMenu();
        } else {
            initPadMenu();
        }
        // initView must have run by now, or onClickMenu's null check on mLlMenuEdit would skip
        // showing the stored menu. With the defaults 0 and 1, every panel stays hidden.
        onClickMenu(mCurrentMenu, mCurrentLevel);
        // Registers for playback positions so onGetPosition can toggle the PIP level button.
        // onDestroy unregisters.
        if (null != mHandleListener) {
            mHandleListener.registerPositionListener(this);
        }
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration done in onCreateView.
        if (null != mHandleListener) {
            mHandleListener.unregisterPositionListener(this);
        }
    }

    @Override
    public void onGetPosition(int position) {
        // Only edit mode 5 with a current collage is handled. The level button is enabled strictly
        // between start and end: with start 1000 and end 5000 it is enabled at 3000 but not at
        // 1000 or 5000.
        if (null == mHandleListener)
            return;
        if (mHandleListener.getParamHandler().getEditMode() == 5) {
            CollageInfo info = mListener.getCurrentCollage();
            if (info != null) {
                long start = info.getStart();
                long end = info.getEnd();
                if (start < position && end > position) {
                    $(R.id.btn_pip_level).setEnabled(true);
                } else {
                    $(R.id.btn_pip_level).setEnabled(false);
                }
            }
        }
    }

    /**
     * The first handler that returns true ends the chain. On pad, each handler tried before the
     * match also runs its own highlight reset, so a click in a later group clears the highlights
     * of all earlier groups.
     */
    public void onMenu(int id) {
        if (null == mListener) {
            return;
        }
        // Volume is tried first, so rl_volume, btn_volume_mute and btn_volume_voice never reach
        // the edit or audio groups.
        if (onClickVolume(id)) {
            return;
        }
        if (onClickEdit(id)) {
            return;
        }
        if (onClickAudio(id)) {
            return;
        }
        if (onClickText(id)) {
            return;
        }
        if (onClickPIP(id)) {
            return;
        }
        if (onClickWatermark(id)) {
            return;
        }
        if (onClickEffect(id)) {
            return;
        }
        if (onClickDelAndCopy(id)) {
            return;
        }
        if (onClickDoodle(id)) {
            return;
        }
        if (onClickFilter(id)) {
            return;
        }
        // Proportion does no pad reset and has no side effects for foreign ids.
        if (onClickProportion(id)) {
            return;
        }
        if (onClickBackground(id)) {
            return;
        }
        if (onClickSpeed(id)) {
            return;
        }
        if (onClickSegment(id)) {
            return;
        }
        if (onClickAnim(id)) {
            return;
        }
        if (onClickEditThree(id)) {
            return;
        }
        if (onClickTextThree(id)) {
            return;
        }
        if (onClickStickerThree(id)) {
            return;
        }
        if (onClickPIPThree(id)) {
            return;
        }
        if (onClickTextTemplateThree(id)) {
            return;
        }
        // Any id that no group accepted ends here.
        onFilterThree(id);
    }


    public void showPadMenu() {
        // Restores pad highlight defaults for the current menu code. Codes 1, 8, 11, 53, 58 and 59
        // do nothing, 54 and 55 share the sticker reset, and 60 needs mCollageInfo from
        // editPIPEnabled.
        switch (mCurrentMenu) {
            case 1:
                break;
            case 2:
                onClickAudio();
                break;
            case 3:
                onClickText();
                break;
            case 4:
                onClickPIP(false);
                break;
            case 5:
                onClickEffect();
                break;
            case 6:
                onClickFilter();
                break;
            case 7:
                onClickBackground();
                break;
            case 8:
                break;
            case 9:
                onClickWatermark();
                break;
            case 10:
                onClickDoodle();
                break;
            case 11:
                break;
            case 51:
                onClickSpeed();
                break;
            case 52:
                onClickAnim();
                break;
            case 53:
                break;
            case 54:
                onClickStickerThree();
                break;
            case 55:
                onClickStickerThree();
                break;
            case 56:
                onClickAudio();
                break;
            case 57:
                onClickEffect();
                break;
            case 58:
                break;
            case 59:
                break;

            case 60:
                onClickPIPThree();
                break;
            case 61:
                onFilterThree();
                break;
            case 62:
                onClickVolume();
                break;
            case 65:
                onClickTextTemplateThree();
                break;
            default:
                break;
        }


    }

    @Override
    public void switchScene() {
        super.switchScene();
        // After a scene switch in edit mode 1, the edit buttons and the volume display are
        // refreshed for the new scene's first media.
        if (mHandleListener.getParamHandler().getEditMode() == 1) {
            editEnabled();
            setVolume();
        }
    }

    public void setCurrentLevel(int currentLevel) {
        // Sets the level without touching panels or cancel buttons. The next onClickMenu, cancel
        // or back press uses it.
        mCurrentLevel = currentLevel;
    }

    public void setListener(OnEditMenuListener listener) {
        // onClick and onMenu return early until this is set.
        mListener = listener;
    }

    /**
     * 设置编辑默认状态
     */
    public void onClickEdit() {

        ((HorizontalEditMenuView) $(R.id.btn_morph)).setBackground(isMorph);
        ((HorizontalEditMenuView) $(R.id.btn_freeze)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_upside_down)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_text)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_copy)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_voice_change)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_beauty)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_noise)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_alpha)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_cutout)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_mask)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_background)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_adjust)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_filter)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_replace)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_switch_pip)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_edit)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_picture_duration)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_blurry)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_keying)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_delete)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_anim)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_volume)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_speed)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_transition)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_split)).setBackground(false);
        // The pad edit reset ends by rerunning editEnabled, so enablement follows the current
        // media after every pad edit click. Morph keeps isMorph instead of being cleared.
        editEnabled();
    }

    public void setAsp(float asp) {
        // Selects the matching proportion by exact float comparison. onClickProportion builds its
        // ratios with the same expressions, so a value it reported selects its button again.
        // Anything else, including 0, selects original.
        setSelectProportion();
        if (asp == 16f / 9f) {
            $(R.id.btn_16_9).setSelected(true);
        } else if (asp == 1f) {
            $(R.id.btn_1_1).setSelected(true);

        } else if (asp == 4f / 3f) {
            $(R.id.btn_4_3).setSelected(true);

        } else if (asp == 3f / 4f) {
            $(R.id.btn_3_4).setSelected(true);
        } else if (asp == 9f / 16f) {
            $(R.id.btn_9_16).setSelected(true);
        } else {
            $(R.id.btn_original).setSelected(true);
            $(R.id.tv_original).setSelected(true);
        }
    }

    public void setTextBind(boolean isHasTextRelation) {
        // true shows the unbind string and false the bind string, on whichever field isPad
        // selects.
        if (isPad) {
            if (isHasTextRelation) {
                mHTvTextBind.setText(getString(R.string.edit_menu_binding_un));
            } else {
                mHTvTextBind.setText(getString(R.string.edit_menu_binding));
            }
        } else {
            if (isHasTextRelation) {
                mTvTextBind.setText(getString(R.string.edit_menu_binding_un));
            } else {
                mTvTextBind.setText(getString(R.string.edit_menu_binding));
            }
        }
    }

    public void setTextTemplateBind(boolean isHasTextRelation) {
        // Same rule as setTextBind, applied to the text-template binding label.
        if (isPad) {
            if (isHasTextRelation) {
                mHTvTextTemplateBind.setText(getString(R.string.edit_menu_binding_un));
            } else {
                mHTvTextTemplateBind.setText(getString(R.string.edit_menu_binding));
            }
        } else {
            if (isHasTextRelation) {
                mTvTextTemplateBind.setText(getString(R.string.edit_menu_binding_un));
            } else {
                mTvTextTemplateBind.setText(getString(R.string.edit_menu_binding));
            }
        }
    }

    /**
     * 恢复到音量 二级菜单样式
     */
    public void setVolume() {
        // Skips until initView has assigned a mute view and the number, and until a host is
        // attached.
        if ((mBtnVolumeMute == null && null == mHBtnVolumeMute) || mTvVolume == null || null == mHandleListener) {
            return;
        }

        int mode = mHandleListener.getParamHandler().getEditMode();
        // Defaults to 100. Mode 1 reads the first scene media's mix factor, and mode 5 reads the
        // current collage's when one exists.
        int volume = 100;
        if (mode == 1) {
            MediaObject mediaObject = mHandleListener.getCurrentScene().getAllMedia().get(0);
            volume = mediaObject.getMixFactor();
        } else if (mode == 5) {
            CollageInfo videoObject = mListener.getCurrentCollage();
            if (videoObject != null) {
                volume = videoObject.getMediaObject().getMixFactor();
            }
        }
        if (mBtnVolumeMute != null) {
            // Zero or a negative volume shows the mute icon. Any positive value shows the normal
            // icon.
            if (volume <= 0) {
                mBtnVolumeMute.setDrawables(R.drawable.ic_volume_mute);
            } else {
                mBtnVolumeMute.setDrawables(R.drawable.ic_volume_n);
            }
        }
        if (mHBtnVolumeMute != null) {
            if (volume <= 0) {
                mHBtnVolumeMute.setDrawables(R.drawable.ic_volume_mute);
            } else {
                mHBtnVolumeMute.setDrawables(R.drawable.ic_volume_n);
            }
        }
        mTvVolume.setText(String.valueOf(volume));
    }

    /**
     * 画中画切换菜单
     */
    public void onClickPIP(boolean isPIPShow) {
        // Sets the pad highlight on btn_new_pip. showPadMenu passes false for menu 4.
        if (isPIPShow) {
            HorizontalEditMenuView pip = (HorizontalEditMenuView) $(R.id.btn_new_pip);
            pip.setBackground(true);
        } else {
            HorizontalEditMenuView pip = (HorizontalEditMenuView) $(R.id.btn_new_pip);
            pip.setBackground(false);
        }
    }

    /**
     * 涂鸦点击菜单
     */
    public void onClickDoodle(boolean isBegan) {
        // Sets the pad highlight on btn_doodle. The private overload passes false as a reset.
        if (isBegan) {
            HorizontalEditMenuView doodle = (HorizontalEditMenuView) $(R.id.btn_doodle);
            doodle.setBackground(true);
        } else {
            HorizontalEditMenuView doodle = (HorizontalEditMenuView) $(R.id.btn_doodle);
            doodle.setBackground(false);
        }
    }

    private void onClickDoodle() {
        // Reset used before each doodle click and by showPadMenu for menu 10.
        onClickDoodle(false);
    }

    private void onClickDelAndCopy() {
        ((HorizontalEditMenuView) $(R.id.btn_edit3)).setBackground(false);
    }

    /**
     * 滤镜选择菜单
     */
    public void onClickFilter() {
        ((HorizontalEditMenuView) $(R.id.btn_new_filter)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_new_adjust)).setBackground(false);
    }

    /**
     * 速度选择菜单
     */
    public void onClickSpeed() {
        ((HorizontalEditMenuView) $(R.id.btn_speed_conventional)).setBackground(false); // 常用
        ((HorizontalEditMenuView) $(R.id.btn_speed_curve)).setBackground(false); // 曲线
    }

    private void onFilterThree() {
        ((HorizontalEditMenuView) $(R.id.btn_filter3)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_adjust3)).setBackground(false);
    }

    private void onClickAnim() {
        ((HorizontalEditMenuView) $(R.id.btn_anim_in)).setBackground(false); // 入场
        ((HorizontalEditMenuView) $(R.id.btn_anim_out)).setBackground(false); // 出场
        ((HorizontalEditMenuView) $(R.id.btn_anim_group)).setBackground(false); // 组合
    }

    /**
     * Clears both segmentation highlights on pad.
     */
    private void onClickSegment() {
        ((HorizontalEditMenuView) $(R.id.btn_segment_person)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_segment_reverse)).setBackground(false); // 倒序
    }

    /**
     * 画布选择菜单
     */
    public void onClickBackground() {
        ((HorizontalEditMenuView) $(R.id.btn_canvas_color)).setBackground(false); // 颜色背景
        ((HorizontalEditMenuView) $(R.id.btn_canvas_style)).setBackground(false); // 样式背景
        ((HorizontalEditMenuView) $(R.id.btn_canvas_blurry)).setBackground(false); // 背景虚化
    }

    /**
     * 音量选择菜单
     */
    public void onClickVolume() {
        // Undoes the pad volume-row selection made in onClickVolume(int): it re-enables the number
        // and icon and restores the pad_menu_btn background.
        $(R.id.tv_volume).setEnabled(true);
        $(R.id.btn_volume_volume).setEnabled(true);
        $(R.id.rl_volume).setBackgroundResource(R.drawable.pad_menu_btn);
        ((HorizontalEditMenuView) $(R.id.btn_volume_mute)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_volume_voice)).setBackground(false);

    }

    private void onClickStickerThree() {
        // Also clears the text buttons through onClickText(), so the sticker and text panels reset
        // together.
        onClickText();
        ((HorizontalEditMenuView) $(R.id.btn_sticker_edit)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_sticker_anim)).setBackground(false);
    }

    private void onClickTextTemplateThree() {
        ((HorizontalEditMenuView) $(R.id.btn_text_template_replace)).setBackground(false);// 文字替换
        ((HorizontalEditMenuView) $(R.id.btn_text_template_text_to_speech)).setBackground(false);// 文字转语音
    }

    /**
     * 特效菜单
     *
     * @param isEffectShow 是：出现   否:未选择
     */
    public void onClickEffect(boolean isEffectShow) {
        // Sets or clears the pad highlight on btn_effects.
        if (isEffectShow) {
            HorizontalEditMenuView effect = (HorizontalEditMenuView) $(R.id.btn_effects);
            effect.setBackground(true);
        } else {
            HorizontalEditMenuView effect = (HorizontalEditMenuView) $(R.id.btn_effects);
            effect.setBackground(false);
        }
    }

    /**
     * 文字选择菜单
     */
    public void onClickText() {
        ((HorizontalEditMenuView) $(R.id.btn_subtitle_template)).setBackground(false); // 字幕模板
        ((HorizontalEditMenuView) $(R.id.btn_sticker)).setBackground(false); // 贴纸
        ((HorizontalEditMenuView) $(R.id.btn_text_to_speech)).setBackground(false); // 文字转语音
        ((HorizontalEditMenuView) $(R.id.btn_new_text)).setBackground(false); // 文字添加

    }


    private void onClickEffect() {
        ((HorizontalEditMenuView) $(R.id.btn_effects)).setBackground(false); // 添加特效
        ((HorizontalEditMenuView) $(R.id.btn_effect_edit)).setBackground(false); // 编辑特效
        ((HorizontalEditMenuView) $(R.id.btn_effect_role)).setBackground(false); // 画面角色
    }

    /**
     * 水印选择菜单
     */
    public void onClickWatermark() {
        ((HorizontalEditMenuView) $(R.id.btn_watermark)).setBackground(false); // 水印
        ((HorizontalEditMenuView) $(R.id.btn_mosaic)).setBackground(false); // 马赛克
        ((HorizontalEditMenuView) $(R.id.btn_add_watermark)).setBackground(false); // 添加水印
    }


    public void onClickMenu(int menu) {

        // Jumping to the edit menu from another open menu goes one level deeper. Example: text
        // panel 54 at level 3 is first mapped back to 3 by onCancelThree, mark 3 is saved, and
        // menu 1 opens at level 3.
        if (menu == 1 && mCurrentMenu != 0 && mCurrentMenu != 1) {
            if (mCurrentLevel == 4) {
                mCurrentMenu = 4;
            } else if (mCurrentLevel == 3) {
                onCancelThree();
            }
            // Only the first jump saves a mark, so later jumps keep the menu that resetOriginal
            // will return to.
            if (mSpecialMark == 0) {
                mSpecialMark = mCurrentMenu;
            }
            onClickMenu(menu, 3);
        } else {
            // Any other case opens the menu at level 2.
            onClickMenu(menu, 2);
        }
    }


    public void onClickAudio() {
        ((HorizontalEditMenuView) $(R.id.btn_audio_copy)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_audio_speed)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_audio_noise)).setBackground(false); // 降噪
        ((HorizontalEditMenuView) $(R.id.btn_audio_change)).setBackground(false); // 变声
        ((HorizontalEditMenuView) $(R.id.btn_audio_delete)).setBackground(false); // 删除
        ((HorizontalEditMenuView) $(R.id.btn_audio_split)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_audio_dilute)).setBackground(false); // 淡入淡出
        ((HorizontalEditMenuView) $(R.id.btn_audio_volume)).setBackground(false); // 音量
        ((HorizontalEditMenuView) $(R.id.btn_audio)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_sound_changer)).setBackground(false); // 变声/降噪
        ((HorizontalEditMenuView) $(R.id.btn_extract_music)).setBackground(false); // 提取音乐
        ((HorizontalEditMenuView) $(R.id.btn_kadian)).setBackground(false);//卡点音乐
        ((HorizontalEditMenuView) $(R.id.btn_music_many)).setBackground(false);//多音轨
        ((HorizontalEditMenuView) $(R.id.btn_voice_volume)).setBackground(false);//人声音量
        ((HorizontalEditMenuView) $(R.id.btn_sound_effects)).setBackground(false);//音效
    }

    /**
     * 画中画三级点击
     */
    public void onClickPIPThree() {
        ((HorizontalEditMenuView) $(R.id.btn_pip_mixed)).setBackground(false); // 画中画-混合模式
        // Needs mCollageInfo. For an image the picture-duration highlight is cleared; for a video
        // that button is disabled instead.
        if (mCollageInfo.getMediaObject().getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            ((HorizontalEditMenuView) $(R.id.btn_pip_picture_duration)).setBackground(false); // 画中画2-图片
        } else {
            $(R.id.btn_pip_picture_duration).setEnabled(false); // 画中画2-视频
        }
        // The morph highlight is on when the media is not shown by RectF.
        if (mCollageInfo.getMediaObject().isShowByRectF()) {
            ((HorizontalEditMenuView) $(R.id.btn_pip_morph)).setBackground(false); // 画中画-形变关
        } else {
            ((HorizontalEditMenuView) $(R.id.btn_pip_morph)).setBackground(true); // 画中画-形变开
        }
        ((HorizontalEditMenuView) $(R.id.btn_pip_mask)).setBackground(false); // 画中画-遮罩
        ((HorizontalEditMenuView) $(R.id.btn_pip_level)).setBackground(false); //画中画 层级
        ((HorizontalEditMenuView) $(R.id.btn_pip_beauty)).setBackground(false); // 画中画-美颜
        ((HorizontalEditMenuView) $(R.id.btn_pip_alpha)).setBackground(false); // 画中画-抠像
        ((HorizontalEditMenuView) $(R.id.btn_pip_noise)).setBackground(false); // 画中画-降噪
        ((HorizontalEditMenuView) $(R.id.btn_pip_filter)).setBackground(false); // 画中画-滤镜
        ((HorizontalEditMenuView) $(R.id.btn_pip_adjust)).setBackground(false); // 画中画-调整
    }

    public void watermark(boolean isWaterShow) {
        // Pad only. True shows the watermark label and enables position, delete and replace; false
        // shows the add label and disables them. Phone views are left unchanged.
        if (isPad) {
            if (isWaterShow) {
                ((HorizontalEditMenuView) $(R.id.btn_water)).setText(getString(R.string.edit_menu_watermark));
                $(R.id.btn_watermark_position).setEnabled(true);
                $(R.id.btn_watermark_delete).setEnabled(true);
                $(R.id.btn_watermark_replace).setEnabled(true);
            } else {
                ((HorizontalEditMenuView) $(R.id.btn_water)).setText(getString(R.string.edit_menu_watermark_add));
                $(R.id.btn_watermark_position).setEnabled(false);
                $(R.id.btn_watermark_delete).setEnabled(false);
                $(R.id.btn_watermark_replace).setEnabled(false);
            }
        }
    }

    public void soundChanger(boolean isSpeedShow) {
        // Voice change and noise are shown or hidden together.
        $(R.id.btn_audio_change).setVisibility(isSpeedShow ? View.VISIBLE : View.GONE);
        $(R.id.btn_audio_noise).setVisibility(isSpeedShow ? View.VISIBLE : View.GONE);
    }


    /**
     * 从视图菜单 回到上级菜单
     */
    public int resetOriginal() {
        // Returns to the menu saved by onClickMenu(int) and reports a code for it. Without a saved
        // mark, the state resets to no menu at level 1 and 0 is returned.
        int specialMark = mSpecialMark;
        int curProps = 0;
        // 增加特殊处理
        if (specialMark > 0) {
            mCurrentMenu = specialMark;
            mSpecialMark = 0;
            // The level drops only when it is above 2, for example from 3 to 2, so the restored
            // menu shows as level 2.
            if (mCurrentLevel > 2) {
                mCurrentLevel--;
            }
            // Code table: 2 gives 4, 3 gives 3, 4 gives 5, 5 gives 6, 6 gives 7, 7 gives 8, 8
            // gives 2, 9 gives 9, 10 gives 12 and 11 gives 3. A mark of 1, or any value above 11,
            // gives 0.
            if ((specialMark == 2)) {
                curProps = 4;
            } else if ((specialMark == 3)) {
                curProps = 3;
            } else if ((specialMark == 4)) {
                curProps = 5;
            } else if ((specialMark == 5)) {
                curProps = 6;
            } else if ((specialMark == 6)) {
                curProps = 7;
            } else if ((specialMark == 7)) {
                curProps = 8;
            } else if ((specialMark == 8)) {
                curProps = 2;
            } else if ((specialMark == 9)) {
                curProps = 9;
            } else if ((specialMark == 10)) {
                curProps = 12;
            } else if ((specialMark == 11)) {
                curProps = 3;
            }
            // Shows the restored menu and its cancel button. Continuing the onClickMenu(int)
            // example, mark 3 restores text menu 3 at level 2 and 3 is returned.
            onClickMenu(specialMark, mCurrentLevel);

        } else {
            mCurrentMenu = 0;
            mCurrentLevel = 1;
        }
        return curProps;
    }


    public void padHeidMenu() {

        // One animation instance slides out the cancel area and the first visible level-3 panel in
        // the order checked below. mContext must already be set.
        Animation bottomAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_right_to_left);
        $(R.id.rl_cancel).startAnimation(bottomAnim);
        Log.e(TAG, "padHeidMenu===>: ");
        if (mLlMenu3Speed.getVisibility() == View.VISIBLE) {
            mLlMenu3Speed.startAnimation(bottomAnim);
        } else if (mLlMenu3Anim.getVisibility() == View.VISIBLE) {
            mLlMenu3Anim.startAnimation(bottomAnim);
        } else if (mLlMenu3Segment.getVisibility() == View.VISIBLE) {
            mLlMenu3Segment.startAnimation(bottomAnim);
        } else if (mLlMenu3Edit.getVisibility() == View.VISIBLE) {
            mLlMenu3Edit.startAnimation(bottomAnim);
        } else if (mLlMenu3Text.getVisibility() == View.VISIBLE) {
            mLlMenu3Text.startAnimation(bottomAnim);
        } else if (mLlMenu3Sticker.getVisibility() == View.VISIBLE) {
            mLlMenu3Sticker.startAnimation(bottomAnim);
        } else if (mLlMenu3Audio.getVisibility() == View.VISIBLE) {
            mLlMenu3Audio.startAnimation(bottomAnim);
        } else if (mLlMenu3DELAMDCOPY.getVisibility() == View.VISIBLE) {
            mLlMenu3DELAMDCOPY.startAnimation(bottomAnim);
        } else if (mLlMenu3PIP.getVisibility() == View.VISIBLE) {
            mLlMenu3PIP.startAnimation(bottomAnim);
        } else if (mLlMenu3Filter.getVisibility() == View.VISIBLE) {
            mLlMenu3Filter.startAnimation(bottomAnim);
        } else if (mLlMenu3Volume.getVisibility() == View.VISIBLE) {
            mLlMenu3Volume.startAnimation(bottomAnim);
        } else if (mLlMenu3Watermark.getVisibility() == View.VISIBLE) {
            mLlMenu3Watermark.startAnimation(bottomAnim);
        } else if (mLlMenu3Effect.getVisibility() == View.VISIBLE) {
            mLlMenu3Effect.startAnimation(bottomAnim);
        } else if (mLlMenu3TextTemplate.getVisibility() == View.VISIBLE) {
            mLlMenu3TextTemplate.startAnimation(bottomAnim);
        }
    }

    public void padShowMenu() {
        // Slides in rl_menu. onClickMenu calls it on pad whenever the level changes.
        Animation bottomAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_left_from_right);
        mRoot.findViewById(R.id.rl_menu).startAnimation(bottomAnim);
    }
}
