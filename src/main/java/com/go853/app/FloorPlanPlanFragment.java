/*
 * Builds the plan tab of the floor plan screen from the extras of the host activity's intent, with
 * no arguments of its own. The JSON string under "Jarray" supplies the image: its last element's
 * img_url and Title are joined into the address Glide loads, and icon4 is shown while loading and
 * on failure. The remaining extras are copied unchanged into the detail text views.
 */
package com.go853.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The floor plan's third tab: its plan (the last of the row's images, the one its list row shows)
 * and the plan's details, from the host activity's intent as FloorPlanAdapter filled it.
 */
public class FloorPlanPlanFragment extends Fragment {

    public FloorPlanPlanFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_floor_plan_plan, container, false);
        ImageView imageview_plan = (ImageView) view.findViewById(R.id.imageview_plan);
        try {
            // A malformed Jarray string throws JSONException, which is only logged; the image then
            // keeps its layout default, and the text fields below are still filled.
            JSONArray Jarray = new JSONArray(getActivity().getIntent().getStringExtra("Jarray"));
            // An empty array loads nothing, which leaves the ImageView as the layout sets it.
            if (Jarray.length() > 0) {
                JSONObject curr = Jarray.getJSONObject(Jarray.length() - 1);
                // The address is img_url followed directly by Title with no separator; for
                // example, img_url "base/" and Title "p1.jpg" give "base/p1.jpg".
                Glide.with(this)
                        .load(curr.getString("img_url") + curr.getString("Title"))
                        .error(R.drawable.icon4)
                        .placeholder(R.drawable.icon4)
                        .into(imageview_plan);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((TextView) view.findViewById(R.id.textview_plan_room_interval)).setText(getActivity().getIntent().getStringExtra("room_interval"));
        ((TextView) view.findViewById(R.id.textview_plan_floor)).setText(getActivity().getIntent().getStringExtra("floor"));
        ((TextView) view.findViewById(R.id.textview_plan_construction_area)).setText(getActivity().getIntent().getStringExtra("construction_area"));
        ((TextView) view.findViewById(R.id.textview_plan_practical_area)).setText(getActivity().getIntent().getStringExtra("practical_area"));
        ((TextView) view.findViewById(R.id.textview_plan_construction_date)).setText(getActivity().getIntent().getStringExtra("construction_date"));
        return view;
    }
}
