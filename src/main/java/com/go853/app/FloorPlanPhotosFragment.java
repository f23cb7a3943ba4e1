/*
 * Shows property entries in a two-column grid. onCreateView sets up the RecyclerView and starts an
 * asynchronous GET request, and the response callback fills the grid with a MainGridAdapter built
 * from the response's "data" array. The progress bar stays visible until a response arrives.
 * Nothing is cached, so each new view sends a fresh request.
 */
package com.go853.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.go853.app.adapters.MainGridAdapter;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FloorPlanPhotosFragment extends Fragment {
    private RecyclerView mRecyclerView1;
    private RecyclerView.Adapter mAdapter1;
    private RecyclerView.LayoutManager mLayoutManager1;
    private String galleyURL="";
    private ProgressBar progressBar;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public FloorPlanPhotosFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FloorPlanPhotosFragment.
     */
    public static FloorPlanPhotosFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle so they survive the framework re-creating the fragment;
        // onCreate reads them back under the same keys.
        FloorPlanPhotosFragment fragment = new FloorPlanPhotosFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the bare constructor was used, and then both params stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {



        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_gallary, container, false);
        progressBar = (ProgressBar)view.findViewById(R.id.progressBar);

        /**
         * Recycler view 1
         */
        mRecyclerView1 = (RecyclerView) view.findViewById(R.id.recyclerView11);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself.
        mRecyclerView1.setHasFixedSize(true);

        // A span count of 2 places items in two columns.
        mLayoutManager1 = new GridLayoutManager(getActivity(), 2);
        mRecyclerView1.setLayoutManager(mLayoutManager1);
        // The request runs asynchronously, so the grid stays empty until onResponse attaches the
        // adapter.
        getAllPropertyDta();

        return view;
    }


    private void getAllPropertyDta() {
        // The URL is StaticData.website followed by post_property; the "categories" tag lets the
        // networking library identify or cancel this request.
        AndroidNetworking.get(StaticData.website+StaticData.post_property)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("MainActivity response" + response);
                        // Hidden before parsing so the spinner also disappears when the body has
                        // no usable "data" array.
                        progressBar.setVisibility(View.GONE);
                        try {
                            // getJSONArray throws when "data" is missing or is not an array, and
                            // the catch then shows "Data not found" instead of a grid.
                            JSONArray jsonArray = response.getJSONArray("data");
                            System.out.println("Print new jsonArray Floorplan" + jsonArray);
                            mAdapter1 = new MainGridAdapter(getActivity(), jsonArray);
                            mRecyclerView1.setAdapter(mAdapter1);
                        } catch (JSONException e) {
                            ToastClass.show(getActivity(), "Data not found");
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        // Only logs the error; the progress bar stays visible and the grid stays
                        // empty.
                        System.out.println(error);

                    }
                });
    }

}
