/*
 * Fragment for writing a new line entry, with a title field, a content field and a live character
 * count for the content. It has no view model. initView sets up focus, the import button and the
 * counter. A host later calls buildLinesBean to turn the field text into a LinesBean, and nothing
 * in this fragment saves that bean.
 */
package com.zaltevio.inscriptionuimodule.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welbetec.framekt.base.BaseViewModel
import com.solnero.recorder.base.BaseFragment
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.activity.ImportDocumentsActivity
import com.zaltevio.inscriptionuimodule.databinding.FragmentCreateInscriptionBinding
import com.zaltevio.inscriptionuimodule.model.LinesBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreateInscriptionFragment : BaseFragment<BaseViewModel,FragmentCreateInscriptionBinding>() {

    companion object {


        fun newInstance(): CreateInscriptionFragment {
            return CreateInscriptionFragment()
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int = R.layout.fragment_create_inscription

    override fun initView(savedInstanceState: Bundle?) {
        // Focus and the soft-keyboard request run 100 ms after initView returns, in a coroutine
        // tied to the fragment's lifecycle.
        lifecycleScope.launch {
            delay(100)
            binding.titleEdit.requestFocus()
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.titleEdit, InputMethodManager.SHOW_IMPLICIT)
        }
        binding.importDocumentsLayout.setOnClickListener {
            // Sends a local broadcast carrying three event extras and then opens
            // ImportDocumentsActivity; the broadcast is skipped when there is no context.
            val message = Intent("action_icp_point_click")
            message.putExtra("hd_aname","导入文档")
            message.putExtra("hd_name", "导入文档")
            message.putExtra("hd_title", "编辑台词页")
            context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(message) }
            startActivity(Intent(activity, ImportDocumentsActivity::class.java))
        }
        // Shows the content length in UTF-16 chars, so "ab" gives 2. It is set once here and then
        // refreshed by the watcher below.
        binding.numberWordText.text =
            "（共" + binding.contentEdit.text.toString().length + "字）"
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the whole field on each change instead of using start and count, so the
                // count always matches the full text.
                val content = binding.contentEdit.text.toString()
                binding.numberWordText.text =
                    "（共" + content.length + "字）"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }


    /**
     * Takes both fields as they are now, with no trimming or empty check, and builds the bean
     * through LinesBean.getLinesBean.
     */
    fun buildLinesBean(): LinesBean {
        val title = binding.titleEdit.text.toString()
        val content = binding.contentEdit.text.toString()
        val lineBean = LinesBean.getLinesBean(title, content)
        return lineBean
    }
}
