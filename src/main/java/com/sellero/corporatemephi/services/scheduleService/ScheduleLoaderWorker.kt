/*
 * Runs one background schedule refresh: if the stored login and password are both non-empty it
 * calls updateSchedule, and otherwise it does nothing, and both cases return success.
 */
package com.sellero.corporatemephi.services.scheduleService

import android.app.Application
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.sellero.AccountData
import com.sellero.MyApp

class ScheduleLoaderWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return try {
            val app = MyApp.instance
            AccountData.run{
                if (!sellero_login.isNullOrEmpty() && !sellero_password.isNullOrEmpty()) {
                    updateSchedule(app, false, 1)
                }
            }
            Result.success()
        } catch (exception: Throwable) {
            Result.failure()
        }
    }

}
