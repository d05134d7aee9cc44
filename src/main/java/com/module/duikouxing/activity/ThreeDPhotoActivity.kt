/*
 * Shows the picture passed in as "uri", scaled to fit and centred in its container, and lets the
 * user pick one of four motion models from a horizontal list or attach a song chosen in
 * LocalMusicActivity. Two tabs switch between the model list and the music panel, and select3D and
 * selectMusic set which views show. The selected flags in threeDModelList are drawn by the adapter
 * and read by the next-step button to build the Intent for ThreeDDetailPhotoActivity. song and
 * hasMusic are set only by a result that carries request code 1 and result code 1.
 */
package com.module.duikouxing.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.module.duikouxing.R
import com.module.duikouxing.adapter.ThreeDModelAdapter
import com.module.duikouxing.bean.Song
import com.module.duikouxing.bean.ThreeDModel
import com.module.duikouxing.databinding.DuikouxingActivityThreeDphotoBinding
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.utils.onNotQuickClick

/**
 * 3D photo
 */
class ThreeDPhotoActivity : BaseMVVMActivity<DuikouxingActivityThreeDphotoBinding, BaseViewModel>(), View.OnClickListener {

    private lateinit var threeDModelAdapter: ThreeDModelAdapter
    private lateinit var threeDModelList: ArrayList<ThreeDModel>
    private lateinit var uri: Uri
    /**
     * Stays null until a song comes back in onActivityResult, where hasMusic also becomes true and
     * makes selectMusic show the change panel instead of the add panel.
     */
    private var song: Song? = null
    private var hasMusic = false

    override fun getLayoutId(): Int? {
        return R.layout.duikouxing_activity_three_dphoto
    }


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setAndroidNativeLightStatusBar(this, LipsynConfings.IS_DARK)
        ///titleview
        mVDB.include.tvTitle.text = getString(R.string.duikouxing_3d_photo)
        mVDB.include.tvRight.visibility = View.VISIBLE
        mVDB.include.tvRight.text = getString(R.string.veliteuisdk_next_step)
        mVDB.setClickListener(this)
        mVDB.include.ivBack.onNotQuickClick {
            finish()
        }
        mVDB.include.tvRight.onNotQuickClick {
            // The loop keeps the type of the last selected item; the item click handler leaves
            // exactly one item selected, so this is the type of that item.
            var select = false
            var type = ""
            threeDModelList.forEach {
                if (it.selected) {
                    select = true
                    type = it.type
                }
            }
            if (select) {
                startActivity(Intent(this, ThreeDDetailPhotoActivity::class.java).apply {
                    putExtra("uri", uri)
                    song?.let {
                        putExtra("song", it)
                    }
                    putExtra("type", type)
                })
                finish()
            } else {
                Toast.makeText(this, getString(R.string.duikouxing_choose_model), Toast.LENGTH_SHORT).show()
            }
        }

        //init data
        threeDModelList = ArrayList<ThreeDModel>()
        // The extra must be present, or the !! throws before the screen is built.
        uri = intent.getParcelableExtra("uri")!!
        // The full image is decoded only to read its width and height for the ratio below; Glide
        // loads the uri again for display.
        var bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        // Posting waits until rlContent has been laid out, so its measured width and height are
        // set before they are used in the ratio.
        mVDB.rlContent.post {

            //根据图片宽高, 设置ivContent 宽高居中显示
            val bitmapRatio = bitmap.width.toFloat() / bitmap.height

            //父容器的宽高比
            val containerRatio = mVDB.rlContent.measuredWidth.toFloat() / mVDB.rlContent.measuredHeight
            // Example: a 2000x1000 image has ratio 2.0, and a 1000x1500 container has ratio 0.667,
            // so the width wins and the image view becomes 1000 by 500, centred.
            if (bitmapRatio > containerRatio) {
                //根据宽度调整高度
                val layoutParams = RelativeLayout.LayoutParams(mVDB.rlContent.measuredWidth, (mVDB.rlContent.measuredWidth / bitmapRatio).toInt())
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                mVDB.ivContent.layoutParams = layoutParams
            } else {
                //根据高度调整宽度
                val layoutParams = RelativeLayout.LayoutParams((mVDB.rlContent.measuredHeight * bitmapRatio).toInt(), mVDB.rlContent.measuredHeight)
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                mVDB.ivContent.layoutParams = layoutParams
            }
            Glide.with(this).load(uri).into(mVDB.ivContent)
        }


