/*
 * A progress overlay with an animated spinner and an optional message, kept invisible until a
 * delay has passed. newInstance puts the text and delay into the arguments, and onCreate reads
 * them back with fallbacks. onCreateView starts the spinner, sets the view fully transparent and
 * starts a timer that later calls onShowSelf to fade the view in. dismiss and onDetach cancel the
 * timer so a pending fade does not run.
 */
package app.dorvatia.ui.fragments;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dorvatia.R;
import app.dorvatia.utils.DLMFont;

import java.util.Timer;
import java.util.TimerTask;

import uu.toolbox.core.UUString;
import uu.toolbox.logging.UULog;
import uu.toolbox.ui.UUView;

public class ProgressFragment extends DLMBaseFragment
{
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String ARG_PROGRESS_TEXT = "ARG_PROGRESS_TEXT";
    private static final String ARG_SHOW_DELAY = "ARG_SHOW_DELAY";

    private String progressMessage;
    private long showDelay;

    /**
     * Only one timer is kept; starting a new one cancels the old one first.
     */
    private Timer showTimer;

    private View rootView;

    public ProgressFragment()
    {
        /* Required empty public constructor */
    }

    public static ProgressFragment newInstance( String progressText, long showDelay )
    {
        ProgressFragment fragment = new ProgressFragment();
        Bundle args = new Bundle();

        // Null or empty text is not stored, so onCreate keeps its empty-string default.
        if( UUString.isNotEmpty( progressText ) )
        {
            args.putString( ARG_PROGRESS_TEXT, progressText );
        }

        // The delay is stored even when it is zero or negative.
        args.putLong( ARG_SHOW_DELAY, showDelay );

        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        // Fallbacks for missing arguments: -1 means no timer is scheduled.
        this.showDelay = -1;
        this.progressMessage = "";

        Bundle args = this.getArguments();

        if( args != null )
        {
            if( args.containsKey( ARG_PROGRESS_TEXT ) )
                this.progressMessage = args.getString( ARG_PROGRESS_TEXT );

            if( args.containsKey( ARG_SHOW_DELAY ) )
                this.showDelay = args.getLong( ARG_SHOW_DELAY, -1 );
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View rootView = inflater.inflate( R.layout.progress_fragment, container, false );

        TextView progressText = rootView.findViewById( R.id.progress_text );
        ImageView progressSpinner = rootView.findViewById( R.id.progress_spinner );

        // The spinner's background must be an AnimationDrawable or this cast throws; it animates
        // even while the view is still transparent.
        AnimationDrawable ad = (AnimationDrawable) progressSpinner.getBackground();
            ad.start();

        // Takes its context from container, so the fragment must be inflated into a non-null
        // container, as createAndShow does.
        progressText.setTypeface( DLMFont.openSansRegular( container.getContext() ) );
        progressText.setText( this.progressMessage );

        // Nothing here except onShowSelf raises the alpha, so with a delay of 0 or less the view
        // stays invisible.
        rootView.setAlpha( 0 );

        this.rootView = rootView;

        this.startShowDelayTimer();

        return rootView;
    }

    @Override
    public void onAttach( Context context )
    {
        super.onAttach( context );
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cancelling after detach stops a pending fade on a view that is no longer shown.
        this.cancelShowDelayTimer();
    }

    @Override
    public void dismiss()
    {
        // The timer is cancelled before the base class dismisses, so the fade cannot be scheduled
        // to run after it.
        this.cancelShowDelayTimer();
        super.dismiss();
    }

    //***** HELPERS ******

    public static void createAndShow( FragmentActivity activity, int containerViewId, String tag, String text, long showDelay  )
    {
        // Adds a new instance to the given container under the tag; commit runs the transaction
        // later, so the fragment is not yet attached when this returns.
        ProgressFragment frag = ProgressFragment.newInstance( text, showDelay );
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.add( containerViewId, frag, tag );
        ft.commit();
    }

    //***** TIMER STUFF ******

    private void startShowDelayTimer()
    {
        try
        {
            // Cancels any earlier timer so a repeated onCreateView does not leave two fades
            // pending.
            this.cancelShowDelayTimer();

            UULog.debug( this.getClass(), "startShowDelayTimer", "showDelay: " + this.showDelay );

            // Only a positive delay schedules the fade: 500 starts it half a second after the view
            // is created, and it then lasts 750 ms.
            if( this.showDelay > 0 )
            {
                TimerTask timerTask = new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        // Runs on the Timer's own background thread, not the main thread.
                        ProgressFragment.this.onShowSelf();
                    }
                };

                this.showTimer = new Timer();
                this.showTimer.schedule( timerTask, showDelay );
            }
        }
        catch( Exception e )
        {
            // Failures are logged at debug level and swallowed, here and in the other timer
            // helpers.
            UULog.debug( this.getClass(), "startShowDelayTimer", e );
        }
    }

    private void cancelShowDelayTimer()
    {
        try
        {
            UULog.debug( this.getClass(), "cancelShowDelayTimer", "Cancelling delay show timer" );

            if( this.showTimer != null )
            {
                // Timer.cancel discards scheduled tasks and may safely be called again, so the
                // field is left set.
                this.showTimer.cancel();
            }
        }
        catch( Exception e )
        {
            UULog.debug( this.getClass(), "cancelShowDelayTimer", e );
        }
    }

    private void onShowSelf()
    {
        try
        {
            UULog.debug( this.getClass(), "onShowSelf", "Showing self" );

            View view = this.rootView;
            // Animates alpha to 1, fully opaque, over 750 ms.
            UUView.animateAlpha( view, 1, 750 );
        }
        catch( Exception e )
        {
            UULog.debug( this.getClass(), "onShowSelf", e );
        }
    }
}
