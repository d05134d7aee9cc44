/*
 * Shows the app's stored images in a two-column grid loaded from the app database, and lets the
 * user open, share, inspect, rename or delete each one. Both an item tap and its "more" click go
 * through a storage-permission check first. When WRITE_EXTERNAL_STORAGE is missing, an explanation
 * dialog is shown before the request, and the request's success callback either opens the image or
 * shows a bottom menu, depending on the mode code passed in. Rename and delete edit imageList in
 * place and then notify the adapter at that position, and refresh shows or hides the empty-state
 * text based on the list size.
 */
package com.garsalix.teleprompter.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.garsalix.teleprompter.adpter.FileAdapter
import com.garsalix.teleprompter.base.BaseFragment
import com.garsalix.teleprompter.base.BottomDialog
import com.garsalix.teleprompter.data.ImageEntity
import com.garsalix.teleprompter.data.local.AppDatabase
import com.garsalix.teleprompter.permission.PermissionExplainDialogGenerator
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.util.DialogHelper
import com.garsalix.teleprompter.util.FileHelper
import com.garsalix.teleprompter.util.MediaUtil
import com.pelvovik.R
import kotlinx.android.synthetic.main.fragment_photo_list.*

import java.io.File

class PhotoListFragment : BaseFragment() {
    private val imageList = ArrayList<ImageEntity>()
    /**
     * Mode codes: 0 means an item tap (open the image) and targetMode 1 means a "more" click (show
     * the menu). They must differ, because the permission callback tests actionType first, so
     * equal values would make the menu unreachable.
     */
    private var actionType = 0
    private val targetMode = 1
    private lateinit var fileAdapter: FileAdapter

