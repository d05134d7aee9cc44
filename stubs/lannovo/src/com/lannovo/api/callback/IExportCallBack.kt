// Stand-in for the closed picture-editing SDK (lannovo): only the members the app calls.
package com.lannovo.api.callback

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import com.lannovo.bean.template.RReplaceMedia
import com.vecore.models.PEImageObject

interface IExportCallBack {
    fun onActionAlbum(): ActivityResultContract<Void?, ArrayList<String>>?
    fun onActionTemplateAlbum(): ActivityResultContract<ArrayList<RReplaceMedia>, ArrayList<PEImageObject>>?
    fun onExport(context: Context?, type: Int)
}
