/*
 * Shows a vertically paged list of PicFaceFusionEntity items from the launching Intent and lets
 * the user start a dress-up from the visible item, by camera or by album. The visible index lives
 * in position, which is updated when a scroll settles and read just before DressUpData.picEntity
 * and dressUpType are set and the next screen opens. The camera path checks CAMERA, shows a
 * PermissionDialog explanation, then requests through PermissionUtils2. That result comes back via
 * onRequestPermissionsResult and AuthorizationCallback into onPermissionsSuccess. The album path
 * asks the system for storage permissions directly. A RESULT_OK from the camera launch is passed
 * on to this page's caller, and the page closes.
 */
package com.solnero.imageeffectuisdk.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.elvivik.allcommon.dialog.PermissionDialog
import com.elvivik.allcommon.model.PermissionInfo
import com.elvivik.allcommon.util.PermissionUtils2
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.dialog.DressUpDialog
import com.solnero.imageeffectuisdk.state.DressUpData
import com.solnero.imageeffectuisdk.ui.adapter.PictureDetailDressUpAdapter
import com.solnero.imageeffectuisdk.ui.view.ViewPagerLayoutManager
import com.module.imageeffect.entity.PicFaceFusionEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** 生图编辑页. */
class PicMakeDressUpActivity : AppCompatActivity() {

    private lateinit var tv_make: TextView
    private lateinit var btn_back: ImageView
    private lateinit var recyclerView: RecyclerView
    /**
     * Items from the "dates" extra; indexed by position, so an empty list makes dates[position]
     * throw.
     */
    private lateinit var dates: ArrayList<PicFaceFusionEntity>
    /**
     * Index of the page on screen: starts at initialPosition and changes only when a scroll goes
     * idle.
     */
    private var position: Int = 0
    private var initialPosition: Int = 0
    private lateinit var pictureDetailDressUpAdapter: PictureDetailDressUpAdapter
    private lateinit var viewPagerLayoutManager: ViewPagerLayoutManager
    private lateinit var dressUpDialog: DressUpDialog

    /**
     * Kept so that a repeated camera tap while the explanation is showing does not stack a second
     * dialog.
     */
    private var permissionDialog: PermissionDialog? = null
    /**
     * Rebuilt on each storage check; it only decides whether a request is made.
     */
    private val pendingPermissions = mutableListOf<String>()

    companion object {
        // Request code for the storage permission request.
        private const val PERMISSION_REQUEST_CODE_STORAGE = 100
        // Request code for CameraActivity; onActivityResult acts on this code only.
        private const val REQUEST_CODE_EDIT = 9543
    }

