/*
 * Loads all categories from the local database when the view is created. It shows them through
 * HomeFragmentAdapter in a vertical list, or shows a message in its place when there are none. The
 * list is read once per view creation, so data changes appear only when the view is rebuilt.
 */
package com.mirelor.kawaid_arabya.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirelor.kawaid_arabya.R;
import com.mirelor.kawaid_arabya.adapters.HomeFragmentAdapter;
import com.mirelor.kawaid_arabya.models.ItemsModel;
import com.mirelor.kawaid_arabya.sql_pack.DatabaseAccess;

import java.util.List;

public class HomeFragment extends Fragment {
    private RecyclerView rvCategories;
    private TextView tvNoCategories;
    private HomeFragmentAdapter homeFragmentAdapter;
    private List<ItemsModel> listOfCategories;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_home, container,
                false);
        rvCategories = rootView.findViewById(R.id.rvCategories);
        tvNoCategories = rootView.findViewById(R.id.noCategories);
        rvCategories.setLayoutManager(new LinearLayoutManager(getContext()));


        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        // Open, read and close run back to back on the calling thread, so the list is fully loaded
        // before the adapter is made.
        databaseAccess.open();
        listOfCategories = databaseAccess.getAllCategoriesAndIcons(getContext());
        databaseAccess.close();

        homeFragmentAdapter = new HomeFragmentAdapter(getContext(), listOfCategories);
        rvCategories.setAdapter(homeFragmentAdapter);

        // Exactly one of the list and the message is visible.
        if (listOfCategories.isEmpty()) {
            tvNoCategories.setVisibility(View.VISIBLE);
            rvCategories.setVisibility(View.GONE);
        } else {
            rvCategories.setVisibility(View.VISIBLE);
            tvNoCategories.setVisibility(View.GONE);
        }

        return rootView;
    }
}
