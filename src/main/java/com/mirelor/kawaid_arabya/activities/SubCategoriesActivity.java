/*
 * Lists the subcategories and pages that belong to the category whose name arrives in the
 * "keyCatName" extra. onCreate reads that name and shows it as the title, then queries the
 * database through the DatabaseAccess singleton between open and close. The result goes to a
 * SubCategoriesAdapter in a vertical list. An empty result hides the list and shows a no-items
 * message instead.
 */
package com.mirelor.kawaid_arabya.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirelor.kawaid_arabya.R;
import com.mirelor.kawaid_arabya.Utils;
import com.mirelor.kawaid_arabya.adapters.SubCategoriesAdapter;
import com.mirelor.kawaid_arabya.models.ItemsModel;
import com.mirelor.kawaid_arabya.sql_pack.DatabaseAccess;

import java.util.List;

public class SubCategoriesActivity extends AppCompatActivity{

    private ImageView ivBack;
    private TextView tvNoItemsFound, tvTitle;
    private List<ItemsModel> subCategoriesAndPagesList;
    private RecyclerView rvSubCategories;
    private SubCategoriesAdapter rvSubCategoriesAdapter;
    /**
     * Overwritten by the intent extra, and getStringExtra yields null when the extra is absent, so
     * this field can end up null before the query.
     */
    private String strCategorySelected = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_categories);
        Utils.hideActionBar(this);

        ivBack = findViewById(R.id.ivBack);
        tvNoItemsFound = findViewById(R.id.tvNoItemsFound);
        tvTitle = findViewById(R.id.tvTitleSubCat);
        rvSubCategories = findViewById(R.id.rvSubCategories);

        // A LinearLayoutManager with default settings gives the vertical, single-column list.
        rvSubCategories.setLayoutManager(new LinearLayoutManager(this));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if(getIntent()!=null){
            strCategorySelected = getIntent().getStringExtra("keyCatName");
            tvTitle.setText(strCategorySelected);
        }
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        // The connection is opened just for this one query and closed right after it, before the
        // adapter is created.
        databaseAccess.open();

        // The activity is passed along with the category name, and the whole result is held in
        // this field for the adapter.
        subCategoriesAndPagesList = databaseAccess.getAllSubCategoriesAndPages(this, strCategorySelected);
        databaseAccess.close(); // close the connection with Database

        rvSubCategoriesAdapter = new SubCategoriesAdapter(SubCategoriesActivity.this,subCategoriesAndPagesList);
        rvSubCategories.setAdapter(rvSubCategoriesAdapter);

        // Visibility is set on both branches so exactly one of the list or the message shows,
        // whatever the layout's defaults are.
        if(subCategoriesAndPagesList.isEmpty()){
            rvSubCategories.setVisibility(View.GONE);
            tvNoItemsFound.setVisibility(View.VISIBLE);
        }
        else{
            rvSubCategories.setVisibility(View.VISIBLE);
            tvNoItemsFound.setVisibility(View.GONE);
        }

    }
}
