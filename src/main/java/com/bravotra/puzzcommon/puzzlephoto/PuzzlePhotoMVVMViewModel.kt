package com.bravotra.puzzcommon.puzzlephoto

import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel

/**
 * View model of PuzzlePhotoActivity; the photo list state lives in the item fragment's model.
 */
class PuzzlePhotoMVVMViewModel : BaseMVVMViewModel()
