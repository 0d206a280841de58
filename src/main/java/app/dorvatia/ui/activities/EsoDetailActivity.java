package app.dorvatia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMEsoGroup;
import app.dorvatia.ui.fragments.ShareBottomSheet;
import app.dorvatia.utils.DLMFont;

/**
 * The view that displays the detail of a selected eso. This View contains a title, name of eso and
 * description. Also implements a share button.
 */
public class EsoDetailActivity extends DLMToolbarActivity {

    /**
     * Eso data
     */
    private DLMEsoGroup mEso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eso_detail);

        // get views
        TextView header = (TextView) findViewById(R.id.header_text);
        TextView esoName = (TextView) findViewById(R.id.eso_name_txt);
        TextView esoDetail = (TextView) findViewById(R.id.eso_detail_txt);
        ImageView imgview = (ImageView) findViewById(R.id.eso_img);
        RelativeLayout mBackFrame = (RelativeLayout) findViewById(R.id.back_button_frame);
        Button mShareButton = (Button) findViewById(R.id.eso_share_button);


        // Apply Fonts
        header.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        esoName.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        esoDetail.setTypeface(DLMFont.bitterRegular(getApplicationContext()));

        // get eso data
        Intent intent = getIntent();
        // The caller must supply the "eso_group_object" extra, as EsoActivity and EsoEarnedPopup
        // do. The views below use mEso without a null check.
        mEso = intent.getParcelableExtra("eso_group_object");

        // update views
        header.setText("");
        esoName.setText(mEso.getNameText());
        esoDetail.setText(mEso.getExplanationText());
        imgview.setImageResource(mEso.getGraphicRes(true));

        // back button
        mBackFrame.setOnClickListener(v -> finish());

        // share button
        mShareButton.setOnClickListener(view -> ShareBottomSheet.newInstance(mEso).show(getSupportFragmentManager(), "BottomSheetShare"));
    }
}
