/*
 * Builds two tables at runtime from CSV rows loaded by Tutor2ViewModel. onCreateView inflates the
 * layout and calls renderTable once per table number. For each table, renderTable finds the table
 * and its two header template cells by generated resource names, then appends one TableRow per CSV
 * row. Each new cell copies layout params, padding and gravity from a header cell, so data rows
 * line up with the headers.
 */
package com.sellero.corporatemephi.ui.tutor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.sellero.corporatemephi.R

class Tutor2Fragment : Fragment() {

    companion object {
        fun newInstance() = Tutor2Fragment()
    }

    private lateinit var viewModel: Tutor2ViewModel

    /**
     * Looks up views by names built from num: for num = 2 the inflated layout needs ids
     * tablelayout2, t2rh2v1 and t2rh2v2. A null root or null csvContent adds nothing, and an empty
     * row gives an empty TableRow.
     */
    private fun renderTable(root: View?, csvContent: List<Array<String>>?, num: Int) {
        if (root != null) {
            var context = root.context
            var tableLayout =
                root.findViewById(resources.getIdentifier("tablelayout" + num.toString(), "id", context.getPackageName())) as TableLayout
            var tableTrh2v1 =
                root.findViewById(resources.getIdentifier("t" + num.toString() + "rh2v1", "id", context.getPackageName())) as TextView
            var tableTrh2v2 =
                root.findViewById(resources.getIdentifier("t" + num.toString() + "rh2v2", "id", context.getPackageName())) as TextView
            if (csvContent != null) {
                for (row in csvContent) {
                    var tableRow = TableRow(context)
                    var params_row = TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT
                    )
                    tableRow.layoutParams = params_row
                    for (col in row.withIndex()) {
                        var tableCol = TextView(context)
                        tableCol.setText(col.value)
                        // Only the first column (index 0) takes the v1 header's look; every later
                        // column, however many there are, takes v2's.
                        var table2Col = if (col.index == 0) {
                            tableTrh2v1
                        } else {
                            tableTrh2v2
                        }
                        tableCol.layoutParams = table2Col.getLayoutParams()
                        tableCol.setPadding(
                            table2Col.getPaddingLeft(),
                            table2Col.getPaddingTop(),
                            table2Col.getPaddingRight(),
                            table2Col.getPaddingBottom()
                        )
                        tableCol.gravity = table2Col.gravity
                        tableCol.setBackgroundResource(R.drawable.cell_shape)
                        tableRow.addView(tableCol)
                    }
                    tableLayout.addView(tableRow)
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this).get(Tutor2ViewModel::class.java)
        var root = inflater.inflate(R.layout.tutor2_fragment, container, false)
        // Table 1 gets the first CSV and table 2 the second; rows go into the freshly inflated
        // layout each time the view is created.
        renderTable(root, viewModel.getCsv1(), 1)
        renderTable(root, viewModel.getCsv2(), 2)
        return root
    }

}
