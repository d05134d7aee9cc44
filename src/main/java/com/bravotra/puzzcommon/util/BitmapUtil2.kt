/*
 * Bitmap helpers that crop an image into a padded, rounded-corner frame, join bitmaps in a row or
 * column, render a WebView to a bitmap, convert dp to px, report a bitmap's byte size, and save
 * images. The save path runs from saveToPictures or saveToAlbum, which build a puzzle_ file name
 * from the current millisecond, into saveBitmapToGallery. That method writes through MediaStore
 * under DCIM on Android Q and later, or writes a file directly and requests a media scan below Q.
 * When PuzzleCache.isCacheEnabled is false, saveToAlbum uses saveBitmapFallback instead, which
 * writes straight to PuzzleCache.path. albumSaves is shared state across saveToAlbum calls.
 */
package com.bravotra.puzzcommon.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Picture
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.WebView

import com.bravotra.puzzcommon.PuzzleCache

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale

/**
 * 图片工具
 */
object BitmapUtil2 {
    /** Counts saveToAlbum's files, so tiles saved in one millisecond get names of their own. */
    private var albumSaves = 0

    /**
     * Creates the directory if needed and replaces any existing file. Returns true when writing
     * finishes without an IOException, and false otherwise.
     */
    private fun saveBitmapFile(bitmap: Bitmap, filePath: String, fileName: String):Boolean {
        val dir = File(filePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, fileName)
        if (file.exists()) {
            file.delete()
        }
        // Chosen by suffix, ignoring case: "a.PNG" gives PNG, while "a.jpeg" or "a.webp" gives
        // JPEG, always at quality 100.
        val format: Bitmap.CompressFormat = if (fileName.lowercase(Locale.getDefault()).endsWith("png")) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        try {
            file.createNewFile()
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(format, 100, outputStream)
                outputStream.flush()
            }
            return true
        } catch (e: java.io.IOException) {
            e.printStackTrace()
        }
        return false
    }

    private fun onMediaScanned(path: String?, uri: Uri?) {
    }

    /**
     * Uses imageRelativePath as the directory itself, with no DCIM prefix and no media scan.
     */
    private fun saveBitmapFallback(
        context: Context,
        bitmap: Bitmap,
        imageRelativePath: String,
        imageName: String
    ):Boolean {
        val isPNG = imageName.lowercase(Locale.getDefault())
            .endsWith("png")
        return saveBitmapFile(bitmap, imageRelativePath, imageName)
    }

    /**
     * 按裁剪区域缩放图片，并绘制到带边距、背景色的圆角画布上
     *
     * @param techAdjacent 左边距
     * @param sizeAdjacent 上边距
     * @param techOpposite 右边距
     * @param sizeOpposite 下边距
     * @param sizeWidth 圆角半径
     * @param sizeTarget 目标边长
     * @param techAlien 为0时以sizeTarget为宽度，否则以sizeTarget为高度
     * @param bitmap 原图
     * @param bgColor 背景色
     * @param rectF 裁剪区域（相对原图的比例）
     * @return 拼接后的图片
     */
    fun cropRoundedBitmap(
        techAdjacent: Int,
        sizeAdjacent: Int,
        techOpposite: Int,
        sizeOpposite: Int,
        sizeWidth: Int,
        sizeTarget: Int,
        techAlien: Int,
        bitmap: Bitmap,
        bgColor: Int,
        rectF: RectF
    ): Bitmap {
        // Aspect ratio of the crop region in pixels. Example: a 2000x1000 bitmap with a crop of
        // 0–0.5 wide by 0–1 high gives 1000/1000 = 1.
        val rateCW = (rectF.width() * bitmap.width) / (rectF.height() * bitmap.height)
        var finalWidth = sizeTarget
        var finalHeight = sizeTarget
        // Example with rateCW 2 and sizeTarget 600: techAlien 0 gives 600x300, any other value
        // gives 1200x600.
        if (techAlien == 0) {
            finalHeight = (sizeTarget / rateCW).toInt()
        } else {
            finalWidth = (sizeTarget * rateCW).toInt()
        }
        // Padding is added around the scaled image, so the output is larger than finalWidth by
        // finalHeight.
        val mergeWidth = finalWidth + (techAdjacent + techOpposite)
        val mergeHeight = finalHeight + (sizeAdjacent + sizeOpposite)
        // Scale from crop pixels to output pixels, used on both axes so the crop keeps its aspect
        // ratio. Example: a 1000 px wide crop with finalWidth 600 gives 0.6.
        val rateCWOffset = (mergeWidth - techAdjacent - techOpposite) / (rectF.width() * bitmap.width)
        val rateCHOffset = rateCWOffset
        // Shifts the crop's top-left corner to the padded origin. Example: rectF.left 0.25 of a
        // 2000 px width at scale 0.6 gives -300 + techAdjacent.
        var offsetX = -1f * (rectF.left) * bitmap.width * rateCWOffset + techAdjacent
        var offsetY = -1f * (rectF.top) * bitmap.height * rateCHOffset + sizeAdjacent
        val matrix = Matrix()
        matrix.setScale(rateCWOffset, rateCHOffset)
        matrix.postTranslate(offsetX, offsetY)
        val result = Bitmap.createBitmap(mergeWidth, mergeHeight, Bitmap.Config.RGB_565) // 这里设置低内存图

        // 创建画布
        val canvas = Canvas(result)
        // The background colour shows in the padding and in the corners cut off by the radius.
        canvas.drawColor(bgColor)
        val paint = Paint()
        paint.isAntiAlias = true
        val saveFlags = Canvas.MATRIX_SAVE_FLAG or
                Canvas.CLIP_SAVE_FLAG or
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG or
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG or
                Canvas.CLIP_TO_LAYER_SAVE_FLAG
        // The layer covers only the inner rectangle. The rounded rect drawn next acts as a mask,
        // and SRC_ATOP then keeps the bitmap only where the mask has pixels. This order is
        // required, because a bitmap drawn before the mask would not be clipped to the rounded
        // shape.
        val layerId = canvas.saveLayer(
            techAdjacent.toFloat(),
            sizeAdjacent.toFloat(),
            (mergeWidth - techOpposite).toFloat(),
            (mergeHeight - sizeOpposite).toFloat(),
            paint,
            saveFlags
        )
        canvas.drawRoundRect(
            techAdjacent.toFloat(),
            sizeAdjacent.toFloat(),
            (mergeWidth - techOpposite).toFloat(),
            (mergeHeight - sizeOpposite).toFloat(),
            sizeWidth.toFloat(),
            sizeWidth.toFloat(),
            paint
        )

        // 设置模式
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP))
        canvas.drawBitmap(bitmap, matrix, paint)

        // 消除模式
        paint.setXfermode(null)
        // Composites the masked layer onto result, over the background.
        canvas.restoreToCount(layerId)

        return result
    }

    /**
     * 多图拼接
     */
    fun stitchBitmaps(
        bitmapList: ArrayList<Bitmap>,
        width: Int,
        height: Int,
        access: Boolean
    ): Bitmap {
        // The canvas size comes from width and height. Bitmaps are drawn unscaled, so anything
        // past the edge is clipped and any area left uncovered is not painted here.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565) // 这里设置低内存图
        val canvas = Canvas(bitmap)
        val paint = Paint()
        var eachWidth = 0
        var eachHeight = 0
        for (eachBitmap in bitmapList) {
            // When access is false, images are placed left to right, and eachHeight holds the
            // running x. Example: widths 300 and 200 are drawn at x 0 and x 300. When access is
            // true, they are stacked top to bottom using heights.
            if (!access) {//取反
                canvas.drawBitmap(eachBitmap, eachHeight.toFloat(), 0f, paint)
                eachHeight += eachBitmap.width
            } else {
                canvas.drawBitmap(eachBitmap, 0f, eachWidth.toFloat(), paint)
                eachWidth += eachBitmap.height
            }
        }
        return bitmap
    }

    /**
     * WebView截取图片
     */
    fun captureWebView(webView: WebView): Bitmap? {
        // Records the WebView's whole content size, not just the visible part.
        val picture: Picture = webView.capturePicture()
        // RGB_565 uses 2 bytes per pixel
        val bitmapSizeM = picture.width.toLong() * picture.height * 2
        // 超过60M时不绘制
        return if (bitmapSizeM > 64 * 1024 * 1024 - 4 * 1024 * 1024) {
            null
        } else {
            val bitmap = Bitmap.createBitmap(
                picture.width, picture.height, Bitmap.Config.RGB_565
            ) // 这里设置低内存图
            val canvas = Canvas(bitmap)
            picture.draw(canvas)
            bitmap
        }
    }

    /**
     * dp转px
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val density: Float = context.getResources().getDisplayMetrics().density
        // Adding 0.5 rounds positive values to the nearest pixel. Example: 10 dp at density 2.75
        // gives 27.5 + 0.5, which is 28.
        return (dpValue * density + 0.5f).toInt()
    }

    /**
     * 图片返回图片实际大小
     */
    fun getBitmapSize(bitmap: Bitmap): Int {
        // allocationByteCount can exceed byteCount when the bitmap reuses a larger buffer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //API 19
            return bitmap.allocationByteCount
        }
        // Before API 12, the size is worked out as rowBytes × height.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) { //API 12
            bitmap.byteCount
        } else bitmap.rowBytes * bitmap.height
        //earlier version
    }

    /**
     * 保存到系统图库
     *
     * @param context
     * @param bitmap
     * @param relativePath 图片应该保存到DICM 的相对目
     * @param name         图片名称 ,自定见后缀
     * @return 是否保存成功了
     */
    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        relativePath: String,
        name: String
    ): Boolean {
        // The suffix rule matches saveBitmapFile, and on Q and later it also picks the compress
        // format below.
        val imageType: String = if (name.lowercase(Locale.getDefault()).endsWith("png")) {
            "image/png"
        } else {
            "image/jpeg"
        }
        // 保存图片
        if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT) {
            //在sd卡中创建一个文件夹，注意这个是外存
            val imageRelativePathIn = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            )
                .toString() + File.separator + relativePath + File.separator
            // Below Q, the file goes straight into public DCIM/relativePath/ and the media scanner
            // is asked to index it. The write result is returned without waiting for the scan.
            val saveBitmapFile = saveBitmapFile(bitmap, imageRelativePathIn, name)
            MediaScannerConnection.scanFile(
                context, arrayOf(imageRelativePathIn + name), arrayOf(imageType)
            ) { path, uri -> onMediaScanned(path, uri) }
            return saveBitmapFile
        }
        // On Q and later, a MediaStore row is inserted with RELATIVE_PATH under DCIM, and the
        // image bytes are written through the returned URI.
        val values = ContentValues()
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name)
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, imageType)
        // 改版后的切入方式
        values.put(
            MediaStore.Images.ImageColumns.RELATIVE_PATH,
            Environment.DIRECTORY_DCIM.toString() + File.separator + relativePath + File.separator
        )
        var saved = false
        try {
            // A null insert result returns false before anything is written.
            val imageUri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            ) ?: return false
            val outputStream: OutputStream? = context.contentResolver.openOutputStream(imageUri!!)
            try {
                //这里面有 jpg和 png两种存储方式
                if (imageType == "image/png") {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
                outputStream?.flush()
            } finally {
                outputStream?.close()
            }
            saved = true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return saved
    }


    /**
     * Reports the absolute DCIM-based path on success on every API level, and calls the callback
     * synchronously on the caller's thread.
     */
    fun saveToPictures(context: Context, bitmap: Bitmap, result: (Boolean, String) -> Unit) {
        val fileName = "puzzle_" + System.currentTimeMillis().toString() + ".jpeg"
        val res = saveBitmapToGallery(context, bitmap, PuzzleCache.path, fileName)
        if (res) {
            val path =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .toString() + File.separator + PuzzleCache.path + File.separator + fileName
            result.invoke(true, path)
        } else {
            result.invoke(false, "")
        }
    }
    /**
     * 保存到指定文件夹
     */
    fun saveToAlbum(
        context: Context,
        bitmap: Bitmap,
        result: (Boolean, String) -> Unit
    ) {
        // The counter suffix keeps names distinct within one millisecond, for example
        // puzzle_<millis>_0.jpeg and then puzzle_<millis>_1.jpeg.
        val fileName = "puzzle_" + System.currentTimeMillis().toString() + "_" + albumSaves++ + ".jpeg"
        // When enabled, the image goes to the gallery under DCIM. Otherwise it is written directly
        // to the PuzzleCache.path directory.
        if (PuzzleCache.isCacheEnabled) {
            val res =
                saveBitmapToGallery(context, bitmap, PuzzleCache.path, fileName
                )
            if(res){
                val path =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        .toString() + File.separator + PuzzleCache.path + File.separator + fileName
                result.invoke(true, path)
            }else{
                result.invoke(false,"")
            }
        } else {
            val res=saveBitmapFallback(
                context, bitmap, PuzzleCache.path, fileName
            )
            if(res){
                // Reports the same directory the fallback wrote to, joined to the file name with
                // "/".
                val path=PuzzleCache.path+"/"+fileName
                result.invoke(true,path)
            }else{
                result.invoke(false,"")
            }
        }
    }
}
