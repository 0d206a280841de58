/*
 * Shows today's steps, active minutes and calories as three circular goal rings, each with a
 * scaled icon. Steps come from the Google Fit daily total once read permission is granted, while
 * minutes and calories are summed from today's activity logs in the local database. Each of the
 * three setters updates its text, its ring and the shared totals object exposed as todayLogTotals.
 * Both sources are read again when the "abim.intent.GoogleFitDataUpdated" broadcast arrives, and
 * that receiver is registered only between onResume and onPause. Tapping a ring opens FitActivity
 * with the matching type.
 */
package app.dorvatia.ui.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.dorvatia.R
import app.dorvatia.data.DLMDatabase
import app.dorvatia.data.models.DLMActivityLogDay
import app.dorvatia.data.models.DLMActivityLogTotals
import app.dorvatia.databinding.FitProgressFragmentBinding
import app.dorvatia.server.DLMListDelegate
import app.dorvatia.ui.activities.FitActivity
import app.dorvatia.utils.DLMPrefs
import app.dorvatia.utils.Utils

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field

import java.util.Locale
import java.util.concurrent.TimeUnit

import uu.toolbox.core.UUDate

class FitProgress : Fragment() {

    private lateinit var binding: FitProgressFragmentBinding
    /**
     * Icons for the steps, duration and calories rings in that order, decoded and scaled once in
     * onCreateView.
     */
    private var bitmap1: Bitmap? = null
    private var bitmap2: Bitmap? = null
    private var bitmap3: Bitmap? = null
    /**
     * Created in onCreateView and registered or unregistered with the activity on each resume and
     * pause.
     */
    private var receiver: BroadcastReceiver? = null
    private lateinit var filter: IntentFilter
    /**
     * Ring maximums start at the defaults and are replaced by each goal the current user has set
     * to a nonzero value.
     */
    private var caloriesMaxValue = 0f
    private var durationMaxValue = 0f
    private var stepsMaxValue = 0f
    val defaultSteps = 10000f
    private val defaultCalories = 350f
    val defaultDuration = 30f

    /**
     * Filled only by the three setters, so it holds zeros until data arrive and later holds the
     * truncated ints last shown.
     */
    private val totals = DLMActivityLogTotals();

    val todayLogTotals:DLMActivityLogTotals
        get() = totals



    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = FitProgressFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this

