/*
 * Holds as LiveData the spanned text built once at creation from FirstContent item 10, loaded with
 * the application. First10Fragment observes it, so the text is not rebuilt on rotation.
 */
package com.sellero.corporatemephi.ui.first

import android.app.Application
import android.text.SpannableString
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellero.FirstContent

class First10ViewModel(application: Application) : AndroidViewModel(application) {

    private val fc = FirstContent

    private var my_assets: Application = application
    private var _text: MutableLiveData<SpannableString> = MutableLiveData<SpannableString>().apply {
        value=fc.toText(fc.htmlText(10, my_assets))
    }
    var text: LiveData<SpannableString> = _text
}
