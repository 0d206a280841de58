/*
 * Shows a user's daily checklist history, either for one day or for one week, and switches between
 * the two with a view flipper. The activity keeps a startDate/endDate range and an isDaySelect
 * flag. Every navigation or mode button changes them, then calls updateDateWidget to relabel the
 * arrows and set whether they are enabled, then calls loadDailyChecklistHistory to fetch logs for
 * that range from DLMServer's shared instance. The server callback moves to the UI thread and
 * fills either the day view's progress views and checkmarks or the week view's per-day strip and
 * its list of how many days met each goal. A request counter lets only the newest request's
 * results reach the screen.
 */
package app.dorvatia.ui.activities

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dorvatia.R
import app.dorvatia.data.models.DLMDailyLogs
import app.dorvatia.databinding.ActivityDailyChecklistHistoryBinding
import app.dorvatia.databinding.ChecklistWeeklyItemBinding
import app.dorvatia.server.DLMListDelegate
import app.dorvatia.server.DLMServer
import app.dorvatia.server.DLMServerError
import app.dorvatia.ui.adapters.ChecklistOverviewCustomAdapter
import app.dorvatia.utils.DLMFont

import uu.toolbox.core.UUDate

import java.util.TimeZone

class DailyChecklistHistoryActivity : DLMToolbarActivity() {

    private enum class LayoutManagerType { LINEAR_LAYOUT_MANAGER }

    private lateinit var binding: ActivityDailyChecklistHistoryBinding
    /**
     * Set by setRecyclerViewLayoutManager; the enum has a single value.
     */
    private var mCurrentLayoutManagerType: LayoutManagerType? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var mAdapter: ChecklistOverviewCustomAdapter? = null
    private lateinit var weekRecyclerView: RecyclerView
    /**
     * In day mode startDate and endDate are the same day. In week mode they are the start and end
     * of a week and are shifted together. Both start at the current moment, which matches the
     * default day mode.
     */
    private var startDate = UUDate.now()
    private var endDate = UUDate.now()
    /**
     * True for the day view and false for the week view. It is read both when labelling dates and
     * when the server callback picks which view to fill.
     */
    private var isDaySelect = true
    /**
     * Incremented for each request. A response updates the screen only if the id it captured still
     * equals this value.
     */
    private var latestRequestId = 0

    private lateinit var weeklyCheckListAdapter: WeeklyCheckListAdapter

    /**
     * Daily targets with two uses: the maximum of each progress view, and the threshold a day must
     * reach to count in the weekly totals.
     */
    private val FRUIT_VEGGIE_GOAL = 5
    private val LEAN_PROTEIN_GOAL = 3
    private val WHOLE_GRAINS_GOAL = 3
    private val GLASSES_WATER_GOAL = 6


