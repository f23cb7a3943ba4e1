/*
 * Shows the details of one floor plan listing using string extras from the host activity's
 * launching Intent: a swipeable image gallery with a page counter, seven tinted rating bars,
 * several text fields and a share button. The gallery arrives as JSON text in the "Jarray" extra.
 * Each element gives an "img_url" base and a "Title" part, and the two are joined into one image
 * address. onCreateView parses that text into the shared new_array field, which both the pager
 * adapter and the page counter read, so parsing has to finish before the adapter is built and the
 * counter text is set. The inner MyCustomPagerAdapter reads the same extra again for each page and
 * loads the image with Glide.
 */
package com.go853.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State here is shared between onCreateView, the anonymous listeners it registers and the inner
 * pager adapter, so these fields outlive a single method call.
 */
public class FloorPlanInformationFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    Intent intent;
    /**
     * Parsed gallery array; assigned in onCreateView and later read by the page-change listener,
     * so it must be set before the pager can report a page selection.
     */
    JSONArray new_array;
    /**
     * Raw JSON text of the gallery; starts as an empty string and is overwritten from the "Jarray"
     * extra both in onCreateView and in the adapter.
     */
    String Jarray;
    TextView text_with_scroll;
    /**
     * One-based number of the page on screen, i.e. the ViewPager's zero-based current item plus
     * one.
     */
    int new_pos;

    private String mParam1;
    private String mParam2;

    /**
     * The framework re-creates fragments through this no-argument constructor, so nothing here may
     * depend on arguments.
     */
    public FloorPlanInformationFragment() {
        Jarray = "";
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FloorPlanInformationFragment.
     */
    public static FloorPlanInformationFragment newInstance(String param1, String param2) {
        // Values go into an argument Bundle rather than constructor parameters so they survive the
        // framework re-creating the fragment; onCreate reads them back under the same keys.
        FloorPlanInformationFragment fragment = new FloorPlanInformationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was made with the bare constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Listing values come from the host activity's Intent, not from this fragment's arguments;
        // a missing extra gives null here.
        String unit = getActivity().getIntent().getStringExtra("unit");
        String floor = getActivity().getIntent().getStringExtra("floor");
        // Marked final because the share click listener below captures it; unit and building_name
        // are captured the same way.
        final String practical_area = getActivity().getIntent().getStringExtra("practical_area");
        final String number_of_real_estate = getActivity().getIntent().getStringExtra("number_of_real_estate");
        String room_interval = getActivity().getIntent().getStringExtra("room_interval");
        final String building_name = getActivity().getIntent().getStringExtra("building_name");
        String construction_date = getActivity().getIntent().getStringExtra("construction_date");
        final String remarks = getActivity().getIntent().getStringExtra("remarks");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_floor_plan_information, container, false);
        final String floor_plan_address = getActivity().getIntent().getStringExtra("floor_plan_address");
        text_with_scroll = (TextView) view.findViewById(R.id.text_with_scroll);

        View share = view.findViewById(R.id.linear_layout_share);


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds four labelled lines, each a resource label, a space and the value, joined
                // by newlines; a null value is appended as the literal text "null".
                String stringShare =
                        getResources().getString(R.string.share_building_name) + " " + building_name +"\n"+
                         getResources().getString(R.string.share_unit)+" " + unit+"\n"+
                                getResources().getString(R.string.practical_area) + " " +practical_area+"\n"+
                                getResources().getString(R.string.remark) + " " + remarks;

                // ACTION_SEND wrapped in a chooser lets the user pick any app that accepts plain
                // text; the subject is fixed and the body is the text built above.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String Subject = "Go853";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Subject);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, stringShare);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        try {

            Jarray = getActivity().getIntent().getStringExtra("Jarray");

            new_array = new JSONArray(Jarray);


            // The loop only assembles and prints each link. getString throws JSONException when
            // "img_url" or "Title" is absent, which ends the loop and lands in the catch.
            for (int i = 0; i < new_array.length(); i++) {


                JSONObject curr = new_array.getJSONObject(i);
                String img_url = curr.getString("img_url");
                String post_image = curr.getString("Title");
                String final_link = img_url + post_image;
                System.out.println("Print the ch" + final_link);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ViewPager mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The adapter gets the array parsed above and its page count is that array's length, so an
        // empty array gives a pager with no pages.
        MyCustomPagerAdapter myCustomPagerAdapter = new MyCustomPagerAdapter(getActivity(), new_array);
        mViewPager.setAdapter(myCustomPagerAdapter);
        final LinearLayout full_info_comment = (LinearLayout) view.findViewById(R.id.full_info_comment);
        // Before any swipe getCurrentItem() is 0, so with five images the counter starts as 1/5.
        new_pos = mViewPager.getCurrentItem() + 1;
        text_with_scroll.setText(Integer.toString(new_pos) + "/" + new_array.length());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Reads the pager's current item rather than the position argument; once a page is
                // selected they agree, so landing on position 2 of five shows 3/5.
                new_pos = mViewPager.getCurrentItem() + 1;

                text_with_scroll.setText(Integer.toString(new_pos) + "/" + new_array.length());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        RatingBar ratingBar1 = (RatingBar) view.findViewById(R.id.ratingBar1);
        // Read once while the view is built, so this holds the bar's initial value from the
        // layout, not any later change by the user.
        final String rating = String.valueOf(ratingBar1.getRating());
        Drawable drawable = ratingBar1.getProgressDrawable();
        // SRC_ATOP tints the progress drawable with this colour while keeping its shape; the same
        // tint is repeated for all seven bars.
        drawable.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);
        RatingBar ratingBar2 = (RatingBar) view.findViewById(R.id.ratingBar2);
        final String rating1 = String.valueOf(ratingBar2.getRating());
        Drawable drawable_one = ratingBar2.getProgressDrawable();
        drawable_one.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);

        RatingBar ratingBar3 = (RatingBar) view.findViewById(R.id.ratingBar3);
        final String rating2 = String.valueOf(ratingBar3.getRating());
        Drawable drawable_two = ratingBar3.getProgressDrawable();
        drawable_two.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);

        RatingBar ratingBar4 = (RatingBar) view.findViewById(R.id.ratingBar4);
        final String rating3 = String.valueOf(ratingBar4.getRating());
        Drawable drawable_three = ratingBar4.getProgressDrawable();
        drawable_three.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);

        RatingBar ratingBar5 = (RatingBar) view.findViewById(R.id.ratingBar5);
        final String rating4 = String.valueOf(ratingBar5.getRating());
        Drawable drawable_four = ratingBar5.getProgressDrawable();
        drawable_four.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);

        RatingBar ratingBar6 = (RatingBar) view.findViewById(R.id.ratingBar6);
        final String rating5 = String.valueOf(ratingBar6.getRating());
        Drawable drawable_five = ratingBar6.getProgressDrawable();
        drawable_five.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);
        RatingBar ratingBar7 = (RatingBar) view.findViewById(R.id.ratingBar7);
        final String rating6 = String.valueOf(ratingBar7.getRating());
        Drawable drawable_six = ratingBar7.getProgressDrawable();
        drawable_six.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);

        // Tapping the comment area opens OpenComment without passing any extras.
        full_info_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), OpenComment.class);
                startActivity(intent);

            }
        });

        System.out.println("Print rating"+rating);

        /******************
         * Get All Data
         ***********************************************/

        TextView textview_setinfo_building_name = (TextView) view.findViewById(R.id.textview_setinfo_building_name);
        TextView textView_setinfo_area = (TextView) view.findViewById(R.id.textView_setinfo_area);
        TextView textView_setinfo_unit = (TextView) view.findViewById(R.id.textView_setinfo_unit);
        TextView textView_setinfo_mobile_no = (TextView) view.findViewById(R.id.textView_setinfo_mobile_no);
        TextView textView_setinfo_sale_price = (TextView) view.findViewById(R.id.textView_setinfo_sale_price);
        TextView textView_setinfo_rent_price = (TextView) view.findViewById(R.id.textView_setinfo_rent_price);
        TextView textView_set_remark = (TextView) view.findViewById(R.id.textView_set_remark);

        /**
         * get all data from post gallery
         */
        try {

            // Parses the same extra a second time and reassigns new_array; the loop only logs each
            // base and title. This catch takes any Exception, not just JSONException.
            Jarray = getActivity().getIntent().getStringExtra("Jarray");

            new_array = new JSONArray(Jarray);


            for (int i = 0; i < new_array.length(); i++) {


                JSONObject curr = new_array.getJSONObject(i);
                String img_url = curr.getString("img_url");
                String post_image = curr.getString("Title");
                String final_link = img_url + post_image;
                System.out.println("Print new url" + img_url + "Print post_image:" + post_image);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each text view shows one of the Intent extras read at the top of the method.
        textView_setinfo_area.setText(floor_plan_address);
        textView_setinfo_unit.setText(unit);
        textView_setinfo_rent_price.setText(practical_area);
        textView_setinfo_mobile_no.setText(number_of_real_estate);
        textview_setinfo_building_name.setText(building_name);
        textView_set_remark.setText(remarks);

        return view;
    }


    /**
     * Builds one image page per array element. Being a non-static inner class, it can call the
     * fragment's getActivity() and write the fragment's Jarray field.
     */
    public class MyCustomPagerAdapter extends PagerAdapter {
        Context context;
        /**
         * Shadows the fragment's new_array. getCount reads this copy, and instantiateItem
         * reassigns it.
         */
        JSONArray new_array;
        LayoutInflater layoutInflater;


        public MyCustomPagerAdapter(Context context, JSONArray new_array) {
            this.context = context;
            this.new_array = new_array;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return new_array.length();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the root view returned by instantiateItem, so an identity
            // check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String final_link;
            // Inflating with attachToRoot false and adding the view by hand afterwards lets the
            // pager decide when the page joins the container.
            View itemView = layoutInflater.inflate(R.layout.item12, container, false);
            ImageView img_scroll = (ImageView) itemView.findViewById(R.id.imageView);
            //Put image in adapter
            try {
                // Assigns the fragment's Jarray field, since the adapter declares no field by that
                // name, and then re-parses it into the adapter's own array.
                Jarray = getActivity().getIntent().getStringExtra("Jarray");

                new_array = new JSONArray(Jarray);
                for (int i = 0; i < new_array.length(); i++) {
                    // The element at the page's position supplies the address: its "img_url"
                    // followed directly by its "Title", with nothing inserted between them.
                    JSONObject curr = new_array.getJSONObject(position);
                    String img_url = curr.getString("img_url");
                    String post_image = curr.getString("Title");
                    final_link = img_url + post_image;
                    System.out.println("Print the ch adapter" + final_link);
                    System.out.println("Print dh singh Full Image adapter " + final_link);
                    // Glide shows icon4 while the image loads and keeps it if loading fails.
                    Glide.with(context)
                            .load(final_link)
                            .error(R.drawable.icon4)
                            .placeholder(R.drawable.icon4)

                            .into(img_scroll);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The page has to be added to the container before it is returned, otherwise the pager
            // has nothing to show at this position.
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page root added in instantiateItem; the cast expects that root to be a
            // LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }
}
