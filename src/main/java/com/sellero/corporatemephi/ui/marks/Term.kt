/*
 * Pairs a term's marks with a readable heading and orders terms by termId.
 */
package com.sellero.corporatemephi.ui.marks

// termId: academic year * 10 + semester number (1 is autumn)
class Term(private val termId: Int, val marks: ArrayList<Mark>) : Comparable<Term> {

    val termText: String
    init {
        // For example, 20231 gives the autumn semester of 2023/2024; any last digit other than 1
        // counts as spring.
        termText = (if (termId % 10 == 1) {"Осенний семестр"} else {"Весенний семестр"}) + "\n" +
                (termId / 10) + "/" + (termId / 10 + 1) + " учебного года"
    }

    override fun compareTo(other: Term): Int {
        return if (this.termId > other.termId) {1} else if (this.termId < other.termId) {-1} else {0}
    }
}
