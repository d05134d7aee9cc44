/*
 * Fragment for editing a stored line entry. It loads the row named by its "id" argument, fills the
 * title and content fields, and keeps a live character count. newInstance supplies that argument,
 * and initView then reads the row synchronously on the main thread. getTitle2 and getContent2
 * return the text as it was at load time. collectLinesBean writes the current field text and a new
 * timestamp into the same loaded bean and hands it to the caller.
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
import com.zaltevio.inscriptionuimodule.databinding.FragmentEditInscriptionBinding
import com.zaltevio.inscriptionuimodule.db.LinesBeanDao
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import com.zaltevio.inscriptionuimodule.model.LinesBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditInscriptionFragment : BaseFragment<BaseViewModel,FragmentEditInscriptionBinding>() {

    lateinit var linesDatabase: LinesDatabase
    lateinit var linesBeanDao: LinesBeanDao
    /**
     * Set in initView from the row for the argument id; without arguments it stays uninitialised,
     * and reading it just below throws.
     */
    lateinit var linesBean: LinesBean
    /**
     * Title and content as loaded; typing in the fields does not change them.
     */
    private var title: String = ""
    private var content: String = ""
    fun getTitle2(): String {
        return title
    }

    fun getContent2(): String {
        return content
    }

    companion object {


        /**
         * Stores the id under the "id" key that initView reads back.
         */
        fun newInstance(id : Int): EditInscriptionFragment {
            return EditInscriptionFragment().apply {
                arguments = Bundle().apply {
                    putInt("id", id)
                }
            }
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun getLayoutId(): Int = R.layout.fragment_edit_inscription

    override fun initView(savedInstanceState: Bundle?) {
        linesDatabase = LinesDatabase.getDatabase(requireActivity())
        linesBeanDao = linesDatabase.linesBeanDao
        val arguments = arguments
        if (arguments != null) {
            // getInt returns 0 when the key is missing, so a bundle without "id" looks up id 0.
            val id = arguments.getInt("id")
            linesBean = linesBeanDao.getLineById(id)
        }
        binding.titleEdit.setText(linesBean.title)
        binding.contentEdit.setText(linesBean.content)
        binding.numberWordText.text =
            "（共" + linesBean.content.length + "字）"
        title = linesBean.title
        content = linesBean.content
        binding.importDocumentsLayout.setOnClickListener {
            val message = Intent("action_icp_point_click")
            message.putExtra("hd_aname","导入文档")
            message.putExtra("hd_name", "导入文档")
            message.putExtra("hd_title", "编辑台词页")
            context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(message) }
            startActivity(Intent(activity, ImportDocumentsActivity::class.java))
        }
        // After the 100 ms delay, this also puts the cursor at the end of the loaded title so
        // typing continues after the existing text.
        lifecycleScope.launch {
            delay(100)
            binding.titleEdit.requestFocus()
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.titleEdit, InputMethodManager.SHOW_IMPLICIT)
            binding.titleEdit.setSelection(binding.titleEdit.text.toString().length)
        }
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Recounts the full content on every change, so pasted or deleted ranges keep the
                // label exact.
                val content = binding.contentEdit.text.toString()
                binding.numberWordText.text =
                    "（共" + content.length + "字）"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * Changes and returns the loaded bean itself, keeping the id it was loaded with. time becomes
     * the current epoch millis, which puts the row first in LinesBeanDao.all.
     */
    fun collectLinesBean(): LinesBean {
        linesBean.title = binding.titleEdit.text.toString()
        linesBean.content = binding.contentEdit.text.toString()
        linesBean.time = System.currentTimeMillis()
        return linesBean
    }
}
