/*
 * Shows each category as a row with its name and asset icon, and opens SubCategoriesActivity for
 * the tapped row with its position and name. One click counter, shared by every row, decides when
 * a tap must first go through InterstitialHelper.showAd; the launch then waits for the ad-closed
 * callback. InterstitialHelper.init must have run before a tap reaches that branch.
 */
package com.mirelor.kawaid_arabya.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.mirelor.kawaid_arabya.R;
import com.mirelor.kawaid_arabya.activities.SubCategoriesActivity;
import com.mirelor.kawaid_arabya.ads.InterstitialHelper;
import com.mirelor.kawaid_arabya.ads.OnAdCloseListener;
import com.mirelor.kawaid_arabya.models.ItemsModel;

import java.util.List;

public class HomeFragmentAdapter extends RecyclerView
        .Adapter<HomeFragmentAdapter.MyViewHolder> {
    private Context context;
    private List<ItemsModel> categoriesList;
    /**
     * Counts clicks across the whole adapter, not per row; it starts at 1, so the second tap on
     * any row is the first to try an ad.
     */
    private int count = 1;

    public HomeFragmentAdapter(Context context, List<ItemsModel> categoriesList) {
        this.context = context;
        this.categoriesList = categoriesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.categories_design, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final String currentCategoryName = categoriesList.get(position).getCatName();
        holder.tvCategoryName.setText(currentCategoryName);
        final String catIconName = categoriesList.get(position).getCatIcon();
        String pathOfImageInAssets = "file:///android_asset/" + catIconName;
        // An empty icon name skips image loading and shows a toast each time that row is bound, so
        // the toast can repeat while scrolling.
        if (!catIconName.isEmpty()) {
            Picasso.with(context).load(pathOfImageInAssets).placeholder(R.drawable.ic_placeholder).into(holder.ivCategoryIcon);
        } else {
            Toast.makeText(context, "Please add category icon into the database for " + currentCategoryName, Toast.LENGTH_SHORT).show();

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ad loaded, showAd calls the listener at once, so count becomes 1 and
                // then 2 after the increment below, and the next tap tries the ad again. With an
                // ad showing, the increment runs first, and closing the ad resets count to 1.
                if (count == 2) {
                    InterstitialHelper.showAd(new OnAdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent categoriesIntent = new Intent(context, SubCategoriesActivity.class);
                            categoriesIntent.putExtra("pos", position);
                            categoriesIntent.putExtra("keyCatName", categoriesList.get(position).getCatName());
                            context.startActivity(categoriesIntent);
                            count = 1;
                        }
                    });
                } else {
                    Intent categoriesIntent = new Intent(context, SubCategoriesActivity.class);
                    categoriesIntent.putExtra("pos", position);
                    categoriesIntent.putExtra("keyCatName", categoriesList.get(position).getCatName());
                    context.startActivity(categoriesIntent);
                }
                count++;
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoriesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCategoryName;
        private ImageView ivCategoryIcon;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tvCatName);
            ivCategoryIcon = itemView.findViewById(R.id.ivCatIcon);
        }
    }
}
