/*
 * Loads two CSV tables through TutorContent once, when the view model is built, and hands them out
 * unchanged. Because the view model outlives recreated fragment views, the data isn't read again
 * for each new view.
 */
package com.sellero.corporatemephi.ui.tutor

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.sellero.TutorContent
import com.opencsv.exceptions.CsvException

import java.io.IOException

class Tutor2ViewModel @Throws(CsvException::class, IOException::class) constructor(application: Application) :
    AndroidViewModel(application) {


    private val tc = TutorContent

    private var my_assets: Application = application
    private var contentCsv1: List<Array<String>>? = null
    private var contentCsv2: List<Array<String>>? = null

    init {
        contentCsv1 = tc.csvContent(21,my_assets)
        contentCsv2 = tc.csvContent(22,my_assets)
    }

    fun getCsv1(): List<Array<String>>? {
        return contentCsv1
    }
    fun getCsv2(): List<Array<String>>? {
        return contentCsv2
    }
}
