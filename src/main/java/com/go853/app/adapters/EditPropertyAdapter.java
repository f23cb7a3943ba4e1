/*
 * Shows a JSON array of property listings as RecyclerView rows, and binds each row from the array
 * element at its position. onBindViewHolder fills the texts and the image. It also sets a row tap
 * that copies that element's fields into an Intent for ClickOnCustom13, with flag_edit set to "1".
 * When the constructor's flag is true, the last row also carries a load-more button that calls the
 * OnLoadMoreListener. The ViewHolder constructor replaces the adapter's context with the inflated
 * view's context, which Glide and startActivity then use.
 */
package com.go853.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.go853.app.ClickOnCustom13;
import com.go853.app.OnLoadMoreListener;
import com.go853.app.R;
import com.go853.app.utils.ProgressBarHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditPropertyAdapter extends RecyclerView.Adapter<EditPropertyAdapter.ViewHolder> {
    ProgressBarHandler progressBarHandler;

    /**
     * These fields are shared by all rows and rewritten on every bind. The click handler builds its
     * "final_link" extra from the tapped row's own first image instead.
     */
    String final_link = "";
    String img_url = "";
    String post_image = "";
    JSONObject jsonObject;
    JSONArray Jarray;
    JSONObject Jobject;
    private JSONArray jsonArray;
    Context context;
    /**
     * Called by the load-more button. It may be null, in which case a tap only hides the button.
     */
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * When true, each bind sets the load-more button's visibility and listener. When false, the
     * button is never touched and keeps the visibility its layout gives it.
     */
    Boolean flag;

    /**
     * Keeps references to the array and listener rather than copies, so getItemCount and every
     * bind read the array's current contents.
     */
    public EditPropertyAdapter(Context context, JSONArray jsonArray, RecyclerView recyclerView,
                               OnLoadMoreListener onLoadMoreListener, Boolean flag) {
        this.jsonArray = jsonArray;
        this.context = context;
        this.onLoadMoreListener = onLoadMoreListener;
        this.flag = flag;

    }

    @Override
    public EditPropertyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_activity_21, parent, false);
        EditPropertyAdapter.ViewHolder viewHolder = new EditPropertyAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final EditPropertyAdapter.ViewHolder holder, final int position) {
        // A JSONException from any missing key ends the bind at that point. Later texts, the
        // image, the load-more button and the tap listener are then left as the recycled view had
        // them, and the exception is only printed.
        try {
        jsonObject = jsonArray.getJSONObject(position);
        // getJSONArray throws when "image" is absent, so every listing needs that key, even with
        // an empty array.
        Jarray = jsonObject.getJSONArray("image");
        System.out.println("Print Jarray image" + Jarray);
        System.out.println("1==SALE jsonObject" + jsonObject);
        holder.textview_1.setText(jsonObject.getString("PropertyName") + " " + jsonObject.getString("intervals"));
        holder.textview_2.setText(jsonObject.getString("Area"));
        holder.textview_3.setText(jsonObject.getString("IntervalRoom") + " " + jsonObject.getString("IntervalHall"));
        holder.tv_price.setText(jsonObject.getString("SellingPrice"));
        holder.textView_4.setText(jsonObject.getString("property_for"));
        holder.textview_4_property_Source.setText(jsonObject.getString("Source") + " " + jsonObject.getString("with_the_lease"));


            // Each pass reads index 0, so only the first image is shown. With an empty array the
            // row shows icon4, not the picture a recycled view had.
            Glide.clear(holder.row_main_image);
            holder.row_main_image.setImageResource(R.drawable.icon4);
            for (int i = 0; i < Jarray.length(); i++) {
                JSONObject firstobjd = Jarray.getJSONObject(0);
                img_url = firstobjd.getString("img_url");
                post_image = firstobjd.getString("Title");
                // The address is a plain concatenation: an img_url of "img/" and a Title of
                // "p1.jpg" give "img/p1.jpg".
                final_link = img_url + post_image;
                Glide.with(context)
                        .load(final_link)
                        .error(R.drawable.icon4)
                        .placeholder(R.drawable.icon4)
                        .into(holder.row_main_image);
            }


        if (flag) {
            System.out.println("Print jsonarray.length" + jsonArray.length());
            System.out.println("EditPropertyAdapter" + position);

            System.out.println("Print editttettete" + (position == jsonArray.length() - 1));
            // Only the row at the last index shows the button; a recycled view hides it elsewhere.
            if (position == jsonArray.length() - 1) {
                holder.btn_load_more.setVisibility(View.VISIBLE);
            } else {
                holder.btn_load_more.setVisibility(View.GONE);
            }
            // Set on every bind, whatever the visibility, so the listener always captures the
            // holder currently bound.
            holder.btn_load_more.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Hiding first keeps the button gone until a later bind of the last row shows
                    // it again. The listener call is skipped when it is null.
                    holder.btn_load_more.setVisibility(View.GONE);

                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }

                }
            });


        }

        // The tap reads the element again from the position captured at bind time, so it sees the
        // element's contents at tap time rather than at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClickOnCustom13.class);
                try {
                    jsonObject = jsonArray.getJSONObject(position);
                    // An empty or non-numeric SellingPrice is sent as "0", as ClickOnCustom13
                    // parses it. The values are sent as strings, as ClickOnCustom13 reads them.
                    String SellingPrice = jsonObject.getString("SellingPrice");
                    try {
                        // The parsed value is discarded; the parse only tests the text. "12500.5"
                        // is sent unchanged, while "1,200" throws and becomes "0".
                        double double_selling_price = Double.parseDouble(SellingPrice);
                    } catch (NumberFormatException e) {
                        SellingPrice = "0";
                    }
                    Jarray = jsonObject.getJSONArray("image");

                    // The whole image array goes as JSON text, so the receiving screen has to
                    // parse it back.
                    intent.putExtra("Jarray", Jarray.toString());
                    // the tapped row's first image, the one its row shows
                    JSONObject first = Jarray.optJSONObject(0);
                    // optJSONObject returns null for an empty array, which sends an empty string
                    // rather than throwing.
                    intent.putExtra("final_link", first == null ? "" : first.getString("img_url") + first.getString("Title"));


                    intent.putExtra("building_name", jsonObject.getString("PropertyName"));
                    intent.putExtra("area_district", jsonObject.getString("Area"));
                    intent.putExtra("viewers", jsonObject.getString("viewers"));
                    intent.putExtra("property_for", jsonObject.getString("property_for"));
                    intent.putExtra("rent_price", jsonObject.getString("RentalPrice"));
                    intent.putExtra("SellingPrice", SellingPrice);
                    intent.putExtra("SaleType1", jsonObject.getString("SaleType1"));
                    intent.putExtra("bedrooms", jsonObject.getString("IntervalRoom"));
                    intent.putExtra("flag_edit", "1");
                    intent.putExtra("floor", jsonObject.getString("floor"));
                    intent.putExtra("mobile_number", jsonObject.getString("Mobile"));
                    intent.putExtra("item_source", jsonObject.getString("item_source"));
                    intent.putExtra("unit", jsonObject.getString("Unit"));
                    intent.putExtra("updated_date", jsonObject.getString("updated_date"));
                    intent.putExtra("price_per_foot", jsonObject.getString("price_per_foot"));
                    intent.putExtra("intervals", jsonObject.getString("intervals"));
                    intent.putExtra("practical_area", jsonObject.getString("practical_area"));
                    intent.putExtra("construction_area", jsonObject.getString("construction_area"));
                    intent.putExtra("address", jsonObject.getString("address"));
                    intent.putExtra("floor_age", jsonObject.getString("floor_age"));
                    intent.putExtra("decoration_degree", jsonObject.getString("decoration_degree"));
                    intent.putExtra("DecorationDescription", jsonObject.getString("DecorationDescription"));
                    intent.putExtra("IntervalRoom", jsonObject.getString("IntervalRoom"));
                    intent.putExtra("type", jsonObject.getString("type"));
                    intent.putExtra("id", jsonObject.getString("ID"));

                    System.out.println("Print building_name1" + jsonObject.getString("PropertyName"));
                    System.out.println("Print mobile_number1" + jsonObject.getString("Mobile"));
                    System.out.println("Print area_district1" + jsonObject.getString("Area"));
                    System.out.println("Print viewers" + jsonObject.getString("viewers"));
                    System.out.println("Print type" + jsonObject.getString("type"));

                } catch (JSONException e) {
                    // A missing key stops filling extras here, but the activity below still starts
                    // with only the extras put so far.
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
        // One row per array element. An empty array shows no rows and therefore no load-more
        // button.
        return jsonArray.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView row_main_image;
        public TextView textview_1, textview_2, textview_3, textView_4, tv_price;
        public TextView textview_4_property_Source;
        Button btn_load_more;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inner class writes the adapter's context field, so each new holder replaces it
            // with its parent view's context.
            context = itemView.getContext();

            row_main_image = (ImageView) itemView.findViewById(R.id.row_main_image);
            textview_1 = (TextView) itemView.findViewById(R.id.textview_1);
            textview_2 = (TextView) itemView.findViewById(R.id.textview_2);
            textview_3 = (TextView) itemView.findViewById(R.id.textview_3);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            textview_4_property_Source = (TextView) itemView.findViewById(R.id.textview_4_property_Source);
            textView_4 = (TextView) itemView.findViewById(R.id.textview_4);
            btn_load_more = (Button) itemView.findViewById(R.id.btn_load_more);

        }
    }


}
