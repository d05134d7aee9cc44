/*
 * Shows the locally stored script lines in a list that does not scroll itself, and sends each
 * row's actions to editing, deletion, board display, floating-window prompting or camera
 * recording. On first view it seeds the database once with a welcome entry, guarded by a
 * preferences flag, then copies all rows into one list that the adapter and every click callback
 * index by position. Before navigating, the callbacks write mode strings onto UserSession. A
 * delete posts a REFRESH event, and the observer registered at the end of initView reloads that
 * same list from the DAO and redraws the adapter.
 */
package com.zaltevio.inscriptionuimodule.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.elvivik.allcommon.util.UserSession
import com.bravotra.vecamerateleprompter.VECoreInitializer
import com.bravotra.vecamerateleprompter.activity.RecorderActivity
import com.welbetec.framekt.base.BaseViewModel
import com.solnero.recorder.base.BaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.inscriptionuimodule.InscriptionUitl
import com.zaltevio.inscriptionuimodule.R
import com.zaltevio.inscriptionuimodule.activity.EditInscriptionActivity
import com.zaltevio.inscriptionuimodule.activity.InscriptionDetailActivity
import com.zaltevio.inscriptionuimodule.activity.InscriptionMainActivity
import com.zaltevio.inscriptionuimodule.activity.WindowPermissionActivity
import com.zaltevio.inscriptionuimodule.adapter.InscriptionListAdapter
import com.zaltevio.inscriptionuimodule.databinding.FragmentInscriptionListBinding
import com.zaltevio.inscriptionuimodule.db.LinesBeanDao
import com.zaltevio.inscriptionuimodule.db.LinesDatabase
import com.zaltevio.inscriptionuimodule.model.AuthorityEntity
import com.zaltevio.inscriptionuimodule.model.LinesBean
import com.zaltevio.inscriptionuimodule.model.LiveDataBusEntity
import com.zaltevio.inscriptionuimodule.permission.ToolsDispenseEnum
import com.zaltevio.inscriptionuimodule.suspension.DisplayUtil
import com.zaltevio.inscriptionuimodule.suspension.FloatingControlService
import com.zaltevio.inscriptionuimodule.utils.InscriptionDialogUtils
import com.zaltevio.inscriptionuimodule.utils.PermissionInscriUtils