        // The third argument is the type string sent on as the "type" extra; the last argument
        // starts this first model selected.
        threeDModelList.add(ThreeDModel("android.resource://${packageName}/raw/duikouxing_bg_move", getString(R.string.duikouxing_background_transfer), "doll_zoom_in", true))
        threeDModelList.add(ThreeDModel("android.resource://${packageName}/raw/duikouxing_move", getString(R.string.duikouxing_subject_moves), "zoom_in", false))
        threeDModelList.add(ThreeDModel("android.resource://${packageName}/raw/duikouxing_spiral", getString(R.string.duikouxing_spiral_movement), "circle", false))
        threeDModelList.add(ThreeDModel("android.resource://${packageName}/raw/duikouxing_swing", getString(R.string.duikouxing_reciprocating_motion), "swing", false))
        threeDModelAdapter = ThreeDModelAdapter(R.layout.duikouxing_item_3d_model, threeDModelList)
        mVDB.rvContent.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mVDB.rvContent.adapter = threeDModelAdapter

        // Clearing every flag before setting the tapped one keeps a single selection, and
        // notifyDataSetChanged redraws all rows so the old highlight goes away.
        threeDModelAdapter.setOnItemClickListener { _, _, position ->
            threeDModelList.forEach {
                it.selected = false
            }
            threeDModelList[position].selected = true
            threeDModelAdapter.notifyDataSetChanged()
        }


        // Runs only after the adapter is assigned, because select3D calls notifyDataSetChanged on
        // the lateinit adapter.
        select3D()

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_3d_model -> {
                select3D()
            }
            R.id.ll_bg_music -> {
                selectMusic()
            }
            // Request code 1 matches the check in onActivityResult.
            R.id.ll_change_music, R.id.ll_add_music -> {
                startActivityForResult(Intent(this, LocalMusicActivity::class.java), 1)
            }
        }
    }

    private fun select3D() {
        mVDB.tv3dModel.isSelected = true
        mVDB.view3dModel.visibility = View.VISIBLE
        mVDB.rvContent.visibility = View.VISIBLE


        mVDB.tvBgMusic.isSelected = false
        mVDB.viewBgMusic.visibility = View.INVISIBLE
        // Both music panels stay hidden while the model tab is active.
        mVDB.llChangeMusic.visibility = View.GONE
        mVDB.llAddMusic.visibility = View.GONE
        threeDModelAdapter.notifyDataSetChanged()
    }

    private fun selectMusic() {
        mVDB.tvBgMusic.isSelected = true
        mVDB.viewBgMusic.visibility = View.VISIBLE
        mVDB.rvContent.visibility = View.GONE

        mVDB.tv3dModel.isSelected = false
        mVDB.view3dModel.visibility = View.INVISIBLE

        if (hasMusic) {
            mVDB.llAddMusic.visibility = View.GONE
            mVDB.llChangeMusic.visibility = View.VISIBLE
        } else {
            mVDB.llAddMusic.visibility = View.VISIBLE
            mVDB.llChangeMusic.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK is -1, so this matches only a result of 1 set by the music screen; the song
        // extra must then be present, or the !! throws.
        if (1 == requestCode && 1 == resultCode) {
            song = data!!.getParcelableExtra<Song>("song")!!
            mVDB.tvName.text = song!!.name
            hasMusic = true
            // Called again so the panel swaps from add to change now that hasMusic is true.
            selectMusic()
        }
    }


}
