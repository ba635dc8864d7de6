/*
 * Holds a tutor's name and links; both eq and the ordering decide by name alone.
 */
package com.sellero.corporatemephi.ui.schedule

class Tutor(var name: String, var firstLink: String, var secondLink: String, var secondLinkPass: String, var elearnLink: String) : Comparable<Tutor>{
    fun eq(other: Tutor): Boolean{
        if (this.name == other.name) return true
        return false
    }

    /**
     * Returns only the sign of the name comparison (-1, 0 or 1), so it reports 0 exactly when eq
     * is true.
     */
    override fun compareTo(other: Tutor): Int {
        if (this.name.compareTo(other.name) > 0 ) return 1
        else if (this.name.compareTo(other.name) < 0 ) return -1
        return 0
    }
}
