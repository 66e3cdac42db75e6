/*
 * Shows one board column inside the pager, with a header line and a RecyclerView of task cards for
 * one ProgressStatus. The argument constructor supplies the shared presenter and the column's
 * dataset. The empty constructor lets the framework recreate the fragment, but then both fields
 * are null and onCreateView returns the bare layout. Otherwise it registers itself as the
 * presenter's page view, builds the list adapter and asks the presenter to fill the header.
 */
package com.symetix.projectmanagement.main.trello;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resids.Ids;
import resids.Layouts;

import app.status.ProgressStatus;

import com.symetix.projectmanagement.utils.NumberFormatter;

import ir.valvatec.dcfontview.DCTextView;

public class TrelloPageFragment extends Fragment implements TrelloInterface.PageTrelloView {

    private View rootView;
    private DCTextView headerText;
    private RecyclerView recyclerView;
    private TrelloPresenter presenter;
    private ProgressStatus dataSet;

    public TrelloPageFragment(TrelloPresenter presenter, ProgressStatus dataSet) {
        this.presenter = presenter;
        this.dataSet = dataSet;
    }

    private void setupAdapter() {
        TrelloAdapter adapter = new TrelloAdapter(requireContext(), presenter, dataSet);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
    }

    private void bindViews() {
        headerText = rootView.findViewById(Ids.textHeader);
        recyclerView = rootView.findViewById(Ids.recyclerTasks);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(
                Layouts.fragmentPageTrello, container, false
        );

        // A fragment rebuilt through the empty constructor has no presenter or dataset, so it
        // stops here with an empty page.
        if (presenter == null || dataSet == null) {
            return rootView;
        }

        // Registered before updateHeader so the presenter can call back into setHeader on this
        // page.
        presenter.setPageView(this);

        bindViews();
        setupAdapter();
        presenter.updateHeader(dataSet);

        return rootView;
    }

    @Override
    public void setHeader(int valueHeader, String title) {
        // The formatted count comes first and then the title, for example 5 and a column title
        // give "5 " followed by the title.
        String value = NumberFormatter.formatNumber(valueHeader) + " " + title;
        headerText.setText(value);
    }

    public TrelloPageFragment() {}
}
