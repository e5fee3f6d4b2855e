/*
 * Builds the about screen with four buttons, each firing a view or share intent. They rate the app
 * on the store, share a store link as plain text, and open the more-apps and privacy links held in
 * string resources. All listeners are set in onCreateView and act through the fragment's
 * startActivity.
 */
package com.mirelor.kawaid_arabya.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.mirelor.kawaid_arabya.R;

public class AboutUsFragment extends Fragment {
    /**
     * These fields are kept only to attach listeners; each is looked up in the inflated root.
     */
    private Button btnRateApp, btnShareApp, btnOurApps, btnPrivacy;

    public AboutUsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_about_us,
                container, false);
        btnRateApp = rootView.findViewById(R.id.btnRateUs);
        btnShareApp = rootView.findViewById(R.id.btnShareApp);
        btnOurApps = rootView.findViewById(R.id.btnOurApps);
        btnPrivacy = rootView.findViewById(R.id.btnPrivacy);

        btnRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market: scheme opens the store app. When no app can handle it,
                // ActivityNotFoundException sends the same page over https to a browser instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=com.example.kawaid_arabya")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.kawaid_arabya")));
                }
            }
        });
        btnShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is a fixed label followed by the store page URL, sent as one text
                // extra.
                String shareBodyText = "قواعد اللغة العربية: "
                        + "https://play.google.com/store/apps/details?id=com.example.kawaid_arabya";
                Intent shareText = new Intent();
                shareText.setAction(Intent.ACTION_SEND);
                shareText.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                // text/plain lets any app that accepts shared text receive it.
                shareText.setType("text/plain");
                startActivity(shareText);
            }
        });
        btnOurApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target URL is read from resources at click time, so it can change without
                // touching this code.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.moreAppsLink))));
            }
        });

        btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.privacyLink))));
            }
        });
        return rootView;
    }

}
