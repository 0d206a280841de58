/*
 * Shows the activity dashboard: a FitProgress child fragment, three rows that open other screens,
 * and a share button. Each row starts FitActivity or SetFitActivity with a "type" extra and then
 * records an analytics action. Sharing runs handleShareClicked, then shareActivityData, which
 * finds every app that accepts plain-text sends and fetches today's activity logs. Once the logs
 * arrive, on the UI thread, it builds one targeted intent per app and shows a chooser. The shared
 * numbers come from fitProgress, so that field must point at the child fragment actually on
 * screen.
 */
package app.dorvatia.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMActivityLogDay;
import app.dorvatia.data.models.DLMActivityLogTotals;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.activities.FitActivity;
import app.dorvatia.ui.activities.SetFitActivity;
import app.dorvatia.utils.DLMFont;

import java.util.ArrayList;
import java.util.List;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUPermissions;

public class FitActivities extends Fragment {

    LinearLayout logActivity;
    LinearLayout weightTrends;
    /**
     * One instance is created with the fragment; onCreateView takes the child manager's own
     * instead when it holds one. The share text reads today's totals from this same instance.
     */
    FitProgress fitProgress = new FitProgress();
    private final int READ_PERMISSION_REQUEST_CODE = 1001;

    public FitActivities() {
        // Required empty public constructor
    }

    /**
     * The empty Bundle means getArguments() returns a non-null value for fragments made here.
     */
    public static FitActivities newInstance() {
        FitActivities fragment = new FitActivities();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fitactivities_fragment, container, false);

        TextView weightHeading = view.findViewById(R.id.weightHeading);
        weightHeading.setTypeface(DLMFont.openSansSemiBold(requireContext()));

        TextView logHeading = view.findViewById(R.id.logHeading);
        logHeading.setTypeface(DLMFont.openSansSemiBold(requireContext()));

        TextView share = view.findViewById(R.id.share_img);
        share.setTypeface(DLMFont.openSansSemiBold(requireContext()));


        // FitProgress goes into the fit_progress_fragment container through the child manager, so
        // its lifecycle follows this fragment. It is recorded on the child back stack as
        // "FIT_PROGRESS". When the view is made again, the child manager already holds it, kept
        // or created again by the system, and that one is used.
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment shown = childFragmentManager.findFragmentById(R.id.fit_progress_fragment);
        if (shown != null) {
            // The cast holds only while this container is filled solely with FitProgress, as the
            // branch below does.
            fitProgress = (FitProgress) shown;
        } else {
            FragmentTransaction fragTransaction = childFragmentManager.beginTransaction();
            fragTransaction.add(R.id.fit_progress_fragment, fitProgress);
            fragTransaction.addToBackStack("FIT_PROGRESS");
            fragTransaction.commit();
        }

        share.setOnClickListener(view1 -> {
            handleShareClicked();
        });
        logActivity = view.findViewById(R.id.logActivity);
        logActivity.setOnClickListener(v-> {
            // "log" and "start" both open SetFitActivity, under request code 1004.
            startFitActivity("log");

            DLMDatabase.sharedInstance().addAnalyticAction("tapped Log Activity in Activate Ya");
        });

        weightTrends = view.findViewById(R.id.weightTrends);
        weightTrends.setOnClickListener(v-> {
            openFitGraph("weight");
            DLMDatabase.sharedInstance().addAnalyticAction("tapped Weight Trends in Activate Ya");
        });

        (view.findViewById(R.id.start_activity_btn)).setOnClickListener(v-> {
            startFitActivity("start");
            DLMDatabase.sharedInstance().addAnalyticAction("tapped Start Activity in Activate Ya");
        });

