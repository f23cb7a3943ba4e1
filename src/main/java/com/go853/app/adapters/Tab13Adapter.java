/*
 * Shows property listings from a JSON array as rows with name, address, room and hall counts, a
 * sale-type badge with a price, and the listing's first image. onBindViewHolder fills each row and
 * attaches two listeners. The first is a load-more button, wired only when flag is true and shown
 * only on the last row, which hides itself and calls the OnLoadMoreListener. The second is a row
 * tap that opens ClickOnCustom13 with the listing's fields and its whole image array as extras.
 * The bind and tap code share the adapter fields jsonObject and Jarray, and each ViewHolder
 * replaces the shared context with its own view's context.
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

public class Tab13Adapter extends RecyclerView.Adapter<Tab13Adapter.ViewHolder> {

    /**
     * jsonObject and Jarray are overwritten on every bind and tap, so they hold only the listing
     * most recently read.
     */
    JSONObject Jobject, jsonObject;
    ProgressBarHandler progressBarHandler;
    /**
     * flag is unboxed in onBindViewHolder, so it must be non-null.
     */
    Boolean flag;
    String final_link = "";
    String img_url = "";
    String post_image = "";
    Context context;
    /**
     * isMap stays false unless the six-argument constructor is used.
     */
    Boolean isMap = false;
    private JSONArray jsonArray;
    JSONArray Jarray;
    private OnLoadMoreListener onLoadMoreListener;

    public Tab13Adapter(Context context, JSONArray jsonArray, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener, Boolean flag) {
        this.jsonArray = jsonArray;
        this.context = context;
        this.onLoadMoreListener = onLoadMoreListener;
        this.flag = flag;
    }

    public Tab13Adapter(Context context, JSONArray jsonArray, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener, Boolean flag, Boolean isMap) {
        this.jsonArray = jsonArray;
        this.context = context;
        this.onLoadMoreListener = onLoadMoreListener;
        this.flag = flag;
        this.isMap = isMap;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to the RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_activity_21, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        try {
            jsonObject = jsonArray.getJSONObject(position);
            // A listing without an image array throws here, so the row sets no new text and
            // attaches no listeners.
            Jarray = jsonObject.getJSONArray("image");
            System.out.println("Print Jarray image" + Jarray);
            System.out.println("1==SALE jsonObject" + jsonObject);

            // The name and intervals are joined by a space; e.g. "A" and "3" show as "A 3".
            viewHolder.textview_1.setText(jsonObject.getString("PropertyName") + " " + jsonObject.getString("intervals"));
            viewHolder.textview_2.setText(jsonObject.getString("address"));
            // The room and hall counts are followed by the labels 房 and 廳; e.g. 2 and 1 show as "2
            // 房 1 廳".
            viewHolder.textview_3.setText(jsonObject.getString("IntervalRoom") + " 房 " + jsonObject.getString("IntervalHall") + " 廳");
            final String rental_price = jsonObject.getString("RentalPrice");
            final String selling_price = jsonObject.getString("SellingPrice");
            String SaleType1 = jsonObject.getString("SaleType1");
            System.out.println("Print SaleType1::" + SaleType1);
            viewHolder.textview_4_property_Source.setText(jsonObject.getString("Source") + " " + jsonObject.getString("with_the_lease"));

            // SaleType1 picks the badge text, the badge color and the price. Type 1 shows the
            // rental price with 元, while types 2 and 3 show the selling price with 萬; e.g. type 2
            // with SellingPrice 500 shows "500萬". Any other value leaves the badge and price as
            // they were, which on a recycled row are a previous listing's.
            if (SaleType1.equalsIgnoreCase("1")) {
                viewHolder.textView_4.setText("出租");
                viewHolder.textView_4.setBackgroundResource(R.color.green);
                viewHolder.tv_price.setText(rental_price + "元");

            } else if (SaleType1.equalsIgnoreCase("2")) {
                viewHolder.textView_4.setText("出售");
                viewHolder.textView_4.setBackgroundResource(R.color.red);
                viewHolder.tv_price.setText(selling_price + "萬");

            } else if (SaleType1.equalsIgnoreCase("3")) {
                viewHolder.textView_4.setText("租/售");
                viewHolder.textView_4.setBackgroundResource(R.color.blue11);
                viewHolder.tv_price.setText(selling_price + "萬");
            }

            // the first image of the listing is shown as the row picture; with an empty image array
            // the row shows icon4, not the picture a recycled view had
            Glide.clear(viewHolder.row_main_image);
            viewHolder.row_main_image.setImageResource(R.drawable.icon4);
            // Each pass reads element 0, so the row shows the first image whatever the array
            // length.
            for (int i = 0; i < Jarray.length(); i++) {
                JSONObject Jobject1 = Jarray.getJSONObject(0);
                img_url = Jobject1.getString("img_url");
                post_image = Jobject1.getString("Title");
                // img_url and Title are joined with nothing between; e.g. "img/" and "p.jpg" give
                // "img/p.jpg".
                final_link = img_url + post_image;
                // icon4 shows while the image loads and if the load fails.
                Glide.with(context).load(final_link).error(R.drawable.icon4).placeholder(R.drawable.icon4).into(viewHolder.row_main_image);
            }
            // When flag is false, the button's visibility and listener are left as the layout or
            // an earlier bind set them.
            if (flag) {
                // Only the row at index length minus one shows the button; e.g. with 10 listings,
                // only position 9.
                viewHolder.btn_load_more.setVisibility(position == jsonArray.length() - 1 ? View.VISIBLE : View.GONE);
                viewHolder.btn_load_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hiding the button before calling the listener stops a second tap on this
                        // row from firing onLoadMore again until the row is rebound.
                        viewHolder.btn_load_more.setVisibility(View.GONE);
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                });
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ClickOnCustom13.class);
                    try {
                        // position is the index captured at bind time, not re-read at tap time, so
                        // it is the index this row had when last bound.
                        jsonObject = jsonArray.getJSONObject(position);
                        Jarray = jsonObject.getJSONArray("image");

                        intent.putExtra("Jarray", Jarray.toString());
                        // the tapped row's first image, the one its row shows
                        JSONObject first = Jarray.optJSONObject(0);
                        // optJSONObject gives null for an empty array, so the extra becomes an
                        // empty string instead of throwing.
                        intent.putExtra("final_link", first == null ? "" : first.getString("img_url") + first.getString("Title"));
                        intent.putExtra("building_name", jsonObject.getString("PropertyName"));
                        intent.putExtra("area_district", jsonObject.getString("Area"));
                        intent.putExtra("viewers", jsonObject.getString("viewers"));
                        intent.putExtra("property_for", jsonObject.getString("property_for"));
                        intent.putExtra("rent_price", jsonObject.getString("RentalPrice"));
                        intent.putExtra("SellingPrice", jsonObject.getString("SellingPrice"));
                        intent.putExtra("SaleType1", jsonObject.getString("SaleType1"));
                        intent.putExtra("bedrooms", jsonObject.getString("IntervalRoom"));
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
                        // A missing key stops adding extras at that point; the activity still
                        // starts below with the extras added so far.
                        e.printStackTrace();
                    }

                    context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
            // Any key missing from the bound listing ends the bind early, so later views keep
            // their earlier content and no new listeners are attached.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView row_main_image;
        public TextView textview_1;
        public TextView textview_2;
        public TextView textview_3;
        public TextView tv_price;
        public TextView textview_4_property_Source;
        public TextView textView_4;
        Button btn_load_more;

        public ViewHolder(View view) {
            super(view);

            // Each holder overwrites the adapter's shared context, so Glide and startActivity use
            // the context of the view of the most recently created holder.
            context = view.getContext();
            row_main_image = (ImageView) view.findViewById(R.id.row_main_image);
            textview_1 = (TextView) view.findViewById(R.id.textview_1);
            textview_2 = (TextView) view.findViewById(R.id.textview_2);
            textview_3 = (TextView) view.findViewById(R.id.textview_3);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            textview_4_property_Source = (TextView) view.findViewById(R.id.textview_4_property_Source);
            textView_4 = (TextView) view.findViewById(R.id.textview_4);
            btn_load_more = (Button) view.findViewById(R.id.btn_load_more);
        }
    }
}
