/*
 * Fragment hosted by AllOrderActivity that inflates fragment_wait_pay_for and sets up its custom
 * toolbar. onAttach stores the host activity, and onCreateView inflates with that activity's
 * inflater and binds the views. onActivityCreated then sets the bar title, hides the four side
 * views and the navigation icon, and makes the left bar area close the activity. onDestroyView
 * unbinds and empties the container, and onDetach drops the activity reference.
 */
package com.sellavel.greenspider.view.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.view.my.AllOrderActivity;

public class WaitPayForFragment extends Fragment {

    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.leftBarL)
    RelativeLayout leftBarL;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    @Bind(R.id.rightBarL)
    RelativeLayout rightBarL;
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.list_view_all)
    RecyclerView listViewAll;


    private ViewGroup parentV;
    private View rootView;

    /**
     * Valid from onAttach until onDetach, which sets it back to null.
     */
    private AllOrderActivity rootAty;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any activity other than
        // AllOrderActivity.
        rootAty = (AllOrderActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = rootAty.inflater.inflate(R.layout.fragment_wait_pay_for, container, false);
        ButterKnife.bind(this, rootView);
        // Kept so that onDestroyView can empty the container.
        parentV = container;
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the bound toolbar fields are non-null here.
        initTitle();
    }

    private void initTitle() {
        // The empty string keeps the Toolbar's own title from showing next to barTitle.
        toolBar.setTitle("");
        barTitle.setText("选择车型");

        leftBarIcon.setVisibility(View.GONE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);

        // Passing null removes the navigation icon, so leftBarL is the only back control.
        toolBar.setNavigationIcon(null);

        CommonUtils.loadBackground(leftBarIcon, rootAty.resources.getDrawable(R.drawable.title_back));

        // The left icon and text are hidden, but leftBarL keeps its click area, so tapping there
        // still closes the host activity.
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rootAty is read when the click happens and is only non-null while the fragment
                // is attached.
                ActivityUtils.getInstance().closeSelf(rootAty);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // container may be null in onCreateView, hence the check. removeAllViews clears every
        // child of the container, not only this fragment's view.
        if (parentV != null)
            parentV.removeAllViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        rootAty = null;
    }
}
