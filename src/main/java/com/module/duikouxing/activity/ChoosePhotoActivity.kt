/*
 * Hosts a photo picker fragment under a titled header, lets the user pick a single image, checks
 * it, and opens ThreeDPhotoActivity with its uri. initView adds the fragment once, reusing the
 * tagged instance after recreation. It then commits the transaction and only afterwards sets the
 * limit and callback and resets the selection. While the screen is alive, a
 * "finishChoosePhotoActivity" bus event closes it.
 */
package com.module.duikouxing.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.bravotra.mediapicker.PhotoPickerFragment2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.R
import com.module.duikouxing.databinding.DuikouxingActivityChoosePhotoBinding
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.LipsUtils
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.utils.onNotQuickClick
import java.io.File

class ChoosePhotoActivity : BaseMVVMActivity<DuikouxingActivityChoosePhotoBinding,BaseViewModel>() {

    private lateinit var photoPickerFragment2: PhotoPickerFragment2
    private lateinit var transaction: FragmentTransaction

    override fun getLayoutId(): Int? {
        return R.layout.duikouxing_activity_choose_photo
    }

    @Suppress("DEPRECATION")
    override fun initView(savedInstanceState: Bundle?) {



        StatusBarUtils.setAndroidNativeLightStatusBar(this, LipsynConfings.IS_DARK)



        mVDB.include.tvTitle.text = getString(R.string.duikouxing_all_photo)
        mVDB.include.ivBack.onNotQuickClick {
            finish()
        }
        transaction = supportFragmentManager.beginTransaction()
        // After recreation the fragment manager has already restored the fragment under this tag,
        // so it is looked up rather than built again, which avoids adding a second copy.
        photoPickerFragment2 = if (savedInstanceState != null) {
            supportFragmentManager.findFragmentByTag("photoPickerFragment2") as PhotoPickerFragment2
        } else {
            PhotoPickerFragment2(4)
        }
        if (!photoPickerFragment2.isAdded) {
            transaction.add(
                R.id.container,
                photoPickerFragment2, "photoPickerFragment2"
            )
        }
        // commitNow applies the transaction synchronously, so the fragment is added and shown
        // before its limit, callback and reset are applied below.
        transaction.show(photoPickerFragment2).commitNow()
        /**
         * 每次选择图片后的回调
         * @param images 选中的图片列表
         */
        photoPickerFragment2.setSelectLimit(1)
        photoPickerFragment2.setPhotosCallback { images ->

            var i = 0
            val buffer = StringBuffer()
            for (obj in images) {
                buffer.append(obj.uri.toString())
                if (i < images.size - 1) buffer.append("\n")
                i++
            }

            // The path comes from the first selected uri only; with the limit set to 1, that is
            // the single pick.
            val realPath = LipsUtils.getRealPath(this, images[0].uri)
            // The file checks run only when the list's text form lacks "android.resource:", so
            // resource uris go straight to the next screen.
            if (!images.toString().contains("android.resource:")){
                realPath?.let {
                    val file = File(it)
                    if (!file.exists()) {
                        Toast.makeText(this, this.getString(R.string.duikouxing_file_not_exist), Toast.LENGTH_SHORT).show()
                        return@setPhotosCallback
                    }
                    if (!LipsUtils.isPicture(file)){
                        Toast.makeText(this, this.getString(R.string.duikouxing_file_not_picture), Toast.LENGTH_SHORT).show()
                        return@setPhotosCallback
                    }
                }?:run {
                    Toast.makeText(this, this.getString(R.string.duikouxing_file_not_exist), Toast.LENGTH_SHORT).show()
                    return@setPhotosCallback
                }
            }
            // The uri is passed under the "uri" key, not the resolved path.
            startActivity( Intent(this, ThreeDPhotoActivity::class.java).also {
                it.putExtra("uri", images[0].uri)
            })
        }
        photoPickerFragment2.resetSelection()


        //结束继续生成动态图的页面
        LiveEventBus.get<Any>("finishChoosePhotoActivity").observe(this){
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
    }

}