    /**
     * binding must be set before updateDateWidget, which writes to its views. The first load
     * starts before mAdapter exists. In the default day mode the callback never touches mAdapter,
     * and the week branch reaches it only through ?. calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_daily_checklist_history
        )
        updateDateWidget()
        loadDailyChecklistHistory()

        initToolbar()
        toolbarTitle.text = getString(R.string.daily_checklist_history)
        toolbarTitle.typeface = DLMFont.openSansSemiBold(this)

        // weekRecyclerView is lateinit and setRecyclerViewLayoutManager reads it, so this
        // assignment has to come first.
        weekRecyclerView = binding.weekDaysRecyclerView
        setRecyclerViewLayoutManager()

        mAdapter = ChecklistOverviewCustomAdapter(this)
        weekRecyclerView.adapter = mAdapter

        val res = getResources()
        val fruitBitmap = BitmapFactory.decodeResource(res, R.drawable.checklist_fruit_and_veggie)
        val proteinBitmap = BitmapFactory.decodeResource(res, R.drawable.lean_protein)
        val grainBitmap = BitmapFactory.decodeResource(res, R.drawable.whole_grains)
        val waterBitmap = BitmapFactory.decodeResource(res, R.drawable.drink_water)

        // Each progress view starts at 0 of its goal. loadDailyChecklistHistory later moves it
        // with updateGoalProgress.
        binding.progressFruitVeggies.setGoalProgress(
            0,
            FRUIT_VEGGIE_GOAL,
            fruitBitmap,
            getColor(R.color.salmon)
        )
        binding.progressLeanProtein.setGoalProgress(
            0,
            LEAN_PROTEIN_GOAL,
            proteinBitmap,
            getColor(R.color.progressPurple)
        )
        binding.progressWholeGrains.setGoalProgress(
            0,
            WHOLE_GRAINS_GOAL,
            grainBitmap,
            getColor(R.color.progressBrown)
        )
        binding.progressGlassesWater.setGoalProgress(
            0,
            GLASSES_WATER_GOAL,
            waterBitmap,
            getColor(R.color.dlmIris)
        )

        // A raised day card and a flat week card match the default day mode. updateSpanBtnState
        // swaps these values on each mode change.
        binding.weekCardview.cardElevation = 0f
        binding.dayCardview.cardElevation = 4f
        binding.weekCardview.useCompatPadding = true
        binding.dayCardview.useCompatPadding = true

        // one calendar day
        binding.backButton.setOnClickListener {
            // Setting endDate to startDate keeps the request to a single day.
            startDate = UUDate.daysFromDate(startDate, -1)
            endDate = startDate
            updateDateWidget()
            loadDailyChecklistHistory()
        }
        binding.nextButton.setOnClickListener {
            // No upper bound is checked here. updateDateWidget disables nextButton once startDate
            // is today, which keeps day navigation out of the future.
            startDate = UUDate.daysFromDate(startDate, 1)
            endDate = startDate
            updateDateWidget()
            loadDailyChecklistHistory()
        }

        // one calendar week
        binding.weekBackButton.setOnClickListener {
            // Both ends shift by the same number of days, so the range keeps its width.
            startDate = UUDate.daysFromDate(startDate, -7)
            endDate = UUDate.daysFromDate(endDate, -7)
            updateDateWidget()
            loadDailyChecklistHistory()
        }
        binding.weekNextButton.setOnClickListener {
            // As with the day arrow, updateDateWidget disables weekNextButton when startDate falls
            // in the current week.
            startDate = UUDate.daysFromDate(startDate, 7)
            endDate = UUDate.daysFromDate(endDate, 7)
            updateDateWidget()
            loadDailyChecklistHistory()
        }

        binding.dayBtn.setOnClickListener {
            // Acts only on a real mode change, so tapping the button that is already selected
            // neither resets the date nor fetches again.
            if (!isDaySelect) {
                updateSpanBtnState()
                // updateSpanBtnState has already flipped the flag to true before restyling, so
                // this sets the same value again.
                isDaySelect = true
                // Switching back to day mode always returns to today rather than keeping the
                // week's dates.
                startDate = UUDate.now()
                endDate = startDate
                binding.viewFlipper.displayedChild =
                    binding.viewFlipper.indexOfChild(binding.dayViewLayout)
                updateDateWidget()
                loadDailyChecklistHistory()
            }
        }

        binding.weekBtn.setOnClickListener {
            if (isDaySelect) {
                updateSpanBtnState()
                isDaySelect = false
                // Week mode always opens on the week containing now, from UUDate's start of week
                // to its end of week. The week arrows then shift both ends by seven days.
                startDate = UUDate.startOfWeek(UUDate.now()).time
                endDate = UUDate.endOfWeek(UUDate.now()).time
                binding.viewFlipper.displayedChild =
                    binding.viewFlipper.indexOfChild(binding.weekViewLayout)
                updateDateWidget()
                loadDailyChecklistHistory()
            }
        }
    }

    /**
     * Rebuilds the labels and arrow states from isDaySelect and startDate. nextButton starts
     * disabled at half alpha with the today label, and is enabled only when startDate is yesterday
     * or another day that is not today. In week mode nextButton stays disabled and dateText still
     * gets the today string; only weekDateText and weekNextButton describe the range.
     */
    private fun updateDateWidget() {
        var dateStr = getString(R.string.today)
        binding.nextButton.isEnabled = false
        binding.nextButton.alpha = 0.5f

        if (isDaySelect) {
            val yesterday = UUDate.daysFromToday(-1)
            // Example: with startDate one day back the label reads yesterday. Two days back it
            // falls to the next branch and shows the full month name, a two-digit day and a
            // four-digit year.
            if (UUDate.areSameDay(startDate, yesterday.time, TimeZone.getDefault())) {
                dateStr = getString(R.string.yesterday_title)
                binding.nextButton.isEnabled = true
                binding.nextButton.alpha = 1.0f
            } else if (!UUDate.areSameDay(startDate, UUDate.now(), TimeZone.getDefault())) {
                dateStr = UUDate.formatDate(startDate, "MMMM dd, yyyy", TimeZone.getDefault())
                binding.nextButton.isEnabled = true
                binding.nextButton.alpha = 1.0f
            }
        } else {
            var weekRangeStr: String
            // Only startDate is compared with now, so any range that starts in the current week
            // disables the forward arrow.
            if (UUDate.areSameWeek(startDate, UUDate.now(), TimeZone.getDefault())) {
                binding.weekNextButton.isEnabled = false
                binding.weekNextButton.alpha = 0.5f
            } else {
                binding.weekNextButton.isEnabled = true
                binding.weekNextButton.alpha = 1.0f
            }
            val startStr = UUDate.formatDate(startDate, "MMM dd", TimeZone.getDefault())
            val endStr = UUDate.formatDate(endDate, "MMM dd, yyyy", TimeZone.getDefault())
            // The start shows the abbreviated month and day, the end adds the year, and a dash
            // joins them.
            weekRangeStr = "$startStr - $endStr"
            binding.weekDateText.text = weekRangeStr
        }

        binding.dateText.text = dateStr
    }

