/*
 * Loads content once, at construction. It passes 6 and the application to TutorContent.htmlText
 * and converts the result with toText. The resulting SpannableString is exposed as read-only
 * LiveData.
 */
package com.sellero.corporatemephi.ui.tutor

import android.app.Application
import android.text.SpannableString
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellero.TutorContent
import java.io.IOException

class Tutor6ViewModel @Throws(IOException::class) constructor(application: Application) : AndroidViewModel(application) {

    private val tc = TutorContent
    private var my_assets: Application = application
    private var _text: MutableLiveData<SpannableString>
    var text: LiveData<SpannableString>
    init {
        _text = MutableLiveData<SpannableString>().apply {
            // Assigning value calls setValue, which must run on the main thread, so this relies on
            // the view model being created there.
            value = tc.toText(tc.htmlText(6, my_assets))
        }
        text = _text
    }

}
