/*
 * Lets the user pick the source image for lip sync, either from a built-in material list or from
 * the device photo picker. On start it clears two temporary output folders. It then hosts both
 * fragments in one container and switches between them by showing one and hiding the other. A
 * photo from the picker is checked unless it is a built-in resource, then stored in ProjectUtil's
 * shared selectPhoto and uri fields; a material tap only sets selectPhoto to false. The needBack
 * extra decides whether a selection returns result code 1 to the caller or opens LipSynchActivity,
 * and a FINISH_LIP_SYNCH bus event closes the screen.
 */
package com.module.duikouxing.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.mediapicker.PhotoPickerFragment2
import com.bravotra.mediapicker.model.MediaImage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.R
import com.module.duikouxing.databinding.DuikouxingActivityChooseMaterialBinding
import com.module.duikouxing.fragment.MaterialFragment
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.LipsUtils
import com.module.duikouxing.utils.ProjectUtil
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.viewmodel.MainViewModel
import java.io.File

class ChooseMaterialActivity : BaseMVVMActivity<DuikouxingActivityChooseMaterialBinding, MainViewModel>(), View.OnClickListener {
    /**
     * When true, both selection paths finish with result code 1 instead of starting
     * LipSynchActivity; it defaults to false when the extra is absent.
     */
    private var needBack: Boolean = false
    private lateinit var materialFragment: MaterialFragment
    private lateinit var photoPickerFragment2: PhotoPickerFragment2

    // 开启fragment事物
    private lateinit var transaction: FragmentTransaction
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setAndroidNativeLightStatusBar(this@ChooseMaterialActivity, LipsynConfings.IS_DARK)
        //删除临时文件
        for (file in ProjectUtil.getFolderFiles(ProjectUtil.GET_OUTPUT_PATH)) {
            if (file.exists()) {
                file.delete()
            }
        }
        //删除临时文件
        for (file in ProjectUtil.getFolderFiles(ProjectUtil.DOWNLOAD_OUTPUT_PATH)) {
            if (file.exists()) {
                file.delete()
            }
        }

        needBack = intent.getBooleanExtra("needBack", false)
        mVDB.setClickListener(this)
        mVDB.tvMaterial.setSelected(true)
        transaction = supportFragmentManager.beginTransaction()
        // After recreation the fragment manager has already restored both fragments, so they are
        // found by the same tags used when adding them; creating new ones would stack duplicates
        // in the container.
        if (savedInstanceState != null) {
            materialFragment = supportFragmentManager.findFragmentByTag("materialFragment") as MaterialFragment
            photoPickerFragment2 = supportFragmentManager.findFragmentByTag("photoPickerFragment2") as PhotoPickerFragment2
        }else{
            materialFragment = MaterialFragment()
            photoPickerFragment2 = PhotoPickerFragment2(4)
        }

        // Both fragments are always added together, so checking one of them covers both.
        if (!materialFragment.isAdded) {
            transaction.add(R.id.container, materialFragment, "materialFragment")
            transaction.add(R.id.container, photoPickerFragment2, "photoPickerFragment2")
        }
        // commitNow applies the change synchronously, so both fragments are attached when this
        // method returns.
        transaction.show(materialFragment)
            .hide(photoPickerFragment2)
            .commitNow()
        // Only one image is allowed, matching the callback, which reads only data[0].
        photoPickerFragment2.setSelectLimit(1)
        // The observer is bound to this activity's lifecycle, so events are delivered only while
        // the screen is alive.
        LiveEventBus.get<Any>(ProjectUtil.FINISH_LIP_SYNCH).observe(this) {
            Log.e("FINISH_LIP_SYNCH", "FINISH_LIP_SYNCH")
            finish()
        }
    }

    override fun bindEvent() {
        photoPickerFragment2.setPhotosCallback { data: List<MediaImage> ->
            val builder = StringBuffer()
            for ((index, uri) in data.withIndex()) {
                builder.append(uri.getUri().toString())
                if (index < data.size - 1) {
                    builder.append("\n")
                }
            }
            // Can return null, for example when the URI cannot be resolved to a file path; the
            // checks below cover that case.
            var imagePath =LipsUtils.getRealPath( this, data[0].getUri())
            // 内置资源无需检查文件
            if (!data.toString().contains("android.resource:")){
                // Each failed check shows a short toast and returns from the lambda, leaving the
                // shared ProjectUtil fields unchanged.
                if (null==imagePath){
                    Toast.makeText(
                        this@ChooseMaterialActivity, getString(R.string.duikouxing_file_not_exist),
                        Toast.LENGTH_SHORT).show()
                    return@setPhotosCallback
                }
                val file = File(imagePath)
                if (!file.exists()){
                    Toast.makeText(
                        this@ChooseMaterialActivity, getString(R.string.duikouxing_file_not_exist),
                        Toast.LENGTH_SHORT).show()
                    return@setPhotosCallback
                }
                if (!LipsUtils.isPicture(file)) {
                    Toast.makeText(
                        this@ChooseMaterialActivity, getString(R.string.duikouxing_file_not_picture),
                        Toast.LENGTH_SHORT).show()
                    return@setPhotosCallback
                }
            }
            // Both values are written before leaving this screen, so the next screen can read the
            // choice.
            ProjectUtil.selectPhoto = true
            ProjectUtil.uri = data[0].getUri()
            if (needBack) {
                val intent = Intent()
                // The URI is passed back as an extra, together with result code 1.
                intent.putExtra("uri", data[0].getUri())
                setResult(1, intent)
                finish()
            } else {
                startActivity(Intent(this@ChooseMaterialActivity, LipSynchActivity::class.java))
            }
        }
        materialFragment.setOnItemClickListener(object : MaterialFragment.OnItemClickListener{
            override fun onItemClick(drawable: Int) {
                // No URI is stored on this path, so ProjectUtil.uri keeps any earlier value.
                ProjectUtil.selectPhoto = false
                if (needBack) {
                    // Same result code as the photo path, but with no data intent.
                    setResult(1)
                    finish()
                } else {
                    startActivity(Intent(this@ChooseMaterialActivity, LipSynchActivity::class.java))
                }

            }

        })
        super.bindEvent()
    }


    override fun getLayoutId(): Int? {
        return R.layout.duikouxing_activity_choose_material
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when(v?.id){
            R.id.iv_back ->{
                finish()
            }
            R.id.tv_material->{
                // Marks the chosen tab and shows its fragment while hiding the other.
                // commitAllowingStateLoss lets this run even after state is saved, at the cost
                // that the change may not be restored.
                transaction = supportFragmentManager.beginTransaction()
                mVDB.tvMaterial.setSelected(true)
                mVDB.tvPhoto.setSelected(false)
                transaction.show(materialFragment)
                    .hide(photoPickerFragment2)
                    .commitAllowingStateLoss()

            }
            R.id.tv_photo->{
                transaction = supportFragmentManager.beginTransaction()
                mVDB.tvPhoto.setSelected(true)
                mVDB.tvMaterial.setSelected(false)
                // Called each time the photo tab is opened, before the picker is shown.
                photoPickerFragment2.refreshPhotos()
                transaction.show(photoPickerFragment2)
                    .hide(materialFragment)
                    .commitAllowingStateLoss()
            }
            R.id.iv_tutorial->{
                startActivity(Intent(this@ChooseMaterialActivity,TutorialActivity::class.java))
            }
        }
    }

}
