/*
 * Lists floor-plan entries from a JSON array as RecyclerView rows that show a building name, an
 * address and a picture. Binding loads each entry of the element's image array into the same
 * ImageView in turn. A later Glide into() on a view replaces the earlier request, so the last
 * image is the one kept. A row tap opens Tab17CustomActivityTab with the image array as JSON text
 * and the element's fields as string extras. The ViewHolder constructor sets the adapter's context
 * to the inflated view's context, which Glide and startActivity use.
 */
package com.go853.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.go853.app.R;
import com.go853.app.Tab17CustomActivityTab;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FloorPlanAdapter extends RecyclerView.Adapter<FloorPlanAdapter.ViewHolder> {


    /**
     * These scratch fields are rewritten on every bind and tap, so they hold only the last values
     * handled.
     */
    String final_link = "";
    String img_url = "";
    String post_image = "";
    JSONObject jsonObject;
    JSONArray Jarray;
    JSONObject Jobject;
    private SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";
    private JSONArray jsonArray;
    private Context context;

    public FloorPlanAdapter(Context context, JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_activity17, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A missing key ends the bind early. The image loads and the tap listener are then skipped
        // for that row, and the exception is only printed.
        try {
            jsonObject = jsonArray.getJSONObject(position);
            // getJSONArray throws when "image" is absent, so every entry needs that key, even with
            // an empty array.
            Jarray = jsonObject.getJSONArray("image");
            System.out.println("1==SALE jsonObject" + jsonObject);
            holder.tv_black.setText(jsonObject.getString("building_name"));
            holder.tv_dark_red1.setText(jsonObject.getString("address"));

            // With an empty image array no load starts, so the view keeps whatever drawable it
            // already shows.
            for (int i = 0; i < Jarray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(position);
                // From here on, the shared jsonObject holds an image entry rather than the
                // listing.
                jsonObject = Jarray.getJSONObject(i);
                System.out.println("imagesss print" + Jobject);
                img_url = jsonObject.getString("img_url");
                post_image = jsonObject.getString("Title");
                // For example, an img_url of "img/" and a Title of "plan.jpg" give "img/plan.jpg".
                final_link = img_url + post_image;

                System.out.println("jjjjjjjjobject link" + final_link);
                Glide.with(context)
                        .load(final_link)
                        .error(R.drawable.icon4)
                        .placeholder(R.drawable.icon4)
                        .into(holder.row_main_image);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Tab17CustomActivityTab.class);
                    try {
                        // This re-read is needed because, after the bind loop, the shared
                        // jsonObject may hold an image entry instead of the listing.
                        jsonObject = jsonArray.getJSONObject(position);

                        Jarray = jsonObject.getJSONArray("image");
                        intent.putExtra("Jarray", Jarray.toString());
                        intent.putExtra("type", jsonObject.getString("type"));
                        intent.putExtra("building_name", jsonObject.getString("building_name"));
                        intent.putExtra("area_district", jsonObject.getString("area_district"));
                        intent.putExtra("block", jsonObject.getString("block"));
                        intent.putExtra("street_name", jsonObject.getString("street_name"));
                        intent.putExtra("property_for", jsonObject.getString("property_for"));
                        intent.putExtra("contain_contract", jsonObject.getString("contain_contract"));

                        intent.putExtra("rent_price", jsonObject.getString("rent_price"));
                        intent.putExtra("sale_price", jsonObject.getString("sale_price"));
                        intent.putExtra("gfa", jsonObject.getString("gfa"));
                        intent.putExtra("sa", jsonObject.getString("sa"));
                        intent.putExtra("bedrooms", jsonObject.getString("bedrooms"));
                        intent.putExtra("floor", jsonObject.getString("floor"));
                        intent.putExtra("mobile_number", jsonObject.getString("mobile_number"));
                        intent.putExtra("item_source", jsonObject.getString("item_source"));
                        intent.putExtra("unit", jsonObject.getString("unit"));
                        intent.putExtra("floor_plan_address", jsonObject.getString("floor_plan_address"));
                        intent.putExtra("number_of_seats", jsonObject.getString("number_of_seats"));
                        intent.putExtra("floor", jsonObject.getString("floor"));
                        intent.putExtra("construction_area", jsonObject.getString("construction_area"));
                        intent.putExtra("practical_area", jsonObject.getString("practical_area"));
                        intent.putExtra("number_of_real_estate", jsonObject.getString("number_of_real_estate"));
                        intent.putExtra("room_interval", jsonObject.getString("room_interval"));
                        intent.putExtra("construction_date", jsonObject.getString("construction_date"));
                        intent.putExtra("remarks", jsonObject.getString("remarks"));


                    } catch (JSONException e) {
                        // A missing key stops filling extras here, but the activity below still
                        // starts with only the extras put so far.
                        e.printStackTrace();
                    }

                    context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per element of the array given to the constructor.
        return jsonArray.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView row_main_image;
        public TextView tv_black, tv_dark_red1;


        public ViewHolder(View itemView) {
            super(itemView);
            // Each new holder overwrites the adapter's context with its parent view's context.
            context = itemView.getContext();
            row_main_image = (ImageView) itemView.findViewById(R.id.row_main_image);
            tv_black = (TextView) itemView.findViewById(R.id.tv_black);
            tv_dark_red1 = (TextView) itemView.findViewById(R.id.tv_dark_red1);
        }
    }
}
