/*
 * Lists the audio on the device in a child music-list fragment and filters it from a search field.
 * initView takes the data from MusicUtils.getMusicData and passes it to the child as a "list"
 * parcelable ArrayList with type 0. It reuses the child restored under the tag
 * "localMusicFragment", or else creates a new one. Both the search icon and each text change call
 * the child's search with the field's current text, and a pause is forwarded to the child once it
 * exists.
 */
package com.module.duikouxing.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import com.bravotra.baselib.fragment.BaseMVVMFragment
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.module.duikouxing.R
import com.module.duikouxing.databinding.DuikouxingFragmentLocalMusicBinding
import com.module.duikouxing.utils.MusicUtils
import com.module.duikouxing.utils.onNotQuickClick

// 本地音乐
class LocalMusicFragment : BaseMVVMFragment<DuikouxingFragmentLocalMusicBinding, BaseViewModel>() {
    /**
     * Assigned in initView. onPause checks that it is initialized before using it.
     */
    private lateinit var musicListFragment: MusicListFragment

    override fun getLayoutId(): Int {
        return R.layout.duikouxing_fragment_local_music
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
        musicListFragment = if (savedInstanceState != null) {
            // After a restore, the child restored under this tag is reused so no duplicate is
            // created.
            childFragmentManager.findFragmentByTag("localMusicFragment") as MusicListFragment
        } else {
            MusicListFragment()
        }
        val bundle = Bundle()
        bundle.putInt("type", 0)
        // Wrapped in ArrayList because Bundle.putParcelableArrayList takes an ArrayList, not just
        // any List.
        bundle.putParcelableArrayList("list", ArrayList(MusicUtils.getMusicData(requireActivity())))
        musicListFragment.arguments = bundle
        if (!musicListFragment.isAdded) {
            ft.add(R.id.container, musicListFragment, "localMusicFragment")
        }
        ft.show(musicListFragment).commitAllowingStateLoss()

        mVDB.ivSearch.onNotQuickClick {
            // Searching with an empty string is passed through as is. What it matches is up to the
            // child's search.
            musicListFragment.search(mVDB.etSearch.text.toString())
        }
        mVDB.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on every keystroke, so the list follows the text without needing the
                // icon to be tapped.
                musicListFragment.search(mVDB.etSearch.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun onPause() {
        // The guard stops a pause that arrives before initView from reading the unassigned
        // lateinit.
        if(this::musicListFragment.isInitialized){
            musicListFragment.onPause()
        }
        super.onPause()
    }

}
