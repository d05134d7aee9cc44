package com.bravotra.qrcodemoduleteleprom.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes on ZXing: make one as a bitmap, put a logo in its middle, lay it over a background and
 * read one back from a picture.
 */
public class QrCodeUtils {

    /**
     * @param errorCorrection "L", "M", "Q" or "H"
     * @param margin          quiet zone in modules, as a number string
     * @return the code in colorBlack on colorWhite, or null when the content can't be encoded
     */
    public static Bitmap createQrCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrection));
        hints.put(EncodeHintType.MARGIN, Integer.parseInt(margin));
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The logo, a fifth of the code's width, in a square in the middle. */
    public static Bitmap addCenterLogo(Bitmap qrBitmap, Bitmap logo) {
        return addLogo(qrBitmap, logo, false);
    }

    /** The logo, a fifth of the code's width, cut round in the middle. */
    public static Bitmap addCircleLogo(Bitmap qrBitmap, Bitmap logo) {
        return addLogo(qrBitmap, logo, true);
    }

    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logo, boolean circle) {
        if (qrBitmap == null || logo == null) {
            return qrBitmap;
        }
        Bitmap result = qrBitmap.copy(Bitmap.Config.ARGB_8888, true);
        float size = Math.min(qrBitmap.getWidth(), qrBitmap.getHeight()) / 5f;
        float left = (qrBitmap.getWidth() - size) / 2f;
        float top = (qrBitmap.getHeight() - size) / 2f;
        RectF dst = new RectF(left, top, left + size, top + size);
        Canvas canvas = new Canvas(result);
        Bitmap scaled = Bitmap.createScaledBitmap(logo, (int) size, (int) size, true);
        if (circle) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            android.graphics.Matrix m = new android.graphics.Matrix();
            m.setTranslate(left, top);
            shader.setLocalMatrix(m);
            paint.setShader(shader);
            canvas.drawOval(dst, paint);
        } else {
            canvas.drawBitmap(scaled, null, dst, null);
        }
        return result;
    }

    /** A copy of background with foreground drawn at (left, top). */
    public static Bitmap overlayBitmapAt(Bitmap background, Bitmap foreground, int left, int top) {
        if (background == null) {
            return foreground;
        }
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        if (foreground != null) {
            new Canvas(result).drawBitmap(foreground, left, top, null);
        }
        return result;
    }

    /** The text of the QR code in the picture, or null when none is found. */
    public static String decodeQrCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(binary, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
