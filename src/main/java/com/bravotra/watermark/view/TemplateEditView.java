/*
 * Builds a watermark image off screen from a template: a background from the assets plus one or
 * two text slots, each shrunk until it fits its rectangle. It then scales that bitmap to fit the
 * view and centers it. loadTemplate must run before the view draws or the setters are called,
 * because onDraw and the setters use the template and paints it creates. getResult returns the
 * template-sized bitmap as of the last onDraw.
 */
package com.bravotra.watermark.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bravotra.watermark.bean.TextColor;
import com.bravotra.watermark.bean.TtfInfo;
import com.bravotra.watermark.bean.WatermarkTemplate;

import java.io.IOException;
import java.io.InputStream;

public class TemplateEditView extends View {
    private Matrix matrix;
    private WatermarkTemplate template;
    private Canvas canvas;
    private Bitmap resultBitmap;
    private Bitmap backgroundBitmap;
    private Paint paintOne;
    private Paint paintTwo;

    private String textOne;
    private String textTwo;

    private boolean hasTextOne;
    private boolean hasTextTwo;

    private int textSizeOne;
    private int textSizeTwo;

    private Rect textBounds;
    private Rect templateRect;

    /**
     * The colors go through Color.parseColor, which throws IllegalArgumentException on an
     * unrecognized string. colorTwo is only applied when the template has more than one text
     * entry.
     */
    public void loadTemplate(WatermarkTemplate template, String colorOne, String colorTwo) {
        this.template = template;
        resultBitmap = Bitmap.createBitmap(template.getWidth(), template.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(resultBitmap);

        textBounds = new Rect();
        templateRect = new Rect(0, 0, template.getWidth(), template.getHeight());
        paintOne = new Paint();
        paintOne.setStyle(Paint.Style.FILL);
        paintOne.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 200 is the starting size that onDraw restores on every frame before fitting.
        textSizeOne = 200;
        paintOne.setTextSize(200);
        paintOne.setColor(Color.parseColor(colorOne));
        paintOne.setTextAlign(Paint.Align.CENTER);
        paintOne.setAntiAlias(true);

        paintTwo = new Paint();
        paintTwo.setStyle(Paint.Style.FILL);
        paintTwo.setFlags(Paint.ANTI_ALIAS_FLAG);
        paintTwo.setAntiAlias(true);
        if (template.getTextInfo().size() > 1) {
            textSizeTwo = 200;
            paintTwo.setTextSize(200);
            paintTwo.setColor(Color.parseColor(colorTwo));
        }
        paintTwo.setTextAlign(Paint.Align.CENTER);

        matrix = new Matrix();
        AssetManager am = getContext().getAssets();
        InputStream is = null;
        try {
            is = am.open(template.getSrcUrl());
            backgroundBitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public TemplateEditView(Context context) {
        this(context, null);
    }


    public TemplateEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public Bitmap getResult() {
        return resultBitmap;
    }

    public String getTextOne() {
        return textOne;
    }

    public String getTextTow() {
        return textTwo;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Example: a 540×960 view and a 1080×1080 template give min(0.5, 0.889) = 0.5.
        double scale = Math.min(width / (1.0 * template.getWidth()), height / (template.getHeight() * 1.0));
        if (resultBitmap != null) {
            // 清子画布
            this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // drawFittedText shrinks the paint size in place. Without this reset, a size shrunk
            // for long text would stay for shorter text.
            paintOne.setTextSize(textSizeOne);
            if (template.getTextInfo().size() == 2) {
                paintTwo.setTextSize(textSizeTwo);
            }

            if (backgroundBitmap != null) {
                this.canvas.drawBitmap(backgroundBitmap, null, templateRect, null);
            }

            // Slot one shows the entered text once setPaintOne has run, and the template's default
            // text before that.
            if (hasTextOne) {
                drawFittedText(textOne, true);
            } else {
                drawFittedText(template.getTextInfo().get(0).getDefaultText(), true);
            }
            // Once setPaintTow has run, slot two is drawn whatever the template's entry count.
            // Otherwise it is drawn only when there are exactly two entries.
            if (hasTextTwo) {
                drawFittedText(textTwo, false);
            } else if (template.getTextInfo().size() == 2) {
                drawFittedText(template.getTextInfo().get(1).getDefaultText(), false);
            }

            matrix.reset();
            // Example: a 1080-square bitmap in a 540×960 view is moved by (-270, -60), then scaled
            // 0.5 about (270, 480), so it spans x 0..540 and y 210..750.
            matrix.postTranslate((width - resultBitmap.getWidth()) / 2f, (height - resultBitmap.getHeight()) / 2f);
            matrix.postScale((float) scale, (float) scale, width / 2f, height / 2f);
            canvas.drawBitmap(resultBitmap, matrix, null);
        }
    }

    /**
     * Only the text, color and typeface are set here, because onDraw sets the size. A non-default
     * font is loaded from its local file path.
     */
    public void setPaintOne(String text, TextColor textColor, TtfInfo typeFaceUrl) {
        hasTextOne = true;
        textOne = text;
        paintOne.setColor(Color.parseColor(textColor.getColor()));
        if (!typeFaceUrl.isDefault()) {
            Typeface typeface = Typeface.createFromFile(typeFaceUrl.getLocalPath());
            paintOne.setTypeface(typeface);
        } else {
            paintOne.setTypeface(Typeface.DEFAULT);
        }
        invalidate();
    }

    /**
     * Because hasTextTwo makes onDraw read the template's second text entry, the template needs
     * two entries.
     */
    public void setPaintTow(String text, TextColor textColor, TtfInfo typeFaceUrl) {
        hasTextTwo = true;
        textTwo = text;
        paintTwo.setColor(Color.parseColor(textColor.getColor()));
        if (!typeFaceUrl.isDefault()) {
            Typeface typeface = Typeface.createFromFile(typeFaceUrl.getLocalPath());
            paintTwo.setTypeface(typeface);
        } else {
            paintTwo.setTypeface(Typeface.DEFAULT);
        }
        invalidate();
    }

    /**
     * Works recursively: it measures the text's bounding box, lowers the size and calls itself
     * again while the box is wider or taller than the slot, and then draws. The text is drawn on
     * the off-screen canvas field, not on the view's canvas.
     */
    private void drawFittedText(String text, boolean textOne) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (textOne) {
            WatermarkTemplate.TextInfo textInfo = template.getTextInfo().get(0);
            paintOne.getTextBounds(text, 0, text.length(), textBounds);
            RectF rectF = new RectF(textInfo.getX(), textInfo.getY(), textInfo.getX2(), textInfo.getY2());
            if (textBounds.width() > rectF.width() || textBounds.height() > rectF.height()) {
                paintOne.setTextSize(paintOne.getTextSize() - 5);
                drawFittedText(text, textOne);
            } else {
                // This is the distance from the vertical center to the baseline. With top -180 and
                // bottom 40 it is 110 - 40 = 70, so the glyph box runs from center-110 to
                // center+110.
                float baseY = (paintOne.getFontMetrics().bottom - paintOne.getFontMetrics().top) / 2 - paintOne.getFontMetrics().bottom;
                canvas.drawText(text, rectF.centerX(), baseY + rectF.centerY(), paintOne);
            }
        } else {
            WatermarkTemplate.TextInfo textInfo = template.getTextInfo().get(1);
            paintTwo.getTextBounds(text, 0, text.length(), textBounds);
            RectF rectF = new RectF(textInfo.getX(), textInfo.getY(), textInfo.getX2(), textInfo.getY2());
            if (textBounds.width() > rectF.width() || textBounds.height() > rectF.height()) {
                // The second slot shrinks in steps of 2, while the first slot uses steps of 5.
                paintTwo.setTextSize(paintTwo.getTextSize() - 2);
                drawFittedText(text, textOne);
            } else {
                float baseY = (paintTwo.getFontMetrics().bottom - paintTwo.getFontMetrics().top) / 2 - paintTwo.getFontMetrics().bottom;
                canvas.drawText(text, rectF.centerX(), baseY + rectF.centerY(), paintTwo);
            }
        }
    }
}
