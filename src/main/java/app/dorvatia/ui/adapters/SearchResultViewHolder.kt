/*
 * Fills one search-result row from a DLMUser. Picasso loads the avatar into the rounded image
 * view, the label shows the full name, and a click on the row passes that user to the callback
 * given to bind.
 */
package app.dorvatia.ui.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.dorvatia.R
import app.dorvatia.data.models.DLMUser
import app.dorvatia.ui.widgets.RoundedImageView

import com.squareup.picasso.Picasso

class SearchResultViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val imageView: RoundedImageView = itemView.findViewById(R.id.icon)
    private val textView: TextView = itemView.findViewById(R.id.label)

    fun bind(user: DLMUser, onUserSelected: ((user: DLMUser)->Unit)) {

        // A null or empty photoUrl both fall back to the bundled default picture, and every branch
        // center-crops the image and fits it to the view's size.
        if (user.photoUrl != null) {
            if(user.photoUrl!!.isNotEmpty()) {
                val url = user.photoUrl!!

                Picasso.with(itemView.context)
                    .load(url)
                    .centerCrop()
                    .fit()
                    .into(imageView)
            }
            else{
                Picasso.with(itemView.context)
                    .load(R.drawable.default_profile_pic)
                    .centerCrop()
                    .fit()
                    .into(imageView)
            }
        } else
        {
            Picasso.with(itemView.context)
                .load(R.drawable.default_profile_pic)
                .centerCrop()
                .fit()
                .into(imageView)
        }
        textView.text = user.fullName
        itemView.setOnClickListener{ onUserSelected(user)}
    }

}
