package com.module.duikouxing.viewmodel

import com.bravotra.baselib.viewmodel.BaseViewModel

/**
 * View model of ChooseMaterialActivity; the screen keeps its state in ProjectUtil.
 */
class MainViewModel : BaseViewModel()
