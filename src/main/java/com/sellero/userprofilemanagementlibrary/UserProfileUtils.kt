package com.sellero.userprofilemanagementlibrary

import android.app.Application
import com.sellero.datelibrary.DateUtils
import com.sellero.fileworklibrary.FileUtils
import com.sellero.networklibrary.NetworkUtils
import com.sellero.userprofilemanagementlibrary.encryption.CipherWrapper
import java.io.FileNotFoundException
import java.io.IOException
import java.security.GeneralSecurityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.simple.JSONObject
import org.json.simple.parser.JSONParser
import org.json.simple.parser.ParseException

object UserProfileUtils {
    lateinit var application: Application

    private lateinit var cipherWrapper: CipherWrapper

    var currTerm: String? = null
    var studentId: String? = null

    var isStudent: Boolean = false

    /** A login of three lowercase letters then three digits, e.g. "abc123", marks a student. */
    private val studentLogin = "[a-z]{3}[0-9]{3}".toRegex()

    var sellero_login: String = ""
    var sellero_password: String = ""

    /**
     * Must run before loadLogin or writeLogin, which use cipherWrapper.
     */
    fun initUserProfileUtils(app: Application) {
        application = app
        cipherWrapper = CipherWrapper()
    }

    /**
     * Чтение введёных данных пользователя в настройках
     *
     * @param my_assets приложение, через которое читается файл
     * @return логин
     */
    fun loadLogin(my_assets: Application? = null): String? {
        val s = FileUtils.loadFromFile("login.json", my_assets)
        // With no saved data this returns "" rather than null.
        if (s.isBlank()) {
            return ""
        }
        val parser = JSONParser()
        var str_login: String?
        var str_password: String?
        try {
            // Only a parse failure is caught. It leaves both values null, so neither field below
            // is changed.
            val current_json = parser.parse(s) as JSONObject
            str_login = current_json["login"] as String
            str_password = current_json["pass"] as String
        } catch (e: ParseException) {
            e.printStackTrace()
            str_login = null
            str_password = null
        }

        if (!str_login.isNullOrBlank() && !str_password.isNullOrBlank()) {
            try {
                str_login = cipherWrapper.decrypt(str_login)
                str_password = cipherWrapper.decrypt(str_password)
            } catch (e: GeneralSecurityException) {
                // Данные не расшифровываются - удаляем файл и не берём зашифрованные строки,
                // чтобы вернуть приложение в начальное состояние
                str_login = null
                str_password = null
                try {
                    my_assets?.deleteFile("login.json")
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        if (str_login != null) {
            sellero_login = str_login
            if (str_login matches studentLogin) {
                isStudent = true
            }
        }

        if (str_password != null) {
            sellero_password = str_password
        }

        return str_login
    }

    /**
     * Сохранение введёных данных пользователя в настройках
     *
     * @param login - логин пользователя
     * @param password - пароль пользователя
     * @param my_assets приложение, через которое пишется файл
     */
    fun writeLogin(login:String, password:String, my_assets: Application? = null) {
        sellero_login = login
        sellero_password = password
        isStudent = login matches studentLogin

        val str_login = cipherWrapper.encrypt(login)
        val str_password = cipherWrapper.encrypt(password)

        val json = JSONObject()
        json["login"] = str_login
        json["pass"] = str_password
        val str = json.toJSONString()
        // The write runs in the background. The fields above are already current, but the file may
        // not be written yet when this returns.
        GlobalScope.launch(Dispatchers.IO) { FileUtils.writeToFile(str, "login.json", my_assets) }
    }

    /**
     * Выгрузка информации о пользователе (Имя, Фамилия, личный номер и т.п.).
     *
     * @return строка в формате JSON с полученными данными
     */
    fun getUserData(): String =
        NetworkUtils.getData("https://home.sellero.ru/api/apps/users/profile.json", sellero_login, sellero_password)

    /**
     * Загрузка данных пользователя с последующим их сохранением, или из файла.
     *
     * @param my_assets приложение, через которое читается файл
     * @return строка в формате JSON с информацией
     */
    fun loadUserData(my_assets: Application? = null): String? {
        val lines_user_data: String = FileUtils.loadFromFile("user_data.json", my_assets).run {
            if (!this.isBlank())
                this
            else {
                // With no cached file, fetch and wrap the result in the same "new"/"prev" shape
                // that writeUserData stores, so the parsing below sees one layout. A failed fetch
                // returns null.
                val new_data = updateUserData(my_assets) ?: return null
                """
                    {
                                        "new": $new_data,
                                         "prev": null
                                        }
                """.trimIndent()
            }
        }

        val parser = JSONParser()
        var str_result_user_data: JSONObject =
            parser.parse(lines_user_data) as JSONObject
        // "new" holds the {"data", "date"} object built by updateUserData, and the profile sits
        // under "data".
        str_result_user_data = str_result_user_data["new"] as JSONObject
        val str_result_user_data_data: JSONObject =
            str_result_user_data["data"] as JSONObject
        if (str_result_user_data_data.containsKey("groups")) {
            val str_result_user_data_data_groups: JSONObject =
                str_result_user_data_data["groups"] as JSONObject
            studentId = (str_result_user_data_data_groups["student_id"] as Long?)?.toString()
            // The second ";"-separated field is the term: "a;b;c" gives "b". A string with no ";"
            // throws IndexOutOfBoundsException.
            currTerm = (str_result_user_data_data_groups["info"] as String?)?.split(";")
                ?.get(1)
        } else {
            // The cached profile lacks groups, so a fresh fetch fills studentId and currTerm and
            // rewrites the file. The return value still comes from the cache.
            updateUserData(my_assets)?.let {
                val json = JSONParser().parse(it) as JSONObject
                val new = json["data"] as JSONObject
                if (new.containsKey("groups")) {
                    val groups = new["groups"] as JSONObject
                    studentId = (groups["student_id"] as Long?)?.toString()
                    currTerm = (groups["info"] as String?)?.split(";")?.get(1)
                }
            }
        }

        return str_result_user_data.toJSONString()
    }

    /**
     * Обновление информации о пользователе (Имя, Фамилия, личный номер и т.п.).
     *
     * @return строка в формате JSON с полученными данными
     */
    fun updateUserData(my_assets: Application? = null): String? {
        // The timestamp is taken before the request and stored as "date".
        val date = DateUtils.getDatetime()
        val data = getUserData()
        // This text is treated as a failed request, and nothing is written then.
        if (data == "Bad connection!")
            return null
        val parser = JSONParser()
        val json_user_data: JSONObject = parser.parse(data) as JSONObject

        if (json_user_data.containsKey("groups")) {
            val str_result_user_data_data_groups: JSONObject =
                json_user_data["groups"] as JSONObject
            studentId = (str_result_user_data_data_groups["student_id"] as Long).toString()
            currTerm =
                (str_result_user_data_data_groups["info"] as String).split(";")[1]
        } else {
            // A profile without groups is no student's: nothing of an earlier user's stays.
            studentId = null
            currTerm = null
        }

        val result = """
                {
                    "data": $data,
                    "date": "$date"
                }
                """.trimIndent()

        // The string "null" goes in as a JSON null literal, so each update drops earlier data from
        // "prev".
        writeUserData(result, "null", my_assets)

        return result
    }

    /**
     * Запись информации о пользователе в файл, включая время обновления
     *
     * @param new_data информация из сервера
     */
    private fun writeUserData(
        new_data: String,
        prev_data: String,
        my_assets: Application? = null,
    ) {
        // Both arguments are spliced in as raw JSON text, so each must already be valid JSON.
        val json =
            """
            {
                "new": $new_data,
                "prev": $prev_data
            }
        """.trimIndent()

        GlobalScope.launch(Dispatchers.IO) { FileUtils.writeToFile(json, "user_data.json", my_assets) }
    }
}
