/*
 * Shows a bottom sheet that shares either a recipe or an eso group, handed in through fragment
 * arguments. newInstance stores the item under a type-specific key, and onCreateView reads both
 * keys back into the recipe and eso fields. The click handlers in onViewCreated then use those
 * fields. The left button opens InviteComadreActivity with the item attached. The right button
 * builds an ACTION_SEND chooser intent. Both paths record the share through DLMEsoManager and
 * close the sheet.
 */
package app.dorvatia.ui.fragments

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.dorvatia.R
import app.dorvatia.data.DLMDatabase
import app.dorvatia.data.DLMEsoManager
import app.dorvatia.data.models.DLMEsoGroup
import app.dorvatia.data.models.DLMRecipe
import app.dorvatia.databinding.DialogBottomSheetFragmentBinding
import app.dorvatia.ui.activities.InviteComadreActivity

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShareBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: DialogBottomSheetFragmentBinding

    var recipe: DLMRecipe? = null
    var eso: DLMEsoGroup? = null

    companion object {
        const val ARG_RECIPE = "shared_item_recipe"
        const val ARG_ESO = "shared_item_eso"

        /**
         * Only a DLMRecipe or a DLMEsoGroup gets an argument bundle; any other object leaves
         * arguments null, so both fields stay null.
         */
        @JvmStatic
        fun newInstance(sharedItem: Any): ShareBottomSheet {
            val fragment = ShareBottomSheet()
            val args = Bundle()
            if (sharedItem is DLMRecipe) {
                args.putParcelable(ARG_RECIPE, sharedItem)
                fragment.arguments = args
            } else if (sharedItem is DLMEsoGroup) {
                args.putParcelable(ARG_ESO, sharedItem)
                fragment.arguments = args
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // These are read on every view creation, so the fields are restored from arguments after
        // the fragment is recreated.
        recipe = arguments?.getParcelable(ARG_RECIPE)
        eso = arguments?.getParcelable(ARG_ESO)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogLeftButton.setOnClickListener {
            val intent = Intent(requireContext(), InviteComadreActivity::class.java)
            val bundle = Bundle()
            recipe?.let {
                bundle.putParcelable("recipe_object", it)
            }
            eso?.let {
                bundle.putParcelable("eso_group_object", it)
            }
            intent.putExtras(bundle)
            startActivity(intent)
            // This runs for recipes too, so any share from this button goes through
            // userSharedAnything.
            saveSharedEso()
            dismiss()
        }

        binding.dialogRightButton.setOnClickListener {
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                // When both fields are set, the eso block below runs second and overwrites the
                // subject, text and type set here.
                if (recipe != null) {
                    saveSharedRecipe()
                    // The shared text is the recipe's thumbnail download URL, not its name.
                    putExtra(Intent.EXTRA_TEXT, recipe?.getThumbnailDownloadUrl(requireContext()))
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.check_out_recipe_share, recipe?.name))
                    type = "text/*"
                }
                if (eso != null) {
                    saveSharedEso()
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.i_earned_eso, eso?.nameText))
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.i_earned_eso, eso?.nameText))
                    val graphicRes = eso?.getGraphicRes(true)
                    graphicRes?.let {
                        // Builds an android.resource URI from the graphic's package, resource type
                        // and entry name so other apps can open the drawable as a stream.
                        putExtra(
                            Intent.EXTRA_STREAM,
                            Uri.Builder()
                                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                                .authority(resources.getResourcePackageName(it))
                                .appendPath(resources.getResourceTypeName(it))
                                .appendPath(resources.getResourceEntryName(it))
                                .build()
                        )
                        type = "image/*"
                    }
                }
            }
            startActivity(Intent.createChooser(shareIntent, "Share"))
            dismiss()
        }
    }

    fun saveSharedRecipe() {
        // The error argument is not checked, so the analytic action is recorded whenever the
        // callback fires.
        DLMEsoManager.sharedInstance().userSharedARecipe(requireContext()) { error ->
            DLMDatabase.sharedInstance().addAnalyticAction("shared recipe")
        }
    }

    fun saveSharedEso() {
        DLMEsoManager.sharedInstance().userSharedAnything(requireContext()) { error ->
            DLMDatabase.sharedInstance().addAnalyticAction("shared eso")
        }
    }
}
