/*
 * Builds a title bar by inflating a layout into this ConstraintLayout and looking up four child
 * views: a back icon, a title, a help icon and right-hand text. Styled attributes set the title
 * text and colour, the right text and whether it is shown, and the back icon image. Clicking the
 * back icon finishes the hosting Activity and then reports the click to the Sensors Data tracking
 * helper. setHide and setShow animate and toggle only the back icon and the right text. Getters
 * hand the child views to callers for further setup.
 */
package com.garsalix.teleprompter.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lannovo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TitleBarView extends ConstraintLayout {
    ImageView ivLeft, ivHelp;
    TextView tvTitle, tvRight;
    @ColorInt
    private int textColor;
    private Context context;

    public ImageView getIv_help() {
        return ivHelp;
    }

    public ImageView getIv_left() {
        return ivLeft;
    }

    public TextView getTv_right() {
        return tvRight;
    }

    public TextView getTv_title() {
        return tvTitle;
    }

    /**
     * The title and the help icon are left untouched; only the back icon and the right text are
     * hidden.
     */
    public void setHide() {
        ivLeft.startAnimation(AnimationUtils.loadAnimation(context, com.garsalix.teleprompter.R.anim.title_bar_hide));
        tvRight.startAnimation(AnimationUtils.loadAnimation(context, com.garsalix.teleprompter.R.anim.title_bar_hide));
        ivLeft.setVisibility(GONE);
        tvRight.setVisibility(GONE);
    }

    /**
     * The views are made visible before the show animation is attached with setAnimation, so it
     * plays when they next draw.
     */
    public void setShow() {
        ivLeft.setVisibility(VISIBLE);
        tvRight.setVisibility(VISIBLE);
        ivLeft.setAnimation(AnimationUtils.loadAnimation(context, com.garsalix.teleprompter.R.anim.title_bar_show));
        tvRight.setAnimation(AnimationUtils.loadAnimation(context, com.garsalix.teleprompter.R.anim.title_bar_show));
    }

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The inflated layout must contain views with these com.lannovo.R ids, since the fields are used
     * directly after lookup.
     */
    public TitleBarView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, com.garsalix.teleprompter.R.layout.view_title_bar, this);
        // The stored context is used to load animations in setHide and setShow.
        this.context = context;
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        ivHelp = findViewById(R.id.iv_help);
        tvRight = findViewById(R.id.tv_right);
        // Indices are positions within the teleprompter TitleBarView styleable, while the view ids
        // above come from com.lannovo.R.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.garsalix.teleprompter.R.styleable.TitleBarView);
        String title = typedArray.getString(3);
        String rightText = typedArray.getString(1);
        textColor = typedArray.getColor(4, Color.WHITE);
        // When no icon attribute is given, the back icon falls back to the title_bar_back mipmap.
        int ivImg = typedArray.getResourceId(0, R.mipmap.title_bar_back);
        // The right text is shown unless the attribute explicitly sets false.
        boolean showRight = typedArray.getBoolean(2, true);
        tvRight.setVisibility(showRight ? VISIBLE : GONE);
        ivLeft.setImageResource(ivImg);
        tvTitle.setTextColor(textColor);
        tvTitle.setText(title);
        // Without a right-text attribute, tvRight keeps the text given by the inflated layout.
        if (rightText != null) {
            tvRight.setText(rightText);
        }
        // The cast requires the view's context to be an Activity. The Activity is finished first,
        // and the click is tracked afterwards.
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ((Activity) context).finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        typedArray.recycle();
    }


}
