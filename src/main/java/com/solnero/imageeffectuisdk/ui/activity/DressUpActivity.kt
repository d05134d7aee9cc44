package com.solnero.imageeffectuisdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lannovo.album.uisdk.ui.activity.AlbumActivity
import com.module.imageeffect.DressUpFactory
import com.module.imageeffect.callback.DressUpRequestCallback
import com.module.imageeffect.entity.PicFaceFusionCategoryResult
import com.module.imageeffect.entity.PicFaceFusionEntity
import com.module.imageeffect.entity.PicFaceFusionListResult
import com.solnero.imageeffectuisdk.R
import com.solnero.imageeffectuisdk.state.DressUpData
import com.vecore.utils.UriUtils

/**
 * AI dress-up (Home tab): the picture templates of the first face-fusion category; a template
 * chosen, then a face picture from the album, is fused on CutActivity, whose "edit_result" goes
 * back to the caller.
 */
class DressUpActivity : AppCompatActivity() {
    private val templates = ArrayList<PicFaceFusionEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dress_up)
        findViewById<TextView>(R.id.tv_title).text = "AI换装"
        findViewById<View>(R.id.btn_right).visibility = View.GONE
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_dress_up)
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = TemplateAdapter()
        DressUpFactory.getPicFaceFusionCategory(object : DressUpRequestCallback {
            override fun onTaskProcessSucceed(data: Any) {
                val category = (data as PicFaceFusionCategoryResult).data.firstOrNull() ?: return
                DressUpFactory.getPicFaceFusionList(category.id, 1, 20, object : DressUpRequestCallback {
                    override fun onTaskProcessSucceed(data: Any) {
                        templates.addAll((data as PicFaceFusionListResult).data)
                        list.adapter?.notifyDataSetChanged()
                    }

                    override fun onTaskProcessFailure(message: String) = showError(message)
                })
            }

            override fun onTaskProcessFailure(message: String) = showError(message)
        })
    }

    private fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun choose(entity: PicFaceFusionEntity) {
        DressUpData.dressUpType = DressUpData.picDressUpType
        DressUpData.picEntity = entity
        DressUpData.pendingPath = entity.name
        startActivityForResult(AlbumActivity.newIntent(this, 2, 1), REQUEST_ALBUM)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == REQUEST_ALBUM) {
            val picked = data.getStringArrayListExtra(AlbumActivity.ALBUM_RESULT)?.firstOrNull() ?: return
            val path = UriUtils.getAbsolutePath(this, picked) ?: picked
            startActivityForResult(Intent(this, CutActivity::class.java).putExtra("uri", path), REQUEST_CUT)
        } else if (requestCode == REQUEST_CUT) {
            setResult(RESULT_OK, Intent().putExtra("edit_result", data.getStringExtra("edit_result")))
            finish()
        }
    }

    private inner class TemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_pic_dress_up, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entity = templates[position]
            holder.itemView.findViewById<TextView>(R.id.pic_name).text = entity.name
            Glide.with(holder.itemView).load(entity.cover).into(holder.itemView.findViewById<ImageView>(R.id.pic_image))
            holder.itemView.setOnClickListener { choose(entity) }
        }

        override fun getItemCount() = templates.size
    }

    companion object {
        private const val REQUEST_ALBUM = 1
        private const val REQUEST_CUT = 2
    }
}
