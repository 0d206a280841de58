/*
 * Lets the current user edit their name, phone and invite code. The form starts from the stored
 * user's photo and name. The submit button requires a non-blank name and phone, then
 * submitAccountChanges writes the fields into the stored user object and sends it to
 * updateCurrentUser. On success the returned user replaces the stored one and a CompleteSignup
 * fragment replaces the form's container. Back presses are swallowed, so the activity closes only
 * through done.
 */
package app.dorvatia.ui.activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.dorvatia.R
import app.dorvatia.data.models.DLMUser
import app.dorvatia.databinding.ActivityUpdateAccountBinding
import app.dorvatia.server.DLMObjectDelegate
import app.dorvatia.server.DLMServer
import app.dorvatia.server.DLMServerError
import app.dorvatia.ui.fragments.CompleteSignup
import app.dorvatia.utils.DLMPrefs
import com.squareup.picasso.Picasso
import uu.toolbox.logging.UULog

class UpdateAccountActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUpdateAccountBinding
    /**
     * This object is loaded once in onCreate and changed in place by submitAccountChanges. Values
     * typed before a failed request therefore stay on it for the next attempt.
     */
    private lateinit var currentUser: DLMUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentUser = DLMPrefs.currentUser()
        Picasso.with(this)
            .load(currentUser.photoUrl)
            .centerCrop()
            .fit()
            .into(binding.profileImage)
        binding.nameEditText.setText(currentUser.fullName)

        binding.signUpButton.setOnClickListener {
            // Whitespace-only input counts as blank. The invite code field is optional and not
            // checked.
            if (binding.nameEditText.text.isBlank() || binding.phoneEditText.text.isBlank()) {
                Toast.makeText(
                    this@UpdateAccountActivity,
                    "Please completed the required fields.",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                submitAccountChanges()
            }
        }
    }

    /**
     * super is not called, so back navigation is disabled. The activity closes only via done.
     */
    override fun onBackPressed() {
        // Do nothing.
    }

    /**
     * This method is public and only delegates to done. Nothing in this class calls it.
     */
    fun userAcceptedTerms() {
        done()
    }

    private fun submitAccountChanges() {
        currentUser.fullName = binding.nameEditText.text.toString()
        currentUser.phone = binding.phoneEditText.text.toString()
        // The invite code is sent as typed, which is an empty string when the field is left empty.
        currentUser.inviteCode = binding.invitecodeEditText.text.toString()

        val server = DLMServer.sharedInstance()
        server.updateCurrentUser(this, currentUser, object : DLMObjectDelegate<DLMUser> {
            override fun onComplete(serverError: DLMServerError?, result: DLMUser?) {
                UULog.debug(javaClass, "doInBackground", "User profile updated")
                // The server calls back on a background thread; the views change on the main one.
                runOnUiThread {
                    // A reply with no error but a null user is also treated as a failure. In that
                    // case the generic unhandled-error string is shown.
                    if (serverError != null || result == null) {
                        val message = serverError?.getMessageForUser(applicationContext)
                            ?: getString(R.string.server_err_unhandled)
                        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                    } else {
                        // The stored user is replaced only when the server returns one.
                        DLMPrefs.setCurrentUser(result)

                        val fragmentManager = supportFragmentManager
                        val fragmentTransaction = fragmentManager.beginTransaction()
                        // replace swaps whatever sits in frag_container for a new CompleteSignup.
                        // The edit form's own views stay in the activity layout.
                        fragmentTransaction.replace(R.id.frag_container, CompleteSignup())
                        fragmentTransaction.commit()
                    }
                }
            }
        })
    }

    fun done() {
        finish()
    }
}
