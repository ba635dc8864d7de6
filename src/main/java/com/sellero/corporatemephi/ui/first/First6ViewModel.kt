/*
 * Holds the styled text for First6Fragment and exposes it read-only through text, which is backed
 * by the private mutable _text.
 */
package com.sellero.corporatemephi.ui.first

import android.app.Application
import android.text.SpannableString

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sellero.FirstContent

class First6ViewModel(
        application: Application
) : AndroidViewModel(application) {

    private val fc : FirstContent = FirstContent
    private var my_assets : Application = application
    /**
     * Built once at construction by passing htmlText(6, application) through toText; observers get
     * this value when they subscribe, and nothing reloads it later.
     */
    private var _text = MutableLiveData<SpannableString>().apply {
        value = fc.toText(fc.htmlText(6, my_assets))
    }
    var text: LiveData<SpannableString> = _text
}
