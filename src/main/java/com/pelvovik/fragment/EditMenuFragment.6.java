package com.pelvovik.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.EditMenuView;
import com.pelvovik.ui.HorizontalEditMenuView;

/**
 * This fragment builds the edit menus. Each padMenu* method positions one menu's buttons in a
 * vertical column for pad layouts, and segment() relabels the two matting buttons.
 */
public class EditMenuFragment extends BaseFragment implements View.OnClickListener, PreviewPositionListener {

    private EditMenuView mBtnSegmentPerson;
    private EditMenuView mBtnSegmentReverse;
    private HorizontalEditMenuView mBtnPadSegmentPerson;
    private HorizontalEditMenuView mBtnPadSegmentReverse;

    /**
     * 按钮 高 上内边距 整个标签栏 高
     */
    int mRbHeight = 0;
    /**
     * mRbHeight is multiplied by the button count in the centring sums. mRbHeight, mRbTopPadding
     * and mTalHeight must use the same unit as mHeightPixels, or the margins come out wrong.
     */
    int mRbTopPadding = 0;
    /**
     * All three fields start at 0. If the pad layout runs before they are set, the first margin
     * becomes mHeightPixels / 2, which pushes the column halfway down the screen.
     */
    int mTalHeight = 0;
    /**
     * When the tab bar and buttons are taller than this height, h goes negative. A negative top
     * margin pulls the first button upward, partly out of view.
     */
    private int mHeightPixels;
    /**
     * This flag picks which pair of segment buttons segment() writes to. Only the pair for the
     * current mode is used, so the other pair may never be assigned.
     */
    private boolean isPad = false;

    /**
     * pad 编辑
     */
    private void padMenu3Edit() {
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        // The first button's top margin is (screen height - tab bar height - 4 button heights) /
        // 2, which vertically centres a column of four. For example, 1600, 200 and 100 give (1600
        // - 200 - 400) / 2 = 500. Integer division drops the odd pixel, so 1401 free pixels give
        // 700.
        h = h - mRbHeight * 4;
        h = h / 2;
        LinearLayout.LayoutParams p;
        topPadding = h;
        // The cast requires the button's parent to be a LinearLayout. Any other parent type throws
        // ClassCastException.
        p = (LinearLayout.LayoutParams) $(R.id.btn_edit_rotate).getLayoutParams();
        p.setMargins(0, topPadding, 0, 0);
        // setMargins only changes the params object. Passing it back through setLayoutParams is
        // what requests a new layout with the margin.
        $(R.id.btn_edit_rotate).setLayoutParams(p);
        // Every button after the first gets only the fixed gap mRbTopPadding, so the group stays
        // together under the centred first button.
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
        // This sum subtracts only one button height, yet btn_effect_role also gets this same h
        // below.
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

        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        // This sum is for two buttons, and both btn_filter3 and btn_adjust3 start at h.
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

        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        // Two buttons, person and reverse, are centred here. With 1600, 200 and 100 the margin is
        // (1400 - 200) / 2 = 600.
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

        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        // This sum counts three items: the volume row plus the mute and voice buttons.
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

        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        // This sum counts four buttons: water, replace, position and delete.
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
        int h = (mHeightPixels - mTalHeight);
        // This sum is computed for four button heights. The buttons from sound effects onward all
        // take the fixed gap.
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
        int h = (mHeightPixels - mTalHeight);
        // This sum counts three buttons: colour, style and blurry.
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
        int h = (mHeightPixels - mTalHeight);
        // Doodle is the only button in this menu, so (height - tab bar - one button) / 2 centres
        // it. With 1600, 200 and 100 the margin is 650.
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
        // Subtracting six heights and adding one back counts five buttons: new text, subtitle
        // template, identify subtitles, identify lyrics and sticker. With 1600, 200 and 100 this
        // gives (1400 - 500) / 2 = 450.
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
        int topPadding;
        //屏高-标签高 /2
        int h = (mHeightPixels - mTalHeight);
        // This sum counts three buttons: add watermark, mosaic and watermark.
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
     * This method sets the two matting button labels from the clip's segment state. A null clip
     * falls back to the default labels.
     */
    private void segment(VideoOb videoOb) {
        String person;
        String reverse;
        if (videoOb != null) {
            // State 1 swaps the person label for its "un" variant and leaves reverse at its
            // default.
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

        // Both labels are written to the same pair so the two buttons never reflect different
        // clips. In pad mode the pad pair must already be bound, and in phone mode the phone pair
        // must be.
        if (isPad) {
            mBtnPadSegmentPerson.setText(person);
            mBtnPadSegmentReverse.setText(reverse);
        } else {
            mBtnSegmentPerson.setText(person);
            mBtnSegmentReverse.setText(reverse);
        }

    }

    /**
     * This clears the selected state on every aspect-ratio button, along with the text view tied
     * to the original option. Afterwards none shows as chosen.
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

}
