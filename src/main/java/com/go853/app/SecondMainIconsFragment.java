/*
 * Inflates a grid of eight tappable tiles and turns each into a launcher for its own activity. The
 * saved "fontsize" preference, defaulting to 12, is applied to the inflated view before it is
 * returned. Each tile's click creates a new intent, so repeated taps start a new instance each
 * time unless the manifest says otherwise.
 */
package com.go853.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.go853.app.utils.ProgressBarHandler;

public class SecondMainIconsFragment extends Fragment {


    private SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";
    /**
     * Never assigned in this class, so it stays null here.
     */
    ProgressBarHandler progressBarHandler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and attaching it here as well would fail.
        View view = inflater.inflate(R.layout.main_second_eight_icons, container,
                false);


        // Setting common font size of all application
        sharedpreferences = getActivity().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        // Read through the host activity's preferences, the same "mypref" file the activities use.
        int size = sharedpreferences.getInt("fontsize", 12);
        // Called after inflating, on this fragment's view, which is not attached yet.
        FontsSetting.setFont(view, size);


        // Tiles tab21 through tab28 map in order to their activities. The ids tab22 and tab27 open
        // Tab22NewActivity and Tab277Activity, whose names do not follow the pattern.
        view.findViewById(R.id.linear_layout_tab21).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // getActivity() is the intent's context, so the started screen goes on the
                    // host activity's back stack and Back returns here.
                    Intent i= new Intent(getActivity(), Tab21Activity.class);
                    startActivity(i);


                }
        });
        view.findViewById(R.id.linear_layout_tab22).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(getActivity(), Tab22NewActivity.class);
                startActivity(i);
            }
        });
        view.findViewById(R.id.linear_layout_tab23).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(getActivity(), Tab23Activity.class);
                startActivity(i);
            }
        });
        view.findViewById(R.id.linear_layout_tab24).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i= new Intent(getActivity(), Tab24Activity.class);
                startActivity(i);
            }
        });
        view.findViewById(R.id.linear_layout_tab25).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i= new Intent(getActivity(), Tab25Activity.class);
                startActivity(i);
            }
        });
        view.findViewById(R.id.linear_layout_tab26).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(getActivity(), Tab26Activity.class);
                startActivity(i);
            }
        });
        view.findViewById(R.id.linear_layout_tab27).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(getActivity(), Tab277Activity.class);
                startActivity(i);
            }
        });
        view.findViewById(R.id.linear_layout_tab28).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(getActivity(), Tab28Activity.class);
                startActivity(i);
            }
        });




        // The fragment manager attaches the returned view to the container, which is why
        // attachToRoot was false.
        return view;

    }


}
