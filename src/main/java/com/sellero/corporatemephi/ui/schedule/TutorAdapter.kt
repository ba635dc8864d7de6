/*
 * Fills a list with one row per Tutor, inflated from lesson_tutors, showing the tutor's name and
 * up to three link icons. Binding stores each non-blank link in its icon's tag and shows the icon,
 * so the URL travels with the view. The isPassed flag, fixed for the whole adapter, dims every
 * name to half opacity.
 */
package com.sellero.corporatemephi.ui.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellero.corporatemephi.R

/**
 * Адаптер для отображения преподавателей на экране пары
 *
 * @param elements список преподавателей
 * @param isPassed была ли уже пара (регулирует затемнение)
 */
class TutorAdapter(private val elements: ArrayList<Tutor>, private val isPassed: Boolean) :
    RecyclerView.Adapter<TutorAdapter.MyViewHolder>() {

    /**
     * Looks up the four child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var name: TextView = view.findViewById(R.id.name)
        internal var firstLink: ImageView = view.findViewById(R.id.first_link)
        internal var secondLink: ImageView = view.findViewById(R.id.second_link)
        internal var elearnLink: ImageView = view.findViewById(R.id.elearn_link)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The cast requires the root of lesson_tutors to be a LinearLayout; attachToRoot is false
        // because the recycler adds the row itself.
        val linearLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.lesson_tutors, parent, false) as LinearLayout
        return MyViewHolder(linearLayout)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // No else branch is needed: isPassed is the same for every row, so a reused row already
        // has the right alpha.
        if (isPassed)
            holder.name.alpha = 0.5f
        val element: Tutor = elements[position]
        holder.name.text = element.name
        // A blank link hides its icon, which a reused row may have shown.
        if (element.firstLink.isNotBlank()) {
            holder.firstLink.tag = element.firstLink
            holder.firstLink.visibility = View.VISIBLE
        } else holder.firstLink.visibility = View.GONE
        if (element.secondLink.isNotBlank()) {
            holder.secondLink.tag = element.secondLink
            holder.secondLink.visibility = View.VISIBLE
        } else holder.secondLink.visibility = View.GONE
        if (element.elearnLink.isNotBlank()) {
            holder.elearnLink.tag = element.elearnLink
            holder.elearnLink.visibility = View.VISIBLE
        } else holder.elearnLink.visibility = View.GONE
    }
}
