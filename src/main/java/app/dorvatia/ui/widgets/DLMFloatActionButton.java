/*
 * A floating action button that opens the detailed checklist screen. A click logs an analytics
 * action, starts that activity and then removes the button from view. The button starts hidden,
 * and animateShow brings it back after a delay and then plays a rotation.
 */
package app.dorvatia.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.ui.activities.DetailedChecklistActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DLMFloatActionButton extends FloatingActionButton {
    public FloatingActionButton fab;
    private final Context mContext;


    public DLMFloatActionButton(Context context){
        this(context, null);
    }

    public DLMFloatActionButton(Context context, AttributeSet attrs){
        this(context, attrs,0);
    }

    public DLMFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // On a plain view, findViewById returns the view itself when its id matches, so fab refers
        // to this button when the button carries the fab id.
        fab = (FloatingActionButton)findViewById(R.id.fab);
        fab.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checklist_fab));
        fab.setVisibility(VISIBLE);
        // Setting the button visible and then calling hide leaves it out of sight, so a later
        // show() can animate it in.
        fab.hide();
        mContext = context;
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DLMDatabase.sharedInstance().addAnalyticAction("tapped checklist FAB");
                openCheckList();
            }
        });
    }

    /**
     * Hides the button at once, shows it after 500ms, then starts the rotate_backward animation at
     * 600ms, with both steps posted on a Handler tied to the calling thread's looper.
     */
    public void animateShow() {
        if(mContext != null){
            fab.hide();
            Handler handler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    fab.show();
                }
            };
            handler.postDelayed(r, 500); //time in ms
            final Runnable rotateRunnable = new Runnable() {
                public void run() {
                    Animation rotate = AnimationUtils.loadAnimation(mContext, R.anim.rotate_backward);
                    fab.startAnimation(rotate);
                }
            };
            handler.postDelayed(rotateRunnable, 600);
        }
    }

    /**
     * Starts the activity from the button's own context; GONE also frees the button's layout
     * space.
     */
    public void openCheckList(){
        Intent intent = new Intent(mContext, DetailedChecklistActivity.class);
        mContext.startActivity(intent);
        fab.setVisibility(GONE);
    }
}
