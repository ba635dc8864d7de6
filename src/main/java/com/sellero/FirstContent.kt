/*
 * Reads a guide's sections from the app's assets: for section n, "n.html" is read whole and then
 * turned into styled text with working links, and "n.csv" is parsed into rows. Each read opens and
 * closes its own asset stream. With no Application passed it falls back to MyApp.instance, so such
 * calls work only after MyApp.onCreate has run.
 */
package com.sellero

import android.app.Application
import android.text.SpannableString
import androidx.core.text.HtmlCompat
import com.opencsv.CSVReader
import java.io.InputStreamReader

/**
 * A guide whose sections lie in the app's assets under [folder]: section n is "n.html" for a text
 * page and "n.csv" for a table page.
 */
abstract class GuideContent(private val folder: String) {

    /** Section n's HTML, read from the assets of [app], or of MyApp.instance when none is given. */
    fun htmlText(n: Int, app: Application? = null): String {
        // use closes the reader and asset stream even if reading fails; a missing n.html throws an
        // IOException from open.
        return (app ?: MyApp.instance).assets.open("$folder/$n.html").bufferedReader().use { it.readText() }
    }

    /** The HTML as styled text; its <a href> links stay as URLSpans for a LinkMovementMethod. */
    fun toText(html: String): SpannableString {
        return SpannableString(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
    }

    /**
     * Section n's CSV rows, one String array per row. The return type is left to readAll()'s Java
     * type, so callers may hold it as List or MutableList, with nullable elements or not.
     */
    fun csvContent(n: Int, app: Application? = null) =
        CSVReader(InputStreamReader((app ?: MyApp.instance).assets.open("$folder/$n.csv"), Charsets.UTF_8)).use {
            it.readAll()
        }
}

/** The first-year students' guide, in assets/first. */
object FirstContent : GuideContent("first")
