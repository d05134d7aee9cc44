/*
 * Covers the QR code screens and QrCodeUtils. InputActivity checks a typed address and passes it
 * to QrCodeEditActivity as "UrlContent". The editor saves the code as a picture and returns its
 * path, and QrCodeRecognitionActivity reads a code from a picture in its CropView. Pictures made
 * by createQrCodeBitmap are read back with decodeQrCode, so each job is checked by a decode round
 * trip rather than by pixels.
 */
package com.bravotra.qrcodemoduleteleprom

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.widget.EditText
import android.widget.TextView
import com.bravotra.qrcodemoduleteleprom.activity.InputActivity
import com.bravotra.qrcodemoduleteleprom.activity.QrCodeEditActivity
import com.bravotra.qrcodemoduleteleprom.activity.QrCodeRecognitionActivity
import com.bravotra.qrcodemoduleteleprom.util.QrCodeUtils
import com.bravotra.qrcodemoduleteleprom.view.CropView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeJobsTest {
    private val url = "https://www.example.com/page?id=7"

    @Test
    fun generateChecksTheUrlAndOpensTheEditor() {
        val controller = Robolectric.buildActivity(InputActivity::class.java).setup()
        val activity = controller.get()
        val edit = activity.findViewById<EditText>(R.id.edit)
        val next = activity.findViewById<TextView>(R.id.btn_right)

        // An address with no scheme in front is rejected with a toast, and nothing is started.
        edit.setText("www.example.com")
        next.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("输入内容不是网址,请重新输入!", ShadowToast.getTextOfLatestToast())

        // Spaces around the address are trimmed before the check, and the extra carries the
        // trimmed address.
        edit.setText("  $url ")
        next.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(QrCodeEditActivity::class.java.name, started.component!!.className)
        assertEquals(url, started.getStringExtra("UrlContent"))
    }

    @Test
    fun editorSavesAPngThatDecodesToTheUrl() {
        val intent = Intent(RuntimeEnvironment.getApplication(), QrCodeEditActivity::class.java).putExtra("UrlContent", url)
        val controller = Robolectric.buildActivity(QrCodeEditActivity::class.java, intent).setup().visible()
        val activity = controller.get()
        // one frame drawn, as the screen shows it
        val decor = activity.window.decorView
        // Bitmap.createBitmap throws on a zero size, so each side is kept at least 1 in case the
        // window has not been measured.
        decor.draw(Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))

        // The right-hand title button saves the picture and finishes with the file path.
        activity.findViewById<TextView>(R.id.btn_right).performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val path = shadow.resultIntent.getStringExtra("edit_result")!!
        val file = File(path)
        assertTrue(file.exists())
        // The file lands in the app's external files directory under "qrcode".
        assertEquals(File(activity.getExternalFilesDir("qrcode"), file.name), file)
        val saved = file.inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(750, saved.width)
        assertEquals(1000, saved.height)
        assertEquals(url, QrCodeUtils.decodeQrCode(saved))
    }

    @Test
    fun encodeAndDecodeRoundTrip() {
        // The non-ASCII text checks that UTF-8 carries through both encoding and decoding, and the
        // 300 by 300 request sets the bitmap size.
        val code = QrCodeUtils.createQrCodeBitmap("二维码 $url", 300, 300, "UTF-8", "H", "1", Color.BLACK, Color.WHITE)!!
        assertEquals(300, code.width)
        assertEquals("二维码 $url", QrCodeUtils.decodeQrCode(code))
        // a logo in the middle still reads with level H
        val logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The 40 px logo is laid over the middle of the 300 px code before decoding.
        assertEquals("二维码 $url", QrCodeUtils.decodeQrCode(QrCodeUtils.addCircleLogo(code, logo)))
        // nothing to read in a plain picture, nothing to encode in an empty text
        assertNull(QrCodeUtils.decodeQrCode(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
        assertNull(QrCodeUtils.createQrCodeBitmap("", 100, 100, "UTF-8", "H", "0", Color.BLACK, Color.WHITE))
    }

    @Test
    fun extractFindsTheCodeInTheCroppedPictureAndOpensTheEditor() {
        val intent = Intent(RuntimeEnvironment.getApplication(), QrCodeRecognitionActivity::class.java)
        val activity = Robolectric.buildActivity(QrCodeRecognitionActivity::class.java, intent).setup().visible().get()
        val confirm = activity.findViewById<TextView>(R.id.btn_right)
        // Confirm starts disabled, before any code has been recognised.
        assertFalse(confirm.isEnabled)

        // a picture with the code in its middle, as the picker hands it over
        val picture = Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val code = QrCodeUtils.createQrCodeBitmap(url, 400, 400, "UTF-8", "M", "2", Color.BLACK, Color.WHITE)
        // Placed at (100, 250), the 400 px code spans x 100 to 500 and y 250 to 650, centred in
        // the 600 by 900 picture.
        val withCode = QrCodeUtils.overlayBitmapAt(picture, code, 100, 250)
        val cropView = activity.findViewById<CropView>(R.id.cv_qr)
        cropView.setImageBitmap(withCode)

        // Recognising the code enables confirm, which opens the editor with the decoded address.
        activity.findViewById<TextView>(R.id.btn_qr_recognition).performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(QrCodeEditActivity::class.java.name, started.component!!.className)
        assertEquals(url, started.getStringExtra("UrlContent"))
    }
}
