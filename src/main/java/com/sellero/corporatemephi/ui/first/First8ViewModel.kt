/*
 * Loads the rows from FirstContent.csvContent(8, application) once, when the view model is
 * created, and returns that same list on every getCsv call from First8Fragment.
 */
package com.sellero.corporatemephi.ui.first

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.sellero.FirstContent

class First8ViewModel(
        application: Application
) : AndroidViewModel(application) {

    private val fc : FirstContent = FirstContent
    private var my_assets : Application = application
    private var contentCsv : List<Array<String>> = fc.csvContent(8, my_assets)

    fun getCsv(): List<Array<String>> {
        return contentCsv
    }
}
