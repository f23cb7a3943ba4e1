/*
 * Backs a grid with a list of CustomGallery items and shows each one by loading its file path
 * through the shared ImageLoader. addAll replaces the whole list. Selection lives in each item's
 * isSeleted flag, which changeSelection flips and getSelected reads back. The multiple-pick switch
 * only controls whether the tick overlay is drawn.
 */
package com.go853.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * A grid of local images, each shown from its file through the given ImageLoader: the picked
 * ones on the posting form, the device's ones in the gallery picker, where (multiple pick) a tap
 * ticks or unticks one.
 */
public class GalleryAdapter extends BaseAdapter {

    private LayoutInflater infalter;
    private ArrayList<CustomGallery> data = new ArrayList<CustomGallery>();
    ImageLoader imageLoader;
    private boolean isActionMultiplePick;

    public GalleryAdapter(Context c, ImageLoader imageLoader) {
        infalter = LayoutInflater.from(c);
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CustomGallery getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when addAll replaces the list.
        return position;
    }

    public void setMultiplePick(boolean isMultiplePick) {
        this.isActionMultiplePick = isMultiplePick;
    }

    /** Replaces the images shown. */
    public void addAll(ArrayList<CustomGallery> files) {
        // Clears and then adds, so a second call replaces the list instead of appending, and
        // getSelected stops reporting items that are no longer in it.
        data.clear();
        data.addAll(files);
        notifyDataSetChanged();
    }

    public ArrayList<CustomGallery> getSelected() {
        ArrayList<CustomGallery> selected = new ArrayList<CustomGallery>();
        for (CustomGallery item : data) {
            if (item.isSeleted) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void changeSelection(int position) {
        // Flips one item's flag in place and redraws the grid; a position outside the list throws
        // IndexOutOfBoundsException.
        data.get(position).isSeleted = !data.get(position).isSeleted;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused, so the image and the overlay visibility are both set on every
        // call and a reused cell never keeps another item's state.
        if (convertView == null) {
            convertView = infalter.inflate(R.layout.gallery_item, parent, false);
        }
        ImageView imgQueue = (ImageView) convertView.findViewById(R.id.imgQueue);
        View imgQueueMultiSelected = convertView.findViewById(R.id.imgQueueMultiSelected);
        imageLoader.displayImage("file://" + data.get(position).sdcardPath, imgQueue);
        // In single pick the overlay stays hidden even for an item whose flag is set.
        imgQueueMultiSelected.setVisibility(isActionMultiplePick && data.get(position).isSeleted ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
