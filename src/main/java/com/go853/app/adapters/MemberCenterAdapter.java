/*
 * Binds each record in the given JSON array to the same custom_activity_21 row the business list
 * uses, filling building with unit, district, street, sale price, property_for, and source with
 * key holding, and loading the record's pictures through Glide. The layout's load-more button is
 * not looked up here, so it stays as the layout sets it. A tap starts ClickOnCustom13 with the
 * record's fields, sending sale_price as a parsed double while the others go as strings.
 * jsonObject, Jarray and the URL fields are scratch state overwritten by every bind and click.
 */
package com.go853.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.go853.app.ClickOnCustom13;
import com.go853.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberCenterAdapter extends RecyclerView.Adapter<MemberCenterAdapter.ViewHolder> {
    /**
     * Overwritten by each ViewHolder constructor with its row view's context, so Glide and
     * startActivity use the context of the last inflated row.
     */
    private Context context;
    private JSONArray jsonArray;
    JSONObject jsonObject;
    String final_link = "";
    String img_url = "";
    String post_image = "";
    JSONArray Jarray;
    JSONObject Jobject;

    /**
     * Rows are addressed by index into this array, and getItemCount reads its length on each call.
     */
    public MemberCenterAdapter(Context c, JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        this.context = c;
    }

    @Override
    public MemberCenterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_activity_21, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // A JSONException anywhere in this try jumps to the catch at the end, skipping the
            // remaining text, the image loads and the click listener.
            jsonObject = jsonArray.getJSONObject(position);
            Jarray = jsonObject.getJSONArray("image");

            // For example building_name "Tower A" and unit "12B" give "Tower A 12B".
            holder.textview_1.setText(jsonObject.getString("building_name") + " " + jsonObject.getString("unit"));
            holder.textview_2.setText(jsonObject.getString("area_district"));
            holder.textview_3.setText(jsonObject.getString("street_name"));
            // Shown as the raw string here, while the click path parses it to a number.
            holder.tv_price.setText(jsonObject.getString("sale_price"));
            holder.textView_4.setText(jsonObject.getString("property_for"));
            holder.textview_4_property_Source.setText(jsonObject.getString("item_source") + " " + jsonObject.getString("key_holding"));
            // Each into() on the same ImageView replaces the earlier request, so the last entry of
            // image is what the row keeps. With an empty array the row shows icon4, not the picture
            // a recycled view had.
            Glide.clear(holder.row_main_image);
            holder.row_main_image.setImageResource(R.drawable.icon4);
            for (int i = 0; i < Jarray.length(); i++) {
                // getJSONObject throws if an entry is not an object, ending the loop and skipping
                // the click listener below.
                Jobject = Jarray.getJSONObject(i);
                img_url = Jobject.getString("img_url");
                post_image = Jobject.getString("Title");
                // For example img_url "/uploads/" and Title "a.jpg" give "/uploads/a.jpg"; the two
                // parts are joined with nothing between them.
                final_link = img_url + post_image;
                Glide
                        .with(context)
                        .load(final_link)
                        .error(R.drawable.icon4)
                        .placeholder(R.drawable.icon4)
                        .into(holder.row_main_image);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ClickOnCustom13.class);
                    try {
                        // Read again because the shared fields may by now hold another row from a
                        // later bind.
                        jsonObject = jsonArray.getJSONObject(position);
                        String sale_pri = jsonObject.getString("sale_price");
                        double new_sale_price;
                        try {
                            // For example "4500000" becomes 4500000.0 and "1200.5" becomes 1200.5.
                            new_sale_price = Double.valueOf(sale_pri);
                        } catch (NumberFormatException e) {
                            new_sale_price = 0;   // an empty or non-numeric sale_price is sent as 0
                        }
                        System.out.println("Print new sales:::::" +new_sale_price);
                        Jarray = jsonObject.getJSONArray("image");
                        intent.putExtra("Jarray", Jarray.toString());
                        System.out.println("Print JsonObject");
                        // the tapped row's last image, the one its row keeps
                        JSONObject last = Jarray.optJSONObject(Jarray.length() - 1);
                        intent.putExtra("final_link", last == null ? "" : last.getString("img_url") + last.getString("Title"));
                        intent.putExtra("type", jsonObject.getString("type"));
                        intent.putExtra("building_name", jsonObject.getString("building_name"));
                        intent.putExtra("area_district", jsonObject.getString("area_district"));
                        intent.putExtra("block", jsonObject.getString("block"));
                        intent.putExtra("street_name", jsonObject.getString("street_name"));
                        intent.putExtra("property_for", jsonObject.getString("property_for"));
                        intent.putExtra("contain_contract", jsonObject.getString("contain_contract"));
                        intent.putExtra("rent_price", jsonObject.getString("rent_price"));
                        // Put as a double, so the receiving screen has to read this key with
                        // getDoubleExtra; MainAdapter sends the same key as a String.
                        intent.putExtra("sale_price", new_sale_price);
                        intent.putExtra("gfa", jsonObject.getString("gfa"));
                        intent.putExtra("sa", jsonObject.getString("sa"));
                        intent.putExtra("bedrooms", jsonObject.getString("bedrooms"));
                        intent.putExtra("floor", jsonObject.getString("floor"));
                        intent.putExtra("mobile_number", jsonObject.getString("mobile_number"));
                        intent.putExtra("item_source", jsonObject.getString("item_source"));
                        intent.putExtra("unit", jsonObject.getString("unit"));
                        intent.putExtra("updated_date", jsonObject.getString("updated_date"));
                        intent.putExtra("price_per_foot", jsonObject.getString("price_per_foot"));
                        intent.putExtra("intervals", jsonObject.getString("intervals"));
                        intent.putExtra("practical_area", jsonObject.getString("practical_area"));
                        intent.putExtra("construction_area", jsonObject.getString("construction_area"));
                        intent.putExtra("number_of_seats", jsonObject.getString("number_of_seats"));
                        intent.putExtra("address", jsonObject.getString("address"));
                        intent.putExtra("floor_age", jsonObject.getString("floor_age"));
                        intent.putExtra("decoration_degree", jsonObject.getString("decoration_degree"));
                        intent.putExtra("real_estate_number", jsonObject.getString("real_estate_number"));
                        intent.putExtra("viewers", jsonObject.getString("viewers"));
                        intent.putExtra("type", jsonObject.getString("type"));
                        intent.putExtra("id", jsonObject.getString("id"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached even after a JSONException, in which case ClickOnCustom13 gets only
                    // the extras put before the failing key.
                    context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        // Read live from the array, matching the positions onBindViewHolder indexes into it.
        return jsonArray.length();
    }

    /**
     * Non-static so its constructor can set the adapter's context; it looks up the row's views
     * once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView row_main_image;
        public TextView textview_1;
        public TextView textview_2;
        public TextView textview_3;
        public TextView tv_price;
        public TextView textview_4_property_Source;
        public TextView textView_4;

        public ViewHolder(View v) {
            super(v);
            // Replaces the context given to the adapter with this row view's context.
            context = v.getContext();
            row_main_image = (ImageView) v.findViewById(R.id.row_main_image);
            textview_1 = (TextView) v.findViewById(R.id.textview_1);
            textview_2 = (TextView) v.findViewById(R.id.textview_2);
            textview_3 = (TextView) v.findViewById(R.id.textview_3);
            tv_price = (TextView) v.findViewById(R.id.tv_price);
            textview_4_property_Source = (TextView)v.findViewById(R.id.textview_4_property_Source);
            textView_4 = (TextView) v.findViewById(R.id.textview_4);
        }
    }

}
