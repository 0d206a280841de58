/*
 * Shows a summary of today's daily log. Each time the fragment resumes, it asks DLMServer for logs
 * whose start and end date are both now. It only uses the first entry returned. That entry fills
 * the water count, the combined fruit and veggies count, and check or dash marks for the comadre
 * check-in and sugar-reduction flags. Errors appear as a long toast.
 */
package app.dorvatia.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.dorvatia.R
import app.dorvatia.data.models.DLMDailyLogs
import app.dorvatia.databinding.TodayChecklistOverviewFragmentBinding
import app.dorvatia.server.DLMListDelegate
import app.dorvatia.server.DLMServer
import app.dorvatia.server.DLMServerError

import uu.toolbox.core.UUDate

class TodayChecklistOverview : Fragment() {

    private lateinit var binding: TodayChecklistOverviewFragmentBinding

    companion object {
        @JvmStatic
        fun newInstance() =
            TodayChecklistOverview().apply {
                arguments = Bundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TodayChecklistOverviewFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume refreshes the counts every time the user comes back to this screen.
        updateDailyChecklist()
    }

    private fun updateDailyChecklist() {
        DLMServer.sharedInstance()
            .getDailyLogs(requireContext(), UUDate.now(), UUDate.now(), DLMListDelegate<DLMDailyLogs> { error: DLMServerError?, dailyLogsList: ArrayList<DLMDailyLogs>? ->
                error?.let {
                    // The toast is posted to the UI thread, and it is skipped if the fragment has
                    // lost its context by then.
                    activity?.runOnUiThread{
                        val ctx = context ?: return@runOnUiThread
                        Toast.makeText(ctx, it.getMessageForUser(ctx), Toast.LENGTH_LONG).show()
                    }
                }
                // An error and a list are handled independently, so a callback carrying both shows
                // the toast and still updates the views.
                dailyLogsList?.let { list ->
                    if (list.isNotEmpty()) {
                        val logs = list.first()

                        val ctx = context ?: return@let
                        // The drawables are loaded before posting, so the UI block only swaps
                        // images.
                        val checkImg = ContextCompat.getDrawable(ctx, R.drawable.checklist_checkmark)
                        val dashImg = ContextCompat.getDrawable(ctx, R.drawable.dash_mark)

                        activity?.runOnUiThread {
                            binding.waterCountText.text = logs.water.toString()
                            // The two counts are summed, so 2 fruit and 3 veggies display as 5.
                            binding.fruitVeggiesCountText.text = (logs.fruit + logs.veggies).toString()
                            if (logs.isCheckedComadre) {
                                binding.comadreCheckinCheckmark.setImageDrawable(checkImg)
                            } else {
                                binding.comadreCheckinCheckmark.setImageDrawable(dashImg)
                            }
                            if (logs.isReduceSugar) {
                                binding.reduceSugarCheckmark.setImageDrawable(checkImg)
                            } else {
                                binding.reduceSugarCheckmark.setImageDrawable(dashImg)
                            }
                        }
                    }
                }
            })
    }
}
