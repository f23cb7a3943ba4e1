package com.go853.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RentPlanFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RentPlanFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RentPlanFragment.
     */
    public static RentPlanFragment newInstance(String param1, String param2) {
        // Values go into the arguments Bundle because the system keeps it when it re-creates the
        // fragment, while constructor fields would be lost.
        RentPlanFragment fragment = new RentPlanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public RentPlanFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor; the params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Setting common font size of all application
        sharedpreferences = getActivity().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);

        // This runs before this fragment's view is inflated, so that view is not yet under the
        // window root passed here.
        FontsSetting.setFont(getActivity().getWindow().getDecorView().getRootView(), size);

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.rent_plan_custom_view, container,
                false);
        Button button_buy_now1 = (Button) view.findViewById(R.id.button_buy_now1);
        button_buy_now1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), PopupClickPay.class);
                // Each button sends a different extra key. PopupClickPay fills its price field
                // from whichever key is present, so the key names must match there.
                i.putExtra("rent_plan_text7", getResources().getString(R.string.rent_plan_text7));
                startActivity(i);
            }
        });
        Button button_buy_now2 = (Button) view.findViewById(R.id.button_buy_now2);
        button_buy_now2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), PopupClickPay.class);
                i.putExtra("rent_plan_tab2_text7", getResources().getString(R.string.rent_plan_tab2_text7));
                startActivity(i);
            }
        });
        return view;
    }
}
