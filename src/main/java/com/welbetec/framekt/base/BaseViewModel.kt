package com.welbetec.framekt.base

/**
 * The view model base of the framekt module: the same class as baselib's BaseViewModel.
 */
typealias BaseViewModel = com.bravotra.baselib.viewmodel.BaseViewModel
