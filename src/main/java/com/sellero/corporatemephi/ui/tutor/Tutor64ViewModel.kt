/*
 * Passes id 64 and the application to TutorContent.htmlText, converts the result with toText, and
 * exposes the SpannableString as LiveData.
 */
package com.sellero.corporatemephi.ui.tutor

import android.app.Application
import android.text.SpannableString

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sellero.TutorContent

class Tutor64ViewModel(application: Application) : AndroidViewModel(application) {

    private val tc = TutorContent
    private var my_assets = application
    private var _text = MutableLiveData<SpannableString>().apply {
        // The value is computed once, when the ViewModel is created, so each observer receives it
        // as soon as it starts observing.
        value = tc.toText(tc.htmlText(64, my_assets))
    }
    var text: LiveData<SpannableString> = _text

}
