/*
 * An Android screen where the user searches for other users, picks recipients and then sends an
 * invite. It can share an eso group or a recipe along the way. Each change to the search box
 * starts a server search. The results, minus users already picked, fill one list, and tapping a
 * result moves that user into a second list of picked users; tapping a picked user removes them.
 * Both lists are plain ArrayLists read directly by the inner adapters, and they are changed inside
 * runOnUiThread before notifyDataSetChanged. On send, a conversationId of -1 creates a
 * conversation, posts the message and opens MessagesActivity; any other id returns the picked
 * users to the caller as an activity result.
 */
package app.dorvatia.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dorvatia.R
import app.dorvatia.data.models.DLMConversation
import app.dorvatia.data.models.DLMEsoGroup
import app.dorvatia.data.models.DLMRecipe
import app.dorvatia.data.models.DLMUser
import app.dorvatia.server.DLMListDelegate
import app.dorvatia.server.DLMObjectDelegate
import app.dorvatia.server.DLMServer
import app.dorvatia.server.DLMServerError
import app.dorvatia.ui.core.DLMTextWatcher
import app.dorvatia.ui.widgets.RoundedImageView

import com.squareup.picasso.Picasso

class InviteComadreActivity : AppCompatActivity() {

    /**
     * Backing list for SearchResultsAdapter. It is replaced as a whole by updateSearchResults and
     * leaves out users who were already picked when the results were filtered.
     */
    private val searchResults = ArrayList<DLMUser>()

    private val searchResultsAdapter = SearchResultsAdapter()

    /**
     * Picked recipients, shown by SelectedUsersAdapter. It decides in updateUi whether sending is
     * enabled, and it is either sent to the server or returned to the caller.
     */
    private val selectedUsers = ArrayList<DLMUser>()

    private val selectedUsersAdapter = SelectedUsersAdapter()

    /**
     * -1 means no existing conversation, so sending creates one; any other value makes sending
     * return the selection instead.
     */
    private var conversationId = -1L

    private var editBox: AppCompatEditText? = null

    /**
     * Text of the most recent search, only read and written on the UI thread.
     */
    private var currentSearchText = ""

    private lateinit var messageText: EditText

    private var navRightText: AppCompatTextView? = null

    private var selectedUsersRecyclerView: RecyclerView? = null

    private lateinit var sendMessageButton: ImageView

    private var shareImage: ImageView? = null

    private var divider: View? = null

    /**
     * Set only when the matching intent extra is present. createNewConversation checks
     * isInitialized before reading either one, because reading an unset lateinit throws.
     */
    private lateinit var eso: DLMEsoGroup
    private lateinit var recipe: DLMRecipe

    companion object {

        val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"

        val EXTRA_SHARE_ESO = "eso_group_object"
        val EXTRA_SHARE_RECIPE = "recipe_object"

        /**
         * Key under which the picked users are returned in the result intent.
         */
        val EXTRA_SELECTED_USER_LIST = "EXTRA_SELECTED_USER_LIST"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_comadre)
        editBox = findViewById(R.id.inputBox)
        // Every text change in the search box is forwarded to handleTextChanged.
        editBox?.addTextChangedListener(DLMTextWatcher(this::handleTextChanged))
        shareImage = findViewById(R.id.share_image)
        sendMessageButton = findViewById(R.id.button_message_send)
        messageText = findViewById(R.id.edit_invite_message)
        divider = findViewById(R.id.share_divider)
        val searchResultsRecyclerView = findViewById<RecyclerView>(R.id.search_results)
        searchResultsRecyclerView.adapter = searchResultsAdapter
        searchResultsRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // This local divider is the item drawable and shadows the divider view field. If the
        // drawable is null, the list gets no decoration.
        val divider = ContextCompat.getDrawable(applicationContext, R.drawable.divider)
        if (divider != null) {
            val dividerItemDecoration =
                DividerItemDecoration(applicationContext, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(divider)
            searchResultsRecyclerView.addItemDecoration(dividerItemDecoration)
        }
        selectedUsersRecyclerView = findViewById(R.id.selectedUserList)
        selectedUsersRecyclerView?.adapter = selectedUsersAdapter
        selectedUsersRecyclerView?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        sendMessageButton.setOnClickListener { v -> onSendInviteMessage(v) }
        // Starts with an empty box and the empty-selection state: the first hint, a hidden picked
        // list and a dimmed, disabled send button.
        clearSearchText()
        updateUi()
        conversationId = intent.getLongExtra(EXTRA_CONVERSATION_ID, -1L)
        // Both extras are read independently. If both are present, the recipe block runs second,
        // so its image and message text replace the eso ones, and both ids are later sent.
        val eso = intent.getParcelableExtra<DLMEsoGroup>(EXTRA_SHARE_ESO)
        if (eso != null) {
            this.eso = eso
            Picasso.with(applicationContext).load(eso.getGraphicRes(true)).into(shareImage)
            messageText.setText(getString(R.string.i_earned_eso, eso.nameText))
            showShareDetails()
        }
        val recipe = intent.getParcelableExtra<DLMRecipe>(EXTRA_SHARE_RECIPE)
        if (recipe != null) {
            this.recipe = recipe
            Picasso.with(applicationContext).load(recipe.getPhotoDownloadUrl(applicationContext))
                .into(shareImage)
            messageText.setText(getString(R.string.check_out_recipe_share, recipe.name))
            showShareDetails()
        }
    }

