/*
 * Covers the app's start-up pieces under Robolectric: the application class, the layouts that
 * HomeActivity and WebViewActivity set before create throws, the progress dialog helper, and how
 * InterstitialHelper runs its listener. The ad classes load without a network. An AdView measures
 * zero height until loadAd, then 50 dp times the display density. InterstitialAd.show uses up its
 * ad and posts onAdClosed to the main looper.
 */
package com.mirelor.kawaid_arabya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.mirelor.kawaid_arabya.activities.HomeActivity;
import com.mirelor.kawaid_arabya.activities.WebViewActivity;
import com.mirelor.kawaid_arabya.ads.BannerAds;
import com.mirelor.kawaid_arabya.ads.InterstitialHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeInflatesItsLayoutThenStopsAtThePackageCheck() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        // The layout is already set when create throws, so the controller's activity still holds
        // every view checked below.
        assertThrows(NullPointerException.class, controller::create);

        HomeActivity activity = controller.get();
        int[] ids = {R.id.frame_container, R.id.rel_home_nav, R.id.rel_rate_nav, R.id.rel_about_us_nav,
                R.id.iv_home, R.id.iv_rate_us, R.id.iv_about_us, R.id.tv_home, R.id.tv_rate_us, R.id.tv_about_us};
        for (int id : ids) {
            assertNotNull(activity.getResources().getResourceEntryName(id), activity.findViewById(id));
        }
        View root = activity.findViewById(R.id.frame_container).getRootView();
        // The banner is expected as the second child of the container's parent, with an AdView as
        // its own first child.
        BannerAds banner = (BannerAds) ((ViewGroup) activity.findViewById(R.id.frame_container).getParent()).getChildAt(1);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(activity.getString(R.string.bannerId), ReflectionHelpers.getField(banner.getChildAt(0), "adUnitId"));
        // The AdView measures zero height before loadAd, so a positive height shows the banner had
        // already loaded its ad.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        assertTrue("a loaded banner takes room", banner.getMeasuredHeight() > 0);
    }

    @Test
    public void lessonPageStopsAtThePackageCheck() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("keySubCatName", "الفاعل").putExtra("keyWebPageName", "lessons/fael");
        assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(WebViewActivity.class, intent).create());
    }

    @Test
    public void progressDialogStaysUntilDismissed() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // The dialog must be showing at once and not cancelable by the user.
        ProgressDialog dialog = Utils.startProgressDialog(activity, "Loading...");
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Loading...", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void interstitialRunsTheListenerWhenTheAdClosesOrAtOnceWithoutAd() {
        AtomicInteger closed = new AtomicInteger();
        // App.onCreate loaded an ad: the listener waits until it closes.
        InterstitialHelper.showAd(closed::incrementAndGet);
        assertEquals(0, closed.get());
        // That ad is used up and the next one is not loaded yet: the listener runs at once.
        InterstitialHelper.showAd(closed::incrementAndGet);
        // The 1 comes from the second listener. The first one still waits for its posted close
        // callback.
        assertEquals(1, closed.get());
        // Idling runs the onAdClosed posted by the first show, which calls the first listener and
        // brings the count to 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, closed.get());
        // A second init keeps the one interstitial and its ad unit id.
        InterstitialHelper.init(RuntimeEnvironment.getApplication());
        Object ad = ReflectionHelpers.getStaticField(InterstitialHelper.class, "interstitialAd");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.interstialId), ReflectionHelpers.getField(ad, "adUnitId"));
    }
}
