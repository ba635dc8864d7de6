package com.sellero

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import android.util.SparseArray

import androidx.preference.PreferenceManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sellero.corporatemephi.DbNtf
import com.sellero.corporatemephi.NotificationsActivity
import com.sellero.corporatemephi.Ntf
import com.sellero.corporatemephi.R
import com.sellero.corporatemephi.ui.schedule.Day
import com.sellero.corporatemephi.ui.schedule.Lesson
import com.sellero.corporatemephi.ui.schedule.LessonRow
import com.sellero.corporatemephi.ui.schedule.Tutor
import com.sellero.corporatemephi.ui.services.SelleroService
import com.sellero.datelibrary.DateUtils
import com.sellero.fileworklibrary.FileUtils
import com.sellero.mephiservices.invoices.InvoicesData
import com.sellero.networklibrary.NetworkUtils
import com.sellero.userprofilemanagementlibrary.UserProfileUtils

import org.json.simple.JSONObject
import org.json.simple.JSONArray
import org.json.simple.parser.JSONParser

object AccountData {
    var sellero_login = ""
    var sellero_password = ""
    var isStudent = false

    // TODO: move to an another class
    // For notifications:
    private const val channelId = "i.apps.notifications"
    private const val description = "Test notification"
    lateinit var notificationChannel: NotificationChannel
    lateinit var builder: Notification.Builder
    // For internal notifications
    private val ntf = Ntf()
    var stNtf = mutableListOf<Ntf>()
    private lateinit var db: DbNtf

    // A schedule that loaded from Home SelleRo
    var schedule: String? = null
    var update_date: String? = null
    var fullUpdateDate: String? = null


    /**
     * Connects lib with app.
     *
     * @param[app] application
     */
    private fun initLibs(app: Application) {
        NetworkUtils.initNetworkUtils(app)
        UserProfileUtils.initUserProfileUtils(app)
        InvoicesData.initInvoicesData(app)
    }

    /** Initializes member variables. */
    private fun setUserVars() {
        sellero_login = UserProfileUtils.sellero_login
        sellero_password = UserProfileUtils.sellero_password
        isStudent = UserProfileUtils.isStudent
    }

    /**
     * Gets a schedule from Home SelleRo by requested date.
     *
     * @param[date] A requested week that must be taken the schedule from.
     * @return The requested schedule.
     */
    private fun getScheduleFromHome(date: String, my_assets: Application? = null): String {
        return NetworkUtils.getData("https://home.sellero.ru/api/apps/users/lessons.json", sellero_login, sellero_password, org.json.JSONObject("{date: $date}"))
    }

    /**
     * Loads a schedule from Home SelleRo.
     *
     * @param[my_assets] An application from which a request is sent.
     * @return JSON data as a string.
     */
    private fun getSheduleByTerm(my_assets: Application? = null, one_week: Boolean = false): String? {
        var shedule: String

        var weekDate: String
        shedule = "["

        if (one_week) {
            weekDate = DateUtils.getMonday()
            val client_schedule = getScheduleFromHome(weekDate, my_assets)
            if (client_schedule.compareTo("Bad connection!") == 0) {
                return null
            }
            shedule += """
                {
                    "wdate": "$weekDate",
                    "wschedule": $client_schedule
                }""".trimIndent()
        } else {
            for (i in 1..22) {
                val date = DateUtils.getDate()
                weekDate = DateUtils.getWeek(i, date.split('.')[1].toInt(), date.split('.')[2].toInt())
                val client_schedule = getScheduleFromHome(weekDate, my_assets)
                if (client_schedule.compareTo("Bad connection!") == 0) {
                    return null
                }
                shedule += """
                {
                    "wdate": "$weekDate",
                    "wschedule": $client_schedule
                }""".trimIndent()
                if (i < 22) {
                    shedule += ","
                }
            }
        }

        shedule += "]"

        return shedule
    }


    init {
        initLibs(MyApp.instance)
        UserProfileUtils.loadLogin(MyApp.instance)
        setUserVars()
        UserProfileUtils.loadUserData(MyApp.instance)
    }

    /**
     * Updates user data from home.sellero.ru.
     *
     * @param[home_login] Home SelleRo login.
     * @param[home_password] Home SelleRo password.
     */
    fun updateUserDataHelper(
        home_login: String,
        home_password: String,
        my_assets: Application? = null
    ): String? {
        UserProfileUtils.sellero_login = home_login
        UserProfileUtils.sellero_password = home_password
        val user_data = UserProfileUtils.updateUserData(my_assets)

        setUserVars()

        return user_data
    }