        filter = IntentFilter()
        filter.addAction("abim.intent.GoogleFitDataUpdated")

        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.i(TAG, "Reading latest Google Fit data...")
                readGoogleFitTodayData()
                readLocalActivityData()
            }
        }

        // With no current user the default goals remain.
        val user = DLMPrefs.currentUser()
        caloriesMaxValue = defaultCalories
        durationMaxValue = defaultDuration
        stepsMaxValue = defaultSteps

        // Base width for icon scaling, 26.5% of the screen width; a 1080 px screen gives
        // floor(286.2) = 286.
        val imageMaxWidth = Math.floor(Utils.getScreenWidth(context) * 0.265).toInt()

        var resource = BitmapFactory.decodeResource(resources, R.drawable.page_1)
        bitmap1 = resizeBitmap(resource, imageMaxWidth)

        resource = BitmapFactory.decodeResource(resources, R.drawable.bike_icon1)
        bitmap2 = resizeBitmap(resource, imageMaxWidth)

        resource = BitmapFactory.decodeResource(resources, R.drawable.calories_icon)
        bitmap3 = resizeCalorieBitmap(resource, imageMaxWidth)

        user?.let {
            // A zero goal is treated as unset, so the ring never gets a zero maximum from the
            // profile.
            if (it.stepsGoal != 0.0) stepsMaxValue = it.stepsGoal.toFloat()
            if (it.durationGoal != 0.0) durationMaxValue = it.durationGoal.toFloat()
            if (it.caloriesGoal != 0.0) caloriesMaxValue = it.caloriesGoal.toFloat()
        }

        binding.stepsFrame.setOnClickListener {
            openFitGraph("steps")
        }

        binding.caloriesFrame.setOnClickListener {
            openFitGraph("calories")
        }

        binding.activityFrame.setOnClickListener {
            openFitGraph("activities")
        }

        // Draws all rings at zero with their goal text before any data source answers.
        setStepsTodayTotal(0F)
        setDurationTodayTotal(0F)
        setCaloriesTodayTotal(0F)

        // Either reads steps at once or opens the permission screen, whose answer returns through
        // onActivityResult.
        fitSignIn()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        readLocalActivityData()
        // Steps are not re-read on resume; they refresh only on the broadcast or a granted
        // permission.
        requireActivity().registerReceiver(receiver, filter)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().unregisterReceiver(receiver)
    }

    private fun openFitGraph(type: String) {
        val intent = Intent(activity, FitActivity::class.java)
        intent.putExtra("type", type)
        startActivityForResult(intent, 1102)
        // Records an analytics action such as "review steps home screen".
        DLMDatabase.sharedInstance().addAnalyticAction(
            String.format(
                Locale.getDefault(),
                "review %s home screen", type
            )
        )
    }

    private fun setCaloriesTodayTotal(calories: Float) {
        // "%.0f" rounds for display, while "%,.0f" adds grouping, so 10000 shows as "10,000" in a
        // US locale.
        binding.caloriesTotalText.text = String.format(Locale.getDefault(), "%.0f", calories)
        binding.caloriesGoal.text = getString(R.string.goal_calories_format, String.format(
            Locale.getDefault(), "%,.0f", caloriesMaxValue))
        // The ring receives truncated ints, so 349.9 calories draws as 349.
        binding.circularprogressbar3.setGoalProgress(calories.toInt(),
            caloriesMaxValue.toInt(),
            bitmap3,
            resources.getColor(R.color.progressPurple, null))
        totals.calories = calories.toInt()
    }

    private fun setStepsTodayTotal(steps: Float) {
        binding.stepsTotalText.text = String.format(Locale.getDefault(), "%.0f", steps)
        binding.stepsGoal.text = getString(R.string.goal_steps_format, String.format(
            Locale.getDefault(), "%,.0f", stepsMaxValue))
        binding.circularprogressbar1.setGoalProgress(steps.toInt(),
            stepsMaxValue.toInt(),
            bitmap1,
            resources.getColor(R.color.progressRed, null))
        totals.steps = steps.toInt()
    }

    private fun setDurationTodayTotal(duration: Float) {
        binding.durationTotalText.text = String.format(Locale.getDefault(), "%.0f", duration)
        binding.durationGoal.text =
            getString(R.string.goal_activity_duration_format, String.format(Locale.getDefault(), "%.0f", durationMaxValue))
        binding.circularprogressbar2.setGoalProgress(duration.toInt(),
            durationMaxValue.toInt(),
            bitmap2,
            resources.getColor(R.color.progressGreen, null))
        totals.duration = duration.toInt()
    }

    private fun resizeBitmap(resource: Bitmap, maxWidthPx: Int): Bitmap {
        // Shrinks each side by 15% of the max width, not proportionally; with 286 the cut is
        // ceil(42.9) = 43, so a 200×200 icon becomes 157×157.
        val size = Math.ceil(maxWidthPx * 0.15).toInt()
        val height = resource.height - size
        return Bitmap.createScaledBitmap(resource, resource.width - size, height, true)
    }

    private fun resizeCalorieBitmap(resource: Bitmap, maxWidthPx: Int): Bitmap {
        // Same as resizeBitmap but with a 20% cut, so 286 gives ceil(57.2) = 58.
        val size = Math.ceil(maxWidthPx * 0.2).toInt()
        val height = resource.height - size
        return Bitmap.createScaledBitmap(resource, resource.width - size, height, true)
    }

    //region Oauth

    private val fitnessOptions: FitnessOptions by lazy {
        // Asks read access for four data types, though only the step count is read in this class.
        FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_MOVE_MINUTES, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .build()
    }

    private fun fitSignIn() {
        // The enum ordinal is the request code, matched against the same ordinal in
        // onActivityResult.
        val requestCode = FitActionRequestCode.INSERT_AND_READ_DATA
        if (oAuthPermissionsApproved()) {
            readGoogleFitTodayData()
        } else {
            GoogleSignIn.requestPermissions(this,
                requestCode.ordinal,
                getGoogleAccount(),
                fitnessOptions)
        }
    }
    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The access granted on Google's permission screen lets today's steps be read now.
        if (requestCode == FitActionRequestCode.INSERT_AND_READ_DATA.ordinal && resultCode == Activity.RESULT_OK) {
            readGoogleFitTodayData()
        }
    }

    private fun readGoogleFitTodayData() {
        // readDailyTotal returns today's aggregated steps; an empty data set is shown as 0.
        Fitness.getHistoryClient(requireContext(), getGoogleAccount())
            .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
            .addOnSuccessListener { dataSet ->
                val total = if (dataSet.isEmpty) {
                    0F
                } else {
                    dataSet.dataPoints[0].getValue(Field.FIELD_STEPS).asInt().toFloat()
                }
                // The callback can arrive after the fragment is detached, when getString and
                // resources would fail.
                if (isAdded) setStepsTodayTotal(total)
            }
            .addOnFailureListener { e -> Log.e(TAG, "There was a problem reading the steps data.", e) }
    }

    private fun readLocalActivityData() {
        // Queries from midnight this morning until now and uses only the first returned day.
        DLMDatabase.sharedInstance().listActivityLogs(UUDate.midnightThisMorning(),
            System.currentTimeMillis(),
            DLMListDelegate<DLMActivityLogDay> { error, logDays ->
                if (error != null || logDays == null) {
                    Log.e(TAG, "Failed to load activity logs from database")
                    return@DLMListDelegate
                }
                if (logDays.size > 0) {
                    // The database answers on a background thread; the views are set on the main one.
                    logDays[0]?.let { day ->
                        activity?.runOnUiThread {
                            setCaloriesTodayTotal(getCaloriesTotals(day))
                            setDurationTodayTotal(getDurationTotals(day))
                        }
                    }
                }
            })

    }

    /**
     * Sums only logs that pass isValidActivity, turning each duration from milliseconds to whole
     * minutes before adding, so 90,000 ms adds 1.
     */
    private fun getDurationTotals(today: DLMActivityLogDay) : Float {
        var duration = 0f
        for (log in today.getLogs()) {
            if (log.isValidActivity(context)) {
                duration += TimeUnit.MILLISECONDS.toMinutes(log.duration.toLong()).toFloat()
            }
        }
        return duration
    }

    /**
     * Each log's calories are truncated to a whole number before adding, so 12.7 adds 12.
     */
    private fun getCaloriesTotals(today: DLMActivityLogDay) : Float {
        var calories = 0f
        for (log in today.logs) {
            if (log.isValidActivity(context)) {
                calories += log.calories.toLong().toFloat()
            }
        }
        return calories
    }

    private fun getGoogleAccount(): GoogleSignInAccount {
        // The account is bound to fitnessOptions, so permission checks and history reads use the
        // same scopes.
        return GoogleSignIn.getAccountForExtension(requireActivity(), fitnessOptions)
    }

    private fun oAuthPermissionsApproved(): Boolean {
        return GoogleSignIn.hasPermissions(getGoogleAccount(), fitnessOptions)
    }

    companion object {
        @JvmStatic
        fun newInstance(): FitProgress {
            // Returns a fresh fragment with an empty arguments bundle.
            return FitProgress().apply {
                arguments = Bundle().apply {  }
            }
        }
    }
}
