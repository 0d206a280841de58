package app.dorvatia.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.dorvatia.databinding.CompleteSignupFragmentBinding
import app.dorvatia.ui.activities.UpdateAccountActivity

/**
 * A simple [Fragment] subclass.
 * Use the [CompleteSignup.newInstance] factory method to
 * create an instance of this fragment.
 */
class CompleteSignup : Fragment() {
    /**
     * Valid only after onCreateView has run.
     */
    private lateinit var binding: CompleteSignupFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = CompleteSignupFragmentBinding.inflate(inflater)

        // Acceptance is handed to the host activity.
        binding.acceptCompleteButton.setOnClickListener {
            (activity as UpdateAccountActivity).userAcceptedTerms()
        }

        binding.termsConditionsButton.setOnClickListener {
            // Opens the terms page in whatever app on the device handles web links.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/terms-of-use/"))
            startActivity(browserIntent)
        }

        binding.privacyButton.setOnClickListener {
            // Opens the privacy policy the same way as the terms link.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/privacy-policy/"))
            startActivity(browserIntent)
        }

        return binding.root
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment CompleteSignup.
         */
        @JvmStatic
        fun newInstance() =
            CompleteSignup().apply {
                // No arguments are needed, so the bundle stays empty.
                arguments = Bundle().apply {
                }
            }
    }
    }
