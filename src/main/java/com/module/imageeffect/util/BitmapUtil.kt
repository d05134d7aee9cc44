/*
 * Stateless Bitmap helpers for an Android image-effect module: decoding images from files, bytes,
 * URLs and content URIs, writing them back to disk as PNG or JPEG, scaling them, comparing pixels,
 * checking transparency, detecting faces and applying a grayscale mask. Nothing is cached between
 * calls, but checkIfUrlExists changes the process-wide redirect setting of HttpURLConnection. The
 * mask composite builds on judgeBitmap, which shrinks through zoomImage. The two face checks
 * differ: isHaveFaceOfImg blocks and returns a result, while isHaveFaceOfGoogle answers later
 * through a callback. Network and file helpers catch their I/O errors and return null or a path
 * rather than throwing.
 */
package com.module.imageeffect.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.media.FaceDetector
import android.net.Uri
import android.os.Build
import android.os.FileUtils
import android.util.DisplayMetrics
import android.util.Log
import android.widget.ImageView

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceContour
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceLandmark

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlin.math.max

object BitmapUtil {

    /**
     * Picks the compress format from the extension of the last path segment, so dots in directory
     * names are ignored. For example, "a/b/photo.PNG" gives ".png" and so PNG, an unknown ".bmp"
     * falls back to JPEG, and "a/b.d/photo" has no dot in its last segment and gives null.
     */
    private fun bitmapFormat(string: String): Bitmap.CompressFormat? {
        var newFormat: Bitmap.CompressFormat? = null
        val spStrings = string.split("/").toTypedArray()
        if (spStrings != null && spStrings.isNotEmpty()) {
            val corr = spStrings[spStrings.size - 1]
            val lastIndex = corr.lastIndexOf(".")
            if (lastIndex >= 0) {
                val sub = corr.substring(lastIndex)
                newFormat = when (sub.lowercase(Locale.getDefault())) {
                    ".png" -> Bitmap.CompressFormat.PNG
                    ".jpg" -> Bitmap.CompressFormat.JPEG
                    ".webp" -> Bitmap.CompressFormat.WEBP
                    else -> Bitmap.CompressFormat.JPEG
                }
            }
        }
        return newFormat
    }

