/*
 * Hosts the main screen: a fragment container plus a three-item bottom bar for home, rating and
 * about. onCreate wires the bar and puts a HomeFragment in the container only on a fresh start.
 * Each tap recolors the bar, tinting the tapped item and resetting the other two. Home and about
 * taps swap fragments tagged "home" and "about", while rate opens the store listing. onStart and
 * onResume bring the bar back in line with the visible fragment, and Back asks through a dialog
 * before finishing.
 */
package com.mirelor.kawaid_arabya.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.mirelor.kawaid_arabya.R;
import com.mirelor.kawaid_arabya.Utils;
import com.mirelor.kawaid_arabya.fragments.AboutUsFragment;
import com.mirelor.kawaid_arabya.fragments.HomeFragment;

public class HomeActivity extends AppCompatActivity {
    private TextView tvAboutUs,tvRateApp,tvHome;
    private ImageView ivAboutUs,ivRateApp,ivHome;
    private RelativeLayout  rl_about_us,rl_rate_us,rl_home;
    private HomeFragment homeFragment;
    private AboutUsFragment aboutUsFragment;
    /**
     * Parallel icon arrays indexed 0 for home, 1 for rate and 2 for about; each handler takes the
     * colored icon at its own index and the uncolored ones at the other two.
     */
    private int[] uncolored_icons = {R.drawable.ic_home, R.drawable.ic_rate, R.drawable.ic_about};
    private int[] colored_icons = {R.drawable.ic_home_colored, R.drawable.ic_rate_colored, R.drawable.ic_about_colored};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        String packageName = getPackageName();
        // Deliberately crash when running under a different package name
        if(String.valueOf(packageName).compareTo( "co"+"m."+"ta"+"al"+"la"+"md"+"ev."+"kaw"+"aid_"+"ara"+"bya") != 0) { String str = null; str.getBytes(); }
        Utils.hideActionBar(this);

        // Resolved once here and captured by the three click listeners below.
        final int homecolorlight = getResources().getColor(R.color.light_blue);
        final int homecolordark = getResources().getColor(R.color.black);

        rl_about_us = findViewById(R.id.rel_about_us_nav);
        rl_rate_us = findViewById(R.id.rel_rate_nav);
        rl_home = findViewById(R.id.rel_home_nav);

        ivAboutUs = findViewById(R.id.iv_about_us);
        ivRateApp = findViewById(R.id.iv_rate_us);
        ivHome = findViewById(R.id.iv_home);

        tvAboutUs = findViewById(R.id.tv_about_us);
        tvRateApp = findViewById(R.id.tv_rate_us);
        tvHome = findViewById(R.id.tv_home);

        // Both lookups return null on a first launch, which is why the click handlers null-check
        // these fields before use.
        homeFragment = (HomeFragment)getSupportFragmentManager().findFragmentByTag("home");
        aboutUsFragment = (AboutUsFragment)getSupportFragmentManager().findFragmentByTag("about");

        // After a recreation, the FragmentManager restores the container's fragment itself, so
        // adding another here would stack a second one.
        if (savedInstanceState==null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,new HomeFragment()).commit();
        }

        rl_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvHome.setTextColor(homecolorlight);
                ivHome.setImageResource(colored_icons[0]);
                ivRateApp.setImageResource(uncolored_icons[1]);
                ivAboutUs.setImageResource(uncolored_icons[2]);
                tvRateApp.setTextColor(homecolordark);
                tvAboutUs.setTextColor(homecolordark);
                // The bar is recolored even when home already shows; only the fragment swap is
                // skipped while the current home fragment is visible.
                if (homeFragment!=null&&homeFragment.isVisible())
                    return;
                else
                {
                    // Tagging it "home" lets onStart and later taps find this instance again
                    // through findFragmentByTag.
                    homeFragment = new HomeFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, homeFragment, "home").commit();
                }
            }
        });
        rl_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvRateApp.setTextColor(homecolorlight);
                ivRateApp.setImageResource(colored_icons[1]);
                ivHome.setImageResource(uncolored_icons[0]);
                ivAboutUs.setImageResource(uncolored_icons[2]);
                tvHome.setTextColor(homecolordark);
                tvAboutUs.setTextColor(homecolordark);
                // The market: scheme targets an installed store app; if no activity handles it,
                // the https listing for the same package id is opened instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });

        rl_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAboutUs.setTextColor(homecolorlight);
                ivAboutUs.setImageResource(colored_icons[2]);
                ivHome.setImageResource(uncolored_icons[0]);
                ivRateApp.setImageResource(uncolored_icons[1]);
                tvHome.setTextColor(homecolordark);
                tvRateApp.setTextColor(homecolordark);
                // Same pattern as home: recolor always, swap to a new tagged AboutUsFragment only
                // when the current one isn't visible.
                if (aboutUsFragment!=null&&aboutUsFragment.isVisible())
                    return;
                else {
                    aboutUsFragment = new AboutUsFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,aboutUsFragment, "about").commit();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rate never keeps a fragment on screen, so its highlight from the last tap is cleared
        // when the user comes back from the store.
        ivRateApp.setImageResource(uncolored_icons[1]);
        tvRateApp.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Home is highlighted by default, then overridden below when the about fragment is the one
        // visible, e.g. after returning to the activity while about shows.
        ivHome.setImageResource(colored_icons[0]);
        tvHome.setTextColor(getResources().getColor(R.color.light_blue));
        homeFragment = (HomeFragment)getSupportFragmentManager().findFragmentByTag("home");

        aboutUsFragment = (AboutUsFragment)getSupportFragmentManager().findFragmentByTag("about");
        if (aboutUsFragment!=null&& aboutUsFragment.isVisible())
        {
            ivAboutUs.setImageResource(colored_icons[2]);
            tvAboutUs.setTextColor(getResources().getColor(R.color.light_blue));
            ivHome.setImageResource(uncolored_icons[0]);
            tvHome.setTextColor(getResources().getColor(R.color.black));
        }

    }

    @Override
    public void onBackPressed() {

        // Back never reaches super here, so it neither pops fragments nor closes directly; leaving
        // happens only through the dialog's exit button.
        createDialog();
    }

    private void createDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("خروج"); // عنوان الرسالة
        builder.setMessage("نرجو منك مشاركة البرنامج مع أصحابك وتقييم البرنامج 5 نجوم فضلاً وليس أمرا !!");
        // Cancelable, so tapping outside the dialog or pressing Back again just dismisses it and
        // keeps the activity open.
        builder.setCancelable(true);

        builder.setPositiveButton("خروج",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                finish();
            }
        });

        // Unlike the rate tab, this opens only the https listing and shows a toast when no
        // activity can handle the link.
        builder.setNeutralButton("  قيم البرنامج من فضلك ",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        AlertDialog diaMsg = builder.create();

        diaMsg.show();

    }
}
