/*
 * Shows eight icons in a fragment and opens a screen for each tap. It applies the stored font size
 * to its inflated view. The first icon checks the "Islogin" preference to send the user either to
 * LoginActivity or to NewPostProperty. Each other icon starts its own activity, and the fifth also
 * stores the "isclick" flag first.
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

import com.go853.app.utils.Prefrences;

public class FirstMainIconsFragment extends Fragment {
    /**
     * Same preferences file name as FindAgent uses, so both read one "fontsize" value.
     */
    static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    boolean check;
    SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // container.
        View view = inflater.inflate(R.layout.main_first_eight_icons, container, false);

        // Applies the stored font size (default 12) to this fragment's view, which is not in the
        // window yet.
        sharedpreferences = getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(view, size);

        // The login flag is read again at each tap, so a login made since counts.
        check = sharedpreferences.getBoolean("Islogin", false);
        editor = sharedpreferences.edit();


        view.findViewById(R.id.linear_layout_tab11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = sharedpreferences.getBoolean("Islogin", false);
                // If the user is not logged in, or the flag was never set, the tap leads to
                // LoginActivity; a true flag leads to NewPostProperty.
                if (!check) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), NewPostProperty.class);
                    startActivity(intent);
                }
            }
        });

        // Icon ids and activity names do not line up one to one: tab12 opens Tab14NewActivity and
        // tab14 opens Tab12NewActivity.
        view.findViewById(R.id.linear_layout_tab12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Tab14NewActivity.class);
                startActivity(intent);
            }
        });

        view.findViewById(R.id.linear_layout_tab13).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Tab13Activity.class);
                startActivity(intent);
            }
        });

        view.findViewById(R.id.linear_layout_tab14).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Tab12NewActivity.class);
                startActivity(intent);
            }
        });

        view.findViewById(R.id.linear_layout_tab15).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Tab15Activity.class);
                // Stores "isclick" as true through Prefrences before the launch; no other icon
                // here writes it.
                Prefrences.saveboolean(getActivity(), "isclick", true);
                startActivity(intent);
            }
        });

        view.findViewById(R.id.linear_layout_tab16).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Tab16Activity.class);
                startActivity(intent);
            }
        });

        view.findViewById(R.id.linear_layout_tab17).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Tab17Activity.class);
                startActivity(intent);
            }
        });

        view.findViewById(R.id.linear_layout_tab18).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Tab18Activity.class);
                startActivity(intent);
            }
        });
        // The view is returned with all eight handlers set; each handler calls getActivity() at
        // tap time.
        return view;
    }


}
