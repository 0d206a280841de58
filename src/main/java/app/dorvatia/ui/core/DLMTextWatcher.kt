/*
 * Debounces text edits: each change stores the latest text and restarts a one-shot Timer, so the
 * listener runs once with the last text after fireDelay milliseconds (200 by default) pass with no
 * further edit.
 */
package app.dorvatia.ui.core

import android.text.Editable
import android.text.TextWatcher
import android.util.Log

import java.util.Timer
import java.util.TimerTask

class DLMTextWatcher(private val listener: ((text: String)->Unit),
                     private val fireDelay: Long = 200) : TextWatcher {
    private var timer: Timer? = null
    private var lastText = ""

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        lastText = s?.toString() ?: ""
        kickTimer()
    }

    private fun cancelTimer()
    {
        timer?.cancel()
        timer = null
    }

    // Restarts the delay so the listener only fires once typing pauses.
    private fun kickTimer() {
        cancelTimer()

        val myTimerTask = object: TimerTask() {
            override fun run() {
                try {
                    // This runs on the Timer's background thread, not the UI thread, and any
                    // exception from the listener is logged and not rethrown.
                    listener(lastText)
                }
                catch (e: Exception)
                {
                    Log.d(javaClass.name, "kickTimer", e)
                }
            }
        }
        // A fresh Timer is needed each time because a cancelled Timer cannot schedule new tasks.
        timer = Timer()
        timer!!.schedule(myTimerTask, fireDelay)
    }
}
