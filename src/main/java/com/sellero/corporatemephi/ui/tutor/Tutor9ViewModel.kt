/*
 * Loads four CSV tables when it is created, through TutorContent.csvContent with keys 91 to 94. It
 * exposes them read-only in that order, so index 0 holds table 91.
 */
package com.sellero.corporatemephi.ui.tutor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.sellero.TutorContent

class Tutor9ViewModel(application: Application) : AndroidViewModel(application) {

    private val myAssets = application

    private val tc = TutorContent
    private val contentCsv = mutableListOf<List<Array<String>>>()
    val csv: List<List<Array<String>>>
        get() = contentCsv

    init{
        val content = listOf(91, 92, 93, 94)
        content.forEach {
            contentCsv.add(tc.csvContent(it, application))
        }
    }
}
