/*
 * Hosts the list of answered feedback items and acts as the presenter's main view. The constructor
 * creates and attaches the presenter; onCreateView inflates the layout, sizes the add button,
 * wires the adapter and scroll listener, then asks the presenter to load items. Scroll direction
 * goes through the presenter back to two static listeners. Tapping a row opens the summary
 * activity, and when that activity finishes the list is refreshed.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_shode_mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.bazkhord.bazkhord_mvp.BazkhrdActivity;
import com.symetix.projectmanagement.bazkhord.kholase_bazkhord_mvp.KholaseBazkhordActivity;
import com.symetix.projectmanagement.file_old_version.OnFinishTaskInterface;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.utils.ScreenUtils;

public class PasokhDadeShodeFragment extends Fragment implements PasokhDadeShodeInterface.MainView {

    private View rootView;
    private PasokhDadeShodePresenter presenter;
    private PasokhDadeShodeAdapter adapter;
    /**
     * Static, so every instance shares the last listeners passed to the static setters. scrollUp
     * and scrollDown call them directly, so both must be set before the list can scroll.
     */
    private static OnFinishTaskInterface upListener, downListener;

    private RecyclerView recyclerView;
    private ImageView addButton;
    private LinearLayout emptyStateLayout;

    /**
     * The presenter is attached here, before any view exists, so the view callbacks it makes must
     * not run until onCreateView has set up the widgets.
     */
    public PasokhDadeShodeFragment() {
        presenter = new PasokhDadeShodePresenter();
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pasokh_dade_shode, container, false);
        // Order matters: findViews fills the fields that the next two calls use, and loadItems
        // comes last because it calls notifyAdapter, which needs the adapter built in setupViews.
        findViews();
        setImageSize();
        setupViews();
        presenter.loadItems();
        return rootView;
    }

    private void setupViews() {
        adapter = new PasokhDadeShodeAdapter(getContext(), presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView,int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the vertical delta is passed on; the presenter maps it to scrollDown or
                // scrollUp.
                presenter.onScrolled(dy);
            }
        });
        // The host activity is cast to BazkhrdActivity on click, so the fragment only works inside
        // that activity.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BazkhrdActivity)getActivity()).onAddBazkhordClick();
            }
        });
    }

    private void findViews() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        addButton = rootView.findViewById(R.id.add_button);
        emptyStateLayout = rootView.findViewById(R.id.empty_state_layout);
    }

    public static void setDownListener(OnFinishTaskInterface listener) {
        PasokhDadeShodeFragment.downListener = listener;
    }

    public static void setUpListener(OnFinishTaskInterface listener) {
        PasokhDadeShodeFragment.upListener = listener;
    }

    // Square size that fits the screen minus fixed margins
    private void setImageSize() {
        // For example, on a 1080x1920 px screen at density 3, 104 dp is 312 px and 136 dp is 408
        // px, giving min(768, 1512) = 768 px for both width and height.
        int maxSize = Math.min(ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getActivity(), 104.0F), ScreenUtils.getScreenHeight(getActivity()) - ScreenUtils.dpToPx(getActivity(), 136.0F));
        addButton.requestLayout();
        addButton.getLayoutParams().width = maxSize;
        addButton.getLayoutParams().height = maxSize;
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showViewEmptyState() {
        emptyStateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollUp() {
        upListener.onFinish();
    }

    @Override
    public void scrollDown() {
        downListener.onFinish();
    }

    @Override
    public void hideViewEmptyState() {
        emptyStateLayout.setVisibility(View.GONE);
    }

    @Override
    public void startKholaseBazkhord(BazkhordEntity bazkhordEntity) {
        // The finish listener is set statically before launching, so when the summary screen
        // reports completion the presenter refreshes this list.
        KholaseBazkhordActivity.setFinishListener(new OnFinishTaskInterface() {
            @Override
            public void onFinish() {
                presenter.refreshAdapter();
            }
        });

        Intent intent = new Intent(getActivity(), KholaseBazkhordActivity.class);
        // The summary activity gets the entry id and a flag marking that it was opened from the
        // answered list.
        intent.putExtra("key_id_bazkhord", bazkhordEntity.getId());
        intent.putExtra("key_is_pasokh_dade_shode", true);
        getActivity().startActivity(intent);
    }

}
