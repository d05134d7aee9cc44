/*
 * Shows a music picker with three tabs (local, list and link), each a fragment stacked in one
 * container and switched by showing one and hiding the others. initView creates the three
 * fragments, or finds them by tag after recreation, adds them only once, gives them one shared
 * arguments Bundle and opens on the local tab. onClick handles the three tab rows: it updates the
 * selected label and underline views, commits a new show/hide transaction, then calls hind and
 * onPause directly on the fragments being left. An event on the ProjectUtil.FINISH_LIP_SYNCH bus
 * channel closes the activity.
 */
package com.module.duikouxing.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.module.duikouxing.R
import com.module.duikouxing.databinding.DuikouxingActivityChooseMusicBinding
import com.module.duikouxing.fragment.LinkMusicFragment
import com.module.duikouxing.fragment.LocalMusicFragment
import com.module.duikouxing.fragment.MusicListFragment
import com.module.duikouxing.lipsynconfig.LipsynConfings
import com.module.duikouxing.utils.ProjectUtil
import com.module.duikouxing.utils.StatusBarUtils
import com.module.duikouxing.utils.onNotQuickClick

class ChooseMusicActivity : BaseMVVMActivity<DuikouxingActivityChooseMusicBinding, BaseViewModel>(),
    View.OnClickListener {

    /**
     * Reassigned with a fresh beginTransaction before every switch, because a FragmentTransaction
     * can be committed only once.
     */
    private lateinit var transaction: FragmentTransaction
    private lateinit var localMusicFragment: LocalMusicFragment
    private lateinit var getMusicFragment: MusicListFragment
    private lateinit var linkMusicFragment: LinkMusicFragment
    override fun getLayoutId(): Int? = R.layout.duikouxing_activity_choose_music
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setAndroidNativeLightStatusBar(this, LipsynConfings.IS_DARK)
        mVDB.include.tvTitle.text = getString(R.string.duikouxing_choose_music)
        mVDB.apply {
            clickListener = this@ChooseMusicActivity
            tvLocalMusic.isSelected = true
            viewLocalMusic.visibility = View.VISIBLE
            include.ivBack.onNotQuickClick { finish() }
        }
        transaction = supportFragmentManager.beginTransaction()
        // One Bundle instance (type 1, empty parcelable list) is later set as the arguments of all
        // three fragments, so they share the same object.
        val b = Bundle()
        b.putInt("type", 1)
        b.putParcelableArrayList("list", arrayListOf<Parcelable>())
        // After recreation, reuse the fragments the fragment manager restored
        savedInstanceState?.let {
            // Each cast throws if the manager has no fragment under that tag, so these tags must
            // match the ones used in the add calls below.
            localMusicFragment = supportFragmentManager.findFragmentByTag("localMusicFragment") as LocalMusicFragment
            getMusicFragment = supportFragmentManager.findFragmentByTag("getMusicFragment") as MusicListFragment
            linkMusicFragment = supportFragmentManager.findFragmentByTag("linkMusicFragment") as LinkMusicFragment
        } ?: kotlin.run {
            localMusicFragment = LocalMusicFragment()
            getMusicFragment = MusicListFragment()
            linkMusicFragment = LinkMusicFragment()
        }
        // Only the local fragment is checked, on the basis that all three are added together;
        // after recreation they are already attached, and adding the same fragment again would
        // throw.
        if (!localMusicFragment.isAdded) {
            transaction.apply {
                add(R.id.container, localMusicFragment, "localMusicFragment")
                add(R.id.container, getMusicFragment, "getMusicFragment")
                add(R.id.container, linkMusicFragment, "linkMusicFragment")
            }
        }
        // The arguments are set before the transaction commits, while the fragments are still only
        // queued or restored.
        getMusicFragment.arguments = b
        localMusicFragment.arguments = b
        linkMusicFragment.arguments = b

        // commitAllowingStateLoss lets this commit go through even after state has been saved, at
        // the cost of not keeping the show/hide change if that happens.
        transaction.show(localMusicFragment)
            .hide(getMusicFragment)
            .hide(linkMusicFragment)
            .commitAllowingStateLoss()
        // The observer is bound to this activity's lifecycle, so it stops receiving events once
        // the activity is destroyed.
        LiveEventBus.get<Any>(ProjectUtil.FINISH_LIP_SYNCH).observe(this) {
            finish()
        }
    }

    /**
     * Receives clicks from the views wired through the layout's clickListener binding and matches
     * them by id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_local_music -> {
                transaction = supportFragmentManager.beginTransaction()
                mVDB.tvLocalMusic.isSelected = true
                mVDB.tvGetMusic.isSelected = false
                mVDB.tvLinkMusic.isSelected = false

                // Only one indicator is VISIBLE; the others use INVISIBLE rather than GONE, so
                // they keep their space in the layout.
                mVDB.viewLocalMusic.visibility = View.VISIBLE
                mVDB.viewGetMusic.visibility = View.INVISIBLE
                mVDB.viewLinkMusic.visibility = View.INVISIBLE

                transaction.show(localMusicFragment)
                    .hide(getMusicFragment)
                    .hide(linkMusicFragment)
                    .commitAllowingStateLoss()
                // The calls after the commit differ by tab: here only linkMusicFragment gets hind,
                // while both fragments that are not shown get onPause.
                linkMusicFragment.hind()
                getMusicFragment.onPause()
                linkMusicFragment.onPause()
            }
            R.id.ll_get_music -> {
                transaction = supportFragmentManager.beginTransaction()
                mVDB.tvLocalMusic.isSelected = false
                mVDB.tvGetMusic.isSelected = true
                mVDB.tvLinkMusic.isSelected = false

                mVDB.viewLocalMusic.visibility = View.INVISIBLE
                mVDB.viewGetMusic.visibility = View.VISIBLE
                mVDB.viewLinkMusic.visibility = View.INVISIBLE

                transaction.show(getMusicFragment)
                    .hide(localMusicFragment)
                    .hide(linkMusicFragment)
                    .commitAllowingStateLoss()
                // Leaving for the list tab, both the link and local fragments get hind and
                // onPause.
                linkMusicFragment.hind()
                localMusicFragment.hind()
                localMusicFragment.onPause()
                linkMusicFragment.onPause()
            }
            R.id.ll_link_music -> {
                transaction = supportFragmentManager.beginTransaction()
                mVDB.tvLocalMusic.isSelected = false
                mVDB.tvGetMusic.isSelected = false
                mVDB.tvLinkMusic.isSelected = true

                mVDB.viewLocalMusic.visibility = View.INVISIBLE
                mVDB.viewGetMusic.visibility = View.INVISIBLE
                mVDB.viewLinkMusic.visibility = View.VISIBLE

                transaction.show(linkMusicFragment)
                    .hide(localMusicFragment)
                    .hide(getMusicFragment)
                    .commitAllowingStateLoss()
                // Leaving for the link tab, only localMusicFragment gets hind; getMusicFragment
                // only gets onPause.
                localMusicFragment.hind()
                localMusicFragment.onPause()
                getMusicFragment.onPause()
            }
            else -> {}
        }
    }
}
