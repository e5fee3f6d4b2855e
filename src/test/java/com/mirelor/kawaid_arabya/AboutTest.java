/*
 * Hosts the about fragment in a bare activity, clicks its buttons, and reads the intents
 * Robolectric recorded as started, oldest first. The second test lets only the web store page
 * resolve and turns on activity checking. It then expects the rate button to start that web page
 * instead of the market link.
 */
package com.mirelor.kawaid_arabya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.mirelor.kawaid_arabya.fragments.AboutUsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * The share text must end with this page, and it is the page expected when no store app
     * resolves.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.example.kawaid_arabya";

    @Test
    public void eachButtonStartsItsIntent() {
        AppCompatActivity activity = hostAboutFragment();

        // Each click is followed by one nextStarted() call, so every assertion reads the intent
        // started by the click just before it.
        activity.findViewById(R.id.btnRateUs).performClick();
        assertEquals("market://details?id=com.example.kawaid_arabya", nextStarted().getDataString());
        activity.findViewById(R.id.btnShareApp).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));
        activity.findViewById(R.id.btnOurApps).performClick();
        assertEquals(activity.getString(R.string.moreAppsLink), nextStarted().getDataString());
        activity.findViewById(R.id.btnPrivacy).performClick();
        assertEquals(activity.getString(R.string.privacyLink), nextStarted().getDataString());
    }

    @Test
    public void rateOpensTheWebPageWithoutAStoreApp() {
        AppCompatActivity activity = hostAboutFragment();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only a view intent for the web page gets a matching activity, so the market intent from
        // the first test resolves to nothing here.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        // With checking on, Robolectric throws ActivityNotFoundException for a started intent that
        // no activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity.findViewById(R.id.btnRateUs).performClick();
        assertEquals(STORE_PAGE, nextStarted().getDataString());
    }

    private static AppCompatActivity hostAboutFragment() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AboutUsFragment()).commitNow();
        return activity;
    }

    private static Intent nextStarted() {
        // Removes and returns the oldest recorded intent, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