    /**
     * Updates schedule from Home SelleRo.
     *
     * @param[my_assets] An application from which a request is sent.
     * @return JSON data as a string.
     */
    fun updateSchedule(my_assets: Application? = null, one_week: Boolean = false, ntf_flag: Int): String? {
        val prev_data = loadSchedule(my_assets) ?: "null"
        val date = DateUtils.getDatetime()
        var client_schedule = getSheduleByTerm(my_assets, one_week) ?: return null
        if (client_schedule.compareTo("Bad connection!") != 0) {
            client_schedule = """
            {
                "data": $client_schedule,
                "date": "$date"
            }""".trimIndent()

            // A single week is not saved to file
            if (!one_week) {
                writeSchedule(client_schedule, prev_data, my_assets)
                Log.d(null, "Schedule saved")
            }
        } else {
            return null
        }

        // TODO: move to method
        db = DbNtf(MyApp.instance)

        if (ntf_flag == 1) {
            onNotify()
            // TODO: think about moving this stuff into onNotify():
            db.addNtf(ntf)
        }

        return client_schedule
    }

    /**
     * Loads a schedule from file.
     *
     * @param[my_assets] An application from which a request is sent.
     * @return JSON data as a string.
     */
    fun loadSchedule(my_assets: Application? = null): String? {
        var schedule = FileUtils.loadFromFile("schedule.json", my_assets)

        if (schedule.isBlank()) {
            return null
        }

        val parser = JSONParser()
        val obj = parser.parse(schedule) as JSONObject
        val new_data = obj["new"] as JSONObject

        schedule = new_data.toJSONString()

        return schedule
    }

    /**
     * Creates a new notification with the given params.
     */
    private fun onNotify() {
        // TODO: move to sellero-app class
        val pref = PreferenceManager.getDefaultSharedPreferences(MyApp.instance)
        val activate_notif = pref.getBoolean("auto_update_notification", true)

        if (!activate_notif) {
            return
        }

        // TODO: make this using sellero note models:
        val notifyIntent = Intent(MyApp.instance, NotificationsActivity::class.java)
        val notifyPendingIntent = PendingIntent.getActivity(
            MyApp.instance,
            0,
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationManager: NotificationManager =
            MyApp.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationChannel(channelId, description,
                NotificationManager.IMPORTANCE_HIGH).apply {
                enableVibration(false)
            }
            notificationManager.createNotificationChannel(notificationChannel)

            builder = Notification.Builder(MyApp.instance, channelId)
                .setContentTitle("")
                .setContentText("Расписание обновлено!")
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setLargeIcon(BitmapFactory.decodeResource(MyApp.instance.resources, R.mipmap.ic_logo))
                .setSubText("НИЯУ МИФИ")
                .setContentIntent(notifyPendingIntent)
        } else {
            builder = Notification.Builder(MyApp.instance)
                .setContentTitle("")
                .setContentText("Расписание обновлено!")
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setLargeIcon(BitmapFactory.decodeResource(MyApp.instance.resources, R.mipmap.ic_logo))
                .setSubText("НИЯУ МИФИ")
                .setContentIntent(notifyPendingIntent)
        }

        Log.d(null, "")
        notificationManager.notify(1234, builder.build())
    }

    /**
     * Saves a given schedule and it's previous version to file.
     *
     * @param[new_data] A new schedule from Home SelleRo, was taken earlier.
     * @param[prev_data] A schedule that was saved earlier, before new data was taken.
     * @param[my_assets] An application from which a request is sent.
     */
    private fun writeSchedule(new_data: String, prev_data: String, my_assets: Application? = null) {
        val full_data = """
        {
            "new": $new_data,
            "prev": $prev_data
        }""".trimIndent()

        Thread(Runnable {
            FileUtils.writeToFile(full_data, "schedule.json", my_assets)
        }).start()
    }

    /**
     * Extracts index of current week.
     *
     * @param[schedule] Input JSON schedule as a string.
     * @return Index of current week
     */
    fun extractCurrentWeekInd(schedule: String): Int {
        val monday = DateUtils.getMonday()

        if (schedule.isBlank()) {
            return -1
        }

        val parser = JSONParser()

        val obj = parser.parse(schedule) as JSONObject
        // TODO: Use library for this!!!!!!!!!!!!!!
        update_date = obj["date"].toString().split(" ")[0]
        fullUpdateDate = obj["date"].toString()
        val json_data = obj["data"] as JSONArray

        var ind = 0

        for (curr_week in json_data) {
            val curr_week_date = (curr_week as JSONObject)["wdate"] as String

            if (curr_week_date == monday) {
                break
            }

            ++ind
        }

        if (ind == json_data.size) {
            ind = -1
        }

        return ind
    }

