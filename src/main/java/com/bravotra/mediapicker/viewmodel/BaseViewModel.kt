/*
 * Empty shared base for this module's view models; it adds nothing to ViewModel.
 */
package com.bravotra.mediapicker.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
