/*
 * Holds fixed screen text as LiveData; only the read-only view is exposed, so outside code can't
 * change it.
 */
package com.sellero.corporatemephi.ui.slideshow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SlideshowViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is slideshow Fragment"
    }
    val text: LiveData<String> = _text
}
