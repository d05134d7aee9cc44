package com.pelvovik.fragment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.listener.OnEditMenuListener;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.ui.EditMenuView;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.vecore.base.lib.ui.ExtTextView;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;

/**
 * @Description 视频编辑菜单
 */
public class EditMenuFragment extends BaseFragment implements View.OnClickListener, PreviewPositionListener {
    // region 成员变量


    /**
     * 0 为默认，其他值为返回时需恢复的菜单
     */
    private int mSpecialMark = 0;
    private OnEditMenuListener mListener;// 监听
    private VideoHandlerListener mHandleListener;
    private CollageInfo mCollageInfo;

    /**
     * On a given layout either this view or mHBtnVolumeMute may be null. setVolume updates
     * whichever is present.
     */
    private EditMenuView mBtnVolumeMute;// 音量mute显示图标
    private HorizontalEditMenuView mHBtnVolumeMute;
    private ExtTextView mTvVolume;// 音量值
    private LinearLayout mLlMenu3Edit, mLlMenu3Sticker,
            mLlMenu3Speed, mLlMenu3Audio, mLlMenu3Anim, mLlMenu3Volume,
            mLlMenu3Filter, mLlMenu3Effect, mLlMenu3PIP, mLlMenu3Text, mLlMenu3Watermark,
            mLlMenu3Segment, mLlMenu3DELAMDCOPY, mLlMenu3TextTemplate;

    private EditMenuView mTvTextBind;
    private HorizontalEditMenuView mHTvTextBind;
    private EditMenuView mTvTextTemplateBind;
    private HorizontalEditMenuView mHTvTextTemplateBind;
    // endregion


    public void showPadMenu() {
        // The current menu decides which pad submenu is reset. Menus 1, 8, 11, 53, 58 and 59, as
        // well as 0 and any unlisted value, do nothing. Some values share a handler: 2 and 56, 5
        // and 57, and 54 and 55.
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

    /**
     * 0 means no menu is open. resetOriginal sets it back to 0 when nothing was saved.
     */
    private int mCurrentMenu = 0;
    /**
     * The level starts at 1. resetOriginal returns it to 1 when there is no saved menu.
     */
    private int mCurrentLevel = 1;

    @Override
    public void switchScene() {
        super.switchScene();
        // mHandleListener must be set before a scene switch. Only edit mode 1 refreshes the
        // enabled state and the volume display.
        if (mHandleListener.getParamHandler().getEditMode() == 1) {
            editEnabled();
            setVolume();
        }
    }

    public void setCurrentLevel(int currentLevel) {
        mCurrentLevel = currentLevel;
    }

    public void setListener(OnEditMenuListener listener) {
        mListener = listener;
    }

    private boolean isMorph = false;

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
        editEnabled();
    }

