/*
 * Reads one CSV table through TutorContent with argument 31 when the view model is constructed,
 * and returns that same list on every getCsv call, or null if the read gave null.
 */
package com.sellero.corporatemephi.ui.tutor

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.sellero.TutorContent
import com.opencsv.exceptions.CsvException

import java.io.IOException

class Tutor3ViewModel @Throws(CsvException::class, IOException::class) constructor(application: Application) :
    AndroidViewModel(application) {

    private val tc = TutorContent

    private var my_assets: Application = application

    private var contentCsv: List<Array<String>>? = null

    init {
        contentCsv = tc.csvContent(31, application)
    }

    fun getCsv(): List<Array<String>>? {
        return contentCsv
    }
}
