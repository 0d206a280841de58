/*
 * Celebrates a met goal. The intent supplies the goal type and the achievement, and the screen
 * shows that type's image with a randomly chosen title and message, which can be linked to a
 * recipe. For ALL_GOALS_MET, the pinata_smaller animation plays once full-screen instead. onClick
 * either shares the achievement through InviteComadreActivity or opens the recipe whose ID
 * setupRandomContent stored in recipeId.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMEso;
import app.dorvatia.data.models.DLMEsoGroup;
import app.dorvatia.data.models.DLMEsoGroupType;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.utils.DLMFont;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Picasso;

import java.security.SecureRandom;
import java.util.Locale;

import uu.toolbox.core.UUPermissions;

public class CelebrationActivity extends DLMToolbarActivity implements View.OnClickListener {

    /**
     * One generator is shared by all instances and picks which title/message pair is shown.
     */
    private static final SecureRandom randomGenerator = new SecureRandom();

    public DLMEsoGroupType celebrationType;
    public DLMEso eso;

    private TextView header;
    private TextView subheader;
    private ImageView imageView;
    private ImageView fullScreenImageView;
    private TextView viewRecipe;
    /**
     * -1 means no recipe is linked; setupRandomContent resets it on every call.
     */
    private int recipeId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celebrate);
        initToolbar();
        setTitleText(R.string.eso);

        Bundle extras = getIntent().getExtras();
        if(extras!= null){
            celebrationType = (DLMEsoGroupType)extras.get("type");
            eso = (DLMEso)extras.get("eso");
            // Checklist completion is logged as an analytics action only for BAM_YOU_ON_IT.
            if(celebrationType == DLMEsoGroupType.BAM_YOU_ON_IT){
                DLMDatabase.sharedInstance().addAnalyticAction("completed checklist");
            }
        }
        setupViews();
    }

    private void setupViews() {
        header = (TextView)findViewById(R.id.celebrationHeader);
        subheader = (TextView)findViewById(R.id.celebrationsubHeader);
        imageView = (ImageView)findViewById(R.id.celebrationImage);
        fullScreenImageView = (ImageView)findViewById(R.id.fullScreenCelebrationImage);

        header.setTypeface(DLMFont.openSansLight(this));
        subheader.setTypeface(DLMFont.openSansLight(this));
        ((TextView)findViewById(R.id.share_txt)).setTypeface(DLMFont.openSansRegular(this));

        viewRecipe = (TextView)findViewById(R.id.viewRecipe);
        viewRecipe.setTypeface(DLMFont.openSansRegular(this));

        // The regular image loads for every type, including ALL_GOALS_MET, where it is then hidden
        // behind the full-screen view.
        Picasso.with(getApplicationContext()).load(DLMEsoGroupType.getESOResource(celebrationType.stringValue())).into(imageView);
        // Types without a branch get only the image; header, subheader and recipe-link visibility
        // are not set here.
        if (celebrationType == DLMEsoGroupType.BAM_YOU_ON_IT) {
            // Passing -1 as the recipe array means this type has no recipe link.
            setupRandomContent(R.array.bam_celebrate_title_choices,R.array.bam_celebrate_message_choices,-1);
        }else if (celebrationType == DLMEsoGroupType.EAT_VEGGIES) {
            setupRandomContent(R.array.veggies_celebrate_title_choices,R.array.veggies_celebrate_message_choices,R.array.veggie_celebrate_recipe_choices);
        }else if (celebrationType == DLMEsoGroupType.EAT_FRUIT_AND_VEGGIES) {
            setupRandomContent(R.array.veggies_fruit_celebrate_title_choices,R.array.veggies_fruit_celebrate_message_choices,R.array.veggie_fruit_celebrate_recipe_choices);
        }else if (celebrationType == DLMEsoGroupType.DRINK_WATER) {
            setupRandomContent(R.array.drink_water_celebrate_title_choices,R.array.drink_water_celebrate_message_choices,-1);
        }else if (celebrationType == DLMEsoGroupType.ALL_GOALS_MET){
            setupRandomContent(R.array.everything_celebrate_title_choices,R.array.everything_celebrate_message_choices,-1);
            imageView.setVisibility(View.INVISIBLE);
            fullScreenImageView.setVisibility(View.VISIBLE);
            // Play the animation only once
            Glide.with(this).load(R.raw.pinata_smaller).into(new DrawableImageViewTarget(fullScreenImageView) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (resource instanceof GifDrawable) {
                        ((GifDrawable) resource).setLoopCount(1);
                    }
                    super.onResourceReady(resource, transition);
                }
            });
        }

    }
    
    private void setupRandomContent(int titleArrayResource, int messageArrayResource, int recipeArrayId){
        // Visibility is reset so the regular image shows; the ALL_GOALS_MET branch flips both
        // views after this returns.
        imageView.setVisibility(View.VISIBLE);
        fullScreenImageView.setVisibility(View.INVISIBLE);
        String titles[] = getResources().getStringArray(titleArrayResource);
        String messages[] = getResources().getStringArray(messageArrayResource);
        // The index is drawn from the message count and reused for titles, so the title array
        // needs at least as many entries as the message array.
        int titleIndx = randomGenerator.nextInt(messages.length);
        
        String title = titles[titleIndx];
        String message = messages[titleIndx];
        header.setText(title);
        subheader.setText(message);
       
        recipeId = -1;
        // The recipe array uses the same index; for example, with 5 messages and 3 recipe IDs,
        // index 4 leaves recipeId at -1 and hides the link.
        if (recipeArrayId != -1 ){
            int[] recipes = getResources().getIntArray(recipeArrayId);
            if(titleIndx < recipes.length) {
                recipeId = recipes[titleIndx];
            }
        }

        viewRecipe.setVisibility((recipeId != -1) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the share button acts as the recipe link; nothing opens if
        // findRecipe returns null.
        if (v.getId() == R.id.share_button) {
            shareEso();
        }
        else {
            //Get Recipe
            DLMRecipe recipe = DLMDatabase.sharedInstance().findRecipe(recipeId);
            if (recipe != null) {
                Intent detailIntent = new Intent(this, RecipeActivity.class);

                Bundle bundle = new Bundle();
                bundle.putParcelable("recipe_object", recipe);
                detailIntent.putExtras(bundle);
                startActivity(detailIntent);

                // The analytics entry names the opened recipe, formatted with the default locale.
                String actionTracking = String.format(Locale.getDefault(), "opened recipe %s", recipe.getName());
                DLMDatabase.sharedInstance().addAnalyticAction(actionTracking);
            }
        }
    }

    private void shareEso() {
        Intent intent = new Intent(this, InviteComadreActivity.class);
        Bundle bundle = new Bundle();
        // The share screen receives a new group of the celebrated type, with this achievement
        // added through safeAddEso.
        DLMEsoGroup eso_group = new DLMEsoGroup(celebrationType);
        eso_group.safeAddEso(eso);
        bundle.putParcelable("eso_group_object", eso_group);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded to UUPermissions together with this activity.
        UUPermissions.handleRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
