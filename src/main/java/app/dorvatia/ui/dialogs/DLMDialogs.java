/*
 * Builds and shows styled modal dialogs: a two-button confirmation, the same layout relabelled for
 * invitations, a one-button notice, and a text-entry dialog for naming a category. Each public
 * method copies its arguments into final locals and builds the dialog inside a Runnable passed to
 * UUThread.runOnMainThread. Nothing is returned, so results reach the caller only through its
 * callback. The three confirmation variants share the alert_confirm_action_popup layout and report
 * presses through UUAlert.invokeAlertCallback. The category dialog reports through
 * CreateNewCategoryDelegate via two private helpers that skip a null delegate and log anything it
 * throws.
 */
package app.dorvatia.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.dorvatia.R;
import app.dorvatia.utils.DLMFont;

import uu.toolbox.core.UUThread;
import uu.toolbox.logging.UULog;
import uu.toolbox.ui.UUAlert;

/**
 * Has only static methods and keeps no state, so every call inflates a fresh layout into a new
 * Dialog.
 */
public class DLMDialogs {

    /**
     * Receives the category dialog's outcome: onCreated gets the text exactly as typed, which can
     * be empty since nothing checks it, and onCancel follows the Close button. Exceptions thrown
     * from either method are caught and logged, never passed back to the dialog.
     */
    public interface CreateNewCategoryDelegate {
        public void onCreated(String categoryName);
        public void onCancel();
    }

    /**
     * Display an interactive alert to confirm an action. The callback can listen for button events.
     * This is generally used for destructive alerts.
     */
    public static void showConfirmDeleteMessage(Activity activity, int messageResId, UUAlert.AlertCallback callback) {
        // The string resource is resolved on the calling thread, before the work is handed to the
        // Runnable in the CharSequence overload.
        showConfirmDeleteMessage(activity, activity.getResources().getString(messageResId), callback);
    }

