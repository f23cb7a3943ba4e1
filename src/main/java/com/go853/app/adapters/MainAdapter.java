/*
 * Shows each JSON listing in the given array as a row_main row, binding price, building name,
 * district, bedrooms with seats and floor, and loading the listing's pictures with Glide.
 * getItemCount reads the stored array's length on each call, and the constructor keeps that array
 * object as given. A tap on a row reads the listing again from the array at the bound position and
 * starts FullInfo with its fields as string extras. The fields jsonObject, Jarray, Jobject and the
 * URL strings are shared by every bind and click, so each holds only what the latest call put
 * there.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.go853.app.FullInfo;
import com.go853.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    private Context context;
    private JSONArray jsonArray;
    /**
     * Scratch state written by onBindViewHolder and the click handler alike; after a bind,
     * final_link holds the URL built from the last image entry.
     */
    JSONObject jsonObject;
    String final_link = "";
    String img_url = "";
    String post_image = "";
    JSONArray Jarray;
    JSONObject Jobject;
    Button b1;


    /**
     * Rows are addressed by index into this array, so position n always means jsonArray entry n.
     */
    public MainAdapter(Context c, JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        this.context = c;
    }

    @Override
    public MainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_main, parent, false);
        MainAdapter.ViewHolder viewHolder = new MainAdapter.ViewHolder(v);
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // getJSONObject, getJSONArray and getString throw JSONException on a missing key or
            // wrong type; the catch then skips every later setText and image load in this try, but
            // the click listener below is still attached.
            jsonObject = jsonArray.getJSONObject(position);
            Jarray = jsonObject.getJSONArray("image");
            System.out.println("1==JARRAY" +Jarray);
            holder.tv_price.setText(jsonObject.getString("sale_price"));
            holder.tv_black.setText(jsonObject.getString("building_name"));
            holder.tv_dark_red1.setText(jsonObject.getString("area_district"));
            // For example bedrooms "3" and number_of_seats "2" show as "3 2".
            holder.tv_dark_red2.setText(jsonObject.getString("bedrooms") + " " + jsonObject.getString("number_of_seats"));
            holder.feature1.setText(jsonObject.getString("floor"));
            // Each into() on the same ImageView replaces the earlier request, so the last entry of
            // image is the one that stays in the row. With an empty array the row shows icon4, not
            // the picture a recycled view had.
            Glide.clear(holder.row_main_image);
            holder.row_main_image.setImageResource(R.drawable.icon4);
            for (int i = 0; i < Jarray.length(); i++) {
                Jobject = Jarray.getJSONObject(i);
                System.out.println("imagesss" +Jobject);
                img_url = Jobject.getString("img_url");
                post_image = Jobject.getString("Title");
                // For example img_url "/uploads/" and Title "a.jpg" give "/uploads/a.jpg"; no
                // separator is added, so img_url has to end with its own slash.
                final_link = img_url + post_image;
                System.out.println("jjjjjjjjobject" + final_link);
                Glide
                        .with(context)
                        .load(final_link)
                        .error(R.drawable.icon4)
                        .placeholder(R.drawable.icon4)
                        .into(holder.row_main_image);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set again on every bind so a recycled view opens the listing now at this position, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FullInfo.class);
                try {
                    // Read again here because the shared fields may by now hold another row from a
                    // later bind.
                    jsonObject = jsonArray.getJSONObject(position);
                    Jarray = jsonObject.getJSONArray("image");
                    // the tapped row's last image, the one its row keeps
                    JSONObject last = Jarray.optJSONObject(Jarray.length() - 1);
                    intent.putExtra("final_link", last == null ? "" : last.getString("img_url") + last.getString("Title"));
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
                    intent.putExtra("id", jsonObject.getString("id"));
                    intent.putExtra("mobile_number", jsonObject.getString("mobile_number"));
                    intent.putExtra("item_source", jsonObject.getString("item_source"));
                    intent.putExtra("unit", jsonObject.getString("unit"));


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached even after a JSONException, in which case FullInfo gets only the extras
                // put before the failing key.
                context.startActivity(intent);
            }
        });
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
        public TextView tv_black;
        public TextView tv_dark_red1;
        public TextView tv_dark_red2;
        public TextView tv_price;
        public TextView feature1;

        public ViewHolder(View v) {
            super(v);
            // Replaces the context passed to the adapter, so Glide, the Intent and startActivity
            // all use the context of the most recently inflated row view.
            context = v.getContext();
            row_main_image = (ImageView) v.findViewById(R.id.row_main_image);
            tv_black = (TextView) v.findViewById(R.id.tv_black);
            tv_dark_red1 = (TextView) v.findViewById(R.id.tv_dark_red1);
            tv_dark_red2 = (TextView) v.findViewById(R.id.tv_dark_red2);
            tv_price = (TextView) v.findViewById(R.id.tv_price);
            feature1 = (TextView) v.findViewById(R.id.feature1);
        }
    }

}
