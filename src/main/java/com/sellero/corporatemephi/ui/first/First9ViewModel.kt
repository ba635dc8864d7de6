/*
 * Builds the display text once, at construction, by passing 9 and the application to
 * FirstContent.htmlText and converting the result with toText, then exposes it as read-only
 * LiveData.
 */
package com.sellero.corporatemephi.ui.first

import android.app.Application
import android.text.SpannableString
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellero.FirstContent
import java.io.IOException

class First9ViewModel @Throws(IOException::class) constructor(application: Application) : AndroidViewModel(application) {

    private val fc = FirstContent
    private var my_assets = application

    private var _text = MutableLiveData<SpannableString>().apply {
        value = fc.toText(fc.htmlText(9, my_assets))
    }
    var text: LiveData<SpannableString> = _text
}
