/*
 * Walks both guide menus page by page and compares each page with the assets it is built from.
 * HTML assets are stripped of tags, and CSV assets are read as rows. visit presses a menu button
 * by its resource name, waits for the destination, checks the page and presses back. Because visit
 * returns to the menu it started from, calls can be nested, as the tutor6 sub-menu shows. Native
 * graphics mode gives real text measurement, which the line-count and line-break checks depend on.
 */
package com.sellero.corporatemephi.ui

import android.os.Looper
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.opencsv.CSVReader
import com.sellero.AppTest
import com.sellero.MyApp
import com.sellero.corporatemephi.MainActivity
import com.sellero.corporatemephi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 15 and 16: the first-year and the tutors' guides, each page opened from its menu button. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuidesTest : AppTest() {
    /**
     * The asset is read whole as text, and the stream is closed by use.
     */
    private fun asset(name: String) = MyApp.instance.assets.open(name).reader().use { it.readText() }
    private fun csv(name: String): List<Array<String>> = CSVReader(asset(name).reader()).use { it.readAll() }
    /**
     * Everything between angle brackets is removed and the rest trimmed. The result must then
     * equal one TextView's whole trimmed text.
     */
    private fun html(name: String) = asset(name).replace(Regex("<[^>]*>"), "").trim()

    /**
     * The current page is the view of the nav host's primary navigation fragment, that is, the
     * screen on top of the back stack.
     */
    private fun MainActivity.page(): View = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * The view itself first, then its subtree depth first.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString().trim() }

    /** The links of a cell, spaces dropped: "tel:+74951234501". */
    private fun links(cell: View) = ((cell as TextView).text as Spanned).let { t ->
        t.getSpans(0, t.length, URLSpan::class.java).map { it.url.replace(" ", "") }
    }

    /** Presses [button] on the current screen, checks [dest] opened and [check]s it, then goes back. */
    private fun MainActivity.visit(button: String, dest: Int, check: (View) -> Unit) {
        // The starting destination is remembered, so the back press can be checked against it.
        val menu = destination()
        page().findViewById<Button>(resId(button)).performClick()
        waitFor { destination() == dest }
        check(page())
        onBackPressed()
        waitFor { destination() == menu }
    }

    private fun MainActivity.open(item: Int) {
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        waitFor { destination() == item }
    }

    /** The table's last rows show the CSV's; column [phone] links its phone numbers, column [link] its own text. */
    private fun assertTable(table: TableLayout, rows: List<Array<String>>, phone: Int? = null, link: Int? = null) {
        // Only the last rows are compared, so header rows above the data are skipped. The size
        // check fails if the table has fewer rows than the CSV.
        val shown = (0 until table.childCount).map { table.getChildAt(it) as TableRow }.takeLast(rows.size)
        assertEquals(rows.size, shown.size)
        rows.zip(shown).forEach { (row, tr) ->
            assertEquals(row[0], (tr.getChildAt(0) as TextView).text.toString())
            // The cell's digits are cut into ten-digit chunks, each prefixed with "tel:+7". A cell
            // with two ten-digit numbers gives 20 digits, two chunks and two expected links.
            if (phone != null) assertEquals(row[phone].filter(Char::isDigit).chunked(10).map { "tel:+7$it" }, links(tr.getChildAt(phone)))
            if (link != null) assertEquals(listOf(row[link]), links(tr.getChildAt(link)))
        }
    }

    /**
     * Each asset's text must equal the text of some single view on the page; being contained in
     * one is not enough.
     */
    private fun assertText(page: View, vararg assets: String) = assets.forEach { assertTrue(it, html(it) in texts(page)) }

    @Test
    fun firstYearGuidePages() {
        val activity = startMain()
        // open waits for the menu destination, so visit below records the menu as the place to
        // return to.
        activity.open(R.id.nav_first_menu)
        val textPages = mapOf(2 to R.id.nav_first2, 3 to R.id.nav_first3, 4 to R.id.nav_first4, 5 to R.id.nav_first5,
            6 to R.id.nav_first6, 9 to R.id.nav_first9, 10 to R.id.nav_first10)
        // The first page is made of three assets.
        activity.visit("button_first1", R.id.nav_first1) { assertText(it, "first/11.html", "first/12.html", "first/13.html") }
        textPages.forEach { (n, dest) ->
            activity.visit("button_first$n", dest) {
                assertText(it, "first/$n.html")
                // First10's links respond to taps.
                if (n == 10) assertTrue(it.findViewById<TextView>(R.id.text_first).movementMethod is LinkMovementMethod)
            }
        }
        activity.visit("button_first7", R.id.nav_first7) { page ->
            val rows = csv("first/7.csv")
            val table = page.findViewById<TableLayout>(R.id.tablelayout71)
            // Table 7 has two rows above its data rows, so data row i sits at child 2 + i.
            assertEquals(2 + rows.size, table.childCount)
            rows.forEachIndexed { i, row ->
                val tr = table.getChildAt(2 + i) as TableRow
                assertEquals(row[0], (tr.getChildAt(0) as TextView).text.toString())
                // A row with a blank second column is one cell spanning all four columns.
                if (row[1].isBlank()) {
                    assertEquals(1, tr.childCount)
                    assertEquals(4, (tr.getChildAt(0).layoutParams as TableRow.LayoutParams).span)
                } else {
                    assertEquals(row.toList(), (0 until tr.childCount).map { (tr.getChildAt(it) as TextView).text.toString() })
                    // Otherwise every column matches the CSV, and the second column links its
                    // single number.
                    assertEquals(listOf("tel:+7" + row[1].filter(Char::isDigit)), links(tr.getChildAt(1)))
                }
            }
        }
        activity.visit("button_first8", R.id.nav_first8) {
            assertTable(it.findViewById(R.id.tablelayout81), csv("first/8.csv"), link = 1)
        }
    }

    @Test
    fun tutorsGuidePages() {
        val activity = startMain()
        activity.open(R.id.nav_tutor_menu)
        // The first tutor button opens the same destination as the first-year guide's first page.
        activity.visit("button_tutor1", R.id.nav_first1) { assertText(it, "first/11.html") }
        activity.visit("button_tutor2", R.id.nav_tutor2) {
            assertTable(it.findViewById(R.id.tablelayout1), csv("tutor/21.csv"))
            assertTable(it.findViewById(R.id.tablelayout2), csv("tutor/22.csv"))
        }
        activity.visit("button_tutor3", R.id.nav_tutor3) { page ->
            val table = page.findViewById<TableLayout>(R.id.tablelayout1)
            assertTable(table, csv("tutor/31.csv"))
            // The points, the ECTS letters and the credit stand whole on one line; the rest wraps.
            val short = (0 until table.childCount).flatMap { r -> listOf(0, 2, 3).map { (table.getChildAt(r) as TableRow).getChildAt(it) as TextView } }
            // distinct collapses the line counts, so this holds only if every such cell fits on
            // exactly one line.
            assertEquals(listOf(1), short.map { it.lineCount }.distinct())
        }
        activity.visit("button_tutor4", R.id.nav_tutor4) { page ->
            listOf(41, 42, 43, 44, 45, 46, 47, 48, 49, 410, 411, 412, 413, 414, 415, 416, 417).forEachIndexed { i, n ->
                val table = page.findViewById<TableLayout>(resId("tablelayout${i + 1}"))
                // Each table starts hidden and is shown only by its own button.
                assertEquals(View.GONE, table.visibility)
                page.findViewById<Button>(resId("tutor_phones_button${i + 1}")).performClick()
                assertEquals(View.VISIBLE, table.visibility)
                assertTable(table, csv("tutor/$n.csv"), phone = 1)
                // Idling the main looper lays out the newly shown table, so the cells' text
                // layouts below exist.
                shadowOf(Looper.getMainLooper()).idle()
                // Words stand whole: "Международный отдел" wraps at its space.
                (table.getChildAt(table.childCount - 1) as TableRow).let { tr -> (0 until tr.childCount).map { tr.getChildAt(it) as TextView } }
                    .forEach { cell -> cell.layout.let { l -> (0 until l.lineCount - 1).forEach { assertTrue(cell.text.toString(), cell.text[l.getLineEnd(it) - 1].isWhitespace()) } } }
            }
        }
        activity.visit("button_tutor5", R.id.nav_tutor5) {
            assertText(it, "tutor/5.html")
            assertTrue(it.findViewById<TextView>(R.id.text_first).movementMethod is LinkMovementMethod)
        }
        activity.visit("button_tutor6", R.id.nav_tutor6) {
            (1..10).forEach { n -> activity.visit("button_tutor6$n", resId("nav_tutor6$n")) { assertText(it, "tutor/6$n.html") } }
        }
        activity.visit("button_tutor7", R.id.nav_tutor7) { assertText(it, "tutor/7.html") }
        activity.visit("button_tutor8", R.id.tutor8Fragment) { assertTable(it.findViewById(R.id.tablelayout81), csv("tutor/8.csv"), link = 1) }
        // Unlike the tutor4 tables, these are not checked as hidden before their buttons are
        // pressed.
        activity.visit("button_tutor9", R.id.tutor9Fragment) { page ->
            (1..4).forEach { n ->
                page.findViewById<Button>(resId("tutor_phones_button$n")).performClick()
                val table = page.findViewById<TableLayout>(resId("tablelayout$n"))
                assertEquals(View.VISIBLE, table.visibility)
                assertTable(table, csv("tutor/9$n.csv"))
            }
        }
    }

    /**
     * The id is looked up by name at run time, so names built from numbers can be used. An unknown
     * name gives 0.
     */
    private fun resId(name: String) = MyApp.instance.resources.getIdentifier(name, "id", MyApp.instance.packageName)
}
