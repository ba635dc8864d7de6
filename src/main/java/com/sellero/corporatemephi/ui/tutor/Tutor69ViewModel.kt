/*
 * Builds the styled text for tutor number 69 once, when the model is constructed, by passing
 * TutorContent.htmlText output through toText, and exposes it as LiveData.
 */
package com.sellero.corporatemephi.ui.tutor

import android.app.Application
import android.text.SpannableString
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellero.TutorContent
import java.io.IOException

class Tutor69ViewModel @Throws(IOException::class) constructor(application: Application) : AndroidViewModel(application)  {
    private val tc = TutorContent

    private var _text = MutableLiveData<SpannableString>()
    var text: LiveData<SpannableString>
    private var my_assets = application;

    init {
        // The number 69 is the only link between this model and its content; the fragment picks
        // its layout separately.
        _text.value = tc.toText(tc.htmlText(69, my_assets))
        text = _text
    }
}
