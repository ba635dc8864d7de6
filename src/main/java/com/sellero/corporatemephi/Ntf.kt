/*
 * Holds one notification record and orders records by the date part of their date text.
 */
package com.sellero.corporatemephi

class Ntf : Comparable<Ntf> {
    var id: Int = 0
    var name: String? = null
    var date: String? = null

    constructor()

    constructor(id: Int, name: String, date: String) {
        this.id = id
        this.name = name
        this.date = date
    }

    /**
     * Takes the text before the first space and splits it on dots into day, month and year pieces,
     * then compares year, then month, then day as strings. Throws if date is null or has fewer
     * than three dot-separated pieces.
     */
    override fun compareTo(other: Ntf): Int {
        val thisDate = date!!.split(' ').toTypedArray()[0].split('.').toTypedArray()
        val otherDate = other.date!!.split(' ').toTypedArray()[0].split('.').toTypedArray()
        if (thisDate[2] == otherDate[2]) {
            if (thisDate[1] == otherDate[1]) {
                if (thisDate[0] == otherDate[0]) return 0
                return if (thisDate[0].compareTo(otherDate[0]) > 0) 1 else -1
            }
            return if (thisDate[1].compareTo(otherDate[1]) > 0) 1 else -1
        }
        return if (thisDate[2].compareTo(otherDate[2]) > 0) 1 else -1
    }
}
