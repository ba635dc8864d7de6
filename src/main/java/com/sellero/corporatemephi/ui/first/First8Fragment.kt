/*
 * Fills tablelayout81 with rows built from First8ViewModel's CSV, one TableRow per record and one
 * TextView per field. The first field stays plain text, and every later field becomes an HTML link
 * whose target and visible text are both that field. The header cells trh81v1 and trh81v2 serve
 * only as style templates, the first for column one and the second for the others.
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

class First8Fragment : Fragment() {

    private lateinit var firstViewModel: First8ViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        firstViewModel = ViewModelProviders.of(this).get(First8ViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_first8, container, false)
        val table = firstViewModel.getCsv()

        if (root != null) {
            val ctx = root.context
            val tl: TableLayout = root.findViewById(R.id.tablelayout81)
            val trh1: TextView = root.findViewById(R.id.trh81v1)
            val trh2: TextView = root.findViewById(R.id.trh81v2)
            if (table != null) {
                for (str in table) { // str is Array<String> (String[])
                    val trs = TableRow(ctx).apply {
                        layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT)
                    }

                    // j is the 1-based column index. Every record yields exactly one cell per
                    // field, however many fields it has, and no heading rows span columns.
                    var j = 1
                    for (s: String in str) {
                        val tv = TextView(ctx).apply {
                            text = if (j == 1) {
                                SpannableString(s)
                            } else {
                                // For a field value s the markup is <a href = "s">s</a>, so the
                                // cell shows the raw value as its own link target.
                                val htmlLink = """<a href = "$s">$s</a>"""
                                FirstContent.toText(htmlLink)
                            }
                            // Set on every cell, including the plain first-column ones, so the
                            // links from column two onward respond to taps.
                            movementMethod = LinkMovementMethod.getInstance()
                             val parent = if (j == 1) {
                                 trh1
                             } else {
                                 trh2
                             }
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
                    tl.addView(trs)
                }
            }
        }
        return root
    }
}
