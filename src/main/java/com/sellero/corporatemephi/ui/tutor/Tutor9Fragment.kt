/*
 * Builds a screen of four collapsible tables filled with CSV rows from Tutor9ViewModel.
 * onCreateView inflates the layout and wires four buttons to show or hide their matching tables.
 * It then calls renderTable once per table with that table's row list. renderTable turns each CSV
 * row into a TableRow of TextViews styled after three header cells, so the cells line up under the
 * columns. Views are found by names built at run time, so the layout must define tablelayout1 to
 * tablelayout4, tutor_phones_button1 to tutor_phones_button4 and the three header cells.
 */
package com.sellero.corporatemephi.ui.tutor

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.sellero.corporatemephi.R

class Tutor9Fragment : Fragment() {

    private lateinit var viewModel: Tutor9ViewModel

    companion object {
        fun newInstance() = Tutor9Fragment()
    }
    /**
     * Does nothing when root is null, and a null row list adds no rows. The column counter u
     * restarts at 1 for each row, so any column after the third takes the third header's styling.
     */
    private fun renderTable (root: View?, csvContent: List<Array<String>>?, num:Int,  tc1: TextView, tc2: TextView, tc3: TextView) {
        if (root != null) {
            val context = root.context
            val layout: TableLayout = root.findViewById(resources.getIdentifier("tablelayout$num", "id", context.packageName))
            csvContent?.forEach {
                val row = TableRow(context)
                row.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT)
                var u = 1
                it.forEach {

                    val textView = TextView(context)
                    textView.text = SpannableString(it)

                    // Each cell copies its layout from the header cell of the same column
                    val base = when(u) {
                        1 -> tc1
                        2 -> tc2
                        else -> tc3
                    }
                    textView.layoutParams = base.layoutParams
                    textView.setPadding(base.paddingLeft, base.paddingTop, base.paddingRight, base.paddingBottom)

                    textView.width = base.width
                    textView.gravity = base.gravity
                    textView.setBackgroundResource(R.drawable.cell_shape)
                    u++
                    row.addView(textView)
                }
                layout.addView(row)
            }

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProviders.of(this).get(Tutor9ViewModel::class.java)

        val root = inflater.inflate(R.layout.tutor9_fragment, container, false)
        val context = root.context

        // Runs for i = 1 to 4. Each listener captures its own tl, so button n toggles only
        // tablelayoutn, and any state other than GONE, such as INVISIBLE, becomes GONE.
        var i = 1
        while(true) {
            val tl: TableLayout = root.findViewById(resources.getIdentifier("tablelayout$i", "id", context.packageName))
            val button: Button = root.findViewById(resources.getIdentifier("tutor_phones_button$i", "id", context.packageName))
            button.setOnClickListener {
                if (tl.visibility == View.GONE) {
                    tl.visibility = View.VISIBLE
                } else {
                    tl.visibility = View.GONE
                }
            }

            if (++i > 4) break
        }

        val t2rh2v1: TextView = root.findViewById(resources.getIdentifier("t2rh2v1", "id", context.packageName))
        val t2rh2v2: TextView = root.findViewById(resources.getIdentifier("t2rh2v2", "id", context.packageName))
        val t2rh2v3: TextView = root.findViewById(resources.getIdentifier("t2rh2v3", "id", context.packageName))

        // i goes from 1 to 4, passing csv[0] to csv[3] to tables 1 to 4. csv must hold at least
        // four lists, or the lookup throws IndexOutOfBoundsException.
        i = 0
        while (true) {
            i++
            renderTable(root, viewModel.csv[i - 1], i, t2rh2v1, t2rh2v2, t2rh2v3)
            if (i > 3) break
        }

        return root
    }

}