    private val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 23+, content is drawn under a transparent status bar;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect. API
        // 19–22 fall back to a translucent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //>= 6.0才用这个api，即>=23
            val window = window // 先清flags再设状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // >= 4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setContentView(R.layout.activity_make_dress_up)
        val bundle = intent.extras
        // Both the extras and the "dates" list are required; if either is missing, a null is
        // forced or cast and throws here.
        dates = bundle!!.getParcelableArrayList<PicFaceFusionEntity>("dates") as ArrayList<PicFaceFusionEntity>
        // The title goes into shared DressUpData state, so later screens can read it, and is also
        // shown as this page's title.
        DressUpData.pendingPath = bundle.getString("title")
        initialPosition = bundle.getInt("position", 0)
        dressUpDialog = DressUpDialog(this)
        val title = findViewById<TextView>(R.id.tv_title)
        tv_make = findViewById(R.id.tv_make)
        btn_back = findViewById(R.id.btn_back)
        recyclerView = findViewById(R.id.rv_content)
        title.text = DressUpData.pendingPath
        setupRecyclerView()
        setupListeners()
        // position is set directly because the scroll listener fires only after a scroll settles.
        // Opened with position 3, an immediate tap on make uses dates[3].
        recyclerView.scrollToPosition(initialPosition)
        position = initialPosition
    }

    private fun setupRecyclerView() {
        // Vertical paging over dates; this must run after dates has been read in onCreate.
        viewPagerLayoutManager = ViewPagerLayoutManager(this, OrientationHelper.VERTICAL)
        pictureDetailDressUpAdapter = PictureDetailDressUpAdapter(dates)
        recyclerView.layoutManager = viewPagerLayoutManager
        recyclerView.adapter = pictureDetailDressUpAdapter
    }

    private fun setupListeners() {
        // Holds the Activity so the anonymous listeners below can pass it rather than themselves.
        val activity = this
        btn_back.setOnClickListener { view: View ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        tv_make.setOnClickListener { view: View ->
            dressUpDialog.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state counts, so the positions passed during a fling are ignored.
                // The first visible item is the page that settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    position = viewPagerLayoutManager.findFirstVisibleItemPosition()
                }
            }
        })
        dressUpDialog.setListener(object : DressUpDialog.OnDressUpListener {
            override fun onShootSelected() {
                // One PermissionInfo carries the icon and texts the explanation dialog shows for
                // CAMERA.
                val permissions: MutableList<PermissionInfo> = ArrayList()
                permissions.add(
                    PermissionInfo(
                        R.drawable.icon_camera_allcommon,
                        Manifest.permission.CAMERA,
                        getString(R.string.allcom_permission_camera),
                        getString(R.string.allcom_permission_camera_memo)
                    )
                )

                // 检查权限状态
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only denied permissions are collected, both as PermissionInfo for the dialog
                    // and as strings.
                    val needRequestPermissionList: ArrayList<PermissionInfo> = ArrayList()
                    val newArr: MutableList<String> = ArrayList()
                    for (permission in permissions) {
                        val permissionString = permission.permission
                        if (checkSelfPermission(permissionString) == PackageManager.PERMISSION_DENIED) {
                            needRequestPermissionList.add(permission)
                            newArr.add(permissionString)
                        }
                    }
                    // If nothing is denied, the camera opens at once. Otherwise, the explanation
                    // dialog is shown only when PermissionUtils2 also reports CAMERA missing.
                    if (needRequestPermissionList.isEmpty()) {
                        //已经全部拥有  直接执行操作
                        onPermissionsSuccess()
                    } else {
                        //没有权限 申请权限
                        if (!PermissionUtils2.hasPermissions(
                                activity as Activity,
                                Manifest.permission.CAMERA
                            )
                        ) {
                            // activity拒绝权限,弹出权限说明弹窗
                            onAlertPermission(needRequestPermissionList)
                        }
                    }
                } else {
                    // Below API 23, permissions are granted at install, so no check is made.
                    onPermissionsSuccess()
                }
            }

            override fun onAlbumSelected() {
                // Only WRITE_EXTERNAL_STORAGE gates the album. If it is missing, a request is made
                // and the method returns without opening the album, so the user must tap again.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    checkAndRequestStoragePermissions()
                    return
                } else {
                    // The selected entity and type are stored before AlbumActivity starts, so the
                    // shared state is ready when it opens.
                    DressUpData.picEntity = dates[position]
                    DressUpData.dressUpType = DressUpData.picDressUpType
                    AlbumActivity.start(activity, 1)
                }
            }
        })
    }

    /**
     * Does nothing below API 23.
     */
    private fun checkAndRequestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingPermissions.clear()
            for (permission in storagePermissions) {
                val granted = ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
                if (!granted) {
                    pendingPermissions.add(permission)
                }
            }

            // The full storagePermissions array is passed. pendingPermissions decides only whether
            // any request is made.
            if (pendingPermissions.size > 0) {
                // 有权限未授予，直接请求，由系统控制是否展示弹窗
                ActivityCompat.requestPermissions(
                    this,
                    storagePermissions,
                    PERMISSION_REQUEST_CODE_STORAGE
                )
            }
        }
    }

    /**
     * activity无权限说明弹窗
     *
     * @param needRequestPermissionList
     */
    private fun onAlertPermission(needRequestPermissionList: ArrayList<PermissionInfo>) {
        // Returns early while a dialog from an earlier tap is still on screen.
        if (permissionDialog != null) {
            if (permissionDialog!!.isShowing) {
                return
            }
        }
        val builder = PermissionDialog.Builder(this)
        builder.setPermissionList(needRequestPermissionList)
        builder.setListener(object : PermissionDialog.PermissionListener {
            override fun onCancel() {
                permissionDialog!!.dismiss()
            }

            override fun onSure() {
                permissionDialog!!.dismiss()
                // Converts the PermissionInfo list into the string array that
                // PermissionUtils2.requestPermissions takes.
                val arr = arrayOfNulls<String>(needRequestPermissionList.size)
                for (i in arr.indices) {
                    arr[i] = needRequestPermissionList[i].permission
                }
                //申请权限
                PermissionUtils2.setCallback(AuthorizationCallback(this@PicMakeDressUpActivity))
                PermissionUtils2.requestPermissions(this@PicMakeDressUpActivity, arr)
            }
        })
        // Stored in the field so that the listener callbacks and the showing-guard above can reach
        // it.
        permissionDialog = builder.create()
        permissionDialog!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and non-OK results, leave the page open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_EDIT) {
            //编辑完成，回传结果并关闭页面
            val resultTemp = Intent()
            // Only the edit_result string is passed on; data is assumed non-null on RESULT_OK.
            resultTemp.putExtra("edit_result", data!!.getStringExtra("edit_result"))
            setResult(RESULT_OK, resultTemp)
            finish()
        }
    }

    /** 跳转拍摄页面. */
    fun onPermissionsSuccess() {
        // Checked again because this method is reached both directly and from
        // AuthorizationCallback; if CAMERA is still missing, it logs and stops.
        if (!PermissionUtils2.hasPermissions(this, Manifest.permission.CAMERA)) {
            Log.e("Amity", "请获取权限")
            return
        }
        // The same shared state as the album path is set from the current page before the camera
        // opens.
        DressUpData.picEntity = dates[position]
        DressUpData.dressUpType = DressUpData.picDressUpType
        val cameraIntent = Intent(this, CameraActivity::class.java)
        startActivityForResult(cameraIntent, REQUEST_CODE_EDIT)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes every result to PermissionUtils2, so the callback registered in onSure can run.
        PermissionUtils2.onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }
}
