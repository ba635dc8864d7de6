/*
 * Turns the marks reply into terms. Each JSON row becomes a Mark added under its term number,
 * terms keep the order in which their first row arrives, and each group becomes one Term.
 */
package com.sellero

import android.graphics.Color
import com.sellero.corporatemephi.ui.marks.Mark
import com.sellero.corporatemephi.ui.marks.Term
import com.sellero.networklibrary.NetworkUtils
import org.json.simple.JSONArray
import org.json.simple.JSONObject
import org.json.simple.parser.JSONParser

object MarksData {
    /**
     * Fetches the user's marks and groups them by term, in the server's order. A course without a
     * mark yet gets a grey text colour, so that MarksAdapter shows only its name. A failed request
     * gives an empty list.
     */
    fun getMarks(): ArrayList<Term> {
        val terms = ArrayList<Term>()
        val response = NetworkUtils.getData(
            "https://home.sellero.ru/api/apps/users/marks.json",
            AccountData.sellero_login,
            AccountData.sellero_password
        )
        // NetworkUtils.getData answers a failed request with this exact text instead of JSON, so
        // it is caught here before parsing.
        if (response == "Bad connection!") {
            return terms
        }

        // LinkedHashMap keeps first-seen order: rows in terms 2, 1, 2 give Term 2 with two marks,
        // then Term 1 with one.
        val byTerm = LinkedHashMap<Int, ArrayList<Mark>>()
        val obj = JSONParser().parse(response) as JSONObject
        for (row in obj["marks"] as JSONArray) {
            val m = row as JSONObject
            // Kept nullable so the colour below can tell a course with no mark apart from one that
            // has a mark.
            val mark = m["mark"] as String?
            byTerm.getOrPut((m["term"] as Long).toInt()) { ArrayList() }.add(
                Mark(
                    m["course"] as String,
                    m["facultative"] as Boolean,
                    m["elective"] as Boolean,
                    mark ?: "",
                    m["mark_letter"] as String? ?: "",
                    m["group"] as String? ?: "",
                    m["pass_date"] as String? ?: "",
                    if (mark == null) Color.GRAY else null
                )
            )
        }
        byTerm.forEach { (termId, marks) -> terms.add(Term(termId, marks)) }

        return terms
    }
}
