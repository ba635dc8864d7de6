/*
 * Holds a day's title together with its mutable list of lesson slots.
 */
package com.sellero.corporatemephi.ui.schedule

class Day(var title: String, var  lessons:ArrayList<Lesson>){ }
