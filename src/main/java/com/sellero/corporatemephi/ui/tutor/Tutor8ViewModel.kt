/*
 * Reads CSV rows in init by passing 8 and the application to TutorContent.csvContent. The csv
 * property returns that same mutable list rather than a copy, so changes made by any caller are
 * seen by every later reader.
 */
package com.sellero.corporatemephi.ui.tutor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.sellero.TutorContent
import com.opencsv.exceptions.CsvException
import java.io.IOException

class Tutor8ViewModel @Throws(CsvException::class, IOException::class) constructor(application: Application) : AndroidViewModel(application) {

    private val tc = TutorContent
    private var my_assets: Application = application
    private var contentCsv: MutableList<Array<String>>
    val csv: MutableList<Array<String>>
        get() = contentCsv

    init {
        contentCsv = tc.csvContent(8, application)
    }

}