    /**
     * Extracts a schedule data by given index.
     *
     * @param[ind] Index of week.
     * @param[schedule] Schedule data as JSON.
     * @return JSON data of a schedule from the given week.
     */
    fun getWeekScheduleByInd(ind: Int, schedule: String): ArrayList<Any?> {
        val parser = JSONParser()

        val obj = parser.parse(schedule) as JSONObject

        val json_data = obj["data"] as JSONArray

        var curr_i = 0
        var curr_week_date = ""
        var curr_week_schedule = ""

        for (curr_week in json_data) {
            if (curr_i > ind) {
                break
            }

            curr_week_date = (curr_week as JSONObject)["wdate"] as String
            curr_week_schedule = (curr_week["wschedule"] as JSONObject).toJSONString()

            ++curr_i
        }

        return arrayListOf<Any?>(curr_week_date, curr_week_schedule)
    }

    /**
     * Converts schedule JSON to a manageable hash table.
     *
     * @param[jsn] Schedule data as JSON.
     * @return Schedule data as hash table.
     */
    fun convertJsonToLessonsHash(jsn: String): SparseArray<Day> {
        FirebaseCrashlytics.getInstance().setCustomKey("username", sellero_login)
        FirebaseCrashlytics.getInstance().setCustomKey("schedule", jsn)

        val lessonsHash = SparseArray<ArrayList<Lesson>>()

        // TODO: think about moving to an another method that will open parsing:
        if (jsn.isNotBlank()) {
            val parser = JSONParser()

            var i = 0

            val obj = parser.parse(jsn) as JSONObject

            val lessons_by_date = obj["lessons_by_date"] as JSONObject?

            if (lessons_by_date != null) {
                val keys = lessons_by_date.keys

                for (key in keys) {
                    val json_data = lessons_by_date[key] as JSONObject
                    val json_data_lessons = json_data["lessons"] as JSONArray

                    i = 0
                    for (lesson_row in json_data_lessons) {
                        val rowData = HashMap<String, String>()
                        val week_day = ((lesson_row as JSONObject)["wday"] as Long).toInt()

                        // TODO: REFACTOR!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
                        // Adding time (start and finish):
                        rowData["time"] =
                            "${lesson_row["started_time_string"] as String} - ${lesson_row["finished_time_string"] as String}"

                        // Add the rest of info to rowData:
                        // 1) Adding a period:
                        val lesson_order = lesson_row["period"]
                        val draw_order =
                            if (lesson_order == null) {
                                null
                            } else {
                                periodToDrawable((lesson_order as Long).toInt())
                            }

                        // 2) Adding a room:
                        val room = lesson_row["room"]
                        val room_name = if (room != null) {
                            (room as JSONObject)["name"] as String
                        } else {
                            ""
                        }
                        rowData["room"] = room_name

                        if (i == 0) {
                            lessonsHash.put(week_day, ArrayList<Lesson>())
                        }

                        // 3) Adding course stuff (course names, tutors...) for groups:
                        val course_names = ArrayList<String>()
                        var course_groups = ArrayList<String>()
                        var course_tutors = ArrayList<Tutor>()
                        val course_list = lesson_row["courses"]
                        // TODO: REFACTOR (REWRITE with nullable case)
                        if (course_list != null) {
                            // TODO: move it in seperate function:
                            val all_courses = course_list as JSONArray

                            for (course_row in all_courses) {
                                val course = course_row as JSONObject
                                // Course title
                                val course_name = course["name"] as String

                                val course_comment = course["comment"]
                                // TODO: REFACTOR
                                if (course_comment != null) {
                                    rowData["comment"] = course_comment as String
                                }

                                // Removed dublications from the list, so we don't get 2 or more same pairs
                                if (course_name !in course_names) {
                                    // Add a course name:
                                    course_names.add(course_name)
                                }

                                // Add a course type:
                                val course_type = course["short_lesson_type"]    // Course type
                                // TODO: REFACTOR
                                if (course_type != null) {
                                    rowData["type"] = course_type as String
                                }

                                // This part will add all groups to rowData, but not doing dublications
                                val group =
                                    course["group"] as JSONObject?
                                val group_name = (group?.get("name") as String?) ?: ""

                                // Save: removing dublications
                                if (group_name != "" && group_name !in course_groups) {
                                    course_groups.add(group_name)
                                }

                                // Add course tutors:
                                val tutors =
                                    course["tutors"]
                                // TODO: REFACTOR
                                if (tutors != null) {
                                    val all_tutors = tutors as JSONArray

                                    for (tutor_row in all_tutors) {
                                        val tutor = tutor_row as JSONObject
                                        // Add tutor's name:
                                        val tutor_surname =
                                            if (tutor["surname"] == null) {
                                                ""
                                            } else {
                                                "${tutor["surname"] as String} "
                                            }
                                        val tutor_name =
                                            if (tutor["name"] == null) {
                                                ""
                                            } else {
                                                tutor["name"] as String
                                            }
                                        // TODO: REWRITE IT, MAKE IT FASTER !
                                        var tutor_fio = "$tutor_surname$tutor_name"
                                        // TODO: use .toString() and make compare:
                                        val patronymic = "${tutor["patronymic"]}"
                                        if (patronymic != "null") {
                                            tutor_fio += " $patronymic"
                                        }
                                        tutor_fio = shortFio(tutor_fio.trim())

                                        // Add tutor's contacts
                                        var tutor_skype_covid = ""
                                        var tutor_skype2_covid = ""
                                        var tutor_skype_pass_covid = ""
                                        var tutor_elearn_covid = ""

                                        if (tutor["user"] != null) {
                                            val tutor_user =
                                                tutor["user"] as JSONObject
                                            tutor_skype_covid = tutor_user.get("covid_skype").checkLink()
                                            tutor_skype2_covid = tutor_user.get("covid_skype2").checkLink()
                                            tutor_skype_pass_covid =
                                                tutor_user.get("covid_skype2_password")
                                                .checkLink()
                                            tutor_elearn_covid =
                                                tutor_user.get("covid_elearn").checkLink()
                                        }

                                        val current_tutor =
                                            Tutor(
                                                tutor_fio,
                                                tutor_skype_covid,
                                                tutor_skype2_covid,
                                                tutor_skype_pass_covid,
                                                tutor_elearn_covid
                                            )
                                        val containsTutor = course_tutors.any { it.eq(current_tutor) }

                                        // TODO: Deleting dublications:
                                        if (!containsTutor) {
                                            // Save:
                                            course_tutors.add(current_tutor)
                                        }
                                    }
                                }
                            }

                            // Add course title to rowData:
                            rowData["title"] = course_names.joinToString()
                            // Add group title to rowData:
                            rowData["groups"] = course_groups.joinToString()
                        } else {
                            // TODO: REWRITE!
                            val comment = lesson_row["comment"]
                            if (comment != null) {
                                rowData["title"] = comment as String
                            }

                            // Add tutor's name:
                            val lesson_tutors = lesson_row["tutors"] as JSONArray

                            course_tutors = ArrayList<Tutor>()

                            for (tutor_row in lesson_tutors) {
                                val tutor = tutor_row as JSONObject
                                // Add tutor's name:
                                val tutor_surname =
                                    if (tutor["surname"] == null) {
                                        ""
                                    } else {
                                        "${tutor["surname"] as String} "
                                    }
                                val tutor_name =
                                    if (tutor["name"] == null) {
                                        ""
                                    } else {
                                        tutor["name"] as String
                                    }
                                // TODO: REWRITE IT, MAKE IT FASTER !
                                var tutor_fio = "$tutor_surname$tutor_name"
                                // TODO: use .toString() and make compare:
                                val patronymic = "${tutor["patronymic"]}"
                                if (patronymic != "null") {
                                    tutor_fio += " $patronymic"
                                }
                                tutor_fio = shortFio(tutor_fio.trim())

                                // Add tutor's contacts

                                var tutor_skype_covid = ""
                                var tutor_skype2_covid = ""
                                var tutor_skype_pass_covid = ""
                                var tutor_elearn_covid = ""


                                if (tutor["user"] != null) {
                                    val tutor_user = tutor["user"] as JSONObject
                                    tutor_skype_covid = tutor_user.get("covid_skype").checkLink()
                                    tutor_skype2_covid = tutor_user.get("covid_skype2").checkLink()
                                    tutor_skype_pass_covid = tutor_user.get("covid_skype2_password").checkLink()
                                    tutor_elearn_covid = tutor_user.get("covid_elearn").checkLink()
                                }

                                val current_tutor =
                                    Tutor(
                                        tutor_fio,
                                        tutor_skype_covid,
                                        tutor_skype2_covid,
                                        tutor_skype_pass_covid,
                                        tutor_elearn_covid
                                    )
                                val containsTutor = course_tutors.any { it.eq(current_tutor) }

                                // TODO: Deleting dublications:
                                if (!containsTutor) {
                                    // Save:
                                    course_tutors.add(current_tutor)
                                }
                            }
                        }

                        var lesson = findLesson(lessonsHash.get(week_day), rowData["time"])

                        if (lesson == null) {
                            lesson = Lesson(rowData["time"].toString(), draw_order)

                            lesson.elements.add(LessonRow(rowData, course_tutors))

                            // Add to ArrayList<String, String>:
                            lessonsHash.get(week_day)?.add(lesson)
                        } else {
                            lesson.elements.add(LessonRow(rowData, course_tutors))
                        }

                        ++i
                    }
                }
            }
        }

        val sortedHash = SparseArray<Day>()

        val total_length = lessonsHash.size()

        if (total_length > 0) {
            var last_week = 1

            for (j in 0 until total_length) {
                val cur_week = lessonsHash.keyAt(j)

                val cur_week_sched = lessonsHash.get(cur_week) as ArrayList<Lesson>
                cur_week_sched.sort()

                // Add blank days
                for (k in last_week until cur_week) {
                    val cur_week_title = DateUtils.weekDay(k)!!

                    sortedHash.put(k, Day(cur_week_title, ArrayList<Lesson>()))
                }

                val cur_week_title = DateUtils.weekDay(cur_week)!!

                sortedHash.put(cur_week, Day(cur_week_title, cur_week_sched))

                last_week = cur_week + 1
            }
        }

        return sortedHash
    }

