/*
 * Binds each property record in the given JSON array to a custom_activity_21 row: name with
 * intervals, area, room and hall counts, source with lease, a sale-type label with its colour and
 * matching price, and the first picture through Glide. When flag is true the last row also shows a
 * load-more button that hides itself and calls the OnLoadMoreListener. getItemCount reads the
 * stored array's length on each call, so rows follow that array object. Tapping a row starts
 * ClickOnCustom13 with the record's fields as string extras, several under different key names.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.go853.app.ClickOnCustom13;
import com.go853.app.OnLoadMoreListener;
import com.go853.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainBusinessAdapter extends RecyclerView.Adapter<MainBusinessAdapter.ViewHolder> {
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
     * May be null; the load-more click checks it before calling.
     */
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Has to be non-null, because if (flag) unboxes it; when false, onBindViewHolder never touches
     * the load-more button's visibility, so it stays as the layout sets it.
     */
    Boolean flag;

    public MainBusinessAdapter(Context c, JSONArray jsonArray, OnLoadMoreListener onLoadMoreListener, Boolean flag) {
        this.jsonArray = jsonArray;
        this.context = c;
        this.onLoadMoreListener = onLoadMoreListener;
        this.flag = flag;
    }

    @Override
    public MainBusinessAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_activity_21, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // A JSONException anywhere in this try jumps to the catch at the end, skipping the
            // rest of the binding, including the load-more and row click listeners.
            jsonObject = jsonArray.getJSONObject(position);
            Jarray = jsonObject.getJSONArray("image");
            System.out.println("Print Jarray image" +Jarray);
            System.out.println("1==SALE jsonObject" + jsonObject);
            holder.textview_1.setText(jsonObject.getString("PropertyName") +" "+ jsonObject.getString("intervals"));
            holder.textview_2.setText(jsonObject.getString("Area"));
            // For example IntervalRoom "3" and IntervalHall "2" give "3 房 2 廳".
            holder.textview_3.setText(jsonObject.getString("IntervalRoom") + " 房 " + jsonObject.getString("IntervalHall")+" 廳");
            // Both prices are read before the sale type is checked, so a record lacking either key
            // throws even when its sale type uses only the other.
            String rental_price = jsonObject.getString("RentalPrice");
            String selling_price = jsonObject.getString("SellingPrice");
            String SaleType1 = jsonObject.getString("SaleType1");
            System.out.println("Print SaleType1::"+SaleType1);
            holder.textview_4_property_Source.setText(jsonObject.getString("Source") + " " + jsonObject.getString("with_the_lease"));
            // SaleType1 picks label, colour and price: "1" shows RentalPrice with 元, "2" and "3"
            // show SellingPrice with 萬, so "2" with SellingPrice "350" gives "350萬"; any other
            // value sets neither textView_4 nor tv_price, and they keep what the view showed
            // before.
            if(SaleType1.equalsIgnoreCase("1")){
                holder.textView_4.setText("出租");
                holder.textView_4.setBackgroundResource(R.color.green);
                holder.tv_price.setText(rental_price+"元");
            }else if(SaleType1.equalsIgnoreCase("2")){
                holder.textView_4.setText("出售");
                holder.textView_4.setBackgroundResource(R.color.red);
                holder.tv_price.setText(selling_price+"萬");
            }
            else if(SaleType1.equalsIgnoreCase("3")){
                holder.textView_4.setText("租/售");
                holder.textView_4.setBackgroundResource(R.color.blue11);
                holder.tv_price.setText(selling_price+"萬");
            }
            // the row always shows the listing's first image; with an empty image array it shows
            // icon4, not the picture a recycled view had
            Glide.clear(holder.row_main_image);
            holder.row_main_image.setImageResource(R.drawable.icon4);
            // The body always loads index 0, once per entry, each request replacing the one
            // before; an empty array skips the loop and leaves icon4.
            for (int i = 0; i < Jarray.length(); i++) {
                JSONObject firstobjd = Jarray.getJSONObject(0);
                img_url = firstobjd.getString("img_url");
                post_image = firstobjd.getString("Title");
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
            if (flag) {
                // Only the last position shows the button; a recycled view hides it elsewhere.
                if (position == jsonArray.length() - 1) {
                    holder.btn_load_more.setVisibility(View.VISIBLE);
                } else {
                    holder.btn_load_more.setVisibility(View.GONE);
                }
                // Replaced on every bind while flag is true; holder is final, so the click hides
                // the button of the row it was bound to.
                holder.btn_load_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hidden before the callback, so this row's button cannot be tapped again
                        // until a later bind shows it.
                        holder.btn_load_more.setVisibility(View.GONE);
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                });
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ClickOnCustom13.class);
                    try {
                        // Read again because the shared fields may by now hold another row from a
                        // later bind.
                        jsonObject = jsonArray.getJSONObject(position);
                        Jarray = jsonObject.getJSONArray("image");
                        intent.putExtra("Jarray", Jarray.toString());
                        // the tapped row's first image, the one its row shows
                        JSONObject first = Jarray.optJSONObject(0);
                        intent.putExtra("final_link", first == null ? "" : first.getString("img_url") + first.getString("Title"));
                        // Extras use the detail screen's key names, mapped from this record's:
                        // PropertyName goes out as building_name, Area as area_district,
                        // RentalPrice as rent_price, IntervalRoom as bedrooms, Mobile as
                        // mobile_number, Unit as unit and ID as id.
                        intent.putExtra("building_name", jsonObject.getString("PropertyName"));
                        intent.putExtra("area_district", jsonObject.getString("Area"));
                        intent.putExtra("viewers", jsonObject.getString("viewers"));
                        intent.putExtra("property_for", jsonObject.getString("property_for"));
                        intent.putExtra("rent_price", jsonObject.getString("RentalPrice"));
                        intent.putExtra("SellingPrice", jsonObject.getString("SellingPrice"));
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
                        intent.putExtra("type", jsonObject.getString("type"));
                        intent.putExtra("id", jsonObject.getString("ID"));
                        System.out.println("Print building_name1" +jsonObject.getString("PropertyName"));
                        System.out.println("Print mobile_number1" +jsonObject.getString("Mobile"));
                        System.out.println("Print area_district1" + jsonObject.getString("Area"));
                        System.out.println("Print viewers" +jsonObject.getString("viewers"));
                        System.out.println("Print type" +jsonObject.getString("type"));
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

        // Read live from the array, so the last-row test in onBindViewHolder and this count agree.
        return jsonArray.length();
    }

    /**
     * Non-static so its constructor can set the adapter's context; btn_load_more is looked up here
     * too, since every row of this layout carries one.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView row_main_image;
        public TextView textview_1;
        public TextView textview_2;
        public TextView textview_3;
        public TextView tv_price;
        public TextView textview_4_property_Source;
        public TextView textView_4;
        Button btn_load_more;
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
            btn_load_more = (Button) v.findViewById(R.id.btn_load_more);

        }
    }

}
