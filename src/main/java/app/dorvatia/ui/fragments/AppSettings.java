/*
 * Settings screen that shows the app's version and a four-row menu. onCreateView reads the version
 * name from the PackageManager, then hands a list of row titles to an inner adapter. Each row's
 * click maps its position to an action through the index constants. The action logs an analytics
 * event, then opens a settings activity or the system app-details page. The order in which titles
 * are added must match those constants.
 */
package app.dorvatia.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.ui.activities.HealthyGoalsActivity;
import app.dorvatia.ui.activities.NotificationSettingsActivity;
import app.dorvatia.ui.activities.SharingPrivacyActivity;

import java.util.ArrayList;
import java.util.List;

public class AppSettings extends Fragment {

    private ListView listView;
    private MoreArrayAdapter mAdapter;

    public static AppSettings newInstance() {
        AppSettings fragment = new AppSettings();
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

        View view = inflater.inflate(R.layout.settings_fragment, container, false);

        // Version Info
        PackageInfo pInfo = null;
        {
            try {
                pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppSettings", e.getMessage());
            }
        }

        String version = pInfo.versionName;

        TextView versionLbl = (TextView) view.findViewById(R.id.version_information);
        versionLbl.setText(getString(R.string.more_item_version_format, version));

        // Row order defines the click action: position 0 is healthy goals, 1 is location access, 2
        // is notifications and 3 is sharing, matching the adapter's index constants.
        ArrayList<String> data = new ArrayList<String>();
        data.add(getString(R.string.more_item_healthy_living_goals));
        data.add(getString(R.string.more_item_location_access));
        data.add(getString(R.string.more_item_notifications));
        data.add(getString(R.string.more_item_sharing_privacy));

        mAdapter = new MoreArrayAdapter(getContext(), data);

        listView = (ListView) view.findViewById(R.id.settings_list_view);

        listView.setAdapter(mAdapter);

        return view;
    }


    /**
     * An inner (non-static) class, so its click handlers can call the fragment's startActivity and
     * requireActivity.
     */
    class MoreArrayAdapter extends ArrayAdapter<String> {
        private final Context context;
        private final List<String> mData;

        /**
         * Row positions, which follow the order of the data list built in onCreateView.
         */
        private final static int HEALTHY_GOALS_INDEX = 0;
        private final static int LOCATION_ACCESS_INDEX = 1;
        private final static int NOTIFICATION_INDEX = 2;
        private final static int SHARING_INDEX = 3;

        public MoreArrayAdapter(Context context, List<String> data) {
            // Passes -1 because no layout resource is needed here: getView inflates more_item
            // itself.
            super(context, -1, data);
            this.context = context;
            this.mData = data;
        }

        /**
         * Ignores convertView and inflates a new row on every call, hence the ViewHolder lint
         * suppression. Each row's click lambda captures its own position.
         */
        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = inflater.inflate(R.layout.more_item, parent, false);
            TextView heading = (TextView) row.findViewById(R.id.heading);
            heading.setText(mData.get(position));
            row.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            row.setOnClickListener(view -> settingItemSelected(position));
            return row;
        }

        /**
         * Logs the tapped item as an analytics action first, then navigates. An unknown index does
         * nothing.
         */
        private void settingItemSelected(int index) {
            switch (index) {
                case HEALTHY_GOALS_INDEX:
                    DLMDatabase.sharedInstance().addAnalyticAction("tapped Healthy Living Goals");

                    goToActivity(HealthyGoalsActivity.class);

                    break;
                case LOCATION_ACCESS_INDEX:
                    DLMDatabase.sharedInstance().addAnalyticAction("tapped Location Access");

                    // Opens the system's details page for this app, where its permissions can be
                    // managed. The package URI names which app to show.
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);

                    break;
                case NOTIFICATION_INDEX:

                    DLMDatabase.sharedInstance().addAnalyticAction("tapped Notifications");

                    goToActivity(NotificationSettingsActivity.class);

                    break;
                case SHARING_INDEX:

                    DLMDatabase.sharedInstance().addAnalyticAction("tapped Sharing & Privacy");

                    goToActivity(SharingPrivacyActivity.class);

                    break;
                default:
                    break;
            }

        }

        /**
         * Starts the given activity class with an explicit intent built from the fragment's
         * context.
         */
        private void goToActivity(Class<?> clazz) {
            Intent intent = new Intent(getContext(), clazz);
            startActivity(intent);
        }
    }
}
