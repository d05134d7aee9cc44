/*
 * Decodes the picture named by the "uri" extra and shows it in a CropImageView, closing at once
 * when nothing can be decoded. The right button runs fuse. It writes the crop as a JPEG into the
 * cache and takes the template from DressUpData: the picture's image or the video's url, by
 * dressUpType. DressUpFactory.faceFusion then reports progress to a progress dialog. On success
 * the matching result page starts with request code 9543, and onActivityResult passes its
 * "edit_result" on.
 */
package com.solnero.imageeffectuisdk.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.module.imageeffect.DressUpFactory
import com.module.imageeffect.callback.RequestCallback
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.dialog.CircleProgressDialog
import com.solnero.imageeffectuisdk.state.DressUpData
import com.solnero.imageeffectuisdk.ui.view.CropImageView
import java.io.File

/**
 * Crops the face picture ("uri" extra: a file path or content URI), fuses it into the chosen template, and opens the
 * result on PictureActivity or VideoActivity; their "edit_result" goes back to the caller.
 */
class CutActivity : AppCompatActivity() {
    private lateinit var cropView: CropImageView
    private var progressDialog: CircleProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cut)
        cropView = findViewById(R.id.crop_image)
        // The title shows DressUpData.pendingPath, which fuse also passes to the progress dialog.
        findViewById<TextView>(R.id.tv_title).text = DressUpData.pendingPath
        // the album hands on a content URI, the camera a file path
        val uri = intent.getStringExtra("uri")
        // A content: string is read through the resolver, and use closes the stream; any other
        // value is taken as a file path.
        val bitmap = if (uri?.startsWith("content:") == true)
            contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
        else BitmapFactory.decodeFile(uri)
        // A picture that can't be opened or decoded ends the screen with no message.
        if (bitmap == null) {
            finish()
            return
        }
        cropView.setDrawable(BitmapDrawable(resources, bitmap), bitmap.width, bitmap.height)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_right).setOnClickListener { fuse() }
    }

    private fun fuse() {
        val face = File(cacheDir, "dress_up_face.jpg")
        // Every tap overwrites the same cache file, at JPEG quality 95.
        face.outputStream().use { cropView.getCropImage().compress(Bitmap.CompressFormat.JPEG, 95, it) }
        val isPicture = DressUpData.dressUpType == DressUpData.picDressUpType
        // A missing entity gives a null template, which faceFusion then receives as an empty
        // string.
        val template = if (isPicture) DressUpData.picEntity?.image else DressUpData.videoEntity?.video
        // Kept in a field so the callbacks can update and dismiss it.
        progressDialog = CircleProgressDialog(this, DressUpData.pendingPath).apply { show() }
        DressUpFactory.faceFusion(face, template ?: "", object : RequestCallback {
            override fun onProgress(progress: Int) {
                progressDialog?.setProgress(progress)
            }

            override fun onTaskProcessSucceed(url: String) {
                progressDialog?.dismiss()
                val result = if (isPicture) Intent(this@CutActivity, PictureActivity::class.java).putExtra("photoUrl", url)
                else Intent(this@CutActivity, VideoActivity::class.java).putExtra("videoUrl", url)
                // 9543 must match the check in onActivityResult, or the result would not be passed
                // back.
                startActivityForResult(result, 9543)
            }

            override fun onTaskProcessFailure(message: String) {
                progressDialog?.dismiss()
                Toast.makeText(this@CutActivity, message, Toast.LENGTH_SHORT).show()
            }

            // A base64 result is ignored; only the url path opens a result page.
            override fun onTaskProcessSucceedBase64(base64: String) {}
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 9543) {
            // Expects the result page to send data along with RESULT_OK; data is asserted non-null
            // here.
            setResult(RESULT_OK, Intent().putExtra("edit_result", data!!.getStringExtra("edit_result")))
            finish()
        }
    }
}
