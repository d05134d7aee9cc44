/*
 * Base class for fragments: it inflates the layout from getLayoutId, passes the created view to
 * initView, and reports view creation, hide and show, pause, resume and visibility hints to the
 * Sensors Data FragmentTrackHelper. Starting an activity from a fragment plays the same push
 * transition as BaseActivity.
 */
package com.garsalix.teleprompter.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.garsalix.teleprompter.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * base Fragment
 */
abstract class BaseFragment : Fragment() {

    fun showToast(test: String) {
        Toast.makeText(context, test, Toast.LENGTH_SHORT).show()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState, view)
        // Tracking runs after initView, so the reported view already has the subclass setup
        // applied.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // activity!! throws if the fragment is not attached when the activity is started.
        activity!!.overridePendingTransition(R.anim.push_in, R.anim.push_out)
    }

    protected abstract fun initView(savedInstanceState: Bundle?, view: View?)

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Like the other tracked overrides, this calls the superclass first and then reports the
        // same event to FragmentTrackHelper.
        FragmentTrackHelper.trackOnHiddenChanged(this as Fragment, hidden as Boolean)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this as Fragment)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this as Fragment)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this as Fragment, isVisibleToUser)
    }
}
