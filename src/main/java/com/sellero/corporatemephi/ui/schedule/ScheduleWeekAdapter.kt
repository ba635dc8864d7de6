/*
 * Shows a week of schedule days as cards in a RecyclerView, each card holding a nested list of
 * lessons. Binding reads the day for a position and works out, off the main thread, whether its
 * date is already past. It then switches to the main thread to colour the header and build the
 * inner lessons adapter. Each holder records the position it was last bound to, so a late result
 * for a recycled card is dropped. The animation helpers share the mutable DURATION field, so the
 * value one of them sees depends on which of them ran before it.
 */
package com.sellero.corporatemephi.ui.schedule

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

import com.sellero.corporatemephi.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ScheduleWeekAdapter(private val days: SparseArray<Day>) :
    RecyclerView.Adapter<ScheduleWeekAdapter.MyViewHolder>() {

    private var mRecyclerView: RecyclerView? = null
    private val on_attach = true
    /**
     * Written by setAnimation (200) and fromLeftToRight (150), while fromRightToLeft only reads
     * it, so its delays use whichever value was last written, or 500 if neither has run.
     */
    var DURATION = 500L
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.week_schedule, parent, false) as CardView

        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        return days.size()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.recycler_animation)
        // Recorded before the background work starts, so the main-thread block can compare it with
        // the position it captured and skip a holder that has since been rebound.
        holder.boundPosition = position

        GlobalScope.launch(Dispatchers.Default) {
            // Days are looked up by key position + 1, so the keys are expected to run from 1 to
            // days.size(). The title's second space-separated word must be a date in dd.MM.yyyy
            // form, since that word alone is handed to checkPastDay.
            val day = days[position + 1]
            val isPastDay = GlobalScope.async{
                checkPastDay(day.title.split(" ")[1])
            }.await()
            // A past day's header is greyed, any other gets the layout's colour back, and the same
            // flag is passed to the lesson list. A holder rebound since to another day is left alone.
            GlobalScope.launch(Dispatchers.Main) {
                if (holder.boundPosition != position) return@launch
                if (isPastDay)
                    holder.title.setTextColor(ContextCompat.getColor(holder.title.context, R.color.greyWeekDayHeader))
                else holder.title.setTextColor(holder.titleColors)
                holder.title.text = day.title
                holder.lessons.suppressLayout(true)
                holder.lessons.adapter = ScheduleDayAdapter(day.lessons, isPastDay)
                holder.lessons.layoutManager =
                    LinearLayoutManager(holder.lessons.context, RecyclerView.VERTICAL, false)
            }
        }

    }

    // Fade-in animation; the start delay grows with the item position
    private fun setAnimation(itemView: View, position: Int) {
        DURATION = 200L
        // With on_attach true, position 2 gives counter 3 and a start delay of 3 * 200 / 3 = 200
        // ms, so each card starts about 66 ms after the one above it.
        val newPosition = if (on_attach) position else -1
        val isNotFirstItem = newPosition == -1
        val counter = newPosition + 1
        itemView.alpha = 0f
        val animatorSet = AnimatorSet()
        val animator = ObjectAnimator.ofFloat(itemView, "alpha", 0f, 0.5f, 1f)
        ObjectAnimator.ofFloat(itemView, "alpha", 0f).start()
        animator.startDelay = if (isNotFirstItem) DURATION / 2 else counter * DURATION / 3
        animator.duration = 500
        animatorSet.play(animator)
        animator.start()
    }


    private fun fromLeftToRight(itemView: View, position: Int) {
        DURATION = 150L
        val newPosition = if (on_attach) position else -1
        val isNotFirstItem = newPosition == -1
        val counter = newPosition + 1
        // Each card starts 400 px to the left and transparent. With DURATION 150, position 1 waits
        // 2 * 150 = 300 ms and then slides for 150 ms, while the alpha animator runs with no
        // delay.
        itemView.translationX = -400f
        itemView.alpha = 0f
        val animatorSet = AnimatorSet()
        val animatorTranslateX =
            ObjectAnimator.ofFloat(itemView, "translationX", -400f, 0f)
        val animatorAlpha = ObjectAnimator.ofFloat(itemView, "alpha", 1f)
        ObjectAnimator.ofFloat(itemView, "alpha", 0f).start()
        animatorTranslateX.startDelay = if (isNotFirstItem) DURATION else counter * DURATION
        animatorTranslateX.duration = if (isNotFirstItem) 2 * DURATION else DURATION
        animatorSet.playTogether(animatorTranslateX, animatorAlpha)
        animatorSet.start()
    }


    private fun fromRightToLeft(itemView: View, position: Int) {
        val newPosition = if (on_attach) position else -1
        val isNotFirstItem = newPosition == -1
        val counter = newPosition + 1
        // The start offset is the view's current x plus 400, so a card that is already shifted
        // begins further to the right.
        itemView.translationX = itemView.x + 400
        itemView.alpha = 0f
        val animatorSet = AnimatorSet()


        val animatorTranslateX =
            ObjectAnimator.ofFloat(itemView, "translationX", itemView.x + 400, 0f)
        val animatorAlpha = ObjectAnimator.ofFloat(itemView, "alpha", 1f)

        ObjectAnimator.ofFloat(itemView, "alpha", 0f).start()

        animatorTranslateX.startDelay = if (isNotFirstItem) DURATION else counter * DURATION
        animatorTranslateX.duration = if (isNotFirstItem) 2 * DURATION else DURATION
        animatorSet.playTogether(animatorTranslateX, animatorAlpha)
        animatorSet.start()
    }

    inner class MyViewHolder(card: View) : RecyclerView.ViewHolder(card) {
        internal var title: TextView = card.findViewById(R.id.day_date)
        internal var lessons: RecyclerView = card.findViewById(R.id.day_lessons)
        /**
         * Captured once from the inflated layout, before any grey is applied, so a recycled holder
         * can be given back its original colours.
         */
        internal val titleColors = title.textColors
        internal var boundPosition = RecyclerView.NO_POSITION
    }

    /**
     * Returns true only when the date falls before today; both branches compare whole days, so
     * today's date yields false.
     */
    fun checkPastDay(d: String?): Boolean{
        val isPast: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
            // A null d becomes the text "null" here and fails to parse, so the call throws instead
            // of returning.
            val dateStartLocal = LocalDate.parse(d.toString(), formatter)
            val dateNowLocal: LocalDate = LocalDate.now()
            isPast = dateStartLocal.isBefore(dateNowLocal)
        } else {
            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)
            // Both dates are taken at midnight, so today's date yields false here too.
            val date2 = sdf.parse(d as String)
            val d1 = sdf.parse(sdf.format(Date()))
            val millis2 = date2.time
            val millis1 = d1.time
            // Positive only when today's midnight is later, so yesterday's date gives one day's
            // worth of milliseconds and true.
            val differences = millis1 - millis2
            isPast = differences > 0
        }
        return isPast
    }
}