    /**
     * The parameters are not declared final, so final copies are made for the anonymous Runnable
     * and click listeners to capture.
     */
    public static void showConfirmDeleteMessage(Activity activity, CharSequence message, UUAlert.AlertCallback delegate) {
        final Activity finalActivity = activity;
        final UUAlert.AlertCallback finalDelegate = delegate;
        final CharSequence finalMessage = message;

        UUThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflater = LayoutInflater.from(finalActivity);
                final View views = inflater.inflate(R.layout.alert_confirm_action_popup, null);

                final Dialog dialog = new Dialog(finalActivity);
                // requestWindowFeature has to come before setContentView; Android throws if a
                // window feature is requested after content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back presses and outside taps cannot close the dialog, so it ends only through a
                // button press, which reports Positive or Negative.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(views);

                TextView descTV = (TextView)dialog.findViewById(R.id.desc);
                descTV.setText(finalMessage);
                descTV.setTypeface(DLMFont.bitterRegular(finalActivity));

                Button button1 = (Button) dialog.findViewById(R.id.yes_btn);
                button1.setTypeface(DLMFont.openSansSemiBold(finalActivity));
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed first, so it is already closing when the
                        // caller's callback runs.
                        dialog.dismiss();
                        UUAlert.AlertCallback alertCallback = finalDelegate;
                        // The delegate may be null and is handed over as is; the button type tells
                        // the caller which choice was made.
                        UUAlert.invokeAlertCallback(alertCallback, UUAlert.ButtonType.Positive);
                    }
                });

                Button button2 = (Button) dialog.findViewById(R.id.no_btn);
                button2.setTypeface(DLMFont.openSansSemiBold(finalActivity));
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        UUAlert.AlertCallback alertCallback = finalDelegate;
                        UUAlert.invokeAlertCallback(alertCallback, UUAlert.ButtonType.Negative);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Same dialog as showConfirmDeleteMessage except that both buttons are relabelled; the invite
     * button still reports Positive and the no-thanks button Negative.
     */
    public static void showConfirmInviteMessage(Activity activity, CharSequence message, UUAlert.AlertCallback delegate) {
        final Activity finalActivity = activity;
        final UUAlert.AlertCallback finalDelegate = delegate;
        final CharSequence finalMessage = message;

        UUThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflater = LayoutInflater.from(finalActivity);
                final View views = inflater.inflate(R.layout.alert_confirm_action_popup, null);

                final Dialog dialog = new Dialog(finalActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(views);

                TextView descTV = (TextView)dialog.findViewById(R.id.desc);
                descTV.setText(finalMessage);
                descTV.setTypeface(DLMFont.bitterRegular(finalActivity));

                Button button1 = (Button) dialog.findViewById(R.id.yes_btn);
                button1.setTypeface(DLMFont.openSansSemiBold(finalActivity));
                button1.setText(R.string.invite);
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        UUAlert.AlertCallback alertCallback = finalDelegate;
                        UUAlert.invokeAlertCallback(alertCallback, UUAlert.ButtonType.Positive);
                    }
                });

                Button button2 = (Button) dialog.findViewById(R.id.no_btn);
                button2.setTypeface(DLMFont.openSansSemiBold(finalActivity));
                button2.setText(R.string.no_thanks);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        UUAlert.AlertCallback alertCallback = finalDelegate;
                        UUAlert.invokeAlertCallback(alertCallback, UUAlert.ButtonType.Negative);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * One-button notice built on the confirmation layout. The No button is hidden, so only
     * Positive can be reported. Because the dialog is not cancelable, the remaining button is the
     * only way to close it.
     */
    public static void showInviteIsPendingMessage(Activity activity, CharSequence message, UUAlert.AlertCallback delegate) {
        final Activity finalActivity = activity;
        final UUAlert.AlertCallback finalDelegate = delegate;
        final CharSequence finalMessage = message;

        UUThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflater = LayoutInflater.from(finalActivity);
                final View views = inflater.inflate(R.layout.alert_confirm_action_popup, null);

                final Dialog dialog = new Dialog(finalActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(views);

                TextView descTV = (TextView)dialog.findViewById(R.id.desc);
                descTV.setText(finalMessage);
                descTV.setTypeface(DLMFont.bitterRegular(finalActivity));

                Button button1 = (Button) dialog.findViewById(R.id.yes_btn);
                button1.setTypeface(DLMFont.openSansSemiBold(finalActivity));
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        UUAlert.AlertCallback alertCallback = finalDelegate;
                        UUAlert.invokeAlertCallback(alertCallback, UUAlert.ButtonType.Positive);
                    }
                });

                Button button2 = (Button) dialog.findViewById(R.id.no_btn);
                // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
                button2.setVisibility(View.GONE);

                dialog.show();
            }
        });
    }

    /**
     * Unlike the confirmation dialogs, this one keeps the window title feature and uses the
     * Activity's own inflater. It reports through the category delegate instead of a UUAlert
     * callback.
     */
    public static void showCreateNewCategoryDialog(Activity activity, CreateNewCategoryDelegate delegate) {
        final Activity finalActivity = activity;
        final CreateNewCategoryDelegate finalDelegate = delegate;
        UUThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflater = finalActivity.getLayoutInflater();
                final View views = inflater.inflate(R.layout.alert_edittext_popup, null);

                final Dialog dialog = new Dialog(finalActivity);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(views);

                final EditText categoryInput = (EditText) dialog.findViewById(R.id.category_input);
                // Overrides any input type set in the layout with the plain text class and no
                // variation flags.
                categoryInput.setInputType(InputType.TYPE_CLASS_TEXT);

                TextView descTV = (TextView)dialog.findViewById(R.id.desc);
                descTV.setText(R.string.enter_category_name);
                descTV.setTypeface(DLMFont.openSansSemiBold(finalActivity));

                Button createBtn = (Button) dialog.findViewById(R.id.create_btn);
                Button closeBtn = (Button) dialog.findViewById(R.id.close_btn);

                createBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The delegate is notified before dismiss, with the raw text. No trimming
                        // or empty check happens here.
                        DLMDialogs.notifyCreateNewCategoryCreateClicked(finalDelegate, categoryInput.getText().toString());
                        dialog.dismiss();
                    }
                });

                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling and dismissing happen before onCancel. This is the reverse of
                        // the create path, where the delegate runs before the dialog closes.
                        dialog.cancel();
                        dialog.dismiss();
                        DLMDialogs.notifyCreateNewCategoryCancelled(finalDelegate);
                    }
                });

                // Asks for the soft keyboard to be shown with the window, so typing can start at
                // once. It is set before show() so it applies to the first display.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.show();
            }
        });
    }

    /**
     * With a null delegate the typed name is dropped silently. Exceptions from onCreated are
     * logged at debug level, so they do not reach the click handler, and the dialog is still
     * dismissed afterwards.
     */
    private static void notifyCreateNewCategoryCreateClicked(CreateNewCategoryDelegate delegate, String categoryName) {
        if (delegate != null) {
            try {
                delegate.onCreated(categoryName);
            } catch (Exception e) {
                UULog.debug(DLMDialogs.class, "notifyCreateNewCategoryCreateClicked", e);
            }
        }
    }

    /**
     * With a null delegate the cancel goes unreported. Exceptions from onCancel are caught and
     * logged, not rethrown.
     */
    private static void notifyCreateNewCategoryCancelled(CreateNewCategoryDelegate delegate) {
        if (delegate != null) {
            try {
                delegate.onCancel();
            } catch (Exception e) {
                UULog.debug(DLMDialogs.class, "notifyCreateNewCategoryCancelled", e);
            }
        }
    }
    
}