    /**
     * 打开图片
     */
    private fun openImage(position: Int) {
        // A damaged or invalid file gets a toast instead of a viewer launch.
        if (MediaUtil.isValidImage(imageList[position].path)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val provider: String = "com.garsalix.teleprompter.fileProvider"
                val contentUri: Uri = FileProvider.getUriForFile(context!!, provider, File(imageList[position].path))
                intent.setDataAndType(contentUri, "image/*")
            } else {
                intent.setDataAndType(Uri.parse("file://" + imageList[position].path), "image/*")
            }
            context!!.startActivity(intent)
        } else {
            showToast(getString(R.string.file_is_damaged))
        }
    }

    /**
     * 显示菜单
     */
    private fun checkAndShowMenu(position: Int) {
        if (MediaUtil.isValidImage(imageList[position].path)) {
            showMenuDialog(position)
        } else {
            showToast(getString(R.string.file_is_damaged))
        }
    }

    override fun getLayoutId() = R.layout.fragment_photo_list

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        val layoutManager = GridLayoutManager(context, 2)
        recycler_view.layoutManager = layoutManager
        recycler_view.itemAnimator = DefaultItemAnimator()

        // The list is cleared before reloading from the database so that recreating the view does
        // not duplicate entries.
        imageList.clear()
        imageList.addAll(AppDatabase.getInstance(context).getDataDao().getAll())
        // This runs before the adapter is attached. It only sets the empty-state text from the
        // freshly loaded list.
        refresh()
        // The adapter is handed imageList itself, and later edits to that list are each followed
        // by a notify call at the same index.
        fileAdapter = FileAdapter(context!!, imageList)
        recycler_view.adapter = fileAdapter
        fileAdapter.setItemActionListener(object : FileAdapter.OnItemClickListener2 {
            override fun onMoreClick(position: Int) {
                checkPermissionAndRun(targetMode, position)
            }

            override fun onClickItem(position: Int) {
                checkPermissionAndRun(actionType, position)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Installs a single callback on PermissionHelper and then requests the permission. The
     * callback captures mode and position so it can act once the request succeeds; a failure does
     * nothing.
     */
    fun runWithStoragePermission(mode: Int, position: Int) {
        PermissionHelper.setCallback(object : PermissionHelper.PermissionCallback {
            override fun authorizationSuccess() {
                if (actionType == mode) {
                    openImage(position)
                } else if (targetMode == mode) {
                    checkAndShowMenu(position)
                }
            }

            override fun authorizationFailure() {

            }

        })
        PermissionHelper.requestPermissions(activity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    /**
     * Both branches end in runWithStoragePermission, so opening or showing the menu only ever
     * happens from the permission success callback. When the permission is missing, that call is
     * deferred until the user confirms the explanation dialog.
     */
    fun checkPermissionAndRun(mode: Int, position: Int) {
        if (!PermissionHelper.hasPermissions(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionExplainDialogGenerator.createPermissionDialog(context!!,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), "") {
                runWithStoragePermission(mode, position) //满足条件后执行方法
            }.show(childFragmentManager, "PermissionExplainDialog")
        } else {
            runWithStoragePermission(mode, position)
        }
    }

    fun refresh() {
        // An empty list shows the "no content" text; any item hides it.
        if (imageList.size <= 0) {
            tv_no_content.visibility = View.VISIBLE
        } else {
            tv_no_content.visibility = View.GONE
        }
    }

    /**
     * 显示菜单
     */
    fun showMenuDialog(position: Int) {
        // The entity and position are captured when the menu opens, and every listener below acts
        // on that same index.
        val imageEntity: ImageEntity = imageList[position]
        val mDialog = BottomDialog(context!!, R.style.dialog_style_bottom)
        val inflater = LayoutInflater.from(context)
        val renderView = inflater.inflate(R.layout.dialog_render_item_layout, null)
        renderView.findViewById<TextView>(R.id.item_share).setOnClickListener {
            mDialog.dismiss()
            val shareIntent = Intent(Intent.ACTION_SEND)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val provider: String = "com.garsalix.teleprompter.fileProvider"
                val contentUri: Uri =
                    FileProvider.getUriForFile(context!!, provider, File(imageEntity.path))
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            } else {
                val uri = Uri.fromFile(File(imageEntity.path))
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            }

            shareIntent.type = "image/*"
            startActivity(Intent.createChooser(shareIntent, getString(R.string.selection_action)))
        }

        renderView.findViewById<TextView>(R.id.item_file_info).setOnClickListener {
            mDialog.dismiss()
            DialogHelper().showMessageDialog(context!!, imageEntity.path)
        }

        // Collects the current name of every image and passes the list to the rename dialog.
        val arrFileName = ArrayList<String>()
        for (item in imageList) {
            arrFileName.add(item.name)
        }

        renderView.findViewById<TextView>(R.id.item_rename).setOnClickListener {
            DialogHelper().showFileNameDialog(context!!,
                imageEntity.name,
                object : DialogHelper.ItemClickListener {
                    override fun onItemClick(pathName: String) {
                        if (FileHelper.renameFile(imageEntity.path, pathName)) {
                            showToast(getString(R.string.after_a_successful))
                            // The new name keeps the old extension, taken from the last "." in the
                            // path. For example, path /a/b/photo.jpg renamed to trip gives name
                            // trip.jpg and path /a/b/trip.jpg.
                            imageEntity.name =
                                pathName + imageEntity.path.substring(imageEntity.path.lastIndexOf("."),
                                    imageEntity.path.length)
                            imageEntity.path = imageEntity.path.substring(0,
                                imageEntity.path.lastIndexOf("/") + 1) + pathName +
                                    imageEntity.path.substring(imageEntity.path.lastIndexOf("."),
                                        imageEntity.path.length)
                            // The renamed entity is written back through the DAO's insert, and the
                            // list and grid cell at the same position are then refreshed.
                            AppDatabase.getInstance(context).getDataDao().insert(imageEntity)
                            imageList[position] = imageEntity
                            fileAdapter.notifyItemChanged(position)
                        } else {
                            showToast(getString(R.string.after_failure))
                        }

                    }
                }, arrFileName)
            // The menu closes right after the rename dialog is shown; the rename itself completes
            // later in the dialog callback.
            mDialog.dismiss()
        }

        renderView.findViewById<TextView>(R.id.item_delete).setOnClickListener {
            mDialog.dismiss()
            // The database row and list entry are removed only if deleting the file succeeds.
            // Removing from the list and notifying at the same index keeps the grid in step, and
            // refresh then shows the empty text if the last image is gone.
            if (FileHelper.deleteFile(imageEntity.path)) {
                showToast(getString(R.string.delete_the_succeed))
                AppDatabase.getInstance(context).getDataDao().delete(imageEntity)
                imageList.removeAt(position)
                fileAdapter.notifyItemRemoved(position)
                refresh()
            } else {
                showToast(getString(R.string.delete_failed))
            }
        }

        mDialog.setContentView(renderView)
        mDialog.show()
        // Window attributes are changed after show(). The dialog is pinned to the bottom and
        // stretched to the full screen width in pixels.
        mDialog.window!!.setGravity(Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams = mDialog.window!!.attributes
        val dm = context!!.resources.displayMetrics
        lp.width = dm.widthPixels

        mDialog.window!!.attributes = lp
    }
}
