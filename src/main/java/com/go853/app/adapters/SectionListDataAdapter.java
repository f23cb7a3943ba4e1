/*
 * Shows a JSON array of news items as cards, each with a title and an image loaded by Glide, and
 * opens Tab26_news_click with the tapped item's fields. onBindViewHolder and the click listener in
 * SingleItemRowHolder each reread the item from jsonArray by position. Both write into the same
 * adapter-level string fields, so those fields hold whichever item was bound or tapped last. Only
 * the click path passes those values on, as intent extras.
 */
package com.go853.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.go853.app.R;
import com.go853.app.Tab26_news_click;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.SingleItemRowHolder> {

	/**
	 * jsonObject and the string fields below are overwritten on every bind and every tap, so their
	 * values only mean something within the call that just set them.
	 */
	JSONObject Jobject, jsonObject;
	private JSONArray jsonArray;
	String final_img_url = "";
	String description = "";
	String news_feed_cat ="";
	String title ="";
	String added_date ="";

	private Context context;

	public SectionListDataAdapter(Context context, JSONArray jsonArray) {
		this.jsonArray = jsonArray;
		this.context = context;

	}

	@Override
	public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_single_card, null);
		SingleItemRowHolder mh = new SingleItemRowHolder(v);
		return mh;
	}

	@Override
	public void onBindViewHolder(SingleItemRowHolder holder, int i) {

		try {
			jsonObject = jsonArray.getJSONObject(i);
			System.out.println("1==SALE jsonObject" + jsonObject);

			holder.tvTitle.setText(jsonObject.getString("title"));
			// The image URL is the image value with thumb_image appended directly, with no
			// separator; e.g. "img/" and "a.jpg" give "img/a.jpg".
			final_img_url = jsonObject.getString("image")+jsonObject.getString("thumb_image");
			System.out.println("Print image url" + final_img_url);

			news_feed_cat = jsonObject.getString("news_feed_cat");
			title = jsonObject.getString("title");
			description = jsonObject.getString("description");
			added_date = jsonObject.getString("added_date");

			// icon4 shows while the image loads and if the load fails.
			Glide.with(context).load(final_img_url).error(R.drawable.icon4).placeholder(R.drawable.icon4).into(holder.itemImage);

		} catch (JSONException e) {
			// A missing key throws JSONException, so the row keeps only the values set before the
			// failing key.
			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		return jsonArray.length();
	}

	public class SingleItemRowHolder extends RecyclerView.ViewHolder {

		protected ImageView itemImage;
		protected TextView tvTitle;


		public SingleItemRowHolder(View view) {
			super(view);
			tvTitle = (TextView) view.findViewById(R.id.tvTitle);
			itemImage = (ImageView) view.findViewById(R.id.itemImage);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at tap time, so the item matches the row's current
					// place in the list.
					final int position = getAdapterPosition();
					Intent intent = new Intent(context, Tab26_news_click.class);
					try {
						jsonObject = jsonArray.getJSONObject(position);
						System.out.println("1==SALE jsonObject" + jsonObject);

						final_img_url = jsonObject.getString("image")+jsonObject.getString("thumb_image");
						System.out.println("Print image url" + final_img_url);

						news_feed_cat = jsonObject.getString("news_feed_cat");
						title = jsonObject.getString("title");
						description = jsonObject.getString("description");
						added_date = jsonObject.getString("added_date");

						System.out.println("news final img_url" + final_img_url);
						System.out.println("news final title" + title);
						System.out.println("news final news_feed_cat" + news_feed_cat);
						System.out.println("news final added_date" + added_date);

						intent.putExtra("final_img_url", final_img_url);
						intent.putExtra("title", title);
						intent.putExtra("news_feed_cat", news_feed_cat);
						intent.putExtra("description", description);
						intent.putExtra("added_date", added_date);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The activity starts even after an exception; extras put before the failing
					// key are kept and later ones are absent.
					context.startActivity(intent);
				}
			});
		}
	}

}