    private fun showShareDetails() {
        shareImage?.visibility = View.VISIBLE
        divider?.visibility = View.VISIBLE
    }

    fun onNavigationLeftClicked(v: View) {
        finish()
    }

    /**
     * Reachable only with at least one picked user, because updateUi disables the button while
     * selectedUsers is empty.
     */
    fun onSendInviteMessage(v: View) {
        if (conversationId == -1L) {
            createNewConversation()
        } else {
            // The caller receives the picked users as a parcelable list under
            // EXTRA_SELECTED_USER_LIST.
            val intent = Intent()
            intent.putParcelableArrayListExtra(
                EXTRA_SELECTED_USER_LIST,
                selectedUsers
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Two chained server calls: create the conversation with the picked users, then post the typed
     * message into it. The screen then switches to MessagesActivity without waiting for the second
     * call to finish.
     */
    private fun createNewConversation() {
        DLMServer.sharedInstance()
            .createConversation(applicationContext, selectedUsers,
                object : DLMObjectDelegate<DLMConversation> {
                    override fun onComplete(
                        e: DLMServerError?,
                        `object`: DLMConversation?
                    ) {
                        // The toast is posted with runOnUiThread because the delegate may be
                        // called off the main thread. It shows the error but does not by itself
                        // stop the flow; only a null conversation does.
                        if (e != null) {
                            runOnUiThread(Runnable {
                                Toast.makeText(
                                    applicationContext,
                                    e.getMessageForUser(applicationContext),
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            })
                        }
                        if (`object` == null) return
                        // The first entry of eso.esos supplies the id, so a shared group with an
                        // empty esos list would throw here. When nothing is shared, both ids stay
                        // -1.
                        val esoId = if (this@InviteComadreActivity::eso.isInitialized) eso.esos[0].id else -1L
                        val recipeId = if (this@InviteComadreActivity::recipe.isInitialized) recipe.id else -1L
                        // The result of this send only surfaces as a short toast of appError,
                        // which may appear after this activity has already finished.
                        DLMServer.sharedInstance()
                            .sendConversationMessage(applicationContext,
                                messageText.text.toString(),
                                `object`.id, esoId, recipeId,
                                object : app.dorvatia.server.DLMServerDelegate {
                                    override fun onComplete(e: DLMServerError?) {
                                        if (e != null) {
                                            runOnUiThread(Runnable {
                                                Toast.makeText(
                                                    applicationContext,
                                                    e.appError,
                                                    Toast.LENGTH_SHORT
                                                )
                                                    .show()
                                            })
                                        }
                                    }
                                })
                        val intent = Intent(applicationContext, MessagesActivity::class.java)
                        // The cast picks the Parcelable overload of putExtra for the new
                        // conversation.
                        intent.putExtra(MessagesActivity.MESSAGE_EXTRA, `object` as Parcelable)
                        startActivity(intent)
                        finish()
                    }
                })
    }

    /**
     * The latest text is recorded first so that server replies for older text can be dropped.
     * Empty text clears the results without a server call.
     */
    private fun handleTextChanged(text: String) {
        currentSearchText = text
        if (text.isEmpty()) {
            updateSearchResults(ArrayList())
        } else {
            DLMServer.sharedInstance().searchUsers(applicationContext, text,
                object : DLMListDelegate<DLMUser> {
                    override fun onComplete(
                        e: DLMServerError?,
                        objects: java.util.ArrayList<DLMUser>?
                    ) {
                        if (e != null) {
                            runOnUiThread(Runnable {
                                Toast.makeText(
                                    applicationContext,
                                    e.getMessageForUser(applicationContext),
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            })
                        }
                        // A missing list means no update, even when no error was reported.
                        if (objects == null) return
                        Log.d(
                            InviteComadreActivity::class.java.name, "Got " + objects.size
                                    + " results back"
                        )
                        // Drops stale replies. For example, if the user types "an" and then "ann",
                        // and the reply for "an" arrives last, "an" does not equal
                        // currentSearchText "ann", so it is ignored. currentSearchText is compared
                        // on the UI thread, where it is written.
                        runOnUiThread {
                            if (text == currentSearchText) updateSearchResults(objects)
                        }
                    }
                })
        }
    }

    private fun clearSearchText() {
        editBox?.setText("")
    }

    /**
     * Toggles the hint, the visibility of the picked list and the send button between the empty
     * and non-empty selection states; the button is dimmed to 0.5 alpha when disabled.
     */
    private fun updateUi() {
        if (selectedUsers.isEmpty()) {
            editBox?.setHint(R.string.search_for_comadres)
            selectedUsersRecyclerView?.visibility = View.GONE
            sendMessageButton.isEnabled = false
            sendMessageButton.alpha = 0.5f
        } else {
            editBox?.setHint(R.string.search_for_more_comadres)
            selectedUsersRecyclerView?.visibility = View.VISIBLE
            sendMessageButton.isEnabled = true
            sendMessageButton.alpha = 1.0f
        }
    }

    /**
     * The whole update is posted to the UI thread, so filtering uses the selection as it is when
     * the runnable executes.
     */
    fun updateSearchResults(objects: ArrayList<DLMUser>) {
        runOnUiThread {
            searchResults.clear()
            searchResults.addAll(filterSelectedUsers(objects))
            searchResultsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Duplicates are rejected through contains, which relies on DLMUser equality. The search box
     * is then emptied and updateUi runs to reflect the new count.
     */
    fun addSelectedUser(user: DLMUser) {
        if (!selectedUsers.contains(user)) {
            runOnUiThread {
                selectedUsers.add(user)
                selectedUsersAdapter.notifyDataSetChanged()
                clearSearchText()
                updateUi()
            }
        }
    }

    /**
     * Mirrors addSelectedUser: it acts only if the user is present, then refreshes the picked
     * list, empties the search box and updates the controls.
     */
    fun removeSelectedUser(user: DLMUser) {
        if (selectedUsers.contains(user)) {
            runOnUiThread {
                selectedUsers.remove(user)
                selectedUsersAdapter.notifyDataSetChanged()
                clearSearchText()
                updateUi()
            }
        }
    }

    /**
     * Matches by id rather than by equality. For example, results with ids [3, 7, 9] and picked
     * ids [7] give [3, 9], in their original order. The cost grows with results times picked
     * users.
     */
    private fun filterSelectedUsers(userList: ArrayList<DLMUser>): List<DLMUser> {
        val filteredList = ArrayList<DLMUser>()
        for (userResult in userList) {
            var selectedUserExist = false
            for (selectedUser in selectedUsers) {
                if (selectedUser.id == userResult.id) {
                    selectedUserExist = true
                    break
                }
            }
            if (!selectedUserExist) filteredList.add(userResult)
        }
        return filteredList
    }

    /**
     * Reads searchResults directly, so it shows whatever list updateSearchResults last wrote.
     */
    inner class SearchResultsAdapter : RecyclerView.Adapter<SearchResultViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
            return SearchResultViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.my_comadres_friend_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
            holder.bind(searchResults[position])
        }

        override fun getItemCount(): Int {
            return searchResults.size
        }
    }

    inner class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: RoundedImageView = itemView.findViewById(R.id.profile_image)
        private val textView: TextView = itemView.findViewById(R.id.comadre_invite_name)

        /**
         * A null or empty photoUrl falls back to the default profile picture. The click listener
         * is set again on each bind because holders are recycled and must capture the user now
         * shown.
         */
        fun bind(user: DLMUser) {
            if (user.photoUrl != null && user.photoUrl!!.isNotEmpty()) {
                Picasso.with(itemView.context).load(user.photoUrl).centerCrop().fit()
                    .into(imageView)
            } else {
                Picasso.with(itemView.context).load(R.drawable.default_profile_pic).centerCrop()
                    .fit().into(imageView)
            }
            textView.text = user.fullName
            itemView.setOnClickListener(View.OnClickListener { addSelectedUser(user) })
        }
    }

    /**
     * Reads selectedUsers directly. It is refreshed by addSelectedUser and removeSelectedUser.
     */
    inner class SelectedUsersAdapter : RecyclerView.Adapter<SelectedUserViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedUserViewHolder {
            return SelectedUserViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.invite_comadre_selected_user, parent, false)
            )
        }

        override fun onBindViewHolder(holder: SelectedUserViewHolder, position: Int) {
            holder.bind(selectedUsers[position])
        }

        override fun getItemCount(): Int {
            return selectedUsers.size
        }
    }

    inner class SelectedUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.user_name)
        /**
         * Tapping a picked user removes them, which also re-enables the search flow through
         * updateUi when the list empties.
         */
        fun bind(user: DLMUser) {
            textView.text = user.fullName
            itemView.setOnClickListener(View.OnClickListener { removeSelectedUser(user) })
        }
    }
}
