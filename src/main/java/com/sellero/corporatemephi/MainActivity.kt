/*
 * Main screen of the app: a drawer plus a navigation host, with a login handler and a link opener
 * for views. On creation it loads saved notifications from DbNtf into stNtf. It then sets up the
 * toolbar and drawer and picks the start screen: schedule when a cached schedule file or stored
 * credentials exist, home otherwise. Stored preferences are copied into static fields on
 * SettingsActivity. onLogin saves the entered credentials, refreshes account data off the main
 * thread, and either moves from HomeFragment to the schedule or shows an error text.
 */
package com.sellero.corporatemephi

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import com.google.android.material.navigation.NavigationView
import com.sellero.AccountData
import com.sellero.corporatemephi.ui.home.HomeFragment
import com.sellero.corporatemephi.ui.home.HomeFragmentDirections
import com.sellero.userprofilemanagementlibrary.UserProfileUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity() {

    internal lateinit var db: DbNtf
    /**
     * Starts empty; onCreate replaces it through refreshData with every notification the database
     * returns.
     */
    internal var stNtf: List<Ntf> = ArrayList()
    private lateinit var appBarConfiguration: AppBarConfiguration

    lateinit var notificationManager: NotificationManager

    /**
     * Holds the AccountData object itself, so checkCachedSchedule reads the credentials stored
     * there when it runs.
     */
    private val ad = AccountData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets disk and network work on the main thread run without StrictMode flagging it, for
        // the whole process.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        setContentView(R.layout.activity_main)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Must be created before refreshData, which reads from it straight away.
        db = DbNtf(this)
        refreshData()
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)
        val navController = findNavController(R.id.nav_host_fragment)
        // On these destinations the toolbar shows the drawer icon instead of an up arrow, and
        // navigating up opens the drawer.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.personalPageFragment,
                R.id.nav_home,
                R.id.nav_first_menu,
                R.id.nav_schedule,
                R.id.nav_tutor_menu,
                R.id.nav_notes,
                R.id.nav_services
            ), drawerLayout
        )

        setupActionBarWithNavController(navController, appBarConfiguration)

        navView.setupWithNavController(navController)
        // Replaces the graph from the layout with one whose start destination depends on cached
        // data.
        selectStartScreen(navController)

        // With readAgain false, the XML defaults are written only if they were never applied, so
        // the reads below see stored or default values.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false)
        getDefaultPreferences()
    }

    private fun getDefaultPreferences() {
        with(PreferenceManager.getDefaultSharedPreferences(this)) {
            SettingsActivity.PREFERENCES_AUTO_UPDATE =
                this.getBoolean("auto_update_enabled", true)
            // The interval is stored as text and parsed with toInt, so for example "6" becomes 6;
            // the text must be a whole number.
            SettingsActivity.PREFERENCES_AUTO_UPDATE_INTERVAL =
                this.getString("auto_update_interval", "6")!!.toInt()
            SettingsActivity.PREFERENCES_SCHEDULE_SCROLL =
                this.getBoolean("schedule_scroll", true)
            SettingsActivity.PREFERENCES_SCHEDULE_NOTIFICATION =
                this.getBoolean("auto_update_notification", true)
        }
    }

    private fun refreshData() {
        stNtf = db.getAllNtf()
    }

    private fun selectStartScreen(navController: NavController) {
        val inflater = navController.navInflater
        // The graph is inflated here so its start destination can be chosen before it is handed to
        // the controller on the last line.
        val graph: NavGraph = inflater.inflate(R.xml.mobile_navigation)

        if (!checkCachedSchedule()) {
            graph.startDestination = R.id.nav_home
        } else {
            graph.startDestination = R.id.nav_schedule
        }
        navController.graph = graph
    }

    private fun checkLogin(ad: AccountData) {
        if (!ad.sellero_login.isNullOrBlank() && !ad.sellero_password.isNullOrBlank())
            findNavController(R.id.nav_host_fragment).navigate(
                HomeFragmentDirections.actionNavHomeToNavSchedule(
                    true
                )
            )
    }

    // A cached schedule file or stored credentials allow starting on the schedule screen
    private fun checkCachedSchedule(): Boolean {
        return try {
            // openFileInput throws FileNotFoundException, an IOException, when the file is absent,
            // so opening and closing it only tests that it exists.
            application.openFileInput("schedule.json")?.close()
            true
        } catch (e: IOException) {
            e.printStackTrace()
            // With no cached file, the schedule screen is still chosen if both the login and the
            // password are non-blank.
            !ad.sellero_login.isNullOrBlank() && !ad.sellero_password.isNullOrBlank()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // Falls back to the default up handling when the controller has nothing to pop.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every handled item returns true to consume the click. Services and settings open
        // separate activities, while the other items navigate inside the host; change_user leads
        // to nav_home just as home does.
        return when (item.itemId) {

            R.id.nav_home -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.nav_home)
                true
            }
            R.id.nav_services -> {
                val i = Intent(this, ServicesActivity::class.java)
                startActivity(i)
                true
            }
            R.id.nav_home_info -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.nav_home_info)
                true
            }
            R.id.nav_notes -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.nav_notes)
                true
            }
            R.id.settings_button -> {
                val i = Intent(this, SettingsActivity::class.java)
                startActivity(i)
                true
            }
            R.id.change_user -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.nav_home)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    fun onLogin(view: View) {
        // The fields are looked up on each press: every login screen shown is a new view.
        val edt1: EditText? = this.findViewById(R.id.edit_user)
        val edt2: EditText? = this.findViewById(R.id.edit_password)
        var login = edt1?.text.toString()
        val password = edt2?.text.toString()
        if (edt1 == null) login = "edt1"
        if (login == null) login = "null"
        // The login is written on its own IO coroutine; the update below is handed the login and
        // password itself.
        this.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            UserProfileUtils.writeLogin(login, password, application)
        }
        var newData: String? = null
        // This runs on the main thread: the account update runs on Default and is awaited, so the
        // views below are touched only on the main thread.
        this.lifecycle.coroutineScope.launch(Dispatchers.Main) {
            newData = withContext(Dispatchers.Default) {
                AccountData.updateUserDataHelper(login, password, application)
            }
            val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            val curFragment = fragment?.childFragmentManager?.fragments?.get(0)
            // Moves on only if the update returned data and the home login screen is still shown;
            // otherwise the error text is made visible, if the current layout has one.
            if (newData != null && curFragment?.javaClass == HomeFragment::class.java) {
                val action = HomeFragmentDirections.actionNavHomeToNavSchedule(true)
                val imm = this@MainActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // Closes the keyboard before leaving the login screen, so it does not stay over
                // the schedule.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                findNavController(R.id.nav_host_fragment).navigate(action)
            } else {
                this@MainActivity.findViewById<TextView>(R.id.error_message)?.visibility = View.VISIBLE
            }
        }
    }

    fun getContext(): Context = this

    fun openBrowser(view: View) {
        // The view's tag must be a String holding the URL; ACTION_VIEW with the BROWSABLE category
        // lets a browser handle it.
        val url = view.tag as String
        val i = Intent()
        i.action = Intent.ACTION_VIEW
        i.addCategory(Intent.CATEGORY_BROWSABLE)
        i.data = Uri.parse(url)
        startActivity(i)
    }
}
