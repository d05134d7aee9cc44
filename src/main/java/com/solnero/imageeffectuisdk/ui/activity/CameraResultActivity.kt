/*
 * Loads the image at the path passed as "file" into the view with Glide. The back button leaves,
 * and the right button opens `CutActivity` with that same path as "uri". When `CutActivity`
 * returns OK, its `edit_result` is relayed to this activity's caller, and this activity finishes.
 */
package com.solnero.imageeffectuisdk.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.solnero.imageeffectuisdk.R

class CameraResultActivity : AppCompatActivity() {

	private lateinit var filePath: String
	private lateinit var image: ImageView
	private lateinit var btnBack: ImageView
	private lateinit var btnRight: TextView

	private fun initListeners() {
		btnBack.setOnClickListener {
			onBackPressed()
		}
		btnRight.setOnClickListener {
			val intent = Intent(this, CutActivity::class.java)
			intent.putExtra("uri", filePath)
			startActivityForResult(intent, 9543)
		}
	}

	/**
	 * Only an OK result for request 9543 finishes this screen. A cancelled crop keeps the preview
	 * open.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode == RESULT_OK) {
			if (requestCode == 9543) {
				val result = data!!.getStringExtra("edit_result")
				val intent = Intent()
				intent.putExtra("edit_result", result)
				setResult(RESULT_OK, intent)
				this.finish()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Uses the same status-bar setup as `CameraActivity`: transparent from API 23, translucent
		// on API 19–22.
		if (Build.VERSION.SDK_INT >= 23) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
			window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			window.statusBarColor = Color.TRANSPARENT
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			val window = this.window
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		}
		setContentView(R.layout.activity_camera_result)
		image = findViewById(R.id.iv_content)
		btnBack = findViewById(R.id.btn_back)
		btnRight = findViewById(R.id.btn_right)
		// `toString()` on the nullable extra turns a missing "file" into the literal text "null",
		// so `filePath` is never null.
		filePath = intent.getStringExtra("file").toString()
		Glide.with(this).load(filePath).into(image)
		initListeners()
	}

}
