/*
 * Binds a list of Mark items to card rows in a RecyclerView, one row per element in list order.
 * Each holder looks up its text views once and keeps the name view's layout colours, so a reused
 * row can get them back. onBindViewHolder picks one of two row shapes for each Mark: a name-only
 * row in the given colour, or a full row with mark, pass date and group.
 */
package com.sellero.corporatemephi.ui.marks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.sellero.corporatemephi.R

class MarksAdapter(private val elements: ArrayList<Mark>) : RecyclerView.Adapter<MarksAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val markName: TextView = itemView.findViewById(R.id.mark_name)
        internal val markText: TextView = itemView.findViewById(R.id.mark)
        internal val passDate: TextView = itemView.findViewById(R.id.pass_date)
        internal val group: TextView = itemView.findViewById(R.id.group)
        internal var isElective: TextView = itemView.findViewById(R.id.is_elective)
        // The layout's own name colour, given back to a reused row.
        internal val nameColors = markName.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The cast to CardView only checks the layout's root type; the holder accepts any View.
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.mark_row, parent, false) as CardView

        return MyViewHolder(rowView)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    /**
     * Both branches set colour and visibility, because a reused holder keeps whatever the previous
     * Mark left; without the resets in the else branch, details hidden for one row would stay
     * hidden on later ones.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mark = elements[position]
        holder.markName.text = mark.course
        if (mark.elective) {
            holder.isElective.visibility = View.VISIBLE
        } else holder.isElective.visibility = View.GONE
        // A text color marks a row that shows only the course name
        if (mark.textColor != null) {
            holder.markName.setTextColor(mark.textColor)
            holder.markText.visibility = View.GONE
            holder.passDate.visibility = View.GONE
            holder.group.visibility = View.GONE
        }
        else {
            holder.markName.setTextColor(holder.nameColors)
            holder.markText.visibility = View.VISIBLE
            holder.passDate.visibility = View.VISIBLE
            holder.group.visibility = View.VISIBLE
            // The mark and its letter are joined by a space, so "5" and "A" show as "5 A".
            holder.markText.text = mark.mark + " " + mark.markLetter
            holder.passDate.text = mark.passDate
            holder.group.text = mark.group
        }
    }
}
