/*
 * Builds a list of CSV tables from TutorContent, one for each of a fixed run of content ids, when
 * the ViewModel is created, and exposes it through csv.
 */
package com.sellero.corporatemephi.ui.tutor

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.sellero.TutorContent

class Tutor4ViewModel(application: Application) : AndroidViewModel(application) {

    private var contentCsv = mutableListOf<List<Array<String>>>()
    private val tc = TutorContent
    private var my_assets = application

    init {
        // Load the CSV content for every content id of this section
        for(i in listOf(41, 42, 43, 44, 45, 46, 47, 48, 49, 410,
            411, 412, 413, 414, 415, 416, 417)) {
            // The list keeps the order of the ids, so csv[0] holds id 41 and csv[9] holds id 410.
            contentCsv.add(tc.csvContent(i, my_assets))
        }
    }

    val csv: List<List<Array<String>>> get() = contentCsv

}
