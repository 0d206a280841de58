/*
 * Offers two ways to invite comadres in a bottom sheet, then hands off to the next dialog.
 * onCreateView inflates the binding, and onViewCreated fills it with the title, the body and the
 * button labels. The left button opens InviteFriendsFragment and the right button opens
 * InviteViaBottomSheet. Each button records an analytics action and then closes this sheet.
 */
package app.dorvatia.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dorvatia.R
import app.dorvatia.data.DLMDatabase
import app.dorvatia.databinding.DialogBottomSheetFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InviteBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding : DialogBottomSheetFragmentBinding
    companion object {
        @JvmStatic
        fun newInstance() = InviteBottomSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bindingTemp = DialogBottomSheetFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        binding = bindingTemp

        // Lets data-binding expressions in the layout observe LiveData against this fragment's
        // lifecycle.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dialogTitle.text = resources.getString(R.string.invite_your_comadres_title)
        binding.dialogDescription.text = resources.getString(R.string.invite_your_comadres_body)
        binding.dialogLeftButton.text = resources.getString(R.string.use_contact)
        // Clears any icons the layout puts on the left button, so only its text shows.
        binding.dialogLeftButton.setCompoundDrawables(null, null, null, null)
        binding.dialogRightButton.text = resources.getString(R.string.invite_via)

        binding.dialogLeftButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
               var fragmentDialog = InviteFriendsFragment()
                // The next dialog is shown through this sheet's fragment manager while the sheet
                // is still attached, and dismiss() closes this sheet afterwards.
                fragmentDialog.show(fragmentManager!!, "InviteFriendsFragment")
                DLMDatabase.sharedInstance().addAnalyticAction("tapped Invite Comadres from Contacts")
                dismiss()
            }

        })
        binding.dialogRightButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                var fragmentDialog = InviteViaBottomSheet()
                fragmentDialog.show(fragmentManager!!, "InviteFriendsFragment")
                DLMDatabase.sharedInstance().addAnalyticAction("tapped Invite Comadres and entered email address")
                dismiss()
            }
        })
    }
}
