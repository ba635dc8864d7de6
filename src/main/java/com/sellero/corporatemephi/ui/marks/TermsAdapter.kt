/*
 * Shows each Term as a header above its own nested list of marks, in the order of the given list.
 * Binding sets the header text, makes the nested list visible, adds a tap toggle to the header,
 * and gives the nested RecyclerView a new MarksAdapter and layout manager for that term.
 */
package com.sellero.corporatemephi.ui.marks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellero.corporatemephi.R

class TermsAdapter(private val elements: ArrayList<Term>) : RecyclerView.Adapter<TermsAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val termText: TextView = itemView.findViewById(R.id.term_text)
        internal val marksRecycler: RecyclerView = itemView.findViewById(R.id.marks)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.term_row, parent, false) as ConstraintLayout

        return MyViewHolder(rowView)
    }

    override fun getItemCount() = elements.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val term = elements[position]
        holder.termText.text = term.termText
        // Each term opens with its marks shown, as the layout has it, whatever a reused row showed.
        holder.marksRecycler.visibility = View.VISIBLE

        // Tapping the term header toggles its list of marks
        holder.termText.setOnClickListener {
            // Visibility is read when the tap happens, so the toggle follows the row's current
            // state; the next bind replaces this listener.
            if (holder.marksRecycler.visibility == View.GONE) {
                holder.marksRecycler.visibility = View.VISIBLE
            }
            else {
                holder.marksRecycler.visibility = View.GONE
            }
        }

        // A new adapter and layout manager are made on every bind, so a reused row never shows the
        // previous term's marks.
        holder.marksRecycler.adapter = MarksAdapter(term.marks)
        holder.marksRecycler.layoutManager = LinearLayoutManager(holder.marksRecycler.context, RecyclerView.VERTICAL, false)
    }
}
