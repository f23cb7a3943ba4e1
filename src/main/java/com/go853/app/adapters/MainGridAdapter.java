/*
 * Binds a JSONArray of listings to cells of custom_main_grid. Each cell shows building_name and
 * the first entry of its "image" array, loaded by Glide with icon4 as placeholder and error image.
 * The array is read by index on every bind, so its length must not change without notifying the
 * adapter.
 */
package com.go853.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.go853.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The floor plans' photo grid (FloorPlanPhotosFragment): each post_property row's first image
 * with its building name.
 */
public class MainGridAdapter extends RecyclerView.Adapter<MainGridAdapter.ViewHolder> {

    private JSONArray jsonArray;
    private Context context;

    public MainGridAdapter(Context context, JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_main_grid, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // If building_name or image is missing, a JSONException jumps to the catch. The cell
            // is then left as far as binding got, which for a recycled cell can mean the text or
            // image of the row it showed before.
            JSONObject jsonObject = jsonArray.getJSONObject(position);
            holder.grid_building_name.setText(jsonObject.getString("building_name"));
            JSONArray Jarray = jsonObject.getJSONArray("image");
            // With an empty image array no load is started and the image view is not touched.
            if (Jarray.length() > 0) {
                // The URL is img_url and Title joined with nothing between them, so img_url must
                // carry any separator, for example a base ending in "/" followed by a file name.
                Glide.with(context)
                        .load(Jarray.getJSONObject(0).getString("img_url") + Jarray.getJSONObject(0).getString("Title"))
                        .error(R.drawable.icon4)
                        .placeholder(R.drawable.icon4)
                        .into(holder.grid_image);
            }
        } catch (JSONException e) {
            // Only logged; there is no retry and no fallback image for this cell.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView grid_image;
        public TextView grid_building_name;

        public ViewHolder(View itemView) {
            super(itemView);
            grid_image = (ImageView) itemView.findViewById(R.id.grid_image);
            grid_building_name = (TextView) itemView.findViewById(R.id.grid_building_name);
        }
    }
}
