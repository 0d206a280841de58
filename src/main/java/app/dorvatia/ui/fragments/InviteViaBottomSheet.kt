/*
 * Collects a phone number or email address, checks it as it is typed, and sends one invitation
 * through DLMServer. The canSend LiveData ties the steps together. The text watcher sets it from
 * the pattern checks, and an observer copies it onto the send button's enabled state and alpha.
 * The send path turns it off while a request is outstanding and back on after an error. A
 * successful reply replaces the form with a success message.
 */
package app.dorvatia.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.dorvatia.R
import app.dorvatia.data.DLMDatabase
import app.dorvatia.databinding.DialogInviteBottomSheetFragmentBinding
import app.dorvatia.server.DLMServer
import app.dorvatia.server.DLMServerDelegate
import app.dorvatia.server.DLMServerError
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uu.toolbox.ui.UUActivity

class InviteViaBottomSheet : BottomSheetDialogFragment(), Observable
{
    // Data Properties

    lateinit var binding : DialogInviteBottomSheetFragmentBinding
    // Drives the send button: it is false while the field matches neither pattern, and from a tap
    // until an error comes back.
    private var canSend = MutableLiveData<Boolean>()

    // BottomSheetDialogFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val bindingTemp = DialogInviteBottomSheetFragmentBinding.inflate(inflater, container, false)
        binding = bindingTemp

        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Set before the observer is attached, so the first onChanged call disables the button.
        this.canSend.value = false
        this.canSend.observe(this, object : Observer<Boolean> {
            override fun onChanged(canSend: Boolean) {
                binding.sendInviteButton.isEnabled = canSend
                // The button is dimmed to half opacity whenever sending is not allowed.
                if (canSend) binding.sendInviteButton.alpha = 1.0f else binding.sendInviteButton.alpha = 0.5f
            }
        })

        binding.dialogPhoneEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text:String = s.toString()
                // Runs on every keystroke; the field counts as valid if it matches either pattern,
                // so an empty field disables sending.
                canSend.value = (Patterns.EMAIL_ADDRESS.matcher(text).matches() || Patterns.PHONE.matcher(text).matches())
            }
        })

        binding.sendInviteButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                DLMDatabase.sharedInstance().addAnalyticAction("tapped Invite friend from via (phone or email address)")
                // Turned off at once so a second tap cannot send another invite while this request
                // is running.
                canSend.value = false
                // The text is checked again here: it goes into mobilePhone if it matches the phone
                // pattern and into email if it matches the email pattern, and any argument whose
                // pattern fails is sent as an empty string.
                val mobilePhone:String = if (Patterns.PHONE.matcher(binding.dialogPhoneEmail.text.toString()).matches()) binding.dialogPhoneEmail.text.toString() else ""
                val email:String = if (Patterns.EMAIL_ADDRESS.matcher(binding.dialogPhoneEmail.text.toString()).matches()) binding.dialogPhoneEmail.text.toString() else ""
                DLMServer.sharedInstance().inviteFriend(requireContext(), email, mobilePhone, "", "", object : DLMServerDelegate {
                    override fun onComplete(error: DLMServerError?) {
                        if (error != null) {
                            val msg:String = error.getMessageForUser(requireContext())
                            UUActivity.showToast(requireActivity(), msg, Toast.LENGTH_LONG)
                            // Re-enables the button so the user can try again after the error
                            // toast.
                            canSend.value = true
                        } else {
                            // The success path switches to the UI thread before it touches any
                            // views.
                            requireActivity().runOnUiThread {
                                updateUIOnSuccess()
                            }
                        }
                    }
                })
            }
        })

        binding.emailInviteCancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })
    }

    // Hides the input and the send button and shows the success message; the cancel button keeps
    // its dismiss() listener and is relabelled to close the finished dialog.
    private fun updateUIOnSuccess() {
        binding.sendInviteButton.visibility = View.INVISIBLE
        binding.dialogPhoneEmail.visibility = View.INVISIBLE
        binding.inviteEmailSuccessMessage.visibility = View.VISIBLE
        binding.inviteEmailDialogTitle.setText(R.string.invite_sent_msg)
        binding.emailInviteCancelButton.setText(R.string.done)
    }

    // Observable

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {}
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {}

    // Statics

    companion object {
        @JvmStatic
        fun newInstance() = InviteViaBottomSheet()
    }
}