        return view;
    }


    /**
     * Results from the graph (1102), SetFitActivity (1004) and chooser (1003) launches all arrive
     * here, and the empty body does nothing with them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // Before Android 11, sharing asks for write and then read storage permission before building
    // the share intents. From Android 11 write storage gives this app nothing and may never be
    // granted, and plain text needs neither, so the text is shared at once.
    private void handleShareClicked() {
        Activity activity = getActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            shareActivityData();
            return;
        }
        // Read permission is asked for only after write is granted, under request codes 1002 and
        // then 1001. A denial at either step ends the click with nothing shared and no message.
        UUPermissions.requestPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1002, (permission, wgranted) -> {
            if (wgranted == true) {
                UUPermissions.requestPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, 1001, (permission2, rgranted) -> {
                    if (rgranted == true) {
                        shareActivityData();
                    }
                });
            }
        });
    }

    private void shareActivityData() {
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Flag 0 lists every activity that handles a plain-text ACTION_SEND. When the list is
        // empty, the method does nothing and no logs are fetched.
        List<ResolveInfo> resInfo = requireActivity().getPackageManager().queryIntentActivities(shareIntent, 0);

        if (!resInfo.isEmpty()) {
            System.out.println("Have package");

            // The range runs from midnight this morning to now, so only today's logs are queried.
            // The intents are built, and the chooser shown, once the logs have arrived.
            long  sd = UUDate.midnightThisMorning(),
                    ed = System.currentTimeMillis();
            // The results are handed to runOnUiThread because the intents and chooser are built
            // there. requireActivity() throws IllegalStateException if the fragment has been
            // detached by the time the logs return.
            DLMDatabase.sharedInstance().listActivityLogs(sd, ed, (DLMServerError err, ArrayList<DLMActivityLogDay> list) -> requireActivity().runOnUiThread(() -> {
            for (ResolveInfo info : resInfo) {
                String packageName = info.activityInfo.packageName;
                Log.i("Package Name", packageName);
                    // The fetched list only decides whether intents are built. The text comes from
                    // fitProgress totals instead. An empty list, or an error, yields no intents
                    // and so no chooser.
                    if(err == null && list != null) {
                        if(list.size()> 0) {
                            DLMActivityLogDay logDay = list.get(0);
                            if(logDay != null) {
                                Intent target = new Intent();
                                // An explicit component plus setPackage pins each intent to one
                                // app, so every chooser entry carries the same prepared text and
                                // subject.
                                target.setComponent(new ComponentName(packageName, info.activityInfo.name));
                                target.setAction(Intent.ACTION_SEND);
                                target.setType("text/plain");

                                DLMActivityLogTotals logTotals= fitProgress.getTodayLogTotals();
                                String caltot   = logTotals.getCalories().toString();
                                String step     = logTotals.getSteps().toString();
                                String tothrs   = logTotals.getDuration().toString();

                                String dayLabel = getString(R.string.day_label).toLowerCase();
                                // activity_share_content gets the lowercased day label first, then
                                // duration, steps and calories, in that order.
                                String msgText = getString(R.string.activity_share_content, dayLabel, tothrs, step, caltot);

                                target.putExtra(Intent.EXTRA_TEXT, msgText);
                                target.putExtra(Intent.EXTRA_SUBJECT,  getString(R.string.activity_share_subject));
                                target.setPackage(packageName);
                                targetedShareIntents.add(target);
                            }
                        }
                    }
                    else {
                        Log.e("FitActivities", "Failed to load activity logs from database");
                    }
            }
            if (!targetedShareIntents.isEmpty()) {
                System.out.println("Have Intent");
                // The first targeted intent becomes the chooser's main target, and the rest go in
                // EXTRA_INITIAL_INTENTS. With three apps, index 0 is removed as the main one and
                // the other two are listed. Removing it first keeps it from appearing twice.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share this activity");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                startActivityForResult(chooserIntent, 1003);
            }
            }));
        }
    }


    private void openFitGraph(String type) {
        Intent intent = new Intent(getActivity(), FitActivity.class);
        intent.putExtra("type",type);
        int pos = 1102;
        // 1102 marks the graph screen's result, apart from the 1004 used by SetFitActivity.
        startActivityForResult(intent, pos);
    }

    private void startFitActivity(String type) {
        Intent intent = new Intent(getActivity(), SetFitActivity.class);
        intent.putExtra("type",type);
        int pos = 1004;
        startActivityForResult(intent, pos);
    }
}