    /**
     * Uses the platform FaceDetector, which needs an RGB_565 bitmap, so it works on a mutable
     * RGB_565 copy and leaves the caller's bitmap untouched. Only faces with confidence above 0.5
     * are counted.
     */
    fun isHaveFaceOfImg(originBitmap: Bitmap, max_faces: Int = 1): Boolean {
        val rgbBM: Bitmap = originBitmap.copy(Bitmap.Config.RGB_565, true)
        // FaceDetector needs an even width, so an odd-width copy drops its last column.
        val workingBM: Bitmap = if (rgbBM.width % 2 == 0) rgbBM
            else Bitmap.createBitmap(rgbBM, 0, 0, rgbBM.width - 1, rgbBM.height)
        val faceDetector =
            FaceDetector(workingBM.width, workingBM.height, max_faces)
        // findFaces fills at most max_faces slots and leaves the rest null, which is why the loop
        // skips null entries.
        val faces = arrayOfNulls<FaceDetector.Face>(max_faces)
        faceDetector.findFaces(workingBM, faces)
        var faceCount = 0
        for (i in 0 until max_faces) {
            if (faces[i] == null) continue
            Log.e("Amity", "Face[" + i + "] - Confidence [" + faces[i]!!.confidence() + "]")
            if (faces[i]!!.confidence() > 0.5) {
                faceCount++
            }
        }

        // True as soon as one detected face passes the 0.5 threshold.
        return if (faceCount > 0) true else false
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here, so the
     * caller owns both.
     */
    private fun copy(`in`: InputStream, out: OutputStream) {
        val buffer = ByteArray(1024)
        var len: Int
        while (`in`.read(buffer).also { len = it } != -1) {
            out.write(buffer, 0, len)
        }
    }

    /**
     * Creates the directory chain and replaces any existing file of that name. The format is PNG
     * only when the name ends in "png" in any case, so "Cover.PNG" gives PNG and "x.webp" gives
     * JPEG, always at quality 100. Returns null if an IOException occurs.
     */
    fun bitmapToFile(bitmap: Bitmap, path: String, name: String): File? {
        val dirFile = File(path)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val file = File(dirFile, name)
        if (file.exists()) {
            file.delete()
        }
        var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        if (name.lowercase(Locale.getDefault()).endsWith("png")) {
            format = Bitmap.CompressFormat.PNG
        }
        try {
            file.createNewFile()
            val out = FileOutputStream(file)
            bitmap.compress(format, 100, out)
            out.flush()
            out.close()
            return file
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Sends a HEAD request and reports true only for HTTP 200. Because redirects are switched off,
     * a 301 or 302 counts as missing. If any exception is thrown, exists keeps its initial value
     * of true.
     */
    fun checkIfUrlExists(URLName: String): Boolean {
        var exists = true
        try {
            // setFollowRedirects is static, so it stays off for every later HttpURLConnection in
            // the process.
            HttpURLConnection.setFollowRedirects(false)
            URL(URLName).openConnection()
            val con = URL(URLName).openConnection() as HttpURLConnection
            con.requestMethod = "HEAD"
            exists = con.responseCode == HttpURLConnection.HTTP_OK
        } catch (e: Exception) {
            Log.e("wzh", "检查url是否存在异常：" + e.message)
        }
        return exists
    }

    /**
     * Decodes in two passes. The first reads only the bounds, and the second decodes with a sample
     * size equal to the integer ratio of image width to screen width. For example, a 3000 px wide
     * image on a 1080 px screen gives 3000/1080 = 2. Image height is not considered.
     */
    fun fileToBitmap(file: File, context: Activity): Bitmap {
        var bitmap = BitmapFactory.Options()
        bitmap.inJustDecodeBounds = true
        // In bounds-only mode decodeFile returns no pixels and only fills outWidth and outHeight
        // in the options.
        var bitmapSize = BitmapFactory.decodeFile(file.path, bitmap)
        var defaultDisplay = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(defaultDisplay)
        var widthPixels = defaultDisplay.widthPixels
        var outWidth = bitmap.outWidth

        // BitmapFactory rounds inSampleSize down to a power of two, so a ratio of 3 (4000 on 1080)
        // still decodes at half size.
        bitmap.inSampleSize = if (outWidth > widthPixels) {
            outWidth / widthPixels
        } else {
            1
        }
        bitmap.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(file.path, bitmap)
    }

    /**
     * Returns null for a missing file, and decodeFile also yields null for data it cannot decode.
     */
    fun fileToBitmap(path: String): Bitmap? {
        val file = File(path)
        if (!file.exists()) {
            return null
        }
        return BitmapFactory.decodeFile(file.absolutePath)
    }

    /**
     * Re-encodes the image at origin into target at quality 100, choosing the format from target's
     * extension. Nothing is written when origin cannot be decoded or target has no extension.
     * target must be non-null, because only FileNotFoundException and IOException are caught.
     */
    fun formatConversion(origin: String?, target: String?) {
        val type: Bitmap? = BitmapFactory.decodeFile(origin)
        try {
            val format = bitmapFormat(target!!)

            if (format != null && type != null) {
                val bos: BufferedOutputStream =
                    BufferedOutputStream(FileOutputStream(target))
                // The stream is flushed only after a successful compress, but it is closed either
                // way.
                if (type!!.compress(format, 100, bos)) {
                    bos.flush()
                }
                bos.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The decoded bitmap is recycled even on failure, because it is only used inside this
            // method.
            type?.recycle()
        }
    }

    /**
     * Returns ARGB ints in row-major order with stride equal to the width, so pixel (x, y) sits at
     * index y * width + x.
     */
    private fun getPixels(bitmap: Bitmap): IntArray {
        val size = bitmap.width * bitmap.height
        val pixels = IntArray(size)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels
    }

    fun getBitmap(data: ByteArray): Bitmap? {
        return BitmapFactory.decodeByteArray(data, 0, data.size)
    }

    /**
     * PNG is lossless and ignores the quality argument, so the 0 here still produces full-quality
     * PNG bytes.
     */
    fun getBytes(bitmap: Bitmap): ByteArray? {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream)
        return outputStream.toByteArray()
    }


    /**
     * Runs ML Kit face detection asynchronously, so the answer arrives through resultJudge rather
     * than a return value. Detection uses realTimeOpts, which has contour mode only. The callback
     * fires once, from either the success or the failure listener.
     */
    fun isHaveFaceOfGoogle(originBitmap: Bitmap, resultJudge: (hasPerson: Boolean) -> Unit) {
        Log.e("Amity", "isHaveFaceOfGoogle")
        // Captured and updated by both listeners.
        var isHaveFace = false
        val options: FaceDetectorOptions =
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .build()
        val realTimeOpts =
            FaceDetectorOptions.Builder()
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                .build()

        // Rotation 0 means the bitmap is treated as already upright.
        val image = InputImage.fromBitmap(originBitmap, 0)
        Log.e("Amity", "image")
        val detector = FaceDetection.getClient(realTimeOpts)
        Log.e("Amity", "detector")
        val result =
            detector.process(image)
                .addOnSuccessListener { faces ->
                    for (face in faces) {
                        val bounds = face.boundingBox
                        val rotY =
                            face.headEulerAngleY // Head is rotated to the right rotY degrees
                        val rotZ =
                            face.headEulerAngleZ // Head is tilted sideways rotZ degrees

                        // If landmark detection was enabled (mouth, ears, eyes, cheeks, and
                        // nose available):
                        val leftEar =
                            face.getLandmark(FaceLandmark.LEFT_EAR)
                        if (leftEar != null) {
                            val leftEarPos =
                                leftEar.position
                            Log.e("Amity", "人脸检测-地标检测：" + leftEarPos.x + " " + leftEarPos.y + "}")
                        }

                        // If contour detection was enabled:
                        val leftEyeContour =
                            face.getContour(FaceContour.LEFT_EYE)?.points
                        val upperLipContour =
                            face.getContour(FaceContour.UPPER_LIP_BOTTOM)?.points

                        // If classification was enabled:
                        Log.e(
                            "Amity",
                            "人脸检测成功：" + leftEyeContour?.size
                        )
                        Log.e(
                            "Amity",
                            "人脸检测成功2：" + upperLipContour?.size
                        )
                        // Any face in the returned list counts, with no confidence threshold,
                        // unlike isHaveFaceOfImg.
                        isHaveFace = true
                        if (face.smilingProbability != null) {
                            Log.e("Amity", "人脸检测-分类smileProb：" + face.smilingProbability)
                        }
                        if (face.rightEyeOpenProbability != null) {
                            Log.e("Amity", "人脸检测-分类：" + face.rightEyeOpenProbability)
                        }

                        // If face tracking was enabled:
                        if (face.trackingId != null) {
                            Log.e("Amity", "人脸检测-面部跟踪：" + face.trackingId)
                        }
                    }
                    // Invoked once after the loop, so an empty face list reports false.
                    resultJudge.invoke(isHaveFace)
                }
                .addOnFailureListener { e ->
                    Log.e("Amity", "人脸检测失败：" + e.message)
                    isHaveFace = false
                    // A detection failure also reports false, so callers cannot tell it apart from
                    // "no face found".
                    resultJudge.invoke(isHaveFace)
                }
                .addOnCompleteListener { task ->
                    Log.e("Amity", "人脸检测完成：" + if (task.isSuccessful) task.result else task.exception?.message)
                }
    }


    /**
     * Samples every 10th pixel along both axes and returns false once more than 5 sampled pixels
     * are fully opaque (alpha 255). For example, a 100x100 image gives 10x10 = 100 samples, and
     * the sixth opaque one returns false. Semi-transparent pixels never count as opaque.
     */
    fun isImageAllTransparent(bgBitmap: Bitmap): Boolean {
        var opaqueCount = 0
        for (w in 0 until bgBitmap.width step 10) {
            for (h in 0 until bgBitmap.height step 10) {
                var pixel = bgBitmap.getPixel(w, h)
                var trans = Color.alpha(pixel)
                if (trans == 255) {
                    opaqueCount++
                }
                if (opaqueCount > 5) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Reports true if any of the four corners has alpha below 255. The names do not match the
     * positions: pixelRB reads the bottom-left corner and pixelLB the bottom-right, but the result
     * does not depend on which is which.
     */
    fun isImageTransparent(bgBitmap: Bitmap): Boolean {
        var pixelLT = Color.alpha(bgBitmap.getPixel(0, 0))
        var pixelRB = Color.alpha(bgBitmap.getPixel(0, bgBitmap.height - 1))
        var pixelRT = Color.alpha(bgBitmap.getPixel(bgBitmap.width - 1, 0))
        var pixelLB =
                Color.alpha(bgBitmap.getPixel(bgBitmap.width - 1, bgBitmap.height - 1))
        return pixelLT != 255 || pixelRB != 255 || pixelRT != 255 || pixelLB != 255
    }


    /**
     * Sizes are compared first, then every pixel as ARGB_8888 ints. Each array holds width *
     * height ints, so a 1000x1000 pair allocates two 4 MB arrays.
     */
    fun isSameBitmap(bitmap1: Bitmap, bitmap2: Bitmap): Boolean {
        if (bitmap1.width != bitmap2.width || bitmap1.height != bitmap2.height) {
            return false
        }
        val height = bitmap1.height
        val width = bitmap1.width
        val pixels1 = IntArray(width * height)
        bitmap1.getPixels(pixels1, 0, width, 0, 0, width, height)
        val pixels2 = IntArray(width * height)
        bitmap2.getPixels(pixels2, 0, width, 0, 0, width, height)
        return pixels1.contentEquals(pixels2)
    }

    /**
     * 图片宽或高超过targetSize时按比例缩小
     */
    fun judgeBitmap(mBitmap: Bitmap, targetSize: Int): Bitmap? {
        // Returns the same instance when both sides fit. Otherwise it scales by the smaller ratio
        // to keep the aspect ratio: 2000x1000 with targetSize 500 gives min(0.25, 0.5) = 0.25, so
        // the result is 500x250.
        var mBitmapThis = mBitmap
        if (mBitmap.width > targetSize || mBitmap.height > targetSize) {
            val width = mBitmap.width
            val height = mBitmap.height
            val maxWidth = targetSize
            val maxHeight = targetSize
            val scale: Float = Math.min(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
            var scaledWidth = width * scale
            var scaledHeight = height * scale
            mBitmapThis = zoomImage(mBitmap, scaledWidth.toDouble(), scaledHeight.toDouble())!!
        }
        return mBitmapThis
    }

    /**
     * 将抠出来的人物图与mask合成
     */
    fun msakingImage(originMap: Bitmap, bMask: Bitmap): Bitmap? {
        // First shrinks the image so its longer side is no more than the mask's longer side. The
        // output then takes the overlap of the two sizes, so every getPixel below stays inside
        // both bitmaps. Both are read from the top-left corner with no centering.
        val aim = judgeBitmap(originMap, max(bMask.width, bMask.height))
        val width = if (aim!!.width > bMask.width) bMask.width else aim.width
        val height = if (aim.height > bMask.height) bMask.height else aim.height
        val aBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (i in 0 until width) {
            for (j in 0 until height) {
                val c = aim.getPixel(i, j)
                val d = bMask.getPixel(i, j)
                // Only the mask's red channel is read. It scales all four channels, so red 255
                // keeps the pixel and red 0 makes it transparent black. For example, (a=255,
                // r=200, g=100, b=50) with mask red 128 uses a ratio of about 0.502 and gives
                // (128, 100, 50, 25).
                val ratio: Float = Color.red(d) / 255f
                val a = (Color.alpha(c) * ratio).toInt()
                val r = (Color.red(c) * ratio).toInt()
                val g = (Color.green(c) * ratio).toInt()
                val b = (Color.blue(c) * ratio).toInt()
                aBitmap.setPixel(i, j, Color.argb(a, r, g, b))
                Log.d(
                    "ZXF",
                    "alpha = " + Color.alpha(d) + ", red = " + Color.red(d) + ", green = " + Color.green(
                        d
                    ) + ", blue = " + Color.blue(d)
                )
            }
        }
        return aBitmap
    }


    /**
     *  将网络URL转化成本地bitmap
     * @param imgUrl String
     * @return Bitmap?
     */
    fun netToLoacalBitmap(imgUrl: String?): Bitmap? {
        // Reads the whole response into memory before decoding. Returns null on an IOException or
        // on data BitmapFactory cannot decode.
        var bitmap: Bitmap? = null
        try {
            val `in` =
                BufferedInputStream(URL(imgUrl).openStream(), 1024)
            val dataStream = ByteArrayOutputStream()
            val out =
                BufferedOutputStream(dataStream, 1024)
            // use closes the network stream after the copy.
            `in`.use { copy(it, out) }
            // Needed because out buffers up to 1024 bytes. Without the flush, those final bytes
            // never reach dataStream and the image data is cut short.
            out.flush()
            val data = dataStream.toByteArray()
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Encodes to PNG in memory, then writes storePath/img_<millis>.png. mkdir creates only the
     * last directory level, so the parent must already exist. The path is returned even if writing
     * failed. Two saves in the same millisecond share one name, and the second overwrites the
     * first.
     */
    fun saveBitmapToGallery(storePath: String, mBitmap: Bitmap): String? {
        val data = ByteArrayOutputStream()
        mBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, data)
        val buffer = data.toByteArray()

        val dirFile = File(storePath)
        if (!dirFile.exists()) {
            dirFile.mkdir()
        }
        val fileName =
            dirFile.absolutePath + File.separator + "img_" + System.currentTimeMillis()
                .toString() + ".png"
        try {
            val file = File(fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            val fos =
                FileOutputStream(file)
            fos.write(buffer, 0, buffer.size)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return fileName
    }

    /**
     * Saves into the app's private filesDir/Image/pictures, creating the whole chain with mkdirs,
     * and compresses straight into the file stream. Any exception is caught and the path is still
     * returned.
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap): String? {
        var fileName: String
        val appDir =
            File(context.filesDir.toString() + File.separator + "Image" + File.separator + "pictures")
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        fileName =
            appDir.absolutePath + File.separator + "img_" + System.currentTimeMillis().toString() + ".png"
        try {
            val file = File(fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            val fos = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fileName
    }

    /**
     * Saves what the view rendered at its current size, not the source bitmap. The view must
     * already be laid out with a non-zero size, because the drawing cache is read straight into a
     * non-null Bitmap. Files are named and written the same way as in saveBitmapToGallery.
     */
    fun saveImageViewToGallery(
        context: Context,
        storePath: String,
        imageView: ImageView
    ): String? {
        // 打开图像的缓存功能
        imageView.buildDrawingCache()
        val bitmap: Bitmap = imageView.drawingCache
        val data = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, data)
        val buffer = data.toByteArray()
        val dirFile = File(storePath)
        if (!dirFile.exists()) {
            dirFile.mkdir()
        }
        val fileName =
            dirFile.absolutePath + File.separator + "img_" + System.currentTimeMillis()
                .toString() + ".png"
        try {
            val file = File(fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            val fos =
                FileOutputStream(file)
            fos.write(buffer, 0, buffer.size)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return fileName
    }


    /**
     * Returns the share of flat indices whose ARGB values match, divided by the larger pixel
     * count. Bitmaps of different widths are therefore compared out of alignment. For example,
     * 10x10 against 10x20 has maxLength 200 and at most 100 matches, so the result is at most 0.5.
     */
    fun similarity(bitmap1: Bitmap, bitmap2: Bitmap): Double {
        val pixels1 = getPixels(bitmap1)
        val pixels2 = getPixels(bitmap2)

        val maxLength = pixels1.size.coerceAtLeast(pixels2.size)
        if (maxLength == 0) {
            return 0.0
        }
        var count = 0
        for (i in pixels1.indices) {
            if (i >= pixels2.size) {
                break
            }
            if (pixels1[i] == pixels2[i]) {
                count++
            }
        }
        return count.toDouble() / maxLength
    }


    /**
     * On Android Q and above, a file URI maps directly to its path and a content URI is copied
     * into cacheDir under its display name. Any other scheme yields null. Below Q, path resolution
     * is handed to EffectUri2PathUtil.
     */
    @SuppressLint("Range")
    fun uriToFileApi(uri: Uri, context: Context): File? {
        var file: File? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                file = File(uri.path!!)
            } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                //把文件保存到沙盒
                val contentResolver = context.contentResolver
                val displayNameIndex = "_display_name"
                val cursor = contentResolver.query(uri, null, null, null, null)
                var displayName = ""
                if (cursor?.moveToFirst() == true) {
                    val columnDisplayName = cursor.getColumnIndex(displayNameIndex)
                    // 只取文件名部分，避免路径跳出缓存目录
                    displayName = File(cursor.getString(columnDisplayName)).name
                }
                cursor?.close()
                try {
                    val importInputStream = contentResolver.openInputStream(uri)
                    val dfsDir = context.cacheDir
                    // An existing cache file with the same display name is truncated and
                    // overwritten.
                    val cacheFile = File(dfsDir.absolutePath, displayName)
                    val os = FileOutputStream(cacheFile)
                    importInputStream?.let {
                        // android.os.FileUtils.copy is an API 29 call, and this branch is only
                        // reached on Q and above.
                        FileUtils.copy(importInputStream, os)
                    }
                    file = cacheFile
                    try {
                        os.close()
                        importInputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            val path = EffectUri2PathUtil.getFileAbsolutePath(context, uri)
            file = File(path)
        }
        return file
    }


    /**
     * 缩放图片
     */
    fun zoomImg(origin: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        // Stretches to exactly targetWidth x targetHeight without keeping the aspect ratio,
        // drawing onto a new ARGB_8888 canvas. For example, 200x100 to 100x100 scales x by 0.5 and
        // y by 1.0. The null Paint means no filtering is applied.
        val width = origin.width
        val height = origin.height

        val matrix = Matrix()
        matrix.postScale(targetWidth * 1f / width, targetHeight * 1f / height, 0f, 0f)
        val newBM = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBM)
        canvas.drawBitmap(origin, matrix, null)
        return newBM
    }

    fun zoomTargetSizeImg(origin: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        // Same target size, but with filter false, so pixels are picked by nearest neighbour
        // rather than blended.
        return Bitmap.createScaledBitmap(origin,targetWidth,targetHeight,false)
    }


    //bgimage为传进的bitmap,newWidth newHeight为目标宽和高
    fun zoomImage(bgimage: Bitmap, newWidth: Double, newHeight: Double): Bitmap? {
        // 获取这个图片的宽和高
        val width = bgimage.width.toFloat()
        // Scales the whole bitmap by the two ratios, and createBitmap derives the output size from
        // the matrix. For example, 2000x1000 with 500.0 x 250.0 gives ratios 0.25 and 0.25 and a
        // 500x250 result.
        val height = bgimage.height.toFloat()
        // 创建操作图片用的matrix对象
        val matrix = Matrix()
        // 计算宽高缩放率
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight)
        // filter true blends neighbouring pixels while scaling.
        return Bitmap.createBitmap(bgimage, 0, 0, width.toInt(), height.toInt(), matrix, true)
    }


}
