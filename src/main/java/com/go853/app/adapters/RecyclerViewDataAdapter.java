/*
 * Builds a vertical list of news sections from a JSONArray. Each row shows its section title above
 * a nested horizontal RecyclerView of that section's items. On each bind the nested list gets a
 * new LinearLayoutManager and a new SectionListDataAdapter over the section's array, so a recycled
 * row shows the new section when the JSON parses.
 */
package com.go853.app.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.go853.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab26Activity's news: one row a section, {"news_feed_cat": its title, "news": its items}, each
 * shown as a horizontal list of SectionListDataAdapter cards. The context must be an Activity, as
 * the cards start Tab26_news_click with it.
 */
public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerViewDataAdapter.ItemRowHolder> {

    private JSONArray dataList;
    private Context mContext;

    public RecyclerViewDataAdapter(Context context, JSONArray dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder itemRowHolder, int i) {
        try {
            JSONObject section = dataList.getJSONObject(i);
            itemRowHolder.itemTitle.setText(section.getString("news_feed_cat"));
            // The nested list's own size does not depend on its items, so changes to them do not
            // force a relayout of the row.
            itemRowHolder.recycler_view_list.setHasFixedSize(true);
            // A fresh layout manager on every bind means the nested list starts scrolled to its
            // first card each time the row is rebound.
            itemRowHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // If "news" is missing, the exception comes after the title is set, and the nested
            // list keeps whatever adapter it had before.
            itemRowHolder.recycler_view_list.setAdapter(new SectionListDataAdapter(mContext, section.getJSONArray("news")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.length();
    }

    /**
     * Holds the title and the nested list. The nested list's layout manager and adapter are set in
     * onBindViewHolder, not here.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView itemTitle;
        protected RecyclerView recycler_view_list;

        public ItemRowHolder(View view) {
            super(view);
            itemTitle = (TextView) view.findViewById(R.id.itemTitle);
            recycler_view_list = (RecyclerView) view.findViewById(R.id.recycler_view_list);
        }
    }
}
