/*
 * Binds a list of ProductName entries to rows of row_layout. Each row shows the entry's name and
 * has Glide load its image URL, with icon4 shown while loading and in place of a failed load. The
 * list is kept by reference, so a change the caller makes shows only after the adapter is
 * notified.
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
import com.go853.app.utils.ProductName;

import java.util.ArrayList;

/**
 * Tab277Activity's rows: each country's name with its image.
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    /**
     * Held rather than copied; getItemCount reads its current size each time.
     */
    private ArrayList<ProductName> android_versions;
    private Context context;

    public DataAdapter(Context context, ArrayList<ProductName> android_versions) {
        this.context = context;
        this.android_versions = android_versions;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.tv_android.setText(android_versions.get(i).getAndroid_version_name());
        // Glide is tied to the stored context. A null URL or a failed load leaves icon4 in the
        // row, and a recycled row's old image is replaced by this load.
        Glide.with(context).load(android_versions.get(i).getAndroid_image_url())
                .error(R.drawable.icon4).placeholder(R.drawable.icon4).into(viewHolder.img_android);
    }

    @Override
    public int getItemCount() {
        return android_versions.size();
    }

    /**
     * Looks up the two views once per inflated row, so binding does no findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_android;
        ImageView img_android;

        public ViewHolder(View view) {
            super(view);
            tv_android = (TextView) view.findViewById(R.id.tv_android);
            img_android = (ImageView) view.findViewById(R.id.img_android);
        }
    }
}
