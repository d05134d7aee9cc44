/*
 * Lists stored videos from the app database in a two-column grid and lets the user open, share,
 * inspect, rename or delete each one. initView fills videoList from the database and hands it to
 * FileAdapter, and every later edit to the list is followed by a matching adapter notify call.
 * Both kinds of item click go through handleItemAction. It makes sure WRITE_EXTERNAL_STORAGE is
 * requested, showing an explanation dialog first when it is missing. On success the action code
 * picks openVideo or the bottom menu. Menu edits change the file first, then the database row,
 * then the list and adapter.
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
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.adpter.FileAdapter
import com.garsalix.teleprompter.base.BaseFragment
import com.garsalix.teleprompter.base.BottomDialog
import com.garsalix.teleprompter.data.VideoEntity
import com.garsalix.teleprompter.data.local.AppDatabase
import com.garsalix.teleprompter.permission.PermissionExplainDialogGenerator
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.util.DialogHelper
import com.garsalix.teleprompter.util.FileHelper
import com.garsalix.teleprompter.util.MediaUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.io.File

/**
 * 视频列表
 */
class VideoListFragment : BaseFragment() {

    /**
     * Rows loaded from the database. Indexes here are the adapter positions passed to every click
     * and menu handler.
     */
    private val videoList = ArrayList<VideoEntity>()
    // 1：显示菜单
    private val defaultAction: Int = 1
    // 0：打开视频
    private var pendingAction: Int = 0
    /**
     * Assigned in initView. The rename and delete handlers call notify methods on it, so the menu
     * must only open after initView has run.
     */
    private lateinit var fileAdapter: FileAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_list
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        val mGridLayoutManager = GridLayoutManager(context, 2)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = mGridLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Clearing first means a second initView call does not append the same database rows
        // again.
        videoList.clear()
        videoList.addAll(AppDatabase.getInstance(context).getDao().mediaAll())
        // Runs before the adapter exists because it only reads the list size to show or hide the
        // empty-content label.
        refresh()
        fileAdapter = FileAdapter(context!!, videoList)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = fileAdapter
        fileAdapter.setItemActionListener(object : FileAdapter.OnItemClickListener2 {
            override fun onClickItem(position: Int) {
                // A plain tap uses action 0, which opens the video. The more button below uses
                // action 1, which shows the menu.
                handleItemAction(pendingAction, position)
            }

            override fun onMoreClick(position: Int) {
                handleItemAction(defaultAction, position)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Checks the file with MediaUtil.isValidVideo before launching a viewer. A file that fails the
     * check only produces a toast.
     */
    private fun openVideo(position: Int) {
        val path = videoList[position].path
        if (MediaUtil.isValidVideo(path)) {
            val intent = Intent(Intent.ACTION_VIEW)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.setDataAndType(
                    FileProvider.getUriForFile(context!!, "com.garsalix.teleprompter.fileProvider", File(videoList[position].path)),
                    "video/*"
                )
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setDataAndType(Uri.parse("file://" + videoList[position].path), "video/*")
            }
            context!!.startActivity(intent)
        } else {
            val message = getString(R.string.file_is_damaged)
            showToast(message)
        }
    }

    private fun showMenuIfValid(position: Int) {
        val path = videoList[position].path
        if (MediaUtil.isValidVideo(path)) {
            showMenuDialog(position)
        } else {
            val message = getString(R.string.file_is_damaged)
            showToast(message)
        }
    }

    /**
     * Registers the callback before requesting the permission, so the result reaches this action
     * and position. Action 0 opens the video, action 1 shows the menu, and any other value does
     * nothing. A refusal is ignored silently.
     */
    fun runActionWithPermission(action: Int, position: Int) {
        PermissionHelper.setCallback(object : PermissionHelper.PermissionCallback {
            override fun authorizationSuccess() {
                if (pendingAction == action) {
                    openVideo(position)
                } else if (defaultAction == action) {
                    showMenuIfValid(position)
                }
            }

            override fun authorizationFailure() {

            }
        })
        PermissionHelper.requestPermissions(activity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    fun handleItemAction(action: Int, position: Int) {
        // Even when the permission is already held, the action still goes through
        // runActionWithPermission and its callback, not a direct call.
        if (PermissionHelper.hasPermissions(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            runActionWithPermission(action, position)
        } else {
            PermissionExplainDialogGenerator.createPermissionDialog(
                context!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), "",
                { runActionWithPermission(action, position) }
            ).show(childFragmentManager, "PermissionExplainDialog")
        }
    }

    /**
     * Shows the no-content label only while videoList is empty. It is called after loading and
     * after each delete.
     */
    fun refresh() {
        if (videoList.size > 0) {
            requireView().findViewById<TextView>(R.id.tv_no_content).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_no_content).visibility = View.VISIBLE
        }
    }

    fun showMenuDialog(position: Int) {
        // The handlers below capture this entry and this position when the menu is built.
        val video = videoList[position]

        val dialog = BottomDialog(context!!, R.style.dialog_style_bottom)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_menu_view, null)
        view.findViewById<TextView>(R.id.tv_send_to).setOnClickListener { v: View? ->
            dialog.dismiss()
            val intent = Intent(Intent.ACTION_SEND)
            // Uses the same API 24 split as openVideo: a FileProvider content URI with a read
            // grant, or a plain file URI on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val contentUri = FileProvider.getUriForFile(context!!, "com.garsalix.teleprompter.fileProvider", File(video.path))
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(video.path)))
            }
            intent.type = "video/mp4"
            startActivity(Intent.createChooser(intent, getString(R.string.extract_and_share)))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        view.findViewById<TextView>(R.id.tv_attribute).setOnClickListener { v: View? ->
            dialog.dismiss()
            DialogHelper().showMessageDialog(context!!, video.path)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Names of every listed video are passed to the rename dialog alongside the current name.
        val list = ArrayList<String>()
        for (mi in videoList) {
            list.add(mi.name)
        }
        view.findViewById<TextView>(R.id.tv_rename).setOnClickListener { v: View? ->
            DialogHelper().showFileNameDialog(
                context!!,
                video.name,
                object : DialogHelper.ItemClickListener {
                    override fun onItemClick(pathName: String) {
                        // Fields are rewritten only after the file on disk was renamed. The new
                        // extension is taken from the last "." of the old path, and the folder
                        // runs up to the last "/". Example: path "/sdcard/v/a.mp4" with new name
                        // "b" gives name "b.mp4" and path "/sdcard/v/b.mp4".
                        if (FileHelper.renameFile(video.path, pathName)) {
                            val message = getString(R.string.after_a_successful)
                            showToast(message)
                            video.name =
                                pathName + video.path.substring(video.path.lastIndexOf("."), video.path.length)
                            video.path = video.path.substring(0, video.path.lastIndexOf("/") + 1) +
                                    pathName + video.path.substring(
                                video.path.lastIndexOf("."), video.path.length
                            )
                            // The database row is updated after the in-memory fields, so it stores
                            // the new name and path.
                            AppDatabase.getInstance(context).getDao().updateMedia(video)
                            videoList[position] = video
                            fileAdapter.notifyItemChanged(position)
                        } else {
                            val message = getString(R.string.after_failure)
                            showToast(message)
                        }
                    }
                },
                list
            )
            // The menu closes after the rename dialog has been opened. The rename result arrives
            // later through the listener.
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        view.findViewById<TextView>(R.id.tv_delete).setOnClickListener { v: View? ->
            dialog.dismiss()
            // The database row and list entry are removed only when the file deletion succeeds, so
            // a failed delete leaves everything as it was.
            if (FileHelper.deleteFile(video.path)) {
                val message = getString(R.string.delete_the_succeed)
                showToast(message)
                //删除数据库
                AppDatabase.getInstance(context).getDao().deleteMedia(video)
                // The entry is removed before notifyItemRemoved at the same position. refresh then
                // shows the empty label if this was the last video.
                videoList.removeAt(position)
                fileAdapter.notifyItemRemoved(position)
                refresh()
            } else {
                val message = getString(R.string.delete_failed)
                showToast(message)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        dialog.setContentView(view)
        dialog.show()
        // The window is adjusted after show(): it is pinned to the bottom edge and stretched to
        // the full display width in pixels.
        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = context!!.resources.displayMetrics.widthPixels
        window.attributes = lp
    }
}
