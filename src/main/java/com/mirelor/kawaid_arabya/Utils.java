/*
 * Static helpers shared by the activities: one hides the support action bar if there is one, the
 * other shows a blocking progress dialog and also keeps it in a static field.
 */
package com.mirelor.kawaid_arabya;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class Utils {

    private static ProgressDialog progressDialog;

    public static void hideActionBar(AppCompatActivity activity){
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar!=null){
            actionBar.hide();
        }
    }

    /**
     * Builds and shows a non-cancelable dialog, so the caller must dismiss the returned instance
     * itself.
     */
    public static ProgressDialog startProgressDialog(Context context, String message){
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

}
