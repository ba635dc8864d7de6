/*
 * A lesson slot with a time string, a nullable weekType and its rows, ordered by time.
 */
package com.sellero.corporatemephi.ui.schedule

class Lesson(val time: String, val weekType: Int?) : Comparable<Lesson> {

    var elements = ArrayList<LessonRow>()


    /**
     * Returns -1, 0 or 1 from String ordering of time, e.g. "08:30" against "10:15" gives -1.
     */
    override fun compareTo(other: Lesson): Int {

        if (this.time.compareTo(other.time) > 0){
            return 1

        }else if(this.time.compareTo(other.time) < 0) {
            return -1
        }
        return 0
    }
}
