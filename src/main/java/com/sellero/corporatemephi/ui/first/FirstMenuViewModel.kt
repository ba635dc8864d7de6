/*
 * ViewModel for FirstMenuFragment that holds only a reference to FirstContent.
 */
package com.sellero.corporatemephi.ui.first

import androidx.lifecycle.ViewModel
import com.sellero.FirstContent

class FirstMenuViewModel : ViewModel() {
    private val fc = FirstContent

}
