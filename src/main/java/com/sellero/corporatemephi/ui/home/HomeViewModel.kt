package com.sellero.corporatemephi.ui.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sellero.userprofilemanagementlibrary.UserProfileUtils

/**
 * AndroidViewModel supplies the Application, which serves as the context for loading the saved
 * login.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    // Слой модели данных фрагмента приветствия
    private val _text = MutableLiveData<String>().apply {
        // Зальем текст в слой для дальнейшего представления
        value = "Добро пожаловать в личный кабинет пользователя НИЯУ МИФИ.\n" +
                "Для работы в online-режиме необходимо выполнить аутентификацию."
    }
    // Помещаем данные в этот слой
    val text: LiveData<String> = _text

    // Вспомогательное поле для доступа к контексту приложения
    private var my_assets: Application = application

    /**
     * Never returns null: a missing login or one made only of whitespace comes back as "".
     */
    fun login(): String {
        // Пытаемся загрузить сохранённый логин; при его отсутствии вернём пустую строку
        val login: String? = UserProfileUtils.loadLogin(my_assets)
        return if (login != null && !login.isBlank()) login
        else ""
    }
}
