// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, com.github.hackware1993:MagicIndicator, not
// served): the line under the selected title; it keeps its settings and draws nothing.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private int mode;
    private float lineHeight, lineWidth, roundRadius;
    private Interpolator startInterpolator, endInterpolator;
    private Integer[] colors;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) { this.mode = mode; }
    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }
    public void setStartInterpolator(Interpolator interpolator) { this.startInterpolator = interpolator; }
    public void setEndInterpolator(Interpolator interpolator) { this.endInterpolator = interpolator; }
    public void setColors(Integer... colors) { this.colors = colors; }
}
