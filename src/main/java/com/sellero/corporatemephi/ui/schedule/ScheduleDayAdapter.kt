/*
 * Shows one card per Lesson slot of a day, with its time, a week-type image and a nested list of
 * the slot's rows backed by a new LessonAdapter. isPassed dims the time label and is handed to the
 * row adapter. Three private helpers build entry animations (a fade, a slide from the left and a
 * slide from the right) from an item position and the shared DURATION field. setAnimation and
 * fromLeftToRight overwrite DURATION first, so fromRightToLeft's timing depends on which helper
 * ran last.
 */
package com.sellero.corporatemephi.ui.schedule

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sellero.corporatemephi.R

class ScheduleDayAdapter(private val lessons: ArrayList<Lesson>, private val isPassed: Boolean) : RecyclerView.Adapter<ScheduleDayAdapter.MyViewHolder>() {

    /**
     * Always true, so the helpers take the position-based delay; false would give every item the
     * fixed delay.
     */
    private val on_attach = true
    /**
     * Milliseconds shared by the helpers; starts at 500, set to 200 by setAnimation and 150 by
     * fromLeftToRight.
     */
    var DURATION = 500L

    inner class MyViewHolder(card: View) : RecyclerView.ViewHolder(card) {
        internal var lessonTime = card.findViewById(R.id.lesson_time) as TextView
        internal var weekType = card.findViewById(R.id.week_type) as ImageView
        internal var elements = card.findViewById(R.id.lesson_els) as RecyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lesson_row, parent, false) as CardView
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return lessons.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Past days show the time at half opacity.
        if (isPassed) {
            holder.lessonTime.alpha = 0.5f
        }
        val lesson = lessons[position]
        holder.lessonTime.text = lesson.time

        // weekType is used as a drawable resource id; null shows no image, as the layout has none.
        lesson.weekType?.let { holder.weekType.setImageResource(it) } ?: holder.weekType.setImageDrawable(null)

        // A reused card has its divider already, so only a new card makes one.
        if (holder.elements.itemDecorationCount == 0) {
            val verticalDecoration =
                DividerItemDecoration(holder.elements.context, DividerItemDecoration.VERTICAL)
            holder.elements.addItemDecoration(verticalDecoration)
        }
        // Each bind replaces the reused card's layout manager and adapter, so the nested list
        // always shows this slot's rows.
        holder.elements.layoutManager = LinearLayoutManager(
            holder.elements.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // Layout suppression is set on the nested list before its adapter is attached.
        holder.elements.suppressLayout(true)
        holder.elements.adapter = LessonAdapter(lesson.elements, isPassed)

    }

    /**
     * Fades the view through 0.5 to 1 over 500 ms. With on_attach true, item i waits
     * (i+1)*DURATION/3 ms, e.g. i=2 with DURATION 200 waits 3*200/3 = 200 ms; otherwise it waits
     * DURATION/2 = 100 ms.
     */
    private fun setAnimation(itemView: View, i: Int) { // Анимация плавного появления
        DURATION = 200
        var position = i

        if (!on_attach) {
            position = -1
        }

        val isNotFirstItem = position == -1
        position++

        itemView.alpha = 0f
        val animatorSet = AnimatorSet()
        val animator = ObjectAnimator.ofFloat(itemView, "alpha", 0f, .5f, 1.0f)
        ObjectAnimator.ofFloat(itemView, "alpha", 0f).start()

        animator.startDelay = if (isNotFirstItem) {
            (DURATION / 2).toLong()
        } else {
            (position * DURATION / 3).toLong()
        }
        animator.duration = 500
        animatorSet.play(animator)
        animator.start()
    }

    /**
     * Slides the view in from 400 px left while its alpha rises to 1. DURATION is set to 150, so
     * item i's slide starts after (i+1)*150 ms and lasts 150 ms, e.g. i=0 starts at 150 ms. The
     * fixed branch waits 150 ms and slides for 300 ms. Only the slide is delayed, so the fade
     * starts at once.
     */
    private fun fromLeftToRight(itemView: View, i: Int) { // Здесь добавлены анимации появления из разных сторон
        DURATION = 150
        var position = i

        if (!on_attach) {
            position = -1
        }

        val isNotFirstItem = position == -1
        position++

        itemView.translationX = -400f
        itemView.alpha = 0f
        val animatorSet = AnimatorSet()
        val animatorTranslateY =
            ObjectAnimator.ofFloat(itemView, "translationX", -400f, 0f)
        val animatorAlpha = ObjectAnimator.ofFloat(itemView, "alpha", 1f)
        ObjectAnimator.ofFloat(itemView, "alpha", 0f).start()

        animatorTranslateY.startDelay = if (isNotFirstItem) {
            DURATION.toLong()
        } else {
            (position * DURATION).toLong()
        }
        animatorTranslateY.duration = (if (isNotFirstItem) 2 else 1).toLong() * DURATION
        animatorSet.playTogether(animatorTranslateY, animatorAlpha)
        animatorSet.start()
    }

    /**
     * Mirrors fromLeftToRight from the right, starting at the view's x plus 400 px. It keeps the
     * current DURATION, so with the initial 500 item 0 starts after 500 ms.
     */
    private fun fromRightToLeft(itemView: View, i: Int) { // Здесь добавлены анимации появления из разных сторон
        var position = i

        if (!on_attach) {
            position = -1
        }

        val isNotFirstItem = position == -1
        position++

        itemView.translationX = itemView.x + 400
        itemView.alpha = 0f
        val animatorSet = AnimatorSet()
        val animatorTranslateY =
            ObjectAnimator.ofFloat(itemView, "translationX", itemView.x + 400, 0f)
        val animatorAlpha = ObjectAnimator.ofFloat(itemView, "alpha", 1f)
        ObjectAnimator.ofFloat(itemView, "alpha", 0f).start()

        animatorTranslateY.startDelay = if (isNotFirstItem) {
            DURATION.toLong()
        } else {
            (position * DURATION).toLong()
        }
        animatorTranslateY.duration = (if (isNotFirstItem) 2 else 1).toLong() * DURATION
        animatorSet.playTogether(animatorTranslateY, animatorAlpha)
        animatorSet.start()
    }

}
