/*
 * Fragment hosted by CashBackDetailActivity that shows a detail list screen with the title
 * "预计返现明细". onAttach keeps the host activity, and onCreateView uses that activity's inflater to
 * build the activity_detail layout. It then binds the views through the generated binder, sets the
 * bar title, hides the left icon and calls initContent. onDestroyView releases the bound fields
 * again.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.view.my.CashBackDetailActivity;

public class AdvanceCashBackFragment extends Fragment {

    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.line_person)
    TextView linePerson;
    @Bind(R.id.leftBarL)
    RelativeLayout leftBarL;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    @Bind(R.id.line_company)
    TextView lineCompany;
    @Bind(R.id.rightBarL)
    RelativeLayout rightBarL;
    @Bind(R.id.toolBar)
    Toolbar toolBar;

    @Bind(R.id.pt_line)
    ImageView ptLine;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.swipe_refresh_layout)
    XRefreshView swipeRefreshLayout;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;


    private ViewGroup parentV;
    private View rootView;

    /**
     * Set in onAttach and read in onCreateView for its inflater field. It is never cleared in this
     * class.
     */
    private CashBackDetailActivity rootAty;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type. onAttach runs before onCreateView, so the field is set by the time it is used.
        rootAty = (CashBackDetailActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        rootView = rootAty.inflater.inflate(R.layout.activity_detail, container, false);
        // Binding must come before the next lines, because barTitle and leftBarIcon are null until
        // the binder fills them.
        ButterKnife.bind(this, rootView);
        parentV = container;
        barTitle.setText("预计返现明细");
        leftBarIcon.setVisibility(View.GONE);
        initContent();

        return rootView;
    }

    private void initContent() {


    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment object can outlive its view, for example on the back stack, so the fields
        // are nulled here rather than in onDestroy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
