/*
 * Shows the members of one conversation and lets the user open a member's profile, invite more
 * people, mute alerts or leave. The conversation arrives as a parcelable argument in onCreate and
 * backs the adapter and the title built in onCreateView. Server calls go through DLMServer with
 * callbacks that switch to the UI thread before touching views or showing toasts. Inviting users
 * triggers a reload, and its result replaces the conversation, refreshes the list and the title,
 * and is broadcast locally. The alerts switch sends one request for each change the user makes and
 * turns itself back on error.
 */
package app.dorvatia.ui.fragments

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dorvatia.R
import app.dorvatia.data.models.DLMConversation
import app.dorvatia.data.models.DLMUser
import app.dorvatia.databinding.ManageConversationFragmentBinding
import app.dorvatia.server.DLMObjectDelegate
import app.dorvatia.server.DLMServer
import app.dorvatia.server.DLMServerDelegate
import app.dorvatia.server.DLMServerError
import app.dorvatia.ui.activities.InviteComadreActivity
import app.dorvatia.ui.activities.MessagesActivity
import app.dorvatia.ui.adapters.ConversationComadreListAdapter
import app.dorvatia.utils.DLMPrefs
import com.squareup.picasso.Picasso

/**
 * The same key as the literal "conversation" that newInstance writes and onCreate reads.
 */
private const val ARG_CONVERSATION = "conversation"
/**
 * The same value as the literal 1234 used by showComadreDetails and onActivityResult.
 */
private const val INVITE_COMADRES_REQUEST_CODE = 1234

class ManageConversation : Fragment() {

    /**
     * Filled in onCreate from the arguments; onCreateView reads it, so the fragment needs that
     * argument set, as newInstance does.
     */
    private lateinit var conversation: DLMConversation
    private lateinit var comadreListAdapter: ConversationComadreListAdapter
    private lateinit var binding: ManageConversationFragmentBinding
    /**
     * True only while handleAlertsSwitchResult sets the switch back, so the change listener
     * ignores that change made in code.
     */
    private var revertingAlertsSwitch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The argument must be present, because !! throws if the Bundle lacks this key.
            conversation = it.getParcelable("conversation")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ManageConversationFragmentBinding.inflate(inflater)

        comadreListAdapter = ConversationComadreListAdapter(conversation.comadresList, requireContext(),
                object : ConversationComadreListAdapter.ContactItemClickListener {
                    override fun onItemClicked(user: DLMUser) {
                        // Passes the user's id, which may be null; showComadreDetails picks its
                        // branch from that.
                        showComadreDetails(user.id)
                    }
                })
        binding.comadresRecyclerview.adapter = comadreListAdapter
        binding.comadresRecyclerview.layoutManager = LinearLayoutManager(requireActivity())
        binding.comadresRecyclerview.addItemDecoration(DividerItemDecorator(resources.getDrawable(R.drawable.divider, null)))

