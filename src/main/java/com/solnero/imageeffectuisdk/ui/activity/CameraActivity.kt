/*
 * Hosts a camera fragment with capture, camera-switch, flash and close controls. A captured file
 * is opened in `CameraResultActivity`, and that activity's OK `edit_result` is passed back to this
 * activity's caller. `onCreate` must bind the views, set `filePath` and create the fragment before
 * calling `setOutputPath` and `initListeners`, because both read those lateinit fields. The flash
 * controls become visible only after the switch button selects the back camera.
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

import com.bravotra.camera.camera.CameraXFragment
import com.solnero.imageeffectuisdk.R

import java.io.File

class CameraActivity : AppCompatActivity() {

	/**
	 * Holds the flash mode last requested. It starts false to match the closed-flash icon set in
	 * `onCreate`.
	 */
	private var isFlashOn = false
	/**
	 * When true, the next switch tap selects the back camera and shows the flash controls; when
	 * false, it selects the front camera and hides them. It starts true, so the first tap goes to
	 * the back camera.
	 */
	private var isPreviewing = true
	private lateinit var cameraXFragment: CameraXFragment
	private lateinit var ivLighting: ImageView
	private lateinit var tvLighting: TextView
	private lateinit var takePicture: ImageView
	private lateinit var cameraChange: ImageView
	private lateinit var cameraClose: ImageView
	private lateinit var filePath: String

	private fun initListeners() {
		cameraClose.setOnClickListener {
			finish()
		}
		// The captured value is passed as a string extra named "file", using the same 9543 request
		// code that `onActivityResult` checks.
		cameraXFragment.setOnCapturedListener {
			val intent = Intent(this, CameraResultActivity::class.java)
			intent.putExtra("file", it.toString())
			startActivityForResult(intent, 9543)
		}
		takePicture.setOnClickListener {
			cameraXFragment.takePhoto()
		}
		// Switching to the front camera only hides the flash controls. `isFlashOn` and its icon
		// keep their last state for the next switch back.
		cameraChange.setOnClickListener {
			if (isPreviewing) {
				cameraXFragment.useBackCamera()
				showLighting()
				isPreviewing = false
			} else {
				cameraXFragment.useFrontCamera()
				isPreviewing = true
				hideLighting()
			}
		}
		// Each tap flips `isFlashOn` after calling the fragment, then redraws the icon from the
		// new state.
		ivLighting.setOnClickListener {
			// 1 = flash on, 2 = flash off
			if (!isFlashOn) {
				cameraXFragment.changeFlashMode(1)
				isFlashOn = true
				updateLightingIcon()
			} else {
				cameraXFragment.changeFlashMode(2)
				isFlashOn = false
				updateLightingIcon()
			}
		}
	}

	private fun hideLighting() {
		ivLighting.visibility = View.GONE
		tvLighting.visibility = View.GONE
	}

	private fun setOutputPath() {
		cameraXFragment.setOutputDirectory(filePath)
	}

	private fun updateLightingIcon() {
		if (isFlashOn) {
			ivLighting.setImageResource(R.drawable.icon_flash)
		} else {
			ivLighting.setImageResource(R.drawable.icon_flash_close)
		}
	}

	private fun showLighting() {
		ivLighting.visibility = View.VISIBLE
		tvLighting.visibility = View.VISIBLE
	}

	/**
	 * Only an OK result for request 9543 is handled. A cancelled result screen leaves the camera
	 * open for another shot.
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
		// From API 23, the status bar is transparent and the layout extends beneath it. API 19–22
		// falls back to the translucent status flag.
		if (Build.VERSION.SDK_INT >= 23) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
			window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			window.statusBarColor = Color.TRANSPARENT
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			val window = this.window
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		}
		setContentView(R.layout.activity_camera)

		ivLighting = findViewById(R.id.iv_lighting)
		tvLighting = findViewById(R.id.tv_lighting)
		takePicture = findViewById(R.id.btn_take_picture)
		cameraChange = findViewById(R.id.iv_change)
		cameraClose = findViewById(R.id.btn_close)

		// Points to a "temporary" directory inside the app's internal files directory;
		// `setOutputPath` hands it to the fragment.
		filePath =
			applicationContext.filesDir.path + File.separator + "temporary"
		val fragmentManager = supportFragmentManager
		val transaction = fragmentManager.beginTransaction()
		cameraXFragment = CameraXFragment()
		// Sets the initial UI to match the field defaults `isPreviewing = true` (flash controls
		// hidden) and `isFlashOn = false` (closed icon).
		hideLighting()
		updateLightingIcon()
		// `commitAllowingStateLoss` schedules the transaction without throwing if the activity's
		// state has already been saved.
		transaction.add(R.id.fragment_camera, cameraXFragment, "cameraXFragment")
			.commitAllowingStateLoss()
		setOutputPath()
		initListeners()
	}
}
