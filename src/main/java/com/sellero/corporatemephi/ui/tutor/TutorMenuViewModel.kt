/*
 * Holds a reference to the TutorContent object and exposes no state.
 */
package com.sellero.corporatemephi.ui.tutor

import androidx.lifecycle.ViewModel
import com.sellero.TutorContent

class TutorMenuViewModel : ViewModel() {
    private val tc = TutorContent
}
