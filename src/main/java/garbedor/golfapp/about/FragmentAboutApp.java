package garbedor.golfapp.about;

import garbedor.golfapp.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ShareCompat;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;

public class FragmentAboutApp extends BlurDialogFragment implements View.OnClickListener {

    /**
     * Create the dialog here rather than with the constructor, since this sets the blur dialog
     * theme in normal style before it is shown.
     */
    public static FragmentAboutApp newInstance(){
        FragmentAboutApp fragmentAboutApp = new FragmentAboutApp();
        fragmentAboutApp.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
        return fragmentAboutApp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_app, container,false);

        TextView tvClubName = rootView.findViewById(R.id.tvClubName);
        TextView tvClubId = rootView.findViewById(R.id.tvClubId);
        TextView tvVersion = rootView.findViewById(R.id.tvVersion);
        TextView tvBuildNo = rootView.findViewById(R.id.tvBuildNo);
        TextView tvRights = rootView.findViewById(R.id.tvRights);
        TextView tvRightsReserved = rootView.findViewById(R.id.tvRightsReserved);
        Button btnPrivacy = rootView.findViewById(R.id.btnPrivacyPolicy);
        Button btnTermsService = rootView.findViewById(R.id.btnTermsService);
        Button btnRateApp = rootView.findViewById(R.id.btnRateApp);
        Button btnInviteFriends = rootView.findViewById(R.id.btnInviteFriends);

        // %1$s takes the first argument, so a club_id of "123" reads "Club ID 123"; the version
        // and build lines give "Version 38" and "Build 0.38".
        tvClubId.setText(String.format("Club ID %1$s", getString(R.string.club_id)));
        tvClubName.setText(getString(R.string.app_name));
        tvVersion.setText(String.format("Version %1$s", 38));
        tvBuildNo.setText(String.format("Build %1$s", "0.38"));
        tvRightsReserved.setText(Html.fromHtml("<sup><small><bold>\u24d2</bold></small></sup> Sample Apps Ltd."));
        tvRights.setText("All rights Reserved.");

        btnPrivacy.setOnClickListener(this);
        btnTermsService.setOnClickListener(this);
        btnRateApp.setOnClickListener(this);
        btnInviteFriends.setOnClickListener(this);

        return rootView;
    }

    @NonNull
    @Override
    protected BlurConfig blurConfig() {
        // The holder is set up with the activity only while one is attached, and this happens
        // before its policy is read into the config.
        if (getActivity() != null)  SmartAsyncPolicyHolder.INSTANCE.init(getActivity());
        // An alpha of 20 out of 255 makes the white overlay about 8% opaque over the blur.
        return new BlurConfig.Builder()
                .overlayColor(Color.argb(20, 255, 255, 255)) // semi-transparent white
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnPrivacyPolicy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))));
                break;
            case R.id.btnTermsService:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_service_url))));
                break;
            case R.id.btnRateApp:
                // rateIntentForUrl calls getActivity() without its own check, so this
                // attached-activity test covers it.
                if (getActivity() != null)
                    rateApp();
                break;
            case R.id.btnInviteFriends:
                if (getActivity() != null) {
                    // Sends the store link for this package as plain text through a chooser titled
                    // "Share App".
                    ShareCompat.IntentBuilder.from(getActivity())
                            .setType("text/plain")
                            .setChooserTitle("Share App")
                            .setText("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())
                            .startChooser();
                }
                break;
        }
    }

    public void rateApp() {
        // The market scheme opens the store app; if no activity handles it, startActivity throws
        // ActivityNotFoundException and the same details page is opened by its web address
        // instead.
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        }  catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }

    private Intent rateIntentForUrl(String url) {
        Log.e("package", getActivity().getPackageName());
        // Builds the base, then "?id=", then the package name, so package a.b gives the base
        // followed by "?id=a.b".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getActivity().getPackageName())));
        // NO_HISTORY drops the store page from the back stack once the user leaves it, and
        // MULTIPLE_TASK with the document flag lets it open as its own task instead of stacking on
        // this app.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            // Before API 21 the older constant is used; the platform gives both the same bit
            // value.
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }
}
