/*
 * Builds a screen of 17 collapsible tables of contact rows. onCreateView wires each button
 * tutor_phones_buttonN to show or hide tablelayoutN, then fills every table from the view model's
 * csv list with renderTable. All 17 tables borrow their cell styling from the four header cells of
 * table 2. Values in the second column become tappable tel: links.
 */
package com.sellero.corporatemephi.ui.tutor

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.sellero.TutorContent
import com.sellero.corporatemephi.R

class Tutor4Fragment : Fragment() {

    companion object {
        fun newInstance() = Tutor4Fragment()
    }

    private lateinit var viewModel: Tutor4ViewModel

    /**
     * The four header cells are passed in rather than looked up per table, so the caller decides
     * which headers style all tables; only the table itself is found by name, as tablelayout plus
     * num. A null root or csvContent adds no rows.
     */
    private fun renderTable(
        root: View?, csvContent: List<Array<String>>?, num: Int,
        tableTrh2v1: TextView,
        tableTrh2v2: TextView,
        tableTrh2v3: TextView,
        tableTrh2v4: TextView
    ) {
        if (root != null) {
            var context = root.context
            var tableLayout =
                root.findViewById(resources.getIdentifier("tablelayout" + num.toString(), "id", context.getPackageName())) as TableLayout
            if (csvContent != null) {
                for (row in csvContent) {
                    var tableRow = TableRow(context)
                    var params_row = TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT
                    )
                    tableRow.layoutParams = params_row
                    for (col in row.withIndex()) {
                        var tableCol = TextView(context)

                        var colValue: CharSequence
                        // Only the second column is treated as phone text; all other values are
                        // shown as plain spans.
                        if (col.index + 1 != 2) {
                            colValue = SpannableString(col.value)
                        } else {
                            // Strip the phone formatting and turn one or two 10-digit numbers into tel: links
                            var colPhone = col.value.replace("\\(|\\)|\\s+|\\-".toRegex(), "")
                            // Example: "(111) 222-33-44" strips to "1112223344", which is ten
                            // digits, so it becomes one anchor whose href is tel: +7 followed by
                            // those digits and whose visible text is the original value.
                            if (colPhone.length == 10) {
                                colPhone = "<a href = \"tel: +7" + colPhone + "\">" + col.value + "</a>"
                            } else if (colPhone.length == 20) {
                                // Twenty digits are read as two ten-digit numbers; each half is
                                // reformatted as (XXX) XXX-XX-XX for display and linked
                                // separately, with a newline joining the two anchors.
                                var colPhone1 = colPhone.substring(0, 10)
                                var colPhone2 = colPhone.substring(10, 20)
                                var colPhoneView1 = "(" + colPhone1.substring(0, 3) + ") " +
                                        colPhone1.substring(3, 6) + "-" + colPhone1.substring(6, 8) + "-" +
                                        colPhone1.substring(8, 10)
                                var colPhoneView2 = "(" + colPhone2.substring(0, 3) + ") " +
                                        colPhone2.substring(3, 6) + "-" + colPhone2.substring(6, 8) + "-" +
                                        colPhone2.substring(8, 10)
                                colPhone = "<a href = \"tel: +7" + colPhone1 + "\">" + colPhoneView1 + "</a>" +
                                        "\n<a href = \"tel: +7" + colPhone2 + "\">" + colPhoneView2 + "</a>"
                            }
                            // Any other digit count skips the link markup, so toText receives the
                            // value with brackets, spaces and hyphens removed and no anchor.
                            colValue = TutorContent.toText(colPhone)
                            // LinkMovementMethod is what makes the links in this cell respond to
                            // taps.
                            tableCol.setMovementMethod(LinkMovementMethod.getInstance())
                        }
                        tableCol.setText(colValue)

                        // Positions 1 to 3 each take their own header cell; the fourth and any
                        // later value all take the fourth header's look.
                        var table2Col = when (col.index + 1) {
                            1 -> tableTrh2v1
                            2 -> tableTrh2v2
                            3 -> tableTrh2v3
                            else -> tableTrh2v4
                        }
                        tableCol.layoutParams = table2Col.getLayoutParams()

                        tableCol.setPadding(
                            table2Col.getPaddingLeft(),
                            table2Col.getPaddingTop(),
                            table2Col.getPaddingRight(),
                            table2Col.getPaddingBottom()
                        )
                        // Unlike the other tutor tables, the width is copied too, so columns match
                        // the header widths.
                        tableCol.width = table2Col.width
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
        viewModel = ViewModelProviders.of(this).get(Tutor4ViewModel::class.java)
        var root = inflater.inflate(R.layout.tutor4_fragment, container, false)
        var context = root.context

        // The loop runs i from 1 to 17; each button gets a listener that flips its own table
        // between GONE and VISIBLE, capturing that pass's tableLayout.
        var i = 1
        while (true) {
            var tableLayout =
                root.findViewById(resources.getIdentifier("tablelayout" + i.toString(), "id", context.getPackageName())) as TableLayout
            var tutorPhoneButton =
                root.findViewById(resources.getIdentifier("tutor_phones_button" + i.toString(), "id", context.getPackageName())) as Button
            tutorPhoneButton.setOnClickListener {
                if (tableLayout.visibility == View.GONE) {
                    tableLayout.visibility = View.VISIBLE
                } else {
                    tableLayout.visibility = View.GONE
                }
            }
            // After the 17th button is wired, i becomes 18 and the rendering block runs once
            // before the outer loop exits.
            i++
            if (i > 17) {
                // Header cells come from table 2 only, so its ids t2rh2v1 to t2rh2v4 must exist in
                // the layout.
                var tableTrh2v1 =
                    root.findViewById(resources.getIdentifier("t2rh2v1", "id", context.getPackageName())) as TextView
                var tableTrh2v2 =
                    root.findViewById(resources.getIdentifier("t2rh2v2", "id", context.getPackageName())) as TextView
                var tableTrh2v3 =
                    root.findViewById(resources.getIdentifier("t2rh2v3", "id", context.getPackageName())) as TextView
                var tableTrh2v4 =
                    root.findViewById(resources.getIdentifier("t2rh2v4", "id", context.getPackageName())) as TextView
                var j = 0
                while (true) {
                    // csv must hold at least 17 entries. Entry j fills tablelayout(j + 1), so
                    // j = 0 to 16 covers tables 1 to 17.
                    renderTable(root, viewModel.csv[j], j + 1, tableTrh2v1, tableTrh2v2, tableTrh2v3, tableTrh2v4)
                    j++
                    if (j > 16) {
                        break
                    }
                }
                break
            }
        }

        return root
    }

}
