/*
 * Holds the schedule title and the index of the week loaded last; get_current_schedule sets that
 * index, and getWeek_index and setWeek_index expose it.
 */
package com.sellero.corporatemephi.ui.schedule

import android.app.Application
import android.util.SparseArray

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sellero.AccountData
import com.sellero.datelibrary.DateUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScheduleViewModel(application: Application) : AndroidViewModel(application) {

    private val _text = MutableLiveData<String>().apply {
        value = "Расписание занятий"
    }
    val text: LiveData<String> = _text
    var my_assets: Application = application
    val ad = AccountData

    private var week_index = -1

    // получить расписание текущей недели
    suspend fun get_current_schedule(schedule: String, ind: Int = -1): ArrayList<Any> {
        // The result is positional: week index, start date, Sunday date, then a SparseArray of
        // Day.
        val temp = ArrayList<Any>()

        // An ind of -1 means use the week that the schedule marks as current.
        if(ind == -1)
            temp.add(ad.extractCurrentWeekInd(schedule))
        else
            temp.add(ind)

        week_index = temp[0] as Int

        val week1 = ad.getWeekScheduleByInd(temp[0] as Int, schedule)
        // A null or blank start date falls back to this week's Monday before Sunday is derived
        // from it.
        if(week1[0] == null || (week1[0] as String).isBlank())
            week1[0] = DateUtils.getMonday()

        temp.add(week1[0]!!)
        temp.add(DateUtils.getSunday(week1[0] as String))

        // Parsing the week's JSON, which is element 1, runs on Dispatchers.Default.
        val lessons: SparseArray<Day> = withContext(Dispatchers.Default) {
            ad.convertJsonToLessonsHash(week1[1] as String)
        }
        temp.add(lessons)
        return temp
    }

    fun getWeek_index() : Int {
        return week_index
    }

    fun setWeek_index(v: Int) {
        this.week_index = v
    }
}
