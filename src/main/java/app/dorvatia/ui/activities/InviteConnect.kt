/*
 * Shows the first pending friend invite kept in preferences, with the inviter's photo and name,
 * and lets the user either accept it or put it off. onResume reads the invite each time the screen
 * returns, and acceptInvite sends its id to the server. Both the success path and the later button
 * end in done, which passes null to setFirstInvite and then closes the activity. On a server error
 * the activity stays open and the stored invite is left as it was.
 */
package app.dorvatia.ui.activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.dorvatia.R
import app.dorvatia.data.DLMDatabase
import app.dorvatia.databinding.ActivityInviteConnectBinding
import app.dorvatia.server.DLMServer
import app.dorvatia.server.DLMServerDelegate
import app.dorvatia.server.DLMServerError
import app.dorvatia.utils.DLMPrefs
import com.squareup.picasso.Picasso
import uu.toolbox.ui.UUActivity

class InviteConnect : AppCompatActivity() {

    private lateinit var binding: ActivityInviteConnectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteConnectBinding.inflate(layoutInflater)
        binding.becomeComadresButton.setOnClickListener {
            acceptInvite()
        }
        binding.completeLaterButton.setOnClickListener {
            done()
        }
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // The invite is read again on every resume. When none is stored, the header and photo keep
        // their layout defaults.
        val invite = DLMPrefs.getFirstInvite()
        if (invite != null) {
            val photoURL = invite.photoURL
            if (photoURL != null) {
                // Picasso is asked to load only when the URL is both non-null and non-empty.
                if (photoURL.isNotEmpty()) {
                    Picasso.with(this)
                        .load(photoURL)
                        .centerCrop()
                        .fit()
                        .into(binding.profileImage)
                }
            }
            binding.header.text = getString(R.string.pending_invite_header, invite.name)
        }
    }

    private fun acceptInvite() {
        // This action is logged before the invite lookup. It is therefore recorded even when no
        // invite is stored and the next line returns without contacting the server.
        DLMDatabase.sharedInstance().addAnalyticAction("accepted Invitation during onboarding")

        val server = DLMServer.sharedInstance()
        val invite = DLMPrefs.getFirstInvite() ?: return
        server.acceptFriendInvite(this, invite.id, object : DLMServerDelegate {
            override fun onComplete(serverError: DLMServerError?) {
                // The result shows toasts and may finish the activity, so it is handled inside
                // runOnUiThread.
                runOnUiThread {
                    if (serverError != null) {
                        val message = serverError.getMessageForUser(this@InviteConnect)
                        UUActivity.showToast(this@InviteConnect, message, Toast.LENGTH_SHORT)
                    } else {
                        UUActivity.showToast(this@InviteConnect, R.string.accept_invite_toast, Toast.LENGTH_SHORT)
                        done()
                    }
                }
            }
        })
    }

    fun done() {
        // Both the accept path and the later button pass through here.
        DLMPrefs.setFirstInvite(null)
        finish()
    }
}
