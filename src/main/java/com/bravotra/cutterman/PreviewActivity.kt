/*
 * Shows the cached cut bitmaps in two grids and exports them one at a time to the album, then
 * returns the saved paths and grid size to the caller. initView reads the grid size, builds both
 * lists over CutterBitmapCache.bitmaps and observes previewReady. The export button shows the
 * loading dialog and starts the saveNextImage chain. Each save callback either moves on to the
 * next bitmap or sets previewReady to false, and reaching the end sets it to true. saveIndex and
 * editResult carry progress across these calls, and both adapters read the same cached list.
 */
package com.bravotra.cutterman

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bravotra.cutterman.databinding.ActivityPreviewBinding
import com.bravotra.cutterman.databinding.RecyclerCutterManItemBinding
import com.bravotra.cutterman.databinding.RecyclerCutterManShowBinding
import com.bravotra.puzzcommon.dialog.LoadingDialog
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.util.ActivityStack
import com.bravotra.puzzcommon.util.BitmapUtil2

class PreviewActivity : BaseMVVMActivity<ActivityPreviewBinding, PreMVVMViewModel>() {

    /**
     * Column count of the cut grid; the default here is replaced in initView by the intent extra,
     * which itself defaults to 0.
     */
    var horizontalPicNumber: Int = 3

    var verticalPicNumber: Int = 3

    /**
     * Index of the next bitmap to save, moved only by a successful save and never reset, so
     * pressing export again after a failure resumes at the image that failed.
     */
    var saveIndex = 0

    /**
     * Saved image paths in save order, sent back as edit_result; paths from an earlier partial
     * export stay in it.
     */
    var editResult = ArrayList<String>()

    override fun getLayoutId(): Int? {
        return R.layout.activity_preview
    }

    override fun initView(savedInstanceState: Bundle?) {

        ActivityStack.getInstance().pushActivity(this)

        // Lets the layout extend under the status bar while keeping the insets stable.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        initTopBar()

        // A missing extra reads as 0, and setupEditList and setupShowList then return without a
        // layout manager or adapter, so neither grid shows anything.
        horizontalPicNumber = intent.getIntExtra("horizontalPicNumber",0)
        verticalPicNumber = intent.getIntExtra("verticalPicNumber",0)

        setupEditList()
        setupShowList()

        mVM.previewReady.observe(this) {
            // On success assigns a new list instead of clearing the old one, so both adapters still
            // hold the previous list; on failure the cache stays for a retry. The loading dialog is
            // dismissed on both success and failure.
            LoadingDialog.dismiss()
            if (it) {
                CutterBitmapCache.bitmaps = ArrayList()
                Log.e("保存照片","保存路径：${verticalPicNumber} --- " + " ${horizontalPicNumber}  ${editResult.size}")

                val intent = Intent()
                intent.putExtra("edit_result", editResult)
                intent.putExtra("horizontalPicNumber",horizontalPicNumber)
                intent.putExtra("verticalPicNumber",verticalPicNumber)
                // The caller receives the saved paths together with the grid size.
                setResult(RESULT_OK, intent)
                finish()

            } else {
                Toast.makeText(this@PreviewActivity, "导出失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupEditList() {
        if (horizontalPicNumber == 0) {
            return
        }

        // The numbered list always uses 5 columns, whatever the cut grid size.
        val layoutManager = GridLayoutManager(this, 5).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        mVDB.recyclerItem.layoutManager = layoutManager
        mVDB.recyclerItem.adapter = itemAdapter(this, CutterBitmapCache.bitmaps)
        mVDB.recyclerItem.addItemDecoration(SpaceItemDecoration(horizontalPicNumber))
    }

    private fun setupShowList() {
        if (horizontalPicNumber == 0) {
            return
        }

        // One column per horizontal piece, so with 3 the cached bitmaps fill rows of 3 in cache
        // order and a 3x3 cut shows as 3 rows.
        val layoutManager = GridLayoutManager(this, horizontalPicNumber).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        mVDB.recyclerShow.layoutManager = layoutManager
        mVDB.recyclerShow.adapter = ShowAdapter(this, CutterBitmapCache.bitmaps)
        mVDB.recyclerShow.addItemDecoration(SpaceItemDecoration(horizontalPicNumber))
    }

    private fun initTopBar() {
        findViewById<TextView>(R.id.txt_cutter_man_top_title).text = getString(R.string.string_preview)
        // Leaves without calling setResult here.
        findViewById<ImageView>(R.id.image_cutter_man_return).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.txt_cutter_man_top_title_right).apply {
            visibility = View.VISIBLE
            text = getString(R.string.str_puzzle_export)
            setOnClickListener {
                // 显示加载对话框
                LoadingDialog.show(this@PreviewActivity, "正在导出中...")
                // 开始逐个保存照片
                saveNextImage()
            }
        }
    }

    /**
     * Saves run one at a time because each save starts the next only from its callback; an empty
     * cache reports success at once.
     */
    private fun saveNextImage() {
        if (saveIndex == CutterBitmapCache.bitmaps.size) {
            mVM.previewReady.value = true
            return
        }
        // Saves the bitmap at saveIndex, and the callback gets a success flag and the stored path.
        BitmapUtil2.saveToAlbum(this@PreviewActivity, CutterBitmapCache.bitmaps[saveIndex]) { success, imagePath ->
            if (success) {
                // saveIndex advances only on success; a failed save ends the export and reports
                // the failure. editResult keeps the saved paths in list order.
                saveIndex++
                editResult.add(imagePath)
            } else {
                mVM.previewReady.value = false
                return@saveToAlbum
            }

            // 继续保存
            saveNextImage()
        }
    }


    /**
     * Shows each cached bitmap with its 1-based position over the same list reference the activity
     * passes in.
     */
    class itemAdapter(private var context: Context, private var itemList: ArrayList<Bitmap>) : RecyclerView.Adapter<itemAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: RecyclerCutterManItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            holder.binding.itemImage.setImageBitmap(itemList[position])
            /**
             * Labels run from 1, so position 0 shows "1".
             */
            holder.binding.itemText.text = (position + 1).toString()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val dataBindingUtil =
                DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.recycler_cutter_man_item, parent, false)
            // The cast holds only while this layout generates RecyclerCutterManItemBinding;
            // otherwise it throws ClassCastException.
            return ViewHolder(dataBindingUtil as RecyclerCutterManItemBinding)
        }

        override fun getItemCount(): Int {
            return itemList.size
        }

    }

    class SpaceItemDecoration(horizontalPicNumber: Int = 3) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Every item gets 6 px on all four sides, so adjacent cells end up 12 px apart.
            val padding = 6
            outRect.left = padding
            outRect.right = padding
            outRect.top = padding
            outRect.bottom = padding
        }

    }

    /**
     * Shows each cached bitmap without a label, loaded into the cell through Glide.
     */
    class ShowAdapter(private var context: Context, private var itemList: ArrayList<Bitmap>) : RecyclerView.Adapter<ShowAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: RecyclerCutterManShowBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            Glide.with(context).load(itemList[position]).into(holder.binding.showImage)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val dataBindingUtil =
                DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.recycler_cutter_man_show, parent, false)
            // The cast needs this layout to generate RecyclerCutterManShowBinding, or it throws
            // ClassCastException.
            return ViewHolder(dataBindingUtil as RecyclerCutterManShowBinding)
        }

        override fun getItemCount(): Int {
            // Reads the size of the passed list each time, so the count follows any change made to
            // that same list object.
            return itemList.size
        }

    }

}
