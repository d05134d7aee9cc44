package com.pelvovik.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.listener.PreviewPositionListener;
import com.vecore.base.lib.utils.CoreUtils;

/**
 * Lays out the buttons of each horizontal edit menu by setting only their left margins, in pixels,
 * from the available width and a per-button width.
 */
public class EditMenuFragment extends BaseFragment implements View.OnClickListener, PreviewPositionListener {
    private int mWidthPixels;

    /**
     * Lower bound for the first button's left margin; at 0, as set here, startDistance is simply
     * the clamped interval.
     */
    private int mValue = 0;
    /**
     * Minimum gap in pixels, passed straight to setMargins with no dp conversion.
     */
    private int mPadding = 20;
    /**
     * Button width used in the spacing formulas; if it is still 0, interval becomes width / (n +
     * 1), e.g. 1080 / 4 = 270 for three buttons.
     */
    int mRbWidth = 0;

    /**
     * Changes menuEdit's slot count (24 or 21) and which margin btn_speed receives.
     */
    private boolean isDeluxe=true;//是否是尊享版本
    /**
     * 背景菜单
     */
    private void menuBackground() {
        int length = 3;
        int ww = mRbWidth;
        // Splits the leftover width into n + 1 equal gaps with integer division, e.g. (1080 - 3 *
        // 180) / 4 = 135.
        int interval = (mWidthPixels - length * ww) / (length +1);
        // When the buttons are wider than the screen the quotient is negative; this clamp keeps
        // every gap at least mPadding, and the row then overflows to the right.
        interval = Math.max(mPadding, interval);//间隔
        // A nonzero mValue can push the first button further right without changing the gaps
        // between the others.
        int startDistance = Math.max(interval, mValue);//起始边距
        int centerDistance = increaseDistance(length, ww, startDistance, interval);//第2个起始位置并居中


        LinearLayout.LayoutParams layoutParams;
        // The cast only holds while this view's parent is a LinearLayout; any other parent makes
        // it throw ClassCastException.
        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_canvas_color).getLayoutParams();
        // Top, right and bottom are set to 0, so any other margins from the layout XML are
        // dropped.
        layoutParams.setMargins(startDistance, 0, 0, 0);
        // Mutating the params alone does not trigger a new layout; passing them back here does.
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
        int dimensionPixelSize = CoreUtils.dip2px(getContext(), 52);
        // Half the width minus 1.5 buttons, with the halving done first in integers: at 156 px
        // (52dp at density 3) on 1080 px this gives 540 - 78 * 3 = 306, so a 3 * 52dp span is
        // centered.
        int startDistance = mWidthPixels / 2 - dimensionPixelSize / 2 * 3;
        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_new_filter).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.btn_new_filter).setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_new_adjust).getLayoutParams();
        // The gap before the second button is one full 52dp, which is the middle third of that
        // centered span.
        layoutParams.setMargins(dimensionPixelSize, 0, 0, 0);
        $(R.id.btn_new_adjust).setLayoutParams(layoutParams);


    }

    /**
     * 画中画菜单
     */
    private void menuPIP() {
        int length = 1;
        int ww = mRbWidth;
        // No mPadding clamp here; a single button is centered by half the leftover width, e.g.
        // (1080 - 180) / 2 = 450.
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
        int length;
        int ww = mRbWidth;
        int interval;
        length = 5;
        // Unlike the other multi-button menus, the buttons after the first are spaced by interval
        // itself, not by increaseDistance.
        interval = (mWidthPixels - length * ww) / (length + 1);

        interval = Math.max(mPadding, interval);//间隔
        int startDistance = Math.max(interval, mValue);//起始边距
        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_music_many).getLayoutParams();
        layoutParams.setMargins(startDistance, 0, 0, 0);
        $(R.id.btn_music_many).setLayoutParams(layoutParams);


        layoutParams = (LinearLayout.LayoutParams) $(R.id.btn_sound_effects).getLayoutParams();
        // Each following audio button shares the same interval, so changing it here without the
        // rest makes the spacing uneven.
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
        int length = 1;
        int ww = mRbWidth;
        int interval = (mWidthPixels - length * ww) / (length + 1);
        // Same single-button centering as menuPIP, also without the mPadding clamp.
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
        int length = 1;
        int ww = mRbWidth;
        int interval = (mWidthPixels - length * ww) / (length + 1);
        // Same single-button centering as menuPIP, also without the mPadding clamp.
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


        // Slot count for the spacing formula, taken from the flag rather than from the number of
        // views set below.
        length = isDeluxe ? 24 : 21;
        interval = (mWidthPixels - length * ww) / (length + 1);


        // With this many slots the raw interval is usually negative, e.g. (1080 - 24 * 150) / 25
        // truncates to -100, so the gap falls back to mPadding and the row scrolls.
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

        // When isDeluxe is false, btn_speed takes the leading margin startDistance, the same as
        // the first button, instead of the inter-button gap.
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
        // This menu sizes its spacing from a fixed 56dp per item rather than mRbWidth.
        int dimensionPixelSize = CoreUtils.dip2px(getContext(), 56);
        int length = 6;
        int ww = dimensionPixelSize;
        int interval = (mWidthPixels - length * ww) / (length + 1);
        // At density 3, six 168 px items on 1080 px leave (1080 - 1008) / 7 = 10, which is raised
        // to 20 here.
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


}