    /**
     * Each call captures a new id and asks the server for logs between startDate and endDate.
     * Example: two quick back taps send requests 1 and 2. If response 1 arrives after request 2
     * was sent, its runOnUiThread blocks see latestRequestId 2 and return without touching the
     * views.
     */
    private fun loadDailyChecklistHistory() {
        val requestId = ++latestRequestId
        DLMServer.sharedInstance().getDailyLogs(
            this,
            startDate,
            endDate,
            object : DLMListDelegate<DLMDailyLogs> {
                override fun onComplete(
                    error: DLMServerError?,
                    dailyLogsList: ArrayList<DLMDailyLogs>?
                ) {
                    // The toast is shown for any response, without the request-id check. Handling
                    // then continues with dailyLogsList.
                    if (error != null) {
                        runOnUiThread {
                            Toast.makeText(
                                this@DailyChecklistHistoryActivity,
                                error.getMessageForUser(this@DailyChecklistHistoryActivity),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    // A null list leaves the screen as it was. Only a non-null list updates or
                    // clears it.
                    dailyLogsList?.let {
                        if (it.isNotEmpty()) {
                            // isDaySelect is read when the callback runs, not when the request was
                            // sent. A mode change always starts a newer request, so the id check
                            // below drops results from the previous mode.
                            if (isDaySelect) { //update data to dayView
                                // Only the first log is used for the day view. Fruit and veggies
                                // are added together and shown against the single fruit-and-veggie
                                // goal.
                                val checklist = it.first()
                                runOnUiThread {
                                    if (requestId != latestRequestId) return@runOnUiThread
                                    binding.progressFruitVeggies.updateGoalProgress(checklist.fruit + checklist.veggies)
                                    binding.progressLeanProtein.updateGoalProgress(checklist.leanProtein)
                                    binding.progressWholeGrains.updateGoalProgress(checklist.wholeGraints)
                                    binding.progressGlassesWater.updateGoalProgress(checklist.water)
                                    binding.fruitVeggiesCountText.text =
                                        (checklist.fruit + checklist.veggies).toString()
                                    binding.leanProteinCountText.text =
                                        checklist.leanProtein.toString()
                                    binding.wholeGrainsCountText.text =
                                        checklist.wholeGraints.toString()
                                    binding.glassesWaterCountText.text = checklist.water.toString()
                                    setActivityItemStatus(
                                        binding.moveThirtyText,
                                        binding.moveThirtyCheckmark,
                                        checklist.isMovedThirty
                                    )
                                    setActivityItemStatus(
                                        binding.comadreCheckinText,
                                        binding.comadreCheckinCheckmark,
                                        checklist.isCheckedComadre
                                    )
                                    setActivityItemStatus(
                                        binding.reduceSugarText,
                                        binding.reduceSugarCheckmark,
                                        checklist.isReduceSugar
                                    )
                                    setActivityItemStatus(
                                        binding.junkFoodText,
                                        binding.junkFoodCheckmark,
                                        checklist.isAvoidJunk
                                    )
                                }
                            } else {
                                runOnUiThread {
                                    if (requestId != latestRequestId) return@runOnUiThread
                                    // The weekly summary is built from all returned logs, while
                                    // mAdapter gets the raw list plus startDate for the per-day
                                    // strip.
                                    val checkList = formatWeeklyChecklistData(it)
                                    mAdapter?.updateData(it, startDate)
                                    mAdapter?.notifyDataSetChanged()
                                    // A new WeeklyCheckListAdapter replaces the old one on every
                                    // week result; the old adapter's data is not updated.
                                    weeklyCheckListAdapter =
                                        WeeklyCheckListAdapter(
                                            this@DailyChecklistHistoryActivity,
                                            checkList
                                        )
                                        binding.weeklyChecklistListview.adapter =
                                            weeklyCheckListAdapter
                                        weeklyCheckListAdapter.notifyDataSetChanged()
                                }
                            }
                        } else {
                            runOnUiThread {
                                if (requestId != latestRequestId) return@runOnUiThread
                                // An empty list zeroes the view for the current mode. In week mode
                                // the strip adapter is also given the empty list with startDate.
                                clearChecklistUI()

                                if (!isDaySelect) { //week select
                                    mAdapter?.updateData(dailyLogsList, startDate)
                                    mAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Flips isDaySelect itself, then styles the newly selected button white with dark text and a
     * raised card, and the other one transparent with pink text and a flat card. Callers call it
     * before touching the flag, so the styling follows the new mode.
     */
    private fun updateSpanBtnState() {
        isDaySelect = !isDaySelect

        if (isDaySelect) {
            binding.dayBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.weekBtn.setBackgroundColor(Color.TRANSPARENT)
            binding.dayBtnTxt.setTextColor(getColor(R.color.darkText))
            binding.weekBtnTxt.setTextColor(getColor(R.color.dlmPink))
            binding.dayCardview.cardElevation = 4f
            binding.weekCardview.cardElevation = 0f
        } else {
            binding.weekBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.dayBtn.setBackgroundColor(Color.TRANSPARENT)
            binding.dayBtnTxt.setTextColor(getColor(R.color.dlmPink))
            binding.weekBtnTxt.setTextColor(getColor(R.color.darkText))
            binding.weekCardview.cardElevation = 4f
            binding.dayCardview.cardElevation = 0f
        }
    }

    /**
     * Resets only the view for the current mode.
     */
    private fun clearChecklistUI() {
        if (isDaySelect) {
            binding.progressFruitVeggies.updateGoalProgress(0)
            binding.progressLeanProtein.updateGoalProgress(0)
            binding.progressWholeGrains.updateGoalProgress(0)
            binding.progressGlassesWater.updateGoalProgress(0)
            binding.fruitVeggiesCountText.text = "0"
            binding.leanProteinCountText.text = "0"
            binding.wholeGrainsCountText.text = "0"
            binding.glassesWaterCountText.text = "0"
            setActivityItemStatus(binding.moveThirtyText, binding.moveThirtyCheckmark, false)
            setActivityItemStatus(binding.comadreCheckinText, binding.comadreCheckinCheckmark, false)
            setActivityItemStatus(binding.reduceSugarText, binding.reduceSugarCheckmark, false)
            setActivityItemStatus(binding.junkFoodText, binding.junkFoodCheckmark, false)
        } else {
            // Formatting an empty list yields all eight rows at 0, so the week list shows every
            // item at zero instead of going blank.
            val dummyDailyLog = ArrayList<DLMDailyLogs>()
            val checkList = formatWeeklyChecklistData(dummyDailyLog)
            weeklyCheckListAdapter =
                WeeklyCheckListAdapter(
                    this@DailyChecklistHistoryActivity,
                    checkList
                )
            binding.weeklyChecklistListview.adapter = weeklyCheckListAdapter
            weeklyCheckListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows each Pair as its title and a count out of seven days.
     */
    class WeeklyCheckListAdapter(
        private val context: Activity,
        data: ArrayList<Pair<String, Int>>
    ) :
        ArrayAdapter<Pair<String, Int>>(context, R.layout.checklist_weekly_item, data) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A fresh row is inflated on every call and convertView is not used. Because of this,
            // the salmon colour set below never carries over to another row and needs no reset.
            val binding = ChecklistWeeklyItemBinding.inflate(context.layoutInflater, parent, false)
            getItem(position)?.let {
                val key = it.first
                val value = it.second
                binding.titleLabel.text = key
                binding.valueLabel.text = "$value/7 days"
                // Seven is the full week. A count of 7 turns the value salmon; any other count
                // keeps the layout's text colour.
                if (it.second == 7) {
                    binding.valueLabel.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.salmon
                        )
                    )
                }
            }
            return binding.root
        }
    }

    /**
     * Checked items get dark text and a visible checkmark. Unchecked items get disabled text and
     * an INVISIBLE checkmark, which keeps its space so the row layout does not shift.
     */
    private fun setActivityItemStatus(text: TextView, checkmark: ImageView, isChecked: Boolean) {
        if (isChecked) {
            text.setTextColor(getColor(R.color.darkText))
            checkmark.visibility = View.VISIBLE
        } else {
            text.setTextColor(getColor(R.color.disabledText))
            checkmark.visibility = View.INVISIBLE
        }
    }

    /**
     * The week strip is laid out horizontally, but canScrollHorizontally returns false, so the
     * user cannot scroll it and it stays at position 0. setHasFixedSize tells the RecyclerView
     * that content changes do not resize it.
     */
    fun setRecyclerViewLayoutManager() {
        mLayoutManager = object : LinearLayoutManager(this, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }

        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER

        weekRecyclerView.layoutManager = mLayoutManager
        weekRecyclerView.scrollToPosition(0)
        weekRecyclerView.setHasFixedSize(true)
    }

    /**
     * Counts, for each checklist item, how many logs met it. Numeric items count when the day's
     * value reaches its goal, and flags count when true. Example: a day with 2 fruit, 3 veggies
     * and 5 glasses of water counts toward fruit and veggies (5 ≥ 5) but not toward water (5 < 6).
     * The eight pairs always come out in the same fixed order, with 0 for every item when the list
     * is empty.
     */
    private fun formatWeeklyChecklistData(log: ArrayList<DLMDailyLogs>): ArrayList<Pair<String, Int>> {
        val data = ArrayList<Pair<String, Int>>()
        var fruitAndVeggiesCount = 0
        var leanProteinCount = 0
        var wholeGraintsCount = 0
        var waterCount = 0
        var movedThirtyCountCount = 0
        var checkComadreCount = 0
        var reduceSugarCount = 0
        var areOdJunkCount = 0

        log.forEach {
            if ((it.fruit + it.veggies) >= FRUIT_VEGGIE_GOAL) fruitAndVeggiesCount++
            if (it.leanProtein >= LEAN_PROTEIN_GOAL) leanProteinCount++
            if (it.wholeGraints >= WHOLE_GRAINS_GOAL) wholeGraintsCount++
            if (it.water >= GLASSES_WATER_GOAL) waterCount++
            if (it.isMovedThirty) movedThirtyCountCount++
            if (it.isCheckedComadre) checkComadreCount++
            if (it.isReduceSugar) reduceSugarCount++
            if (it.isAvoidJunk) areOdJunkCount++
        }

        // This order sets the row order of the weekly list.
        data.add(Pair(getString(R.string.fruits_veggies_title), fruitAndVeggiesCount))
        data.add(Pair(getString(R.string.lean_protien_title), leanProteinCount))
        data.add(Pair(getString(R.string.whole_grains_title), wholeGraintsCount))
        data.add(Pair(getString(R.string.glasses_of_water), waterCount))
        data.add(Pair(getString(R.string.move_thirty), movedThirtyCountCount))
        data.add(Pair(getString(R.string.comadre_checkin), checkComadreCount))
        data.add(Pair(getString(R.string.reduce_sugars), reduceSugarCount))
        data.add(Pair(getString(R.string.avoid_junk), areOdJunkCount))
        return data
    }
}
