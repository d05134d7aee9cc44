package com.pelvovik.fragment;
import android.view.View;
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
import com.vecore.models.MediaType;

/**
 * Routes edit-menu clicks to OnEditMenuListener. Each onClickX(int) returns true when it handled
 * resId and false otherwise, so a caller can try the next group. onFilterThree returns nothing and
 * ignores unknown ids.
 */
public class EditMenuFragment extends BaseFragment implements View.OnClickListener, PreviewPositionListener {
    private CollageInfo mCollageInfo;
    private VideoHandlerListener mHandleListener;
    private OnEditMenuListener mListener;
    private boolean isPad = false;
    private int mHeightPixels;
    int mRbHeight = 0;
    int mRbTopPadding = 0;
    int mTalHeight = 0;
    private int mCurrentMenu = 0;
    private int mCurrentLevel = 1;
    private HorizontalEditMenuView mBtnPadSegmentPerson;
    private EditMenuView mBtnSegmentPerson;

    private void padMenu3Anim() {
        // Top margin that vertically centres three buttons: (screen height - mTalHeight - 3 *
        // button height) / 2, truncated. For example, 1600, 200 and 300 give (1600 - 200 - 900) /
        // 2 = 250. If the buttons don't fit, the margin goes negative.
        int padding = (mHeightPixels - mTalHeight - mRbHeight * 3) / 2;
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_anim_in).getLayoutParams();
        mLayoutParams.setMargins(0, padding, 0, 0);
        $(R.id.btn_anim_in).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_anim_out).getLayoutParams();
        // Only the first button carries the centring margin. The ones after it are spaced by
        // mRbTopPadding alone.
        mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_anim_out).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_anim_group).getLayoutParams();
        mLayoutParams.setMargins(0, mRbTopPadding, 0, 0);
        $(R.id.btn_anim_group).setLayoutParams(mLayoutParams);
    }

    private void padMenu3Audio() {
        int padding = (mHeightPixels - mTalHeight - mRbHeight * 3) / 2;
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_volume).getLayoutParams();
        mLayoutParams.setMargins(0, padding, 0, 0);
        $(R.id.btn_audio_volume).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_dilute).getLayoutParams();
        // From here on, each button gets mRbTopPadding as its right margin, not its top margin,
        // while the first keeps the centred top margin.
        mLayoutParams.setMargins(0, 0, mRbTopPadding, 0);
        $(R.id.btn_audio_dilute).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_split).getLayoutParams();
        mLayoutParams.setMargins(0, 0, mRbTopPadding, 0);
        $(R.id.btn_audio_split).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_delete).getLayoutParams();
        mLayoutParams.setMargins(0, 0, mRbTopPadding, 0);
        $(R.id.btn_audio_delete).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_equalizer).getLayoutParams();
        mLayoutParams.setMargins(0, 0, mRbTopPadding, 0);
        $(R.id.btn_audio_equalizer).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_noise).getLayoutParams();
        mLayoutParams.setMargins(0, 0, mRbTopPadding, 0);
        $(R.id.btn_audio_noise).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_change).getLayoutParams();
        mLayoutParams.setMargins(0, 0, mRbTopPadding, 0);
        $(R.id.btn_audio_change).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_speed).getLayoutParams();
        mLayoutParams.setMargins(0, 0, mRbTopPadding, 0);
        $(R.id.btn_audio_speed).setLayoutParams(mLayoutParams);
        mLayoutParams = (LinearLayout.LayoutParams) $(R.id.btn_audio_copy).getLayoutParams();
        mLayoutParams.setMargins(0, 0, mRbTopPadding, 0);
        $(R.id.btn_audio_copy).setLayoutParams(mLayoutParams);
    }

    private void padMenu3DelAndCopy(boolean hasEdit) {
        // num must equal the number of visible buttons, or the centring is off. For example, with
        // hasEdit false, (1600 - 200 - 2 * 300) / 2 = 400.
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

    private boolean onClickPIPThree(int resId) {
        // This runs before the id is matched, so on pad it also happens for ids that end up
        // returning false.
        if (isPad) {
            onClickPIPThree();
        }
        if (resId == R.id.btn_pip_keying) {//抠图
            // Only keying checks for null. The morph and edit branches dereference mCollageInfo
            // directly, so they need a current collage.
            if (mCollageInfo != null) {
                // Video media goes straight to the listener and only relabels the button. Other
                // media opens submenu 67 one level deeper and starts segment on its VideoOb tag.
                if (mCollageInfo.getMediaObject().getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                    mListener.onSegmentPerson();
                    if (isPad) {
                        mBtnPadSegmentPerson.setText(getString(R.string.edit_menu_keying));
                    } else {
                        mBtnSegmentPerson.setText(getString(R.string.edit_menu_keying));
                    }
                } else {
                    // mCurrentMenu is set before onClickMenu so the call and the field agree on
                    // the open submenu.
                    mCurrentMenu = 67;
                    // The pre-increment passes the deeper level and also leaves mCurrentLevel
                    // raised after the call.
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
            // Volume opens submenu 62 first, then setVolume runs.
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
            if (isPad) {
                // On pad, the morph button's highlight follows isShowByRectF() instead of always
                // being turned on.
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
            // Rotate is enabled only when the media is shown by RectF. This is set before submenu
            // 53 opens.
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

    private void onFilterThree(int resId) {
        // Unlike its siblings, this handler has no false return, so an unmatched id is silently
        // ignored.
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

    private boolean onClickVolume(int resId) {
        if (isPad) {
            onClickVolume();
        }
        if (resId == R.id.rl_volume) {//音量
            // On pad, tapping the volume row disables its label and button and swaps in the pad
            // background before the listener is called.
            if (isPad) {
                $(R.id.tv_volume).setEnabled(false);
                $(R.id.btn_volume_volume).setEnabled(false);
                $(resId).setBackgroundResource(R.drawable.pad_menu_btn_bg);
            }
            mListener.onVolume();
        } else if (resId == R.id.btn_volume_mute) {//静音
            mListener.onMute();
            // setVolume runs after onMute so the volume display reflects the mute change.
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
        if (resId == R.id.btn_add_watermark) {//添加图片水印
            // Submenu 64 opens before onAddWatermark is called, so the listener runs with the
            // deeper level already in place.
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

    private boolean onClickProportion(int resId) {
        float mProportion;
        // This runs before the id is checked, so it also runs for ids that return false.
        setSelectProportion();
        // Original can come from the row, its button or its label, and it selects both the button
        // and the label.
        if (resId == R.id.rl_original || resId == R.id.btn_original || resId == R.id.tv_original) {
            // 0 stands for the original proportion. The other values are width / height.
            mProportion = 0;
            $(R.id.btn_original).setSelected(true);
            $(R.id.tv_original).setSelected(true);
        } else if (resId == R.id.btn_9_16) {
            // The float literal keeps the division from being integer: 9 / 16 would give 0, while
            // 9F / 16 gives 0.5625.
            mProportion = 9F / 16;
            $(resId).setSelected(true);

        } else if (resId == R.id.btn_3_4) {
            mProportion = 3F / 4;
            $(resId).setSelected(true);

        } else if (resId == R.id.btn_1_1) {
            mProportion = 1;
            $(resId).setSelected(true);

        } else if (resId == R.id.btn_4_3) {
            // 4F / 3 is about 1.333. Ratios above 1 are landscape.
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

    private boolean onClickSegment(int resId) {
        if (resId == R.id.btn_segment_person) {//人象分割
            mListener.onSegmentPerson();
            // Segmentation needs a target that depends on edit mode. Mode 1 uses the first media
            // of the current scene; mode 5 uses the current collage. Any other mode only notifies
            // the listener.
            int mode = mHandleListener.getParamHandler().getEditMode();
            if (mode == 1) {
                // get(0) needs the current scene to hold at least one media, and its tag must be a
                // VideoOb for the cast.
                segment((VideoOb) mHandleListener.getCurrentScene().getAllMedia().get(0).getTag());
            } else if (mode == 5) {
                // This local hides the field. The collage comes from the listener, not from
                // mCollageInfo.
                CollageInfo mCollageInfo = mListener.getCurrentCollage();
                // With no current collage in mode 5, the listener is still notified but segment is
                // skipped.
                if (mCollageInfo != null) {
                    segment((VideoOb) mCollageInfo.getMediaObject().getTag());
                }
            }
        } else if (resId == R.id.btn_segment_reverse) {//反向分割
            // Reverse segmentation takes the same mode-based target path as person segmentation.
            // Only the listener callback differs.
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
}
