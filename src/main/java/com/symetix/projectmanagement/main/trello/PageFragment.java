/*
 * A single page of the board's pager that shows one column. It holds a header with the item count
 * and a RecyclerView backed by a ListTrelloAdapter for the same column. When created with a
 * presenter and a column type, it registers itself as the presenter's page view, builds the list,
 * then asks the presenter to bind the page.
 */
package com.symetix.projectmanagement.main.trello;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.utils.ShowNumberUtils;

import ir.valvatec.dcfontview.DCTextView;

public class PageFragment extends Fragment implements TrelloInterface.PageTrelloView {
    private TrelloPresenter trelloPresenter;
    private TypeTrelloEnum typeList;

    //View
    private View  view;
    private DCTextView header;
    private RecyclerView recyclerDataChild;


    public PageFragment(TrelloPresenter trelloPresenter, TypeTrelloEnum typeList) {
        this.trelloPresenter = trelloPresenter;
        this.typeList = typeList;
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor; in that case
     * trelloPresenter and typeList stay null, and onCreateView returns the bare page.
     */
    public PageFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_trello, container, false);
        if (trelloPresenter == null || typeList == null) {
            return view;
        }

        // Registration comes first so the presenter's header callbacks during onBinditemTrello
        // reach this page.
        trelloPresenter.setPageTrelloView(this);
        // Views are looked up before controller, because controller sets the adapter on
        // recyclerDataChild.
        getViewFromXML();
        controller();

        trelloPresenter.onBinditemTrello(typeList);

        return view;
    }

    private void controller() {
        ListTrelloAdapter adapter = new ListTrelloAdapter(getContext(), trelloPresenter, typeList);
        recyclerDataChild.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerDataChild.setAdapter(adapter);
    }

    private void getViewFromXML() {
        header = view.findViewById(R.id.header);

        recyclerDataChild = view.findViewById(R.id.recyclerDataChild);
    }


    @Override
    public void setHeader(int size, String str) {
        // For size 4 the header is the converted number, a space, then str.
        String strHeader = ShowNumberUtils.persianNumber(size) + " " + str;
        header.setText(strHeader);
    }

}
