/*
 * Hosts the inscription list screen. initView wires the title and the back and create buttons,
 * attaches one InscriptionListFragment to R.id.container, reads the "jumtype" extra and registers
 * two notification channels. At jump type 1001 the activity hands its own intent back as RESULT_OK
 * and finishes. Permission results go on to PermissionInscriUtils. A successful result for request
 * code 1025 is relayed to the caller under "edit_result".
 */
package com.zaltevio.inscriptionuimodule.activity

import android.annotation.TargetApi
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.welbetec.framekt.base.BaseViewModel
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.base.BaseActivity
import com.zaltevio.inscriptionuimodule.binding.adapter.setOnNotQuickClickListener
import com.zaltevio.inscriptionuimodule.databinding.ActivityInscriptionMainBinding
import com.zaltevio.inscriptionuimodule.fragment.InscriptionListFragment
import com.zaltevio.inscriptionuimodule.utils.PermissionInscriUtils

class InscriptionMainActivity : BaseActivity<BaseViewModel, ActivityInscriptionMainBinding>() {

    override fun getLayoutId(): Int? {
        return R.layout.activity_inscription_main
    }

    override fun getViewModel(): BaseViewModel? = null

    /**
     * Holds the fragment found in the container, or the one created in initView when none was
     * there.
     */
    private var listFragment: InscriptionListFragment? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.include.titleView.text = getString(R.string.teleprompter)
        mBinding.include.ivBack.setOnNotQuickClickListener {
            finish()
        }
        mBinding.ivCreate.setOnNotQuickClickListener {
            startActivity(Intent(this@InscriptionMainActivity, CreateInscriptionActivity::class.java))
        }
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so looking it up first avoids stacking a second list; as? yields null if the container
        // holds any other type.
        listFragment = supportFragmentManager.findFragmentById(R.id.container) as? InscriptionListFragment
        if (listFragment == null) {
            listFragment = InscriptionListFragment.newInstance()
            // commitAllowingStateLoss keeps the add from throwing if state was already saved. The
            // fragment is added only when the container does not already hold one.
            supportFragmentManager.beginTransaction().add(R.id.container, listFragment!!).commitAllowingStateLoss()
        }
        // A missing extra gives 0, which takes no special path.
        jumpType = intent.getIntExtra("jumtype", 0)
        // Jump type 1001 only hands the intent back to the caller
        if (jumpType == 1001) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Still runs at jump type 1001, because finish() does not stop the rest of initView.
        createNotificationChannels()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs after super, so the helper sees the same codes and grant results that the base
        // handling received.
        PermissionInscriUtils.onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Written once in initView from the "jumtype" extra and compared only against 1001.
     */
    private var jumpType = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored and the screen stays open.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1025 -> {
                // Only request code 1025 is handled: the path string is copied to a fresh intent
                // under "edit_result" and returned to whatever started this activity.
                val extra = data!!.getStringExtra("intent_key_video_path")
                val intent = Intent()
                intent.putExtra("edit_result", extra)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * The caller checks SDK_INT first, so NotificationChannel is only constructed on Android O and
     * later.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel4(id: String, name: String, importance: Int) {
        val notificationChannel = NotificationChannel(id, name, importance)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The platform keeps one channel per id, so repeating this on every initView adds no
        // duplicates.
        notificationManager.createNotificationChannel(notificationChannel)
    }


    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Two channels: "NotificationFloating" at default importance and "NotificationGeneral"
            // at high importance.
            createNotificationChannel4(
                "NotificationFloating", "浮窗模式",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            createNotificationChannel4(
                "NotificationGeneral", "通知",
                NotificationManager.IMPORTANCE_HIGH
            )
        }
    }

}
