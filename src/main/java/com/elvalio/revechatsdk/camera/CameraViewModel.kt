package com.elvalio.revechatsdk.camera

import androidx.lifecycle.ViewModel

/**
 * The camera screen's view model; it holds nothing beyond the screen's lifetime scope.
 */
class CameraViewModel : ViewModel()
