/*
 * Saves and reads a whole string as a private file in the app's internal storage, reached through
 * the Application passed in. Both methods catch I/O errors by printing the stack trace, and do
 * nothing when no Application is given.
 */
package com.sellero.fileworklibrary

import android.app.Application
import android.content.Context
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

object FileUtils {
    fun writeToFile(json: String, filename: String, my_assets: Application? = null) {
        try {
            if (my_assets != null) {
                val bufferedWriter =
                    BufferedWriter(OutputStreamWriter(my_assets.openFileOutput(filename, Context.MODE_PRIVATE)))
                bufferedWriter.write(json)
                bufferedWriter.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun loadFromFile(filename: String, my_assets: Application? = null): String {
        // Stays empty when no Application is given or the file cannot be opened or read, so
        // callers cannot tell a failure from an empty file.
        var res = ""
        try {
            if (my_assets != null) {
                val bufferedReader = BufferedReader(InputStreamReader(my_assets.openFileInput(filename)))
                // use closes the reader even when readText throws.
                res = bufferedReader.use {it.readText()}
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return res
    }
}
