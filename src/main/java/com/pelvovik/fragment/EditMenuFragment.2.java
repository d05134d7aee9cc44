package com.pelvovik.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.listener.PreviewPositionListener;

/**
 * 编辑菜单
 **/
public class EditMenuFragment extends BaseFragment implements View.OnClickListener, PreviewPositionListener {
    /**
     * Width in pixels shared among a menu's buttons. It and mRbWidth must be set before any menu3
     * method runs. With both at 0, every gap falls back to mPadding.
     */
    private int mWidthPixels;
    /**
     * Lower bound for the first button's left margin only. At 0 it has no effect.
     */
    private int mValue = 0;
    /**
     * Minimum gap in pixels between buttons, used whenever the computed gap is smaller.
     */
    private int mPadding = 20;
    /**
     * Width of one button in pixels. Every menu3 spacing formula multiplies it by the button
     * count.
     */
    int mRbWidth = 0;
    private boolean isDeluxe = true;

    private void menu3Effect() {
        int btn_effect_size = 4;
        // Splits the width left over after the buttons into n+1 equal gaps: one before each button
        // and one after the last. For example, (1080 - 150*4) / 5 = 96. Integer division drops the
        // remainder.
        int space = (mWidthPixels - mRbWidth * btn_effect_size) / (btn_effect_size + 1);
        // A negative or tiny gap, which happens when the buttons together are wider than
        // mWidthPixels, is floored at mPadding so neighbouring buttons never touch.
        space = Math.max(mPadding, space);
        // mValue can only push the first button further right. While it stays 0, the first gap
        // equals space.
        int leftMargin = Math.max(space, mValue);
        // This result becomes the left margin of every button after the first. The first button
        // keeps leftMargin.
        int rightMargin = increaseDistance(btn_effect_size, mRbWidth, leftMargin, space);
        // The cast requires each button's parent to be a LinearLayout. Any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_effect_edit).getLayoutParams();
        // setMargins takes pixels. It also zeroes the top, right and bottom margins, replacing
        // whatever the layout declared.
        layoutParams.setMargins(leftMargin, 0, 0, 0);
        // Writing the params back is what requests a new layout. Changing the returned object
        // alone is not guaranteed to show until something else triggers a layout pass.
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
     * Uses fixed offsets from the screen centre rather than the gap formula the other menus share.
     */
    private void menu3Filter() {
        LinearLayout.LayoutParams layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_filter3).getLayoutParams();
        // For example, 1080/2 - (150/2)*3 = 540 - 225 = 315. Halving mRbWidth first truncates, so
        // an odd width such as 151 also gives 225. Nothing floors this value, so it goes negative
        // once mRbWidth exceeds a third of mWidthPixels.
        layoutParams.setMargins(mWidthPixels / 2 - (mRbWidth / 2) * 3, 0, 0, 0);
        $(R.id.btn_filter3).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_adjust3).getLayoutParams();
        // btn_adjust3 gets the same offset as btn_filter3, not a gap derived from it.
        layoutParams.setMargins(mWidthPixels / 2 - (mRbWidth / 2) * 3, 0, 0, 0);
        $(R.id.btn_adjust3).setLayoutParams(layoutParams);

        layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_filter3_delete).getLayoutParams();
        // The delete button sits exactly one button width after its neighbour.
        layoutParams.setMargins(mRbWidth, 0, 0, 0);
        $(R.id.btn_filter3_delete).setLayoutParams(layoutParams);

    }

    private void menu3PIP() {
        int btn_pip_size;
        // The count only feeds the spacing arithmetic. It does not decide which buttons are
        // visited below.
        if (isDeluxe) {
            btn_pip_size = 23;
        } else {
            btn_pip_size = 22;
        }
        // With 23 buttons the buttons are usually wider than the screen, so this goes negative.
        // For example, (1080 - 150*23) / 24 = -98, which the next line raises to mPadding.
        int space = (mWidthPixels - mRbWidth * btn_pip_size) / (btn_pip_size + 1);
        space = Math.max(mPadding, space);
        int leftMargin = Math.max(space, mValue);
        int rightMargin = increaseDistance(btn_pip_size, mRbWidth, leftMargin, space);
        LinearLayout.LayoutParams layoutParams


                = (LinearLayout.LayoutParams) $(R.id.btn_pip_split).getLayoutParams();
        layoutParams.setMargins(leftMargin, 0, 0, 0);
        $(R.id.btn_pip_split).setLayoutParams(layoutParams);

        // Without deluxe, btn_pip_speed takes the leading margin like btn_pip_split, instead of
        // the inter-button gap.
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
     * Same spacing rule as the other menus, with a fixed count of two.
     */
    private void menu3Speed() {
        // Two buttons leave the most room. For example, (1080 - 150*2) / 3 = 260.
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

    private void menu3Sticker() {
        int btn_sticker_size;
        // The six sticker buttons below are always visited. Only the gap size depends on this
        // count, so the non-deluxe gaps are computed for three buttons.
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
     * The first button takes leftMargin and the other nine take the increaseDistance result.
     */
    private void menu3Text() {
        // Ten buttons overflow typical widths. For example, (1080 - 150*10) / 11 = -38, which is
        // then floored to mPadding.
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

    private void menu3TextTemplate() {
        int btn_text_template_size = 6;
        // For example, (1080 - 150*6) / 7 = 25, just above the default mPadding of 20.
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

}
