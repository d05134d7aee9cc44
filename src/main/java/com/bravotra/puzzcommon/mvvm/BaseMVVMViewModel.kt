package com.bravotra.puzzcommon.mvvm

import androidx.lifecycle.ViewModel

/**
 * Base of the puzzle module's view models; made by ViewModelProvider with no arguments.
 */
open class BaseMVVMViewModel : ViewModel()
