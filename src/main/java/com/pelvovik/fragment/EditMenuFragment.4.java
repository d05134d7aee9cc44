package com.pelvovik.fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.listener.OnEditMenuListener;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.EditMenuView;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;

/**
 * 编辑页的菜单fragment
 */
public class EditMenuFragment extends BaseFragment implements View.OnClickListener, PreviewPositionListener {

    /**
     * handleView的主界面
     */
    private VideoHandlerListener mHandleListener;

    /**
     * Screen width in pixels that the margin math divides among buttons and gaps.
     */
    private int mWidthPixels;

    /**
     * 内左右边距
     */
    private int mValue = 0;
    /**
     * 内左右边距
     */
    private int mPadding = 20;

    /**
     * Width of one menu button in pixels, used in the margin sums. At 0 the whole screen width is
     * split into gaps.
     */
    int mRbWidth = 0;

    /**
     * Above zero, cancelling a speed, animation, edit or volume submenu returns to menu 1 instead
     * of 60.
     */
    private int mSpecialMark = 0;
    /**
     * 标记,现在点击了哪个菜单;
     */
    private int mCurrentMenu = 0;
    /**
     * 标记,现在在第几级菜单
     */
    private int mCurrentLevel = 1;
    private OnEditMenuListener mListener;

    private ImageView mBtnCancel3, mBtnCancel4;
    /**
     * Its label is set to the keying text after a video clip is sent to onSegmentPerson.
     */
    private EditMenuView mBtnSegmentPerson;

    /**
     * 平板的菜单按钮
     */
    private HorizontalEditMenuView mPadBtnCancel3, mBtnPadSegmentPerson;
    private HorizontalEditMenuView mPadBtnCancel4;

    /**
     * Selects the HorizontalEditMenuView buttons and their highlights instead of the phone
     * ImageView and EditMenuView buttons.
     */
    private boolean isPad = false;

    /**
     * 平板上变形按钮是否选中
     */
    private boolean isMorph = false;

    /**
     * 文字菜单的按钮间距
     */
    private void menuText() {
        // Made visible first so this button takes its place in the row whose margins are set
        // below.
        $(R.id.btn_subtitle_template).setVisibility(View.VISIBLE);
        // Six button widths plus seven equal gaps fill the screen width. With 1080 px and 150 px
        // buttons: (1080 - 900) / 7 = 25 after integer division, which is above the floor of 20.
        // If the buttons are wider than the screen, the result is negative and mPadding is used
        // instead.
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
        // Three buttons and four gaps. With 1080 px and 200 px buttons: (1080 - 600) / 4 = 120.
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
        // Cancelling a fourth-level menu always returns to level three, whichever menu was open.
        mCurrentLevel = 3;
        if (isPad) {
            mPadBtnCancel3.setVisibility(View.VISIBLE);
            // On a pad, the third-level cancel button is shown before padHeidMenu() runs and the
            // fourth-level one is hidden after it.
            padHeidMenu();
            mPadBtnCancel4.setVisibility(View.GONE);
        } else {
            mBtnCancel3.setVisibility(View.VISIBLE);
            mBtnCancel4.setVisibility(View.GONE);
        }
        // Speed (51), animation (52), edit (53) and volume (62) are opened from the clip edit
        // menu, so cancelling one of them resets mCurrentMenu to its parent before showMenu()
        // redraws: 1 when mSpecialMark is above zero, otherwise 60. Any other menu id is kept.
        if (mCurrentMenu == 51 || mCurrentMenu == 52
                || mCurrentMenu == 53 || mCurrentMenu == 62) {
            if (mSpecialMark > 0) {
                mCurrentMenu = 1;
            } else {
                mCurrentMenu = 60;
            }
        }
        // Must run after mCurrentLevel and mCurrentMenu are updated, because it shows the menu for
        // their current values.
        showMenu();
    }

    /**
     * 是否点击添加画中画菜单
     */
    private boolean onClickPIP(int id) {
        if (id == R.id.btn_new_pip) {
            if (isPad) {
                // The pad state is updated before the listener adds the picture-in-picture item.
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
        // Runs for every id, before the match below. On a pad it has already run even when this
        // method returns false for an id it does not handle. The other click groups follow the
        // same order.
        if (isPad){
            onClickEdit();
        }
        if (id == R.id.btn_split) {
            mListener.onSplit();
        }else if (id == R.id.btn_transition) {
            mListener.onTransition();
        } else if (id == R.id.btn_speed) {
            mCurrentMenu = 51;
            // The pre-increment stores the deeper level and passes it to onClickMenu. onCancelFour
            // later sets the level back to 3.
            onClickMenu(mCurrentMenu, ++mCurrentLevel);
        } else if (id == R.id.btn_volume) {
            mCurrentMenu = 62;
            onClickMenu(mCurrentMenu, ++mCurrentLevel);
            // Runs only after the volume submenu has been opened.
            setVolume();
        } else if (id == R.id.btn_anim) {
            mCurrentMenu = 52;
            onClickMenu(mCurrentMenu, ++mCurrentLevel);
        } else if (id == R.id.btn_morph) {
            mListener.onMorph();
            if (isPad) {
                HorizontalEditMenuView btn = $(R.id.btn_morph);
                // Flips isMorph and the pad highlight together so they stay in step. The listener
                // is called on every click in both states.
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
            // Reads the first media of the current scene, so the scene must hold at least one
            // media here.
            MediaObject mediaOb = (MediaObject) mHandleListener.getCurrentScene().getAllMedia().get(0);
            // A video clip goes straight to the listener and relabels the keying button. Any other
            // media type opens submenu 67 and segments the clip's tag.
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
                // The tag is cast to VideoOb. A tag of another type throws ClassCastException, and
                // a null tag is passed on as null.
                segment((VideoOb) mediaOb.getTag());
            }
        } else if (id == R.id.btn_picture_duration) {
            mListener.onPictureDuration();
            if (isPad) {
                // On a pad this button is only ever highlighted here, never cleared. Within this
                // method only the morph button is toggled off again.
                HorizontalEditMenuView btn = $(R.id.btn_picture_duration);
                btn.setBackground(true);
            }
        } else if (id == R.id.btn_edit) {
            MediaObject mediaOb = (MediaObject) mHandleListener.getCurrentScene().getAllMedia().get(0);
            // Rotation is enabled only for media shown by a RectF. The flag is set before the
            // submenu opens.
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
            // False means the id is not in this group. True means it was handled, even when the
            // branch only opened a submenu.
            return false;
        }

        return true;
    }

    /**
     * 是否点击涂鸦
     */
    private boolean onClickDoodle(int id) {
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
            // Both this id and btn_audio_volume call onVolume. Only btn_audio_volume is
            // highlighted on a pad.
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
            // This id, btn_audio_change and btn_voice_change in the edit group all reach
            // onVoiceChanger.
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
        // Unlike the other click groups, these buttons get no pad highlight.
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

}
