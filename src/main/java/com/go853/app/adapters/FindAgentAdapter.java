/*
 * Lists agents from a JSON array as RecyclerView rows that show a name, contact number, title and
 * a photo loaded with Glide. The photo address is the element's img_url followed by its
 * agent_image. A row tap rebuilds that address from the same element and opens
 * OpenDetailFindAgent, passing the name, specification, the two unit fields and the address as
 * extras. The ViewHolder constructor sets the adapter's context to the inflated view's context,
 * which both Glide and startActivity use.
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
import com.go853.app.OpenDetailFindAgent;
import com.go853.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindAgentAdapter extends RecyclerView.Adapter<FindAgentAdapter.ViewHolder> {

    /**
     * These scratch fields are rewritten on every bind and tap, so they hold only the last row
     * handled.
     */
    String img_url = "";
    String agent_image = "";
    String final_li = "";
    JSONObject jsonObject;
    private JSONArray jsonArray;
    private Context context;

    public FindAgentAdapter(Context context, JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        this.context = context;
    }

    @Override
    public FindAgentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_find_agent_list, parent, false);
        FindAgentAdapter.ViewHolder viewHolder = new FindAgentAdapter.ViewHolder(v);
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindViewHolder(final FindAgentAdapter.ViewHolder holder, final int position) {
        // A missing key ends the bind early. The remaining texts, the photo and the tap listener
        // are not set for that row, and the exception is only printed.
        try {
            jsonObject = jsonArray.getJSONObject(position);
            img_url = jsonObject.getString("img_url");
            agent_image = jsonObject.getString("agent_image");
            // For example, an img_url of "img/" and an agent_image of "a1.jpg" give "img/a1.jpg".
            final_li = img_url + agent_image;
            System.out.println("Print AgentImage:" + final_li);
            System.out.println("1==FindAgent jsonObject" + jsonObject);
            // By the code, agent_name goes into the view with id textView_agent_address.
            holder.textView_agent_address.setText(jsonObject.getString("agent_name"));
            holder.textView_agent_number.setText(jsonObject.getString("agent_contact_no"));
            holder.textView_agent_title.setText(jsonObject.getString("agent_title"));
            Glide.with(context)
                    .load(final_li)
                    .error(R.drawable.icon4)
                    .placeholder(R.drawable.icon4)
                    .into(holder.imageView_agent);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OpenDetailFindAgent.class);
                    try {
                        // The tap re-reads the element at the captured position and rebuilds the
                        // address, because the shared fields may by now hold another row's values.
                        jsonObject = jsonArray.getJSONObject(position);
                        img_url = jsonObject.getString("img_url");
                        agent_image = jsonObject.getString("agent_image");
                        final_li = img_url + agent_image;
                        intent.putExtra("agent_name", jsonObject.getString("agent_name"));
                        intent.putExtra("agent_specification", jsonObject.getString("agent_specification"));
                        intent.putExtra("unit_for_sale", jsonObject.getString("unit_for_sale"));
                        intent.putExtra("unit_for_rate", jsonObject.getString("unit_for_rate"));
                        intent.putExtra("final_li", final_li);
                        // startActivity sits inside the try, so a missing key means no screen
                        // opens and only a stack trace is printed.
                        context.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
        public ImageView imageView_agent;
        public TextView textView_agent_title, textView_agent_address, textView_agent_number;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each new holder overwrites the adapter's context with its parent view's context.
            context = itemView.getContext();
            imageView_agent = (ImageView) itemView.findViewById(R.id.imageView_agent);
            textView_agent_address = (TextView) itemView.findViewById(R.id.textView_agent_address);
            textView_agent_number = (TextView) itemView.findViewById(R.id.textView_agent_number);
            textView_agent_title = (TextView) itemView.findViewById(R.id.textView_agent_title);
        }
    }
}
