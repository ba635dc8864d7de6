/*
 * Displays one week of a timetable at a time and lets the user step between weeks or force a
 * network refresh. On view creation the fragment wires the arrows and the refresh button, then
 * loads a week on the IO dispatcher. show_schedule gets the raw schedule text from get_schedule,
 * which uses the copy cached on the account, the assets, or a network update. It then asks the
 * view model to slice out one week and binds that week to a RecyclerView. week_index carries the
 * shown week between calls, and every UI change is posted through the runOnUiThread extension,
 * which drops it once the view is gone.
 */
package com.sellero.corporatemephi.ui.schedule

import android.os.Build
import android.os.Bundle
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.sellero.AccountData
import com.sellero.MyApp
import com.sellero.corporatemephi.DbNtf
import com.sellero.corporatemephi.R
import com.sellero.corporatemephi.SettingsActivity
import com.sellero.corporatemephi.databinding.FragmentScheduleBinding
import com.sellero.corporatemephi.services.scheduleService.ScheduleWorker
import com.sellero.datelibrary.DateUtils
import com.sellero.userprofilemanagementlibrary.UserProfileUtils

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScheduleFragment : Fragment(), View.OnClickListener {

    /**
     * Valid only between onCreateView and onDestroyView; background work reaches the views only
     * through runOnUiThread, which rechecks _binding first.
     */
    val binding get() = _binding!!
    private var _binding: FragmentScheduleBinding? = null

    private lateinit var cont: Context
    private lateinit var scheduleViewModel: ScheduleViewModel
    private val args: ScheduleFragmentArgs by navArgs() //Получаем переданные аргументы

    /**
     * Starts at -1 before the first load, is kept within -1..21 by show_schedule, and is replaced
     * by the index the view model actually returns.
     */
    private var week_index = -1
    private var schedule: String? = null
    private val scheduleWorker = ScheduleWorker
    private var db: DbNtf? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The view model holds the account object and asset source that get_schedule reads.
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel::class.java)

        _binding = FragmentScheduleBinding.inflate(layoutInflater)



        cont = requireContext()

        binding.scLeft.setOnClickListener(this)
        binding.scRight.setOnClickListener(this)

        // ViewSwitcher builds both child views as soon as a factory is set, so this must run after
        // binding is inflated.
        switcherFactory(binding.scheduleDate, requireContext())
        switcherFactory(binding.subtitleSchedule, requireContext())

        db = DbNtf(MyApp.instance)

        binding.refresh.setOnClickListener {
            GlobalScope.launch {
                show_schedule(0, true)
            }
        }

        scheduleWorker.workManagerKeep()

        // The navigation argument decides whether this first load forces a network update (flag
        // true) or uses the cached or asset copy.
        GlobalScope.launch(Dispatchers.IO) {
            show_schedule(0, args.IdUpdSchedule)

            updateUpdDate()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }


    /**
     * ind_step is -1, 0 or +1. With week_index at 21, a step of +1 gives 22 and the call returns
     * with nothing changed. The view model result holds the week index at [0], the first and last
     * dates as dd.MM.yyyy at [1] and [2], and days keyed 1..7 at [3].
     */
    suspend fun show_schedule(ind_step: Int = 0, flag: Boolean = false) {
        if (week_index + ind_step < -1 || week_index + ind_step > 21) return

        schedule = get_schedule(flag)

        if (schedule.isNullOrBlank()) return

        val current_schedule =
            scheduleViewModel.get_current_schedule(schedule!!, week_index + ind_step)

        week_index = current_schedule[0] as Int

        val dayDesc = current_schedule[3] as SparseArray<Day>

        // Fills all seven keys so the adapter always gets a full week; a day with no classes
        // becomes an empty Day that has only a dated title.
        for (i in 1..7) {
            val date = genDateOfWeek(current_schedule[1] as String, i)

            runOnUiThread {
                binding.subtitleSchedule.setText("${current_schedule[1] as String} - ${current_schedule[2] as String}")
            }


            if (dayDesc[i] != null)
                dayDesc[i].title = date
            else
                dayDesc.put(i, Day(date, ArrayList()))
        }
        // A new layout manager and adapter are built on each call, replacing the previous week's
        // items entirely.
        runOnUiThread() {
            val layoutManager = LinearLayoutManager(cont, LinearLayoutManager.VERTICAL, false)
            binding.weekSchedule.layoutManager = layoutManager
            binding.weekSchedule.suppressLayout(true)
            binding.weekSchedule.adapter = ScheduleWeekAdapter(dayDesc)
            binding.weekSchedule.setHasFixedSize(true)


            if (SettingsActivity.PREFERENCES_SCHEDULE_SCROLL) {
                GlobalScope.launch(Dispatchers.Main) {
                    // The wait gives the RecyclerView time to lay out its rows so that today's
                    // view holder can be found; the view may have been destroyed during the wait.
                    delay(600)
                    if (_binding == null) return@launch
                    // With current=true, a result of false means today is 0..6 days after the
                    // week's first date, so this is the current week. getDayNumber()-1 turns
                    // Monday..Sunday into adapter positions 0..6.
                    if (!checkDate(current_schedule[1] as String, true)) {
                        val view = binding.weekSchedule.findViewHolderForLayoutPosition(
                            getDayNumber() - 1
                        )?.itemView

                        if (view != null) {
                            binding.mNestedScrollView.smoothScrollTo(
                                0,
                                Math.abs(binding.weekSchedule.y.toInt() + view.y.toInt())
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * week_ind is the week's first date. Day i is that date plus i-1 days, so i=3 gives two days
     * later, prefixed with DateUtils.weekDay(3). Both API branches produce the same dd.MM.yyyy
     * text.
     */
    private fun genDateOfWeek(week_ind: String, i: Int): String {
        val format = "dd.MM.yyyy"

        var date: String = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val monday =
                LocalDate.parse(week_ind, DateTimeFormatter.ofPattern(format))
            date = monday.plusDays((i - 1).toLong()).format(DateTimeFormatter.ofPattern(format))
        } else {
            val inputFormat = SimpleDateFormat(format, Locale.GERMANY)
            val dateObject = inputFormat.parse(week_ind)

            val calendar = Calendar.getInstance()
            calendar.time = dateObject
            // Добавляем количество дней
            calendar.add(Calendar.DAY_OF_MONTH, i - 1)

            // Получаем новую дату
            val newDateObject = calendar.time

            // Форматируем новую дату в виде строки
            val outputFormat = SimpleDateFormat(format)
            date = outputFormat.format(newDateObject)
        }

        date = "${DateUtils.weekDay(i)} $date"
        return date
    }

    /**
     * Without a stored password, or when flag is false, this returns the cached account schedule,
     * or else the asset copy, and sends the user home if both are blank. Otherwise it tries a
     * network update. If that comes back blank and the profile reports "Bad connection!", it sends
     * the user home; if blank for any other reason, it falls back to the assets.
     */
    suspend fun get_schedule(flag: Boolean = false): String? {
        val ad = scheduleViewModel.ad
        val my_assets = scheduleViewModel.my_assets
        var schedule: String? = null
        if (ad.sellero_password.isNullOrBlank() || !flag) {

            if (ad.schedule != null) {
                schedule = ad.schedule
                return schedule
            }

            schedule = GlobalScope.async { ad.loadSchedule(my_assets) }.await()

            if (schedule.isNullOrBlank())
                plsLogIn()
            return schedule
        }
        schedule = ad.updateSchedule(my_assets, flag, 0)
        if (schedule.isNullOrBlank()) {
            if (UserProfileUtils.getUserData() == "Bad connection!") {
                plsLogIn()
                return null
            }

            schedule = ad.loadSchedule(my_assets)
            if (schedule.isNullOrBlank())
                plsLogIn()
            return schedule
        }

        // This point is reached only after a successful update; the arrows stay disabled and the
        // blinking indicator stays visible until the second update below finishes.
        runOnUiThread() {
            binding.scLeft.isEnabled = false
            binding.scRight.isEnabled = false

            val animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.blink)
            binding.loadingSchedule.startAnimation(animation)
            binding.loadingSchedule.visibility = View.VISIBLE
        }

        // This second update runs on a plain thread with ntf_flag=1, and the first result is
        // returned without waiting for it. When it succeeds it stamps the update date and moves
        // week_index to the current week, so later arrow steps start from there.
        Thread {
            val schedule = ad.updateSchedule(my_assets, false, ntf_flag = 1)
            if (schedule != null) {
                ad.update_date = DateUtils.getDate()
                week_index = ad.extractCurrentWeekInd(schedule)
            }

            runOnUiThread() {
                binding.scLeft.isEnabled = true
                binding.scRight.isEnabled = true

                with(binding) {
                    loadingSchedule.clearAnimation()
                    refresh.clearAnimation()
                    loadingSchedule.visibility = View.GONE
                }

                updateUpdDate()
            }
        }.start()

        return schedule
    }

    /**
     * Goes to the home screen with IdError=true; this is skipped if the fragment is already
     * detached.
     */
    private fun plsLogIn() {
        runOnUiThread {
            val action = ScheduleFragmentDirections.actionNavScheduleToNavHome(IdError = true)
            findNavController().navigate(action)
        }
    }

    /**
     * The arrows move one week back or forward using the cached schedule, without a network
     * update.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.sc_left -> {
                GlobalScope.launch {
                    show_schedule(-1, false)
                }
            }

            R.id.sc_right -> {
                GlobalScope.launch {
                    show_schedule(1, false)
                }
            }

            else -> {}
        }
    }

    /**
     * days counts from d to today. With current=false, true means d is more than 6 days old, so
     * seven days ago gives true. With current=true, a future d (negative days) is also true. The
     * pre-O branch truncates partial days by integer division.
     */
    internal fun checkDate(d: String?, current: Boolean = false): Boolean {
        var days = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            days = ChronoUnit.DAYS.between(
                LocalDate.parse(
                    d.toString(),
                    DateTimeFormatter.ofPattern("dd.MM.yyyy")
                ),
                LocalDate.now()
            ).toInt()
        } else {
            val inputFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)
            val dateObject = inputFormat.parse(d as String)

            // Получаем текущую дату
            val currentDate = Date()

            // Находим разницу в днях между двумя датами
            val diffInMillis = currentDate.time - dateObject.time
            days = (diffInMillis / (24 * 60 * 60 * 1000)).toInt()
        }

        return if (!current)
            days > 6
        else
            days > 6 || days < 0
    }


    /**
     * Does nothing once the fragment is detached or its view is gone, so late background results
     * are dropped.
     */
    private fun Fragment?.runOnUiThread(action: () -> Unit) {
        // Выполняем действие в UI-потоке, только если фрагмент прикреплён к активности
        if (this == null) return
        if (!isAdded) return
        // _binding is checked when the posted action runs, not when it is posted, so a view
        // destroyed in between is never touched.
        activity?.runOnUiThread { if (_binding != null) action() }
    }

    /**
     * Shows nothing unless both update dates are present. The full date is shown without its last
     * three characters and turns red once update_date is more than 6 days old.
     */
    internal fun updateUpdDate() {
        if (AccountData.update_date.isNullOrEmpty() || AccountData.fullUpdateDate
                .isNullOrBlank()
        ) return

        // Показываем дату обновления расписания
        val text = cont.getString(
            R.string.updDate,
            AccountData.fullUpdateDate!!.substring(0, AccountData.fullUpdateDate!!.length - 3)
        )

        runOnUiThread {
            // TextSwitcher.setText switches to the next child, so currentView is the TextView that
            // now holds this text.
            binding.scheduleDate.setText(text)
            if (!checkDate(AccountData.update_date))
                (binding.scheduleDate.currentView as TextView).setTextColor(Color.BLACK)
            else
                (binding.scheduleDate.currentView as TextView).setTextColor(Color.RED)
        }
    }

    private fun switcherFactory(textSwitcher: TextSwitcher, context: Context) {
        // Only the subtitle switcher gets bold 20sp text in the primary dark green; the date
        // switcher keeps default centred text.
        textSwitcher.setFactory {
            TextView(context).apply {
                gravity = Gravity.CENTER

                if (textSwitcher == binding.subtitleSchedule) {
                    textSize = 20F
                    setTextColor(this@ScheduleFragment.resources.getColor(R.color.greenPrimaryDark))
                    setTypeface(typeface, Typeface.BOLD)
                }
            }
        }

        textSwitcher.setInAnimation(context, R.anim.fade_in)
        textSwitcher.setOutAnimation(context, R.anim.fade_out)
    }

    /**
     * Numbers the week Monday=1 through Sunday=7. Before API 26, Calendar's SUNDAY=1 maps to
     * (1+5)%7+1=7 and MONDAY=2 maps to 1.
     */
    internal fun getDayNumber(): Int {
        var curDayOfWeek: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            curDayOfWeek = LocalDate.now().dayOfWeek.value
        } else {
            val calendar = Calendar.getInstance()
            // Приводим к нумерации с понедельника (1) по воскресенье (7)
            curDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
        }
        return curDayOfWeek
    }
}
