/*
 * Shows the tools of one ToolType and passes each tap to that type's onClick. On construction the
 * adapter registers activity-result launchers on the fragment and stores them in
 * ToolkitActivityHelper so other code can start album, image-edit, flow and edit screens. The
 * results are chained: an album pick feeds the image-edit launcher, an edited path opens the media
 * editor for PICTURE_EDIT, and a flow id opens it for PICTURE_FLOW. A flow time starts a long
 * request, a second album result starts a string request, and a plain activity result opens
 * EditDragScaleSucceedActivity. Each new adapter replaces the launchers the helper held before.
 */
package com.garsalix.teleprompter.adpter

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.EditDragScaleSucceedActivity
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.model.ToolkitBean
import com.garsalix.teleprompter.util.LogUtils
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.pelvovik.R
import com.lannovo.album.api.AlbumContracts
import com.lannovo.album.api.AlbumSdkInit
import com.lannovo.api.ActivityResultContract.ImageEditResultContract
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.dalrivio.veflow.entry.FlowIDContracts
import com.dalrivio.veflow.entry.FlowPathContracts
import com.dalrivio.veflow.entry.FlowSdkInit

class ToolAdapter(
    private val fragment: Fragment,
    private val context: FragmentActivity,
    private val toolType: ToolType
) : RecyclerView.Adapter<ToolVH>() {

    /**
     * registerForActivityResult has to be called before the fragment is started, so the adapter
     * must be constructed early in the fragment's lifecycle.
     */
    init {
        registerResultLaunchers(fragment)
    }

    fun getActivity(): FragmentActivity {
        return context
    }

    /**
     * The home and album-contract launchers are registered only when their SDK returns a non-null
     * contract; otherwise the helper's placeholder and capture launchers are left untouched.
     */
    fun registerResultLaunchers(fragment: Fragment) {
        ToolkitActivityHelper.recordLauncher =
            fragment.registerForActivityResult(AlbumContracts(), fun(list: ArrayList<*>?) { onAlbumPicked(list) })

        ToolkitActivityHelper.pickFileLauncher =
            fragment.registerForActivityResult(ImageEditResultContract(), fun(path: String?) { onImageEditResult(fragment, path) })

        FlowSdkInit.getHomeContracts()?.let { contract ->
            ToolkitActivityHelper.setPlaceholderLauncher(
                fragment.registerForActivityResult(contract, fun(result: Void?) { onHomeResult(result) })
            )
        }

        ToolkitActivityHelper.setSaveFileLauncher(
            fragment.registerForActivityResult(FlowPathContracts(), fun(time: Long?) { onFlowPathResult(fragment, time) })
        )

        ToolkitActivityHelper.setLongResultLauncher(
            fragment.registerForActivityResult(FlowIDContracts(), fun(id: String?) { onFlowIdResult(fragment, id) })
        )

        AlbumSdkInit.getAlbumContracts()?.let { contract ->
            ToolkitActivityHelper.setCaptureLauncher(
                fragment.registerForActivityResult(contract, fun(list: ArrayList<*>?) { onAlbumResult(list) })
            )
        }

        // this@ToolAdapter is passed so that the handler can start the next screen from the
        // adapter's activity.
        ToolkitActivityHelper.setIntentLauncher(
            fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onEditResult(this@ToolAdapter, result)
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolVH {
        return ToolVH(
            LayoutInflater.from(parent.context).inflate(R.layout.tool_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ToolVH, position: Int) {
        val item = toolType.dataList[position]
        holder.ivIcon.setImageResource(item.imageId)
        holder.tvName.setText(item.nameId)
        // Both branches are needed because recycled holders would otherwise keep the previous
        // item's badge.
        holder.ivFree.setVisibility(if (item.isFree) android.view.View.VISIBLE else android.view.View.GONE)

        holder.itemView.setOnClickListener { v -> onToolClick(this, item, v) }
    }

    override fun getItemCount(): Int {
        return toolType.dataList.size
    }

    companion object {
        /**
         * A null result is ignored. A positive value such as 1500 calls startLongRequest(1500);
         * zero or a negative value only logs the download_cannot_use_inner string under the tag
         * "Corwin".
         */
        private fun onFlowPathResult(fragment: Fragment, time: Long?) {
           if (time != null) {
                val result = time as Long
                if (result > 0) {
                    ToolkitActivityHelper.startLongRequest(result)
                } else {
                    LogUtils.error("Corwin", fragment.getString(R.string.download_cannot_use_inner))
                }
            }
        }




        /**
         * A null id is ignored; otherwise the export info is recorded before the editor opens in
         * PICTURE_FLOW mode on the fragment's activity.
         */
        private fun onFlowIdResult(fragment: Fragment, id: String?) {
            if (id != null) {
                HomeViewModel.setHdInfo("导出", "图片流动", "工具tab页")
                ToolkitActivityHelper.openMediaEditor(id, FunctionType.PICTURE_FLOW, fragment.requireActivity())
            }
        }

        /**
         * Only the first element is used and it must be a String; for example, a result of
         * ["a.jpg", "b.jpg"] calls startStringRequest("a.jpg").
         */
        private fun onAlbumResult(list: ArrayList<*>?) {
            if (list != null && list.size > 0) {
                ToolkitActivityHelper.startStringRequest(list[0] as String)
            }
        }

        /**
         * Passes the first picked path to pickFileLauncher, so an album pick continues into the
         * image editor and then into onImageEditResult.
         */
        private fun onAlbumPicked(list: ArrayList<*>?) {
            if (list != null && list.size > 0) {
                ToolkitActivityHelper.pickFileLauncher.launch(list[0] as String)
            }
        }

        /**
         * The handler continues only on RESULT_OK with non-null data. The "edit_result" extra,
         * which may be null, is forwarded as imagePath to the success screen together with
         * isReturnHome = true and MOBILEPUZZLE.
         */
        private fun onEditResult(adapter: ToolAdapter, result: ActivityResult?) {
            Log.e("回调处理：", " "+(result!!.getData() != null)+"  -- "+(result.resultCode == Activity.RESULT_OK))
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val imagePath = data.getStringExtra("edit_result")
                    Log.e("返回数据：", " == $imagePath")
                    val intent = Intent(adapter.context, EditDragScaleSucceedActivity::class.java).apply {
                        putExtra("imagePath", imagePath)
                        putExtra("isReturnHome", true)
                        putExtra(
                            "functionType",
                            FunctionType.MOBILEPUZZLE
                        )
                    }
                    adapter.context.startActivity(intent)
                }
            }
        }

        private fun onImageEditResult(fragment: Fragment, path: String?) {
            if (path != null) {
                HomeViewModel.setHdInfo("导出", "图片编辑", "工具tab页")
                ToolkitActivityHelper.openMediaEditor(path, FunctionType.PICTURE_EDIT, fragment.requireActivity())
            }
        }

        private fun onHomeResult(result: Void?) {
        }

        /**
         * The toolType handles the tool action first, and the view click is then reported to
         * analytics.
         */
        @SensorsDataInstrumented
        private fun onToolClick(adapter: ToolAdapter, item: ToolkitBean, v: View) {
            adapter.toolType.onClick(adapter.context, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
