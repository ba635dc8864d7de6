/*
 * Builds a table at runtime from the CSV rows held by First7ViewModel, adding one TableRow per
 * record to tablelayout71. The header TextViews trh72v1 and trh72v2 act only as templates: their
 * layout params, padding and gravity are copied onto the generated cells. A record whose only
 * filled field is the first becomes one cell spanning four columns. Any other record gets one cell
 * per field, and its second field becomes a tappable phone link.
 */
package com.sellero.corporatemephi.ui.first

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.sellero.FirstContent
import com.sellero.corporatemephi.R

class First7Fragment : Fragment() {

    private lateinit var firstViewModel: First7ViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        firstViewModel = ViewModelProviders.of(this).get(First7ViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_first7, container, false)
        // The rows were loaded when the view model was created, so a recreated view reuses the
        // same list.
        val table = firstViewModel.getCsv()

        if (root != null) {
            val ctx = root.context
            val tl: TableLayout = root.findViewById(R.id.tablelayout71)
            val trh1: TextView = root.findViewById(R.id.trh72v1)
            val trh2: TextView = root.findViewById(R.id.trh72v2)
            if (table != null) {
                for (str in table) { // str is Array<String> (String[])
                    var trs = TableRow(ctx).apply {
                        layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT)
                    }
                    // Each record needs at least four fields, because indexes 1 to 3 are read
                    // here. A field holding only spaces counts as empty, since isBlank accepts
                    // whitespace.
                    if (str[1].isBlank() && str[2].isBlank() && str[3].isBlank()) {
                        // only the first column is filled: one cell spanning the whole row
                        var tv = TextView(ctx).apply {
                            text = str[0]
                            layoutParams = TableRow.LayoutParams(
                                    TableRow.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Spanning four columns lets the heading cell stretch across the
                                // whole table instead of filling only column one.
                                span = 4
                            }
                            setPadding(
                                    trh1.paddingLeft,
                                    trh1.paddingTop,
                                    trh1.paddingRight,
                                    trh1.paddingBottom
                            )
                            gravity = trh1.gravity
                            setBackgroundResource(R.drawable.cell_shape)
                        }
                        trs.addView(tv)
                    } else {
                        // regular row: one cell per column, the second one is a phone link
                        var j = 1
                        for (s: String in str) {
                            var tv = TextView(ctx).apply {
                                text = if (j == 2) {
                                    // Removes parentheses, hyphens and runs of whitespace before
                                    // the href is built. For example, "(495) 123-45-67" becomes
                                    // "4951234567", giving href "tel: +74951234567", while the
                                    // link text stays as written.
                                    val ph = """\(|\)|\s+|\-""".toRegex().replace(s, "")
                                    val htmlLink = """<a href = "tel: +7""" + ph + """">""" + s + "</a>"
                                    FirstContent.toText(htmlLink).also {
                                        // Without LinkMovementMethod the link would show but would
                                        // not react to taps.
                                        movementMethod = LinkMovementMethod.getInstance()
                                    }
                                } else {
                                    SpannableString(s)
                                }
                                val parent = if (j == 1) {
                                    trh1
                                } else {
                                    trh2
                                }
                                // Column-one cells copy trh1's layout params and spacing, and
                                // every later column copies trh2's, so changing those header cells
                                // in the layout restyles all generated cells.
                                layoutParams = parent.layoutParams
                                setPadding(
                                        parent.paddingLeft,
                                        parent.paddingTop,
                                        parent.paddingRight,
                                        parent.paddingBottom
                                )
                                gravity = parent.gravity
                                setBackgroundResource(R.drawable.cell_shape)
                            }
                            trs.addView(tv)
                            j++
                        }
                    }
                    tl.addView(trs)
                }
            }
        }
        return root
    }
}
