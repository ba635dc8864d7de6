/*
 * Builds one displayable lesson row from a string map and a tutor list. Each of type, title, room,
 * groups and comment becomes "" when its key is missing or maps to null, so callers never see
 * null.
 */
package com.sellero.corporatemephi.ui.schedule

class LessonRow(element: HashMap<String, String>, tutorsList: ArrayList<Tutor>) {

    private fun setValue(value: String?): String {
        if (value != null) {
            return value
        }
        return ""
    }

    var type: String = setValue(element["type"])
    var title: String = setValue(element["title"])
    /**
     * The property holds the list passed in, not a copy, so later changes to that list show here.
     */
    var tutor = tutorsList
    var room: String = setValue(element["room"])
    var groups: String = setValue(element["groups"])
    var comment: String = setValue(element["comment"])
}
