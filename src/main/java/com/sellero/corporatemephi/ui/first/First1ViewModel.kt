/*
 * Builds three spanned texts once, from FirstContent items 11, 12 and 13, and exposes each as
 * read-only LiveData for First1Fragment. Unlike the other view models, it passes no application to
 * htmlText.
 */
package com.sellero.corporatemephi.ui.first

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellero.FirstContent

class First1ViewModel : ViewModel() {
    private val fc= FirstContent

    private val _text1 = MutableLiveData<SpannableString>().apply {
        value=fc.toText(fc.htmlText(11))
    }
    private val _text2 = MutableLiveData<SpannableString>().apply {
        value=fc.toText(fc.htmlText(12))
    }
    private val _text3 = MutableLiveData<SpannableString>().apply {
        value=fc.toText(fc.htmlText(13))
    }
    val text1: LiveData<SpannableString> = _text1
    val text2: LiveData<SpannableString> = _text2
    val text3: LiveData<SpannableString> = _text3
}
