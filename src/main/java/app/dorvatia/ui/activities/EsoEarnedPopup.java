/*
 * Pops up when the user earns an eso, built from a DLMEso passed under "eso_object". The eso is
 * wrapped in a one-eso DLMEsoGroup of its group type, and that group supplies the image, the
 * explanation text, the share text and the payload for the detail screen. A tap on the background
 * or the close button ends the popup. The view button opens EsoDetailActivity with the group. The
 * share button builds one explicit ACTION_SEND intent per app that can send plain text and offers
 * them all in a chooser.
 */
package app.dorvatia.ui.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMEso;
import app.dorvatia.data.models.DLMEsoGroup;
import app.dorvatia.data.models.DLMEsoGroupType;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity creates a popup that displays when the user earns an Eso
 */
public class EsoEarnedPopup extends AppCompatActivity {

    /** Views */
    private ImageView imageView;
    private TextView title;
    private TextView description;
    private Button shareButton;
    private Button viewButton;
    private ImageButton closeButton;

    /** The eso for this popup */
    private DLMEso mEso;
    /**
     * Holds only mEso; this object, not the raw eso, is what the detail screen receives.
     */
    private DLMEsoGroup group;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eso_earned_popup);

        //Retrieve eso object from the starting intent
        Intent intent = getIntent();
        // Callers must supply this extra, since the next line dereferences it without a check.
        mEso = intent.getParcelableExtra("eso_object");
        // The eso's group-type string is turned into the enum, so the group's graphic and texts
        // match that type.
        group = new DLMEsoGroup(DLMEsoGroupType.fromString(mEso.getGroupType()));
        group.safeAddEso(mEso);

        //Retrieve views from xml
        RelativeLayout relativeLayout = findViewById(R.id.rel_layout);
        imageView = relativeLayout.findViewById(R.id.image_view);
        closeButton = relativeLayout.findViewById(R.id.close_btn);
        shareButton = relativeLayout.findViewById(R.id.share_btn);
        viewButton = relativeLayout.findViewById(R.id.view_btn);
        title = relativeLayout.findViewById(R.id.title);
        description = relativeLayout.findViewById(R.id.desc);

        //Adjust views with eso data
        imageView.setImageResource(group.getGraphicRes(false));

        shareButton.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        viewButton.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        title.setTypeface(DLMFont.openSansLight(getApplicationContext()));
        description.setTypeface(DLMFont.bitterRegular(getApplicationContext()));
        description.setText(group.getExplanationText());

        //Apply listeners
        RelativeLayout esoLayout = findViewById(R.id.activity_eso_earned_popup);
        // The root layout's listener lets a tap outside the buttons dismiss the popup.
        esoLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewEso();

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareEso();
            }
        });

    }

    /**
     * This method will allow the user to share the eso he has selected
     */
    private void shareEso(){

        // One explicit intent per matching app; together they make up the chooser's entries.
        List<Intent> targetedShareIntents = new ArrayList<Intent>();

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        PackageManager pm = getPackageManager();
        // Flags 0 lists every activity that accepts a plain-text ACTION_SEND; an empty list means
        // the share button does nothing.
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);

        if(!activityList.isEmpty()){
            System.out.println("Have package");
            for(ResolveInfo app : activityList ){
                String packageName = app.activityInfo.packageName;
                Log.i("Package Name", packageName);

                //Request storage permission so the eso image can be shared
                Utils.verifyStoragePermissions(this);

                //Content to share
                targetedShareIntents.add(new Intent());
                // Fetches the intent just appended so it can be filled in place.
                Intent targetedIntent = targetedShareIntents.get(targetedShareIntents.size() - 1);
                // The component pins each intent to one exact activity, so every chooser entry
                // launches that app directly.
                targetedIntent.setComponent(new ComponentName( packageName, app.activityInfo.name ));
                targetedIntent.setAction(Intent.ACTION_SEND);
                targetedIntent.setType("text/plain");
                targetedIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.eso_share_content, group.getExplanationText()));
                targetedIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.eso_share_subject));
                Uri imageFileUri = Utils.getLocalBitmapUri(imageView);
                if (imageFileUri != null) {
                    targetedIntent.putExtra(Intent.EXTRA_STREAM, imageFileUri);
                    targetedIntent.setType("image/*");
                }
                targetedIntent.setPackage(packageName);
            }
            if(!targetedShareIntents.isEmpty()){
                System.out.println("Have Intent");
                // The first intent becomes the chooser's main target and the rest go in as extra
                // initial intents; removing it avoids a duplicate entry. With three apps, one is
                // the target and two are extras.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0),"Share this Eso");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,targetedShareIntents.toArray(new Parcelable[]{}));
                startActivity(chooserIntent);
            }

        }
    }

    /**
     * This method allows the user to view the eso in the eso details screen
     */
    private void viewEso(){

        // Uses the same "eso_group_object" key that EsoDetailActivity reads.
        Intent intent = new Intent(getApplicationContext(), EsoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("eso_group_object", group);
        intent.putExtras(bundle);
        startActivity(intent);

    }
}
