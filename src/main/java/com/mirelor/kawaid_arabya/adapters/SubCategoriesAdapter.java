/*
 * Lists subcategory names and, on a tap, opens WebViewActivity with the row's position,
 * subcategory name and web page name as extras. A click counter shared across all rows sends the
 * third tap through InterstitialHelper.showAd first, and the launch happens only after the ad
 * closes or is found not loaded. InterstitialHelper.init must have run before the ad branch is
 * reached.
 */
package com.mirelor.kawaid_arabya.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirelor.kawaid_arabya.R;
import com.mirelor.kawaid_arabya.activities.WebViewActivity;
import com.mirelor.kawaid_arabya.ads.InterstitialHelper;
import com.mirelor.kawaid_arabya.ads.OnAdCloseListener;
import com.mirelor.kawaid_arabya.models.ItemsModel;

import java.util.List;

public class SubCategoriesAdapter extends RecyclerView
        .Adapter<SubCategoriesAdapter.MyViewHolder> {
    private Context context;
    private List<ItemsModel> subCategoriesList;
    /**
     * Shared by every row. Taps 1 and 2 launch directly and raise it to 3, so the third tap takes
     * the ad branch.
     */
    private int count = 1;

    public SubCategoriesAdapter(Context context, List<ItemsModel> subCategoriesList) {
        this.context = context;
        this.subCategoriesList = subCategoriesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.sub_category_design, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,
                                 final int position) {
        // Only the name is bound here; the web page name is read at click time from the same list
        // position.
        holder.tvSubCategoryName.setText(subCategoriesList.get(position).getSubCatName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracing from 3: if no ad is loaded, the listener runs synchronously and sets 1,
                // then the increment makes 2, so one direct tap brings it back to 3. If the ad
                // shows, the increment gives 4 and closing resets it to 1, giving two direct taps
                // again.
                if (count == 3) {
                    InterstitialHelper.showAd(new OnAdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent webViewIntent = new Intent(context, WebViewActivity.class);
                            webViewIntent.putExtra("pos", position);
                            webViewIntent.putExtra("keySubCatName", subCategoriesList.get(position).getSubCatName());
                            webViewIntent.putExtra("keyWebPageName", subCategoriesList.get(position).getSubCatWebPage());
                            context.startActivity(webViewIntent);
                            count = 1;
                        }
                    });
                } else {
                    Intent webViewIntent = new Intent(context, WebViewActivity.class);
                    webViewIntent.putExtra("pos", position);
                    webViewIntent.putExtra("keySubCatName", subCategoriesList.get(position).getSubCatName());
                    webViewIntent.putExtra("keyWebPageName", subCategoriesList.get(position).getSubCatWebPage());
                    context.startActivity(webViewIntent);
                }
                count++;
            }
        });
    }

    @Override
    public int getItemCount() {
        return subCategoriesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSubCategoryName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvSubCategoryName = itemView.findViewById(R.id.tvSubCatName);
        }
    }
}
