/*
 * Runs suspend blocks in viewModelScope, so they are cancelled with the ViewModel, either on the
 * main dispatcher or on IO. launchDialog sets loading true before its block and false after it, so
 * observers can show progress.
 */
package com.bravotra.baselib.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        block()
    }

    fun launchDialog(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        // Setting value directly is allowed here because viewModelScope runs on the main thread by
        // default.
        loading.value = true
        block()
        loading.value = false
    }

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.IO) {
        block()
    }
}
