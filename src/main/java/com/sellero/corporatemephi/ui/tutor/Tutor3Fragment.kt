/*
 * Fills one table from CSV rows held by Tutor3ViewModel. onCreateView inflates the layout, then
 * creates one TableRow per CSV row, taking its layout params from the existing header row
 * tableRowH1. Each value becomes a TextView styled after one of the two header cells, trh1v1 or
 * trh1v2. The header cells act only as style templates, and their own text is left as it is.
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

class Tutor3Fragment : Fragment() {

    companion object {
        fun newInstance() = Tutor3Fragment()
    }

    private lateinit var viewModel: Tutor3ViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this).get(Tutor3ViewModel::class.java)
        var root = inflater.inflate(R.layout.tutor3_fragment, container, false)

        var csv = viewModel.getCsv()
        if (root != null) {
            var context = root.context
            var tableLayout = root.findViewById(R.id.tablelayout1) as TableLayout
            var tableTrh1v1 = root.findViewById(R.id.trh1v1) as TextView
            // table1Col and table2Col are aliases of the header cells; table2Col is reassigned for
            // each value to pick the template.
            var table1Col = tableTrh1v1
            var tableTrh1v2 = root.findViewById(R.id.trh1v2) as TextView
            var table2Col = tableTrh1v2

            // A null csv leaves the table with only what the layout itself declares.
            if (csv != null) {
                for (row in csv) {
                    var tableRow = TableRow(context)
                    // Every new row is given the header row's own layout params object, fetched
                    // again on each pass.
                    var params_row = root.findViewById<TableRow>(R.id.tableRowH1).getLayoutParams()
                    tableRow.layoutParams = params_row

                    for (col in row.withIndex()) {
                        var tableCol = TextView(context)
                        tableCol.setText(col.value)
                        // Columns 1, 3 and 4 take the first header cell's look
                        table2Col = if (col.index + 1 in arrayOf(1, 3, 4)) {
                            table1Col
                        } else {
                            tableTrh1v2
                        }

                        // Any column past the fourth falls to trh1v2, since only positions 1, 3
                        // and 4 are listed.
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

        return root
    }

}
