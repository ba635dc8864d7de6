package com.sellero.corporatemephi.ui.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Holds a constant multi-line about text that is set once at construction and never changed here.
 */
class HomeInfoViewModel(application: Application) : AndroidViewModel(application) {

    private var my_assets : Application = application


    // Слой модели данных фрагмента инфы
    private val _text = MutableLiveData<String>().apply {
        // Зальем текст в слой для дальнейшего представления
        value = "Мобильное приложение\n\"Личный кабинет пользователя\n" +
                "НИЯУ МИФИ\".\n" +
                "Версия 0.3.6 alpha alpha.\n" +
                "Разработано в УИМООП НИЯУ МИФИ."
    }
    // Помещаем данные (текст об инфе) в этот слой
    val text: LiveData<String> = _text
}
