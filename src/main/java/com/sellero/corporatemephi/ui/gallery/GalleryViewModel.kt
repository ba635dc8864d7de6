package com.sellero.corporatemephi.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GalleryViewModel : ViewModel() {

    // Слой модели данных фрагмента галереи
    private val _text = MutableLiveData<String>().apply {
        // Зальем текст в слой для дальнейшего представления
        value = "This is gallery Fragment"
    }
    /**
     * Read-only view of _text, so the fragment can observe the text but never change it.
     */
    val text: LiveData<String> = _text
}