        binding.doneButton.setOnClickListener {
            // Pops this fragment off the activity's back stack, which returns to the previous
            // screen.
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding.leaveChatButton.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            // Leaving needs confirmation: only the positive button calls leaveConversation, while
            // the negative button or a back press just closes the dialog.
            builder.setMessage(getString(R.string.leave_conversation))
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.leave)) { _, _ ->
                        leaveConversation()
                    }
                    .setNegativeButton(getString(R.string.popup_cancel)) { dialog, _ ->
                        dialog.cancel()
                    }

            val alert = builder.create()
            alert.show()

        }

        // A checked switch means muted: isMuted true starts it checked, and false or null starts
        // it unchecked.
        binding.alertsSwitch.isChecked = conversation.isMuted == true
        binding.alertsSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (revertingAlertsSwitch) return@setOnCheckedChangeListener
            if (isChecked) {
                // Checking the switch mutes the conversation by disabling its push notifications;
                // unchecking turns them back on.
                DLMServer.sharedInstance().disableConversationPushNotification(requireContext(), conversation.id, object : DLMServerDelegate {
                    override fun onComplete(errorObject: DLMServerError?) {
                        // isChecked is passed along so that a failure can restore the opposite
                        // state.
                        handleAlertsSwitchResult(errorObject, isChecked)
                    }
                })
            } else {
                DLMServer.sharedInstance().enableConversationPushNotification(requireContext(), conversation.id, object : DLMServerDelegate {
                    override fun onComplete(errorObject: DLMServerError?) {
                        handleAlertsSwitchResult(errorObject, isChecked)
                    }
                })
            }
        }

        updateTitleText()
        return binding.root
    }

    private fun handleAlertsSwitchResult(errorObject: DLMServerError?, requested: Boolean) {
        // A success needs no action, because the switch already shows the new state.
        if (errorObject == null) return
        // The reply may arrive after the fragment has left its activity, and then nothing is
        // shown.
        val host = activity ?: return
        host.runOnUiThread {
            Toast.makeText(host, errorObject.getMessageForUser(host), Toast.LENGTH_LONG).show()
            // The revert is skipped when the fragment has no view at that moment.
            if (view != null) {
                revertingAlertsSwitch = true
                // Example: a failed mute request (requested true) sets the switch back to
                // unchecked, and the flag stops that change from sending an enable request.
                binding.alertsSwitch.isChecked = !requested
                revertingAlertsSwitch = false
            }
        }
    }

    private fun updateTitleText() {
        val comadres = conversation.comadresList
        // The first member's photo is loaded into the header only when it has a URL; otherwise the
        // image view keeps its current image.
        if (!comadres.first().photoUrl.isNullOrEmpty()) {
            val picasso = Picasso.with(context)
            picasso.load(comadres.first().photoUrl)
                    .centerCrop()
                    .fit()
                    .into(binding.profileImage)
        }

        // With four comadres, for example, the title gets the first name and "3"; with two, both
        // names; with one, hers.
        binding.titleText.text = if (comadres.size > 2) {
            getString(R.string.comadre_and_x_comadres,
                    comadres.first().fullName,
                    (comadres.size - 1).toString())
        } else if (comadres.size == 2) {
            getString(R.string.comadre_and_comadre,
                    comadres.first().fullName,
                    comadres[1].fullName)
        } else {
            comadres.first().fullName
        }
    }

    private fun showComadreDetails(userId: Long?) {
        // A non-null id opens that member's profile in the host activity, which must be a
        // MessagesActivity for this cast to work.
        if (userId != null) {
            (activity as MessagesActivity).showComadreProfile(userId)
        } else {
            // A null id starts the invite picker for this conversation and expects the chosen
            // users back in onActivityResult.
            val intent = Intent(requireContext(), InviteComadreActivity::class.java)
            intent.putExtra(InviteComadreActivity.EXTRA_CONVERSATION_ID, conversation.id!!)
            startActivityForResult(intent, 1234)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for this request code are handled; a missing intent or a missing list extra
        // does nothing.
        if (requestCode == 1234) {
            data?.getParcelableArrayListExtra<DLMUser>(InviteComadreActivity.EXTRA_SELECTED_USER_LIST)?.let {
                inviteUsersToConversation(it)
            }
        }
    }

    private fun inviteUsersToConversation(userList: ArrayList<DLMUser>) {
        val context = requireContext()
        val activity = requireActivity()
        val conversationId = conversation.id
        // The callback receives the error, or null on success.
        DLMServer.sharedInstance().addUsersToConversation(context, conversationId, userList, DLMServerDelegate {
            if (it != null) {
                activity.runOnUiThread {
                    Toast.makeText(context, it.getMessageForUser(context), Toast.LENGTH_LONG).show()
                }
            }

            // Reload the conversation after inviting
            activity.runOnUiThread {
                // The reload runs whether or not the add failed, and only while the fragment is
                // still added, because refreshConversationFromServer calls requireContext and
                // requireActivity.
                if (isAdded) refreshConversationFromServer(conversationId)
            }
        })
    }

    /**
     * Fetches the conversation by id and, when one comes back, makes it the fragment's current
     * state.
     */
    private fun refreshConversationFromServer(conversationId: Long) {
        val context = requireContext()
        val activity = requireActivity()
        DLMServer.sharedInstance().getConversation(
                context,
                conversationId,
                DLMObjectDelegate { error, conversation ->

                    if (error != null) {
                        activity.runOnUiThread {
                            Toast.makeText(context, error.getMessageForUser(context), Toast.LENGTH_SHORT).show()
                        }
                    }

                    if (conversation != null) {
                        activity.runOnUiThread {
                            // this.conversation is the field; the lambda parameter with the same
                            // name is the fetched copy.
                            this.conversation = conversation
                            comadreListAdapter.updateComadreList(conversation.comadresList)
                            updateTitleText()
                            // Other components in this process that listen for this action receive
                            // the updated conversation through a local broadcast.
                            val newData = Intent("app.dorvatia.ACTION_UPDATE_CONVERSATION")
                            newData.putExtra("app.dorvatia.EXTRA_CONVERSATION", conversation)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(newData)
                        }
                    }
                }
        )
    }

    private fun leaveConversation() {
        DLMServer.sharedInstance().removeUserFromConversation(
                requireContext(), conversation.id, DLMPrefs.currentUserId(),
                object : DLMServerDelegate {
                    // done() is called only when removal succeeded.
                    override fun onComplete(errorObject: DLMServerError?) {
                        // Nothing happens if the fragment is no longer attached when the reply
                        // arrives.
                        val host = activity ?: return
                        if (errorObject != null) {
                            host.runOnUiThread {
                                Toast.makeText(host, errorObject.getMessageForUser(host), Toast.LENGTH_LONG).show()
                            }
                            // On an error the user stays in the conversation and only sees the
                            // toast.
                            return
                        }
                        (host as MessagesActivity).done()
                    }
                })
    }

    inner class DividerItemDecorator(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

        /**
         * Draws a divider under each visible row except the last: for i from 0 to childCount - 2,
         * the divider spans the padded width and starts at the row's bottom plus its bottom
         * margin. With three rows two dividers are drawn, and with zero or one row none are drawn.
         */
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val childCount = parent.childCount
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                // A null divider gives a height of 0, and the null-safe calls then draw nothing.
                val bottom = top + (divider?.intrinsicHeight ?: 0)
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(canvas)
            }
        }
    }

    companion object {
        // Creates the fragment with the conversation as its argument
        @JvmStatic
        fun newInstance(conversation: DLMConversation): ManageConversation {
            // Stores the conversation under the key that onCreate reads, so the fragment can be
            // recreated from its arguments.
            return ManageConversation().apply {
                arguments = Bundle().apply {
                    putParcelable("conversation", conversation)
                }
            }
        }
    }
}
