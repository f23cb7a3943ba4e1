/*
 * Shows the device's images in a grid and returns the chosen file paths to the caller as the
 * activity result. onCreate wires one GalleryAdapter to the grid, the item taps and the OK button.
 * It then fills the adapter at once when image read access is already granted; otherwise
 * onRequestPermissionsResult fills it after the user answers. Both paths load the list through
 * getGalleryPhotos, a MediaStore query, and the adapter keeps the tick state that the OK button
 * reads back.
 */
package com.go853.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.go853.app.adapters.Action;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * The gallery picker: the device's images (MediaStore) in a grid. Started with
 * Action.ACTION_MULTIPLE_PICK, taps tick images and the OK button returns their paths in the
 * String[] extra "all_path"; with Action.ACTION_PICK, a tap returns that image's path in
 * "single_path".
 */
public class CustomGalleryActivity extends AppCompatActivity {
    /**
     * Request code matched in onRequestPermissionsResult; results for any other code are ignored.
     */
    private static final int READ_IMAGES_PERMISSION = 1;
    GridView gridGallery;
    GalleryAdapter adapter;
    /**
     * Android 13 (TIRAMISU) and later use the image-specific media permission, and earlier
     * releases use the general storage read permission.
     */
    String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        // Fixed for the activity's lifetime, so the mode comes only from the starting intent's
        // action; both the tap handler and the OK button's visibility branch on it.
        final boolean multiple = Action.ACTION_MULTIPLE_PICK.equals(getIntent().getAction());
        ImageLoader imageLoader = ImageLoader.getInstance();
        // ImageLoader is a process-wide singleton, so it is configured only when it has not been
        // initialised yet in this process.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        adapter = new GalleryAdapter(getApplicationContext(), imageLoader);
        adapter.setMultiplePick(multiple);
        gridGallery = (GridView) findViewById(R.id.gridGallery);
        gridGallery.setAdapter(adapter);
        gridGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (multiple) {
                    adapter.changeSelection(position);
                } else {
                    // Single pick: the tapped item's path goes back at once and the screen closes,
                    // so ticks are never used in this mode.
                    setResult(RESULT_OK, new Intent().putExtra("single_path", adapter.getItem(position).sdcardPath));
                    finish();
                }
            }
        });
        View btnGalleryOk = findViewById(R.id.btnGalleryOk);
        // The OK button exists only for multiple pick; in single pick it is GONE and a tap
        // finishes the screen instead.
        btnGalleryOk.setVisibility(multiple ? View.VISIBLE : View.GONE);
        btnGalleryOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<CustomGallery> selected = adapter.getSelected();
                // Selected items come back in grid order (newest first), not in tap order; with no
                // ticks the array is empty but is still returned with RESULT_OK.
                String[] all_path = new String[selected.size()];
                for (int i = 0; i < all_path.length; i++) {
                    all_path[i] = selected.get(i).sdcardPath;
                }
                setResult(RESULT_OK, new Intent().putExtra("all_path", all_path));
                finish();
            }
        });

        // Without the permission the grid stays empty until the user answers; a denial leaves it
        // empty, because onRequestPermissionsResult then does nothing.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            adapter.addAll(getGalleryPhotos());
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, READ_IMAGES_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so the length is checked
        // before index 0 is read.
        if (requestCode == READ_IMAGES_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            adapter.addAll(getGalleryPhotos());
        }
    }

    /** The device's images, newest first. */
    private ArrayList<CustomGallery> getGalleryPhotos() {
        ArrayList<CustomGallery> galleryList = new ArrayList<CustomGallery>();
        // Sorted by _ID descending so the most recently added images come first; a null cursor
        // yields an empty list.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media._ID + " DESC");
        if (cursor != null) {
            int data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                CustomGallery item = new CustomGallery();
                item.sdcardPath = cursor.getString(data);
                galleryList.add(item);
            }
            cursor.close();
        }
        return galleryList;
    }
}