    public void setAsp(float asp) {
        setSelectProportion();
        // This compares floats exactly. A ratio computed as a float quotient of the same fraction,
        // such as 1920f / 1080f, equals 16f / 9f, because both round the same exact value. A
        // rounded literal such as 1.78f matches none of these and selects the original button.
        if (asp == 16f / 9f) {
            // setSelectProportion runs before any single button is selected here.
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
        // isPad chooses between the horizontal pad view and the phone view, and only the chosen
        // one is touched. The other may be unbound.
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
        // This works the same way as setTextBind, but for the text-template bind label.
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
        // At least one of the two mute views must exist, as well as the volume text and the
        // handler. mListener is not checked here, but mode 5 reads it.
        if ((mBtnVolumeMute == null && null == mHBtnVolumeMute) || mTvVolume == null || null == mHandleListener) {
            return;
        }

        // If the mode is neither 1 nor 5, or mode 5 has no current collage, the menu shows the
        // default volume of 100.
        int mode = mHandleListener.getParamHandler().getEditMode();
        int volume = 100;
        if (mode == 1) {
            // In edit mode 1, the volume comes from the first media object of the current scene.
            // That scene must hold at least one media object.
            MediaObject mediaObject = mHandleListener.getCurrentScene().getAllMedia().get(0);
            volume = mediaObject.getMixFactor();
        } else if (mode == 5) {
            CollageInfo videoObject = mListener.getCurrentCollage();
            if (videoObject != null) {
                volume = videoObject.getMediaObject().getMixFactor();
            }
        }
        if (mBtnVolumeMute != null) {
            // A volume of zero or below shows the mute icon, and any positive value shows the
            // normal icon.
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
        // Only the background changes. The button stays enabled either way.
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
        if (isBegan) {
            HorizontalEditMenuView doodle = (HorizontalEditMenuView) $(R.id.btn_doodle);
            doodle.setBackground(true);
        } else {
            HorizontalEditMenuView doodle = (HorizontalEditMenuView) $(R.id.btn_doodle);
            doodle.setBackground(false);
        }
    }

    private void onClickDoodle() {
        // This no-argument form lets showPadMenu clear the doodle highlight.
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
        // The volume controls are re-enabled and their background restored before the mute and
        // voice buttons are cleared.
        $(R.id.tv_volume).setEnabled(true);
        $(R.id.btn_volume_volume).setEnabled(true);
        $(R.id.rl_volume).setBackgroundResource(R.drawable.pad_menu_btn);
        ((HorizontalEditMenuView) $(R.id.btn_volume_mute)).setBackground(false);
        ((HorizontalEditMenuView) $(R.id.btn_volume_voice)).setBackground(false);

    }

    private void onClickStickerThree() {
        // The text submenu is cleared along with the sticker buttons.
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
        // Only the btn_effects highlight changes here. The no-argument overload also clears the
        // edit and role buttons.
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

        // A switch to menu 1 from any other open menu goes through the third-level path, and the
        // current menu is remembered so resetOriginal can return to it. From level 4, mCurrentMenu
        // is forced to 4 before being remembered. From level 3, onCancelThree runs first.
        if (menu == 1 && mCurrentMenu != 0 && mCurrentMenu != 1) {
            if (mCurrentLevel == 4) {
                mCurrentMenu = 4;
            } else if (mCurrentLevel == 3) {
                onCancelThree();
            }
            // Only the first saved menu is kept. A second switch to menu 1 before resetOriginal
            // does not overwrite it, so the return target stays the menu that was open first.
            if (mSpecialMark == 0) {
                mSpecialMark = mCurrentMenu;
            }
            onClickMenu(menu, 3);
        } else {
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
        // mCollageInfo must hold a media object here. Image items can reset their picture-duration
        // button, but for video the button is disabled instead.
        if (mCollageInfo.getMediaObject().getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            ((HorizontalEditMenuView) $(R.id.btn_pip_picture_duration)).setBackground(false); // 画中画2-图片
        } else {
            $(R.id.btn_pip_picture_duration).setEnabled(false); // 画中画2-视频
        }
        // The morph button is highlighted only when the item is not shown by a RectF.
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
        // On non-pad layouts this does nothing. On pad, the label and the three watermark actions
        // follow isWaterShow together.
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
        // GONE removes both buttons from layout, so neighbouring buttons shift rather than leaving
        // a gap.
        $(R.id.btn_audio_change).setVisibility(isSpeedShow ? View.VISIBLE : View.GONE);
        $(R.id.btn_audio_noise).setVisibility(isSpeedShow ? View.VISIBLE : View.GONE);
    }


    /**
     * 从视图菜单 回到上级菜单
     */
    public int resetOriginal() {
        // The mark is copied to a local because the field is cleared below, before the
        // two-argument onClickMenu runs.
        int specialMark = mSpecialMark;
        int curProps = 0;
        // 增加特殊处理
        if (specialMark > 0) {
            mCurrentMenu = specialMark;
            mSpecialMark = 0;
            // The level drops by one only from 3 or above. For example, 3 becomes 2, while 2 stays
            // 2.
            if (mCurrentLevel > 2) {
                mCurrentLevel--;
            }
            // The restored menu is mapped to the returned value. For example, mark 8 returns 2,
            // and marks 3 and 11 both return 3. Mark 1 or any mark above 11 returns 0.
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
            // By the time this runs, mCurrentMenu and mCurrentLevel already hold the restored
            // values and mSpecialMark is already 0.
            onClickMenu(specialMark, mCurrentLevel);

        } else {
            // With nothing saved, the menu goes back to the root, with no menu and level 1, and
            // the method returns 0.
            mCurrentMenu = 0;
            mCurrentLevel = 1;
        }
        return curProps;
    }


    public void padHeidMenu() {

        // A fresh animation is loaded on every call.
        Animation bottomAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_right_to_left);
        $(R.id.rl_cancel).startAnimation(bottomAnim);
        Log.e(TAG, "padHeidMenu===>: ");
        // Only the first visible third-level panel, checked in this order, is animated. The same
        // Animation instance is shared with rl_cancel, so both slide together. All panel fields
        // must already be bound.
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


    /**
     * Defaults to phone layout, where the pad-only methods above leave the views alone.
     */
    private boolean isPad = false;

    public void padShowMenu() {
        // A fresh animation is loaded on every call and applied to the whole rl_menu container.
        Animation bottomAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_left_from_right);
        mRoot.findViewById(R.id.rl_menu).startAnimation(bottomAnim);
    }
}
