package com.pelvovik.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelvovik.mvp.model.SubtitleFragmentModel;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;

public class EditMenuFragment extends BaseFragment implements View.OnClickListener,
        PreviewPositionListener {
    private LinearLayout mLlMenuEdit, mLlMenuAudio, mLlMenu3Audio, mLlMenuText, mLlMenu3Text,
            mLlMenuEffect, mLlMenu3Effect, mLlMenuFilter, mLlMenu3Filter, mLlMenuBackground,
            mLlMenuWatermark, mLlMenuDoodle, mLlMenu3DELAMDCOPY,
            mLlMenu3Sticker, mLlMenuPIP, mLlMenu3PIP, mLlMenu3Speed, mLlMenu3Anim,
            mLlMenu3Segment, mLlMenu3Edit, mLlMenu3Watermark, mLlMenuProportion, mLlMenu3Volume, mLlMenu3TextTemplate;
    private HorizontalEditMenuView mPadBtnCancel2, mPadBtnCancel3, mPadBtnCancel4;
    private ImageView mBtnCancel2, mBtnCancel3, mBtnCancel4;
    private VideoHandlerListener mHandleListener;
    private OnEditMenuListener mListener;
    private int mHeightPixels;
    private int mWidthPixels;
    private int mValue = 0;
    private int mPadding = 20;
    int mRbWidth = 0;
    int mRbHeight = 0;
    int mRbTopPadding = 0;
    int mTalHeight = 0;
    private CollageInfo mCollageInfo;
    private int mSpecialMark = 0;
    /**
     * 0 means no menu. 1 to 10 are level-2 codes and 51 and up are level-3 codes.
     */
    private int mCurrentMenu = 0;
    /**
     * Levels 1 to 4. onBackPressed does nothing for any other value.
     */
    private int mCurrentLevel = 1;
    private int mTempCurrentLevel = 1;
    private boolean isDeluxe = true;
    private boolean isPad = false;

    /**
     * 菜单状态
     */
    private void showMenu() {
        // Every panel is hidden first so that at most one is visible afterwards. Codes 1 to 10 are
        // level-2 panels and codes 51 and up are level-3 panels. Code 0, or any code not listed,
        // leaves all panels hidden.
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
        if (mCurrentMenu == 1) {
            editEnabled();
            mLlMenuEdit.setVisibility(View.VISIBLE);
        } else if (mCurrentMenu == 2) {
            mLlMenuAudio.setVisibility(View.VISIBLE);
        } else {
            // Only codes other than 1 and 2 reach here. mHandleListener must be set, which
            // onAttach does.
            EditDataHandler handler = mHandleListener.getParamHandler();
            if (mCurrentMenu == 3) {
                // The AI subtitle and lyrics buttons are enabled only when voice is enabled and
                // the handler does not hide AI identify. Otherwise both stay disabled whatever the
                // handler's show flags say.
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
                mLlMenu3DELAMDCOPY.setVisibility(View.VISIBLE);
                if (isPad) {
                    // Edit mode 12 is the mode onClickModeLevel3 routes to menu 59. For it
                    // btn_edit3 is hidden.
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
                // Code 66 is a level-3 code but shows the level-2 background panel. onCancelThree
                // maps it back to 1.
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
        // true disables every level-2 edit button and false enables them all again.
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
        // On pad the edit menu is refreshed right after the buttons change.
        if (isPad) {
            onClickEdit();
        }
    }

    /**
     * 显示滤镜按钮或调节按钮
     */
    public void editFilterThree(boolean show) {
        // The filter and adjust buttons are never both visible.
        $(R.id.btn_filter3).setVisibility(show ? View.VISIBLE : View.GONE);
        $(R.id.btn_adjust3).setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * 启用和禁用画中画
     *
     * @param info
     */
    public void editPIPEnabled(CollageInfo info) {
        // A null info returns early and keeps the collage stored earlier.
        if (null == info)
            return;
        mCollageInfo = info;
        MediaObject object = info.getMediaObject();

        // For images, speed, volume, freeze, reverse, noise and equalizer are disabled and only
        // picture duration is enabled. Videos get the reverse.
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
        // Morph is selected when the object is not shown by its RectF.
        $(R.id.btn_pip_morph).setSelected(!object.isShowByRectF());
    }

    public void fresh() {
        showMenu();
    }

    public boolean isSpecialMark() {
        // Only a cancel from level 2 resets the mark to 0.
        return mSpecialMark > 0;
    }

    public void morph(boolean checked) {
        // On pad the morph selection is left unchanged.
        if (!isPad) {
            $(R.id.btn_morph).setSelected(checked);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement VideoHandlerListener, or this cast throws ClassCastException.
        mHandleListener = (VideoHandlerListener) context;
    }

    @Override
    public int onBackPressed() {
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
        mCurrentLevel = 2;
        // Returning to level 2 makes the level-2 cancel button the visible one again.
        if (isPad) {
            mPadBtnCancel2.setVisibility(View.VISIBLE);
            padHeidMenu();
            mPadBtnCancel3.setVisibility(View.GONE);
        } else {
            mBtnCancel2.setVisibility(View.VISIBLE);
            mBtnCancel3.setVisibility(View.GONE);
        }
        // Maps a level-3 menu code back to its parent level-2 code, e.g. 51, 52, 67, 53, 62 and 66
        // return to 1, and both 58 and 64 return to 9. Codes not listed keep their value, so
        // showMenu then shows that same code again.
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
        // With no listener the click is still reported to tracking before returning.
        if (null == mListener) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.rb_cancel_2) {
            // Local state is reset to level 1 with no menu before the listener is told.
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
            // Local state is changed before the listener is notified.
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
        // Every path that gets past the listener check ends here, so each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击菜单选项
     *
     * @param menu
     */
    public void onClickMenu(int menu, int level) {
        // The menu and level are stored before the view check, so a call made before onCreateView
        // is kept and replayed there by onClickMenu(mCurrentMenu, mCurrentLevel).
        mCurrentMenu = menu;
        Log.e(TAG, "mTempCurrentLevel==>: " + mTempCurrentLevel + "《》mCurrentLevel《》" + mCurrentLevel);
        // On pad the menu is re-shown only when the level actually changes, not on every menu
        // switch.
        if (mCurrentLevel != level) {
            if (isPad) {
                padShowMenu();
            }
        }
        mCurrentLevel = level;
        // mLlMenuEdit is null until the views are bound, and showMenu would dereference every
        // panel.
        if (null == mLlMenuEdit) {
            return;
        }
        showMenu();
        // Exactly one cancel button is visible per level. Any level other than 3 or 4, including
        // 1, shows the level-2 cancel button.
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

        // mTempCurrentLevel is only logged at the next call.
        mTempCurrentLevel = level;
    }

    public void onClickModeLevel2(int mode) {
        // Modes 3, 30, 3001 and 3002 all open text menu 3. Unknown modes change nothing.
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

    public void onClickModeLevel3(int mode, int second) {
        // mode is tested before second for modes 6, 12 and 9, so for those modes the second value
        // is ignored.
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
            // The sound changer is on only when the second value is 34.
            soundChanger(second == 34 ? true : false);
        } else if (mode == 7) {
            onClickMenu(61, 3);
            // The filter button is shown only when second is 7. Otherwise the adjust button is
            // shown instead.
            editFilterThree(second == 7 ? true : false);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Both flags are read again on every view creation. isPad also picks the layout.
        isDeluxe = SdkEntryVEMulti.getSdkService().getUIConfig().isDeluxe();
        isPad = SdkEntryVEMulti.getSdkService().getUIConfig().isPad();
        if (isPad) {
            mRoot = inflater.inflate(R.layout.fragment_pad_menu_edit, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_menu_edit, container, false);
        }
        // 40 dp, converted for this device.
        mValue = CoreUtils.dip2px(getContext(), 40);
        mRbWidth = CoreUtils.dip2px(getContext(), 52); //按钮宽度
        mRbHeight = CoreUtils.dip2px(getContext(), 36);//按钮高度
        mRbTopPadding = CoreUtils.dip2px(getContext(), 6);//顶部间距
        mTalHeight = CoreUtils.dip2px(getContext(), 0);
        // Replaces the default of 20 with 4 dp in pixels.
        mPadding = CoreUtils.dip2px(getContext(), 4);
        mWidthPixels = CoreUtils.getMetrics().widthPixels;
        mHeightPixels = CoreUtils.getMetrics().heightPixels;
        initVisibility();
        initView();
        if (!isPad) {
            initMenu();
        } else {
            initPadMenu();
        }
        // Replays any menu and level set before the views existed.
        onClickMenu(mCurrentMenu, mCurrentLevel);
        if (null != mHandleListener) {
            // Pairs with the unregister call in onDestroy.
            mHandleListener.registerPositionListener(this);
        }
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mHandleListener) {
            mHandleListener.unregisterPositionListener(this);
        }
    }

    @Override
    public void onGetPosition(int position) {
        if (null == mHandleListener)
            return;
        // Only edit mode 5 is handled, the mode onClickModeLevel2 routes to PIP menu 4.
        if (mHandleListener.getParamHandler().getEditMode() == 5) {
            CollageInfo info = mListener.getCurrentCollage();
            // With no current collage the button keeps its last state.
            if (info != null) {
                long start = info.getStart();
                long end = info.getEnd();
                // Both bounds are exclusive. With start 1000 and end 5000, positions 1000 and 5000
                // disable the level button and 1001 enables it.
                if (start < position && end > position) {
                    $(R.id.btn_pip_level).setEnabled(true);
                } else {
                    $(R.id.btn_pip_level).setEnabled(false);
                }
            }
        }
    }

    public void onMenu(int id) {
        // Ids are ignored until a listener is set.
        if (null == mListener) {
            return;
        }
        // The first handler that returns true consumes the id, so the order decides which handler
        // wins for a shared id. onFilterThree is the final fallback.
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
        onFilterThree(id);
    }
}
