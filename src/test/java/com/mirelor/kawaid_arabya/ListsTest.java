/*
 * Checks the category and subcategory screens, and the database they read, against the data built
 * from the shipped SQL script. Each test clears the shared DatabaseAccess before it runs.
 * changeData edits the database file directly before a screen is shown. The tap tests expect some
 * taps to start nothing until the main looper runs the posted ad-closed callback.
 */
package com.mirelor.kawaid_arabya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirelor.kawaid_arabya.activities.SubCategoriesActivity;
import com.mirelor.kawaid_arabya.activities.WebViewActivity;
import com.mirelor.kawaid_arabya.fragments.HomeFragment;
import com.mirelor.kawaid_arabya.models.ItemsModel;
import com.mirelor.kawaid_arabya.sql_pack.DatabaseAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void freshDatabaseForThisTest() {
        // Without this, a DatabaseAccess built by an earlier test would be reused, with its helper
        // and its open database.
        ReflectionHelpers.setStaticField(DatabaseAccess.class, "instance", null);
    }

    @Test
    public void homeListsCategoriesAndEverySecondTapWaitsForTheAd() throws Exception {
        AppCompatActivity activity = hostHomeFragment();
        RecyclerView list = activity.findViewById(R.id.rvCategories);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The shipped data is expected to hold three categories, and the first one's icon is
        // icons/noun.png.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("الاسم", ((TextView) row.findViewById(R.id.tvCatName)).getText().toString());
        // Picasso loads the icon from assets in the background over the placeholder.
        ImageView icon = row.findViewById(R.id.ivCatIcon);
        Bitmap asset = BitmapFactory.decodeStream(activity.getAssets().open("icons/noun.png"));
        // Gives the background icon load up to 50 rounds. Each round sleeps 20 ms of real time and
        // then lets 100 ms of main-looper time pass, so the decoded image can be delivered to the
        // view.
        for (int i = 0; i < 50 && !asset.sameAs(((BitmapDrawable) icon.getDrawable()).getBitmap()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(asset.sameAs(((BitmapDrawable) icon.getDrawable()).getBitmap()));

        // The first tap starts the subcategories screen at once.
        row.performClick();
        assertEquals("الاسم", nextStarted(SubCategoriesActivity.class).getStringExtra("keyCatName"));
        list.getChildAt(1).performClick();
        // The second tap starts nothing yet. Idling the main looper runs the posted ad-closed
        // callback, and that callback starts the screen for the second row.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("الفعل", nextStarted(SubCategoriesActivity.class).getStringExtra("keyCatName"));
    }

    @Test
    public void homeShowsNoCategoriesTextOrAToastForAMissingIcon() {
        // An empty icon path makes the screen show a toast that names the category.
        changeData("UPDATE categories SET icon = '' WHERE _id = 1");
        hostHomeFragment();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("الاسم"));

        // With no rows left, a newly hosted fragment hides the list and shows the no-categories
        // view.
        changeData("DELETE FROM categories");
        AppCompatActivity activity = hostHomeFragment();
        assertEquals(View.GONE, activity.findViewById(R.id.rvCategories).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noCategories).getVisibility());
    }

    @Test
    public void subcategoriesListTheirPagesAndEveryThirdTapWaitsForTheAd() {
        SubCategoriesActivity activity = startSubCategories("الفعل");
        assertEquals("الفعل", ((TextView) activity.findViewById(R.id.tvTitleSubCat)).getText().toString());
        assertFalse(activity.getSupportActionBar().isShowing());
        RecyclerView list = activity.findViewById(R.id.rvSubCategories);
        assertEquals(3, list.getAdapter().getItemCount());

        // The intent carries the row's name, its page path and the adapter position: the second
        // row gives pos 1.
        list.getChildAt(1).performClick();
        Intent lesson = nextStarted(WebViewActivity.class);
        assertEquals("الفعل المضارع", lesson.getStringExtra("keySubCatName"));
        assertEquals("lessons/mudari", lesson.getStringExtra("keyWebPageName"));
        assertEquals(1, lesson.getIntExtra("pos", -1));
        list.getChildAt(0).performClick();
        nextStarted(WebViewActivity.class);
        // This is the third tap on this screen. Like the second tap on the home list, it waits
        // until the looper is idled.
        list.getChildAt(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("lessons/amr", nextStarted(WebViewActivity.class).getStringExtra("keyWebPageName"));

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownMissingOrQuotedCategoryShowsNoItems() {
        // The three cases are a name absent from the data, a null extra, and quoted text. If the
        // quoted text were pasted into the SQL, it would match every row. All three must end with
        // the no-items view.
        for (String name : new String[]{"لا يوجد", null, "x' OR '1'='1"}) {
            SubCategoriesActivity activity = startSubCategories(name);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoItemsFound).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.rvSubCategories).getVisibility());
        }
    }

    @Test
    public void everyLessonInTheDataHasItsPage() throws Exception {
        // AssetManager.open throws IOException for a missing file, so any icon or page path in the
        // data without an asset fails this test.
        DatabaseAccess db = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        for (ItemsModel category : db.getAllCategoriesAndIcons(null)) {
            RuntimeEnvironment.getApplication().getAssets().open(category.getCatIcon()).close();
            for (ItemsModel lesson : db.getAllSubCategoriesAndPages(null, category.getCatName())) {
                RuntimeEnvironment.getApplication().getAssets().open(lesson.getSubCatWebPage() + ".html").close();
            }
        }
        db.close();
    }

    private AppCompatActivity hostHomeFragment() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeFragment()).commitNow();
        // Lays the window out at a fixed size so the RecyclerView binds its rows and getChildAt
        // returns them.
        layOut(activity);
        return activity;
    }

    private SubCategoriesActivity startSubCategories(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoriesActivity.class)
                .putExtra("keyCatName", name);
        SubCategoriesActivity activity = Robolectric.buildActivity(SubCategoriesActivity.class, intent).setup().get();
        layOut(activity);
        return activity;
    }

    private static void layOut(AppCompatActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        // The 480 by 1600 pixel size is assumed tall enough to bind all three rows.
        root.layout(0, 0, 480, 1600);
    }

    private static Intent nextStarted(Class<?> activityClass) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails unless the oldest recorded intent targets the expected activity.
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void changeData(String sql) {
        DatabaseAccess db = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        // Opening through the helper first creates the file from the script. Because the file
        // already exists afterwards, the edit below survives: onCreate will not run again when the
        // screen opens it.
        db.open();
        db.close();
        // Flag 0 is SQLiteDatabase.OPEN_READWRITE.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("kawaid.db").getPath(), null, 0);
        database.execSQL(sql);
        database.close();
    }
}