class InscriptionListFragment : BaseFragment<BaseViewModel, FragmentInscriptionListBinding>() {
    /**
     * Both DAO fields are lateinit and only assigned inside initView, so touching them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var linesDatabase: LinesDatabase
    lateinit var linesBeanDao: LinesBeanDao
    private lateinit var inscriptionListAdapter: InscriptionListAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_inscription_list
    }


    override fun initView(savedInstanceState: Bundle?) {
        // 设置布局管理器
        val layoutManager = NoScrollLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        //加载本地数据库
        val preferences = requireActivity().getSharedPreferences("inscription", Context.MODE_PRIVATE)
        linesDatabase = LinesDatabase.getDatabase(requireActivity())
        linesBeanDao = linesDatabase.linesBeanDao
        // The flag is saved before the insert, so a failed insert is not retried on a later view.
        val addLines = preferences.getBoolean("addLines", false)
        if (!addLines) {
            val edit = preferences.edit()
            edit.putBoolean("addLines", true);
            edit.apply()

            val initStringContent =
                "嗨，我是提词器，帮你轻松记住所有台词的小助手。提词器窗口的“设置”按钮支持对文字大小、滚动速度和文字颜色进行调整，按住“移动”按钮拖动可以调整窗口在屏幕中的位置，按住“缩放”按钮拖动可以调整窗口的大小。调整到适合的参数，即可尝试跟着提词器边拍边读。下面开始你的第一个作品吧~"
//        这是新用户添加的默认数据
            val lineBean = LinesBean.getLinesBean("欢迎使用提词器", initStringContent)
                linesBeanDao.insertLine(lineBean)
        }

        // 设置数据
        val instance = UserSession
        // This list object is shared by the adapter and all callbacks; the REFRESH observer
        // refills it in place, so a position always indexes the current contents.
        val list = ArrayList<LinesBean>()
        list.addAll(linesBeanDao.all)
        Log.e("jdoe", "数据长度" + list.size)
        // 创建适配器
        inscriptionListAdapter = InscriptionListAdapter(R.layout.item_lines, list)
        inscriptionListAdapter.setButtonClickListener(object :InscriptionListAdapter.ButtonClickListener{
            override fun onContentClick(position: Int) {
                // The session is marked with the list-content modes before the edit screen opens;
                // request code 1025 is also used by the menu edit path and by startRecorder.
                instance.forceFlag = true
                instance.currentMode = "台词列表"
                instance.shootingMode = "台词内容"
                instance.wordPromptMode = "首页"
                    val intent = Intent(requireActivity(), EditInscriptionActivity::class.java)
                intent.putExtra("id",list[position].id)
                (context as Activity).startActivityForResult(intent, 1025)
            }

            // The menu's edit action repeats the content-click path with shootingMode "编辑"; its
            // delete action removes the row and signals a reload.
            override fun onMoreClick(position: Int) {
                InscriptionDialogUtils.showEditDialog(requireActivity(),
                    edit = {
                        instance.forceFlag = true
                        instance.currentMode = "台词列表"
                        instance.shootingMode = "编辑"
                        instance.wordPromptMode = "首页"
                        run {
                            val intent =
                                Intent(requireActivity(), EditInscriptionActivity::class.java)
                            intent.putExtra("id",list[position].id)
                            (context as Activity).startActivityForResult(intent, 1025)
                        }
                    },
                    delete = {
                            val linesBean = list[position]
                            linesBeanDao.deleteLine(linesBean)
                            LiveEventBus.get<Any>("REFRESH").post(LiveDataBusEntity.DELETE)
                    })
            }

            override fun onStartClick(position: Int) {
                instance.forceFlag = true
                instance.wordPromptMode = "首页提词方式选择弹窗"
                 InscriptionDialogUtils.showInscriptionDialog(
                    requireActivity(),
                    inscription = {
                        instance.currentMode = "提词板模式"
                        instance.shootingMode = "提词板模式"
                    

                        val activity: Activity = requireActivity()
                        if (DisplayUtil.isServiceRunning(
                                activity,
                                "com.zaltevio.inscriptionuimodule.suspension.FloatingControlService"
                            )
                        ) {
                            // Any running floating prompt service, found by its class name string,
                            // is stopped before the board opens.
                            FloatingControlService.stop(activity)
                        }

                        if (!instance.isVipActive(context!!)) {
                            if (!instance.shouldShowBoardToday(context!!)) {
                                instance.enableFlag = true
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        InscriptionMainActivity::class.java
                                    ).putExtra(
                                        "jumtype",
                                        1001
                                    )
                                )
                                // This label returns only from the dialog lambda, skipping the
                                // board launch below.
                                return@showInscriptionDialog
                            }
                            instance.markBoardShown(context!!)
                        }


                        // 提词板模式选择
                        val intent = Intent(requireActivity(), InscriptionDetailActivity::class.java)
                        intent.putExtra("id",list[position].id)
                        startActivity(
                            intent
                        )
                    },
                    suspension = {
                        instance.currentMode = "悬浮窗模式"
                        instance.shootingMode = "悬浮窗模式"
                            WindowPermissionActivity.launchTool(
                                context = requireActivity(),
                                type = ToolsDispenseEnum.FLOATING,
                                id =  list[position].id
                            )

                    },
                    shooting = {
                        instance.currentMode = "拍摄模式"
                        instance.shootingMode = "拍摄模式"
                        instance.introText = list[position].content
                        PermissionInscriUtils.checkAndRequest(
                            requireActivity(),
                            AuthorityEntity.AuthorityName.CAMERA_MIC,
                            toDetail = {
                                val activity: Activity = requireActivity()
                                if (DisplayUtil.isServiceRunning(
                                        activity,
                                        "com.zaltevio.inscriptionuimodule.suspension.FloatingControlService"
                                    )
                                ) {
                                    // Recording starts only from the permission callback, after
                                    // the floating service is stopped and VECore is initialized
                                    // with the app's external files path.
                                    FloatingControlService.stop(activity)
                                }
                                VECoreInitializer.init(
                                    InscriptionUitl.application,
                                    InscriptionUitl.application.getExternalFilesDir("")!!
                                        .getPath(),
                                    "YOUR_VECORE_LICENSE_KEY"
                                )
                                startRecorder(list[position].content)
                            }

                        )
                    })
            }


        })
        // 设置适配器
        binding.recyclerView.adapter = inscriptionListAdapter
        // 收到刷新事件后重新加载列表
        LiveEventBus.get<Any>("REFRESH").observe(viewLifecycleOwner) { _ ->
            list.clear()
            // The observer is tied to viewLifecycleOwner, so it stops receiving events once this
            // fragment's view is destroyed.
            list.addAll(linesBeanDao.all)
            // A full refresh redraws every row, since the list is replaced wholesale rather than
            // diffed.
            inscriptionListAdapter.notifyDataSetChanged()
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Each call to either factory builds a new fragment; getInstance is not a cached singleton.
     */
    companion object {
        fun newInstance(): InscriptionListFragment {
            return InscriptionListFragment()
        }

        fun getInstance(): InscriptionListFragment = newInstance()
    }

    /**
     * Initializes VECore with the application and its external files directory, then opens
     * RecorderActivity for result 1025 with the text under the "content" extra;
     * getExternalFilesDir returns null when external storage is unavailable, and the !! then
     * throws.
     */
    fun startRecorder(content: String) {
        VECoreInitializer.init(
            InscriptionUitl.application,
            InscriptionUitl.application.getExternalFilesDir("")!!.getPath(),
            "YOUR_VECORE_LICENSE_KEY"
        )
        val intent = Intent(requireActivity(), RecorderActivity::class.java)
        intent.putExtra("content", content)
        (context as Activity).startActivityForResult(intent, 1025)
    }
}
