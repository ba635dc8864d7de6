/*
 * Binds each LessonRow of one lesson slot to a row view, showing the type badge, title, room,
 * nested tutor list, groups and comment. ScheduleDayAdapter creates one per slot and passes
 * isPassed, which dims the views and is handed on to TutorAdapter. The badge colour comes from
 * typeColor. Since RecyclerView reuses holders, the room styling and title size are put back from
 * the layout values cached in the holder when a row doesn't need special styling.
 */
package com.sellero.corporatemephi.ui.schedule

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sellero.corporatemephi.R

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class LessonAdapter(private val elements: ArrayList<LessonRow>, private val isPassed: Boolean) : RecyclerView.Adapter<LessonAdapter.MyViewHolder>() {

    /**
     * Looks up the row's views once per inflated row, so binding only sets their content.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var lessonType = itemView.findViewById(R.id.lesson_type) as TextView
        internal var lessonTitle = itemView.findViewById(R.id.lesson_title) as TextView
        internal var lessonTutor = itemView.findViewById(R.id.tutors_recycler) as RecyclerView
        internal var lessonRoom = itemView.findViewById(R.id.lesson_room) as TextView
        internal var groups = itemView.findViewById(R.id.groups) as TextView
        internal var comment = itemView.findViewById(R.id.comment) as TextView
        // The layout's own room colours and title size, given back to a reused row.
        internal val roomColors = lessonRoom.textColors
        internal val titleSize = lessonTitle.textSize
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflates lesson_element_row with the parent's layout params but unattached; the cast
        // needs the layout's root to be a LinearLayout.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.lesson_element_row, parent, false) as LinearLayout
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val element = elements[position]

        // Past days draw their text at half opacity.
        if (isPassed){
            holder.lessonType.alpha = 0.5f
            holder.lessonTitle.alpha = 0.5f
            holder.lessonRoom.alpha = 0.5f
            holder.groups.alpha = 0.5f
            holder.comment.alpha = 0.5f
        }

        // Type is upper-cased for display; typeColor upper-cases it again for matching.
        holder.lessonType.text = element.type.toUpperCase()
        // The colour lookup runs on a new single-thread executor, but get() blocks until it
        // returns, so binding still finishes synchronously; shutdown then lets that thread end.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val futureResult: Future<String> = executor.submit(
            Callable {
                typeColor(element)
            }
        )

        val color = futureResult.get()
        executor.shutdown()


        // Every colour, the fallback included, fills the badge and tints the title, so a reused
        // row keeps no earlier lesson's colour.
        holder.lessonType.setBackgroundColor(Color.parseColor(color))
        holder.lessonTitle.text = element.title
        holder.lessonTitle.setTextColor(Color.parseColor(color))
        holder.lessonRoom.text = element.room


        // The nested tutor list gets a fresh layout manager and TutorAdapter on every bind, and
        // layout suppression set on it. An empty tutor list hides the view entirely.
        if (element.tutor.size > 0) {
            holder.lessonTutor.visibility = View.VISIBLE
            holder.lessonTutor.suppressLayout(true)
            holder.lessonTutor.adapter = TutorAdapter(element.tutor, isPassed)
            holder.lessonTutor.layoutManager = LinearLayoutManager(
                holder.lessonTutor.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        } else {
            holder.lessonTutor.visibility = View.GONE
        }

        // The "ДОТ" room gets a filled purple badge with white text; any other room clears the
        // background and restores the cached colours, undoing that badge on a reused row.
        if (element.room == "ДОТ") {
            holder.lessonRoom.setBackgroundColor(Color.parseColor("#AB47BC"))
            holder.lessonRoom.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.lessonRoom.background = null
            holder.lessonRoom.setTextColor(holder.roomColors)
        }

        // Only when both are exactly empty are groups and comment hidden and the title plain at
        // 17sp. Otherwise groups always shows with a bold title at the layout size, and comment
        // shows only if not blank: groups "" with comment "  " shows an empty groups line and no
        // comment.
        if (element.groups == "" && element.comment == "") {
            holder.groups.visibility = View.GONE
            holder.comment.visibility = View.GONE
            holder.lessonTitle.setTypeface(Typeface.DEFAULT)
            holder.lessonTitle.textSize = 17f
        } else {
            holder.groups.visibility = View.VISIBLE
            holder.lessonTitle.setTypeface(Typeface.DEFAULT_BOLD)
            // titleSize is in pixels, so it goes back with COMPLEX_UNIT_PX; the plain textSize
            // setter would read it as sp.
            holder.lessonTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.titleSize)
            holder.groups.text = element.groups
            if (element.comment.isNotBlank()) {
                holder.comment.visibility = View.VISIBLE
                holder.comment.text = element.comment
            } else {
                holder.comment.visibility = View.GONE
            }
        }

    }

    // Colour for the lesson type badge; "#546E7A" is the default for unknown types
    private fun typeColor(element: LessonRow): String {
        
        // Matching the upper-cased type gives "лек" and "ЛЕК" the same colour; an empty type falls
        // to else.
        return when(element.type.toUpperCase()) {
            "ПР" -> "#C2185B"
            "ЛЕК" -> "#1B5E20"
            "ЛАБ" -> "#283593"
            "ЗАЧ" -> "#311b92"
            "АТТ" -> "#1b5e20"
            "ДОТ" -> "#AB47BC"
            "ЭКЗ" -> "#b71c1c"
            else -> "#546E7A"
        }
    }
}
