/*
 * Lists toolkit entries from the shared toolkitList, taking each icon and name from resource ids.
 * A tap first asks for storage permission through ToolkitActivityHelper. After permission is
 * granted, the DalriVio SDK readiness wrapper opens either the general media selector or an album
 * picker that returns a result. A bottom-in transition is then applied and a success task event is
 * recorded.
 */
package com.garsalix.teleprompter.adpter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garsalix.teleprompter.model.ToolkitBean
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.dalrivio.AlbumLauncher
import com.garsalix.teleprompter.dalrivio.DalriVioInitializer
import com.solnero.sensors.bean.HdTaskResult
import com.pelvovik.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SaveSucceedAdapter(
    val context: FragmentActivity
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.save_succeed_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter does not own toolkitList; getItemCount reads the same list, so the list must
        // not change without the adapter being notified.
        val data: ToolkitBean = toolkitList[position]

        holder.ivIcon.setImageResource(data.imageId)
        holder.tvName.setText(data.nameId)


        holder.itemView.setOnClickListener {

            // Everything inside this block runs only from the permission callback, while the
            // analytics click tracking below runs on every tap.
            ToolkitActivityHelper.requestStoragePermission(context) {
                //打开相册
                DalriVioInitializer.runWithSdkReady {
                    // A requestCode of -1 marks an entry that expects no result. Such an entry
                    // opens the selector; for example, an entry with code 1001 passes 1001 and its
                    // mediaType to openAlbumForResult.
                    if (data.requestCode == -1){
                        AlbumLauncher.openMediaSelector(context)
                    } else{
                        AlbumLauncher.openAlbumForResult(context,data.requestCode,data.mediaType)
                    }
                }
                // This sits outside the runWithSdkReady block, so the transition and the
                // trackTask2 event (value -1f, Success) do not wait for the SDK.
                context.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_cut_out)
                SensorsHelper.trackTask2(data.name, -1f, HdTaskResult.Success)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    override fun getItemCount(): Int {
        return toolkitList.size
    }
}