    // Check link for existing values:
    private fun Any?.checkLink() = if (this != null) this as String else ""

    // Finds a lesson in a list of lesson with the given time if it exists:
    private fun findLesson(lessons: ArrayList<Lesson>?, time: String?): Lesson? {
        if (lessons != null) {
            for (l in lessons) {
                if (l.time == time) {
                    return l
                }
            }
        }

        return null
    }

    /**
     * Shortens fio.
     *
     * @param[fio] Input fio.
     * @return Shortened "Surname I.O." fio.
     */
    private fun shortFio(fio: String): String {
        if (fio == "") {
            return fio
        }

        // Empty parts are skipped, so a missing name gives no initial; a single word stays as it is.
        val fio_split = fio.split(" ").filter { it.isNotEmpty() }
        return if (fio_split.size == 3) {
            fio_split[0] + " " +
                    fio_split[1][0] + ". " +
                    fio_split[2][0] + "."
        } else if (fio_split.size == 1) {
            fio_split[0]
        } else {
            fio_split[0] + " " + fio_split[1][0] + "."
        }
    }

    /**
     * Extracts services from home.sellero.ru.
     *
     * @return ArrayList with fetched services.
     */
    fun getServices(): ArrayList<SelleroService> {
        val client_serivices = NetworkUtils.getData("https://home.sellero.ru/api/apps/users/bookmarks.json", sellero_login, sellero_password)
        val fetched_services: ArrayList<SelleroService> = arrayListOf()

        if (client_serivices != "Bad connection!") {
            val parser = JSONParser()
            val obj = parser.parse(client_serivices) as JSONObject

            val json_data_array = obj["bookmarks"] as JSONArray
            for (json_data in json_data_array) {
                val json_data_values = json_data as JSONObject
                val name = json_data_values["name"] as String
                val url = json_data_values["url"] as String
                val img_url = json_data_values["image_url"] as String

                fetched_services.add(SelleroService(name, url, img_url))
            }
        }

        return fetched_services
    }

    /**
     * Converts a period to linked image.
     *
     * @param [p] Period number from JSON.
     * @return a link to the image.
     */
    private fun periodToDrawable(p: Int): Int {
        return when (p) {
            1 -> R.drawable.odd_week
            2 -> R.drawable.even_week
            else -> R.drawable.all_week
        }
    }

    /**
     * Converts a period to a preview.
     *
     * @param[p] Period number.
     * @return a preview string.
     */
    fun periodToLetter(p: Int): String {
        return when (p) {
            0 -> "Полн. нед."
            1 -> "Неч. нед."
            2 -> "Чет. нед."
            else -> "Неопред."
        }
    }
}
