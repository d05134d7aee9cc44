/*
 * Hosts a music list as a child fragment and downloads audio from a link typed into the search
 * field. initView sets the child's arguments to type 2 plus either the "uri" parcelable this
 * fragment received or its "drawable" int, then adds the child under the tag "linkMusicFragment"
 * if it is not already added. A download click trims the input, rejects blank text with a toast,
 * and passes the view model a callback that refreshes the child list. The view model's showLoading
 * drives the loading dialog, and a false success value closes it and shows a failure toast.
 */
package com.module.duikouxing.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.bravotra.baselib.fragment.BaseMVVMFragment
import com.module.duikouxing.R
import com.module.duikouxing.databinding.DuikouxingFragmentLinkMusicBinding
import com.module.duikouxing.utils.onNotQuickClick
import com.module.duikouxing.view.AILoadingDialog
import com.module.duikouxing.viewmodel.TextToVoiceViewModel

// 链接下载Fragment
class LinkMusicFragment : BaseMVVMFragment<DuikouxingFragmentLinkMusicBinding, TextToVoiceViewModel>() {
    // 音乐列表
    internal lateinit var musicListFragment: MusicListFragment
    // 加载弹窗
    private val loadingDialog: AILoadingDialog by lazy {
        // Built lazily on first use, because requireActivity only works once the fragment is
        // attached.
        AILoadingDialog(requireActivity(), getString(R.string.duikouxing_downloading))
    }

    override fun getLayoutId(): Int {
        return R.layout.duikouxing_fragment_link_music
    }

    /**
     * Hides the soft keyboard by using the search field's window token.
     */
    fun hind(){
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mVDB.etSearch.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        super.onResume()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val ft = childFragmentManager.beginTransaction()
        // On restore, the fragment manager has already recreated the child under this tag, so it
        // is looked up instead of creating a second instance.
        musicListFragment = if (savedInstanceState != null) {
            childFragmentManager.findFragmentByTag("linkMusicFragment") as MusicListFragment
        } else {
            MusicListFragment()
        }
        val bundle = Bundle()
        bundle.putInt("type", 2)
        // A passed "uri" takes priority. Without one, the "drawable" id is forwarded, with -1 when
        // the argument is missing.
        if (requireArguments().getParcelable<Parcelable>("uri") != null) {
            bundle.putParcelable("uri", requireArguments().getParcelable<Parcelable>("uri"))
        } else {
            bundle.putInt("drawable", requireArguments().getInt("drawable", -1))
        }
        musicListFragment.arguments = bundle
        // Adding again after a restore would attach a second copy, so the child is added only if
        // it is not already present.
        if (!musicListFragment.isAdded) {
            ft.add(R.id.container, musicListFragment, "linkMusicFragment")
        }
        ft.show(musicListFragment).commitAllowingStateLoss()

        mVDB.tvDownload.onNotQuickClick {
            if (mVDB.etSearch.text.toString().trim().isEmpty()) {
                Toast.makeText(requireActivity(), getString(R.string.duikouxing_input_download_url), Toast.LENGTH_SHORT).show()
                return@onNotQuickClick
            }
            mVM.download(mVDB.etSearch.text.toString().trim(), true) {
                musicListFragment.refreshDownLoad()
            }
        }

        mVM.showLoading.observe(viewLifecycleOwner) {
            loadingDialog.setIsShow(it)
        }

        mVM.success.observe(viewLifecycleOwner) {
            // Only a failure is handled here. On success the dialog is left to showLoading.
            if (!it) {
                loadingDialog.setIsShow(it)
                Toast.makeText(requireActivity(), getString(R.string.duikouxing_download_fail), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPause() {
        // Forwards the pause only if initView has assigned the child. Reading the lateinit before
        // that would throw.
        if(this::musicListFragment.isInitialized){
            musicListFragment.onPause()
        }
        super.onPause()
    }

}
