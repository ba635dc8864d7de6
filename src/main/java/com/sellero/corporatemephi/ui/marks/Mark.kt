/*
 * Plain data for one course row; a non-null textColor makes MarksAdapter show only the course.
 */
package com.sellero.corporatemephi.ui.marks

class Mark(val course: String, val facultative: Boolean, val elective: Boolean, val mark: String, val markLetter: String,
           val group: String, val passDate: String, val textColor: Int?)
