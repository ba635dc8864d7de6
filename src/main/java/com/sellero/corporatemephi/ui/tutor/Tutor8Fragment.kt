/*
 * Builds a table at runtime from CSV rows held by Tutor8ViewModel. After inflating
 * tutor8_fragment, it adds one TableRow per row and one TextView per cell. Each cell copies layout
 * params, padding and gravity from header cell trh81v1 in the first column or trh81v2 in the
 * others. Cells after the first become clickable links through FirstContent.toText and
 * LinkMovementMethod.
 */
package com.sellero.corporatemephi.ui.tutor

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

class Tutor8Fragment : Fragment() {

    private lateinit var firstViewModel: Tutor8ViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        firstViewModel = ViewModelProviders.of(this).get(Tutor8ViewModel::class.java)
        val root = inflater.inflate(R.layout.tutor8_fragment, container, false)
        // The view model keeps the list across rotation, so every new view rebuilds the table from
        // the same rows.
        val csvArray = firstViewModel.csv

        // Inside let, it is the inflated root, and its context is used to create every new row and
        // cell.
        root?.let {
            val context = it.context
            val tableLayout: TableLayout = it.findViewById(R.id.tablelayout81)
            val tableLayoutHeader1: TextView = it.findViewById(R.id.trh81v1)
            val tableLayoutHeader2: TextView = it.findViewById(R.id.trh81v2)

            csvArray.let {
                for (arrayRow in it) {
                    val tableRow = TableRow(context)

                    tableRow.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT)
                    // Column counter, starting at 1 and reset for each row; it decides link
                    // formatting and which header supplies the styling.
                    var i = 1
                    for (cell in arrayRow) {
                        val tableRowLabel = TextView(context)
                        var fromHtml: SpannableString
                        var tableLayoutHeader = tableLayoutHeader1
                        // the first column is plain text, the others are shown as links
                        if (i != 1) {
                            // The raw cell text is both the link target and the shown text, so for
                            // a cell abc the markup is <a href = "abc">abc</a>.
                            val format = "<a href = \"$cell\">$cell</a>"
                            fromHtml = FirstContent.toText(format)
                            tableLayoutHeader = tableLayoutHeader2
                        } else {
                            fromHtml = SpannableString(cell)
                        }
                        tableRowLabel.text = fromHtml
                        // Set on every cell, including the plain first column, where there is no
                        // link for it to act on.
                        tableRowLabel.movementMethod = LinkMovementMethod.getInstance()
                        // The header's LayoutParams object itself is assigned, not a copy, so
                        // every cell in a column shares one params instance with its header.
                        tableRowLabel.layoutParams = tableLayoutHeader.layoutParams
                        tableRowLabel.setPadding(
                            tableLayoutHeader.paddingLeft,
                            tableLayoutHeader.paddingTop,
                            tableLayoutHeader.paddingRight,
                            tableLayoutHeader.paddingBottom
                        )
                        tableRowLabel.gravity = tableLayoutHeader.gravity
                        // Each cell gets its own background drawable instance from the same
                        // resource.
                        tableRowLabel.setBackgroundResource(R.drawable.cell_shape)

                        tableRow.addView(tableRowLabel)
                        // After the first cell, i is above 1, so all later cells in the row take
                        // the link branch.
                        i++
                    }
                    // Rows are added after whatever children tablelayout81 already has in the
                    // layout.
                    tableLayout.addView(tableRow)
                }
            }
        }

        return root
    }

}
