/*
 * Shows every PermissionExplainDialogGenerator.Permission value as a row with an icon, an
 * explanation and a status, and any row opens the app's system settings. Binding a row checks the
 * live permission, writes a flag to PreferenceUtils when it is granted, and shows granted or
 * denied only for permissions that have a stored entry. The list is redrawn on every onResume
 * except the first, so changes made in settings show when the user returns.
 */
package com.garsalix.teleprompter.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.permission.AppSettingsNavigator
import com.garsalix.teleprompter.permission.BaseRecyclerAdapter
import com.garsalix.teleprompter.permission.LinearDividerItemDecoration
import com.garsalix.teleprompter.permission.PermissionExplainDialogGenerator
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.permission.PreferenceUtils
import com.zaltevio.inscriptionuimodule.permission.OverlayPermissionHelper
import kotlinx.android.synthetic.main.activity_manage_permission.*

class ManagePermissionActivity : BaseActivity() {

    //onResume方法首次调用时不需要更新界面状态
    private var firstResume = true
    // Assigned in setupRecyclerView from initView; onResume uses it only from the second resume
    // on.
    private lateinit var permissionAdapter :PermissionAdapter2

    override fun getLayoutId(): Int {
        return R.layout.activity_manage_permission
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView();
    }


    private fun setupRecyclerView() {
        permissionAdapter = PermissionAdapter2()
        // Every row has the same action, whichever permission it shows.
        permissionAdapter.setOnItemClickListener {
            AppSettingsNavigator.openAppSettings(this@ManagePermissionActivity)
        }
        manage_permission_rv.setAdapter(permissionAdapter)
        manage_permission_rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        manage_permission_rv.addItemDecoration(LinearDividerItemDecoration(this, 1))
        // All enum values, in declaration order, form the list.
        val values = PermissionExplainDialogGenerator.Permission.values()
        val permissionList = values.toList()
        //绑定数据
        permissionAdapter.setData(permissionList)
    }

    /**
     * 更新授权状态
     */
    override fun onResume() {
        super.onResume()
        // The first resume is skipped because the data was just bound in initView.
        if (!firstResume) {
            permissionAdapter.notifyDataSetChanged()
        }
        firstResume = false
    }


    /**
     * 管理权限界面的列表适配器
     */
    private class PermissionAdapter2 : BaseRecyclerAdapter<PermissionExplainDialogGenerator.Permission>() {

        override fun getItemLayoutId(): Int {
            return R.layout.item_permission_status
        }

        /**
         * The overlay permission is checked through OverlayPermissionHelper, all others through
         * PermissionHelper with their permissionType.
         */
        override fun bindItem(holder: BaseRecyclerAdapter.ViewHolder?, position: Int) {
            holder ?: return
            val permission = get(position)
            val hasPermission:Boolean =
                if (permission.permissionName == R.string.system_window_permission_title) {
                    //系统窗口权限判断
                    OverlayPermissionHelper.getInstance().hasPermission(holder.viewContext)
                } else {
                    PermissionHelper.hasPermissions(holder.viewContext, permission.permissionType)
                }
            //已有系统授权，则保存已授权的信息
            if (hasPermission) {
                // Only true is ever stored, so once a grant has been seen the key remains and a
                // later revocation shows as denied rather than hidden.
                PreferenceUtils.putBoolean3(permission.permissionType, true)
            }
            //保存过授权信息的才显示已授权或未授权状态信息，其余不显示
            val permissionRequested = PreferenceUtils.contains(permission.permissionType)
            // A permission with no stored key and no current grant shows the no-status text; one
            // with a key is checked again, in the same way, for granted or denied.
            val permissionStatus = if (!permissionRequested) {
                holder.viewContext.getString(R.string.no_show_permission_granted_status)
            } else {
                val hasPermission:Boolean =
                    if (permission.permissionName == R.string.system_window_permission_title) {
                        //系统窗口权限判断
                        OverlayPermissionHelper.getInstance().hasPermission(holder.viewContext)
                    } else {
                        PermissionHelper.hasPermissions(holder.viewContext, permission.permissionType)
                    }

                if (hasPermission) {
                    holder.viewContext.getString(R.string.permission_granted_status)
                } else {
                    holder.viewContext.getString(R.string.permission_denied_status)
                }
            }
            val appName = holder.viewContext.getString(com.lannovo.R.string.app_name)
            val permissionName = holder.viewContext.getString(permission.permissionName)
            // The template is filled with the app name first and the permission's name second.
            val explain = holder.viewContext.getString(R.string.permission_explain_content_template, appName, permissionName)
            holder.setImageResource2(R.id.iv_permission_icon_item, permission.smallIcon)
            holder.setText2(R.id.tv_explain_item, explain)
            holder.setText2(R.id.tv_permission_status_item, permissionStatus)
        }
    }
}
