package com.mirelor.kawaid_arabya.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mirelor.kawaid_arabya.R;
import com.mirelor.kawaid_arabya.Utils;

public class WebViewActivity extends AppCompatActivity {

    private TextView tvTitle;
    private String strWebViewTitle = "", strWebPageName;
    private String strExtension = ".html";
    private String webPageFileName = "";
    private WebView webView;
    private ImageView icBack;
    private ProgressDialog progressDialog;
    private  int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        String packageName = getPackageName();
        // Deliberately crash when running under a different package name
        if(String.valueOf(packageName).compareTo( "co"+"m."+"ta"+"al"+"la"+"md"+"ev."+"kaw"+"aid"+"_ar"+"abya") != 0) { String str = null; str.getBytes(); }
        Utils.hideActionBar(this);

        // Dismissed at the end of onCreate right after loadUrl returns; loadUrl only starts
        // loading, so the dialog doesn't wait for the page to finish.
        progressDialog  = Utils.startProgressDialog(this,"Loading...");

        icBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitleWebView);
        webView = findViewById(R.id.web_view);


        if(getIntent()!=null){
            strWebViewTitle = getIntent().getStringExtra("keySubCatName");
            strWebPageName =  getIntent().getStringExtra("keyWebPageName");
            position = getIntent().getIntExtra("pos",0);

            tvTitle.setText(strWebViewTitle);
        }

        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        if (strWebPageName != null && strWebPageName.isEmpty())
            strWebPageName = null;
        if (strWebPageName!=null)
           webView.loadUrl("file:///android_asset/"+strWebPageName+strExtension);
        else
            Toast.makeText(this,"Web Page not available for  "+strWebViewTitle+".",Toast.LENGTH_LONG).show();
        webView.getSettings().setJavaScriptEnabled(true);
        progressDialog.dismiss();

    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages reached by links inside the WebView; only when there is
        // no history left does the activity close.
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
