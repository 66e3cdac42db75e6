/*
 * Fragment that lists BazkhordEntity items taken from BazkhordPresenter, shows an empty-state view
 * when there are none, and opens KholaseBazkhordActivity for a tapped item. Its presenter is
 * created in the constructor and loads data at the end of onCreateView, after the views and
 * adapter exist. Scroll direction is forwarded through the presenter to static up and down
 * listeners. The add image calls back into the hosting BazkhrdActivity, and a static finish
 * listener on the detail screen triggers a refresh when that screen completes.
 */
package com.symetix.projectmanagement.bazkhord.pasokh_dade_nashode_mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.bazkhord.bazkhord_mvp.BazkhrdActivity;
import com.symetix.projectmanagement.bazkhord.kholase_bazkhord_mvp.KholaseBazkhordActivity;
import com.symetix.projectmanagement.file_old_version.OnFinishTaskInterface;
import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.utils.ScreenUtils;

public class PasokhDadeNashodeFragment extends Fragment implements PasokhDadeNashodeInterface.MainView {

    private View rootView;

    private RecyclerView recyclerView;

    private ImageView imageView;

    private LinearLayout emptyStateView;

    private PasokhDadeNashodeAdapter adapter;

    private PasokhDadeNashodePresenter presenter;

    /**
     * Static, so one pair of listeners is shared by every instance. Both must be set with
     * setUpListener and setDownListener before the list is scrolled, since scrollUp and scrollDown
     * call them directly.
     */
    private static OnFinishTaskInterface upListener;

    private static OnFinishTaskInterface downListener;

    /**
     * Building the presenter here means it is ready before onCreateView, which calls loadData on
     * it.
     */
    public PasokhDadeNashodeFragment() {
        presenter = new PasokhDadeNashodePresenter();
        presenter.setView(this);
    }


    private void setupListeners() {

        adapter = new PasokhDadeNashodeAdapter(getContext(), presenter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                presenter.onScroll(dy);
            }
        });


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity must be a BazkhrdActivity; any other host makes this cast
                // throw ClassCastException.
                BazkhrdActivity activity = (BazkhrdActivity) getActivity();
                activity.onAddBazkhordClick();
            }
        });

    }

    private void bindViews(){
        recyclerView = rootView.findViewById(R.id.recycler_view);
        imageView = rootView.findViewById(R.id.img_add);
        emptyStateView = rootView.findViewById(R.id.ll_empty_state);
    }

    public static void setDownListener(OnFinishTaskInterface downListener) {
        PasokhDadeNashodeFragment.downListener = downListener;
    }

    public static void setUpListener(OnFinishTaskInterface upListener) {
        PasokhDadeNashodeFragment.upListener = upListener;
    }

    private void resizeImage() {
        // Fits the add image into the screen height minus 104 dp and the screen width minus 136
        // dp, and keeps it square by taking the smaller value. For example, h = 1608 and w = 672
        // give a 672 x 672 image.
        int h = ScreenUtils.getScreenHeight(getActivity()) - ScreenUtils.dpToPx(getActivity(), 104.0F);
        int w = ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getActivity(), 136.0F);
        int size = Math.min(h, w);
        imageView.requestLayout();
        imageView.getLayoutParams().width = size;
        imageView.getLayoutParams().height = size;
    }

    @Override
    public void hideViewEmptyState() {
        emptyStateView.setVisibility(View.GONE);
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bazkhord, container, false);
        // bindViews must run first because resizeImage and setupListeners use its fields.
        // setupListeners must create the adapter before loadData calls notifyAdapter.
        bindViews();
        resizeImage();
        setupListeners();
        presenter.loadData();
        return rootView;
    }

    @Override
    public void scrollDown() {
        downListener.onFinish();
    }

    @Override
    public void scrollUp() {
        upListener.onFinish();
    }

    @Override
    public void showViewEmptyState() {
        emptyStateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void startKholaseBazkhord(BazkhordEntity item) {

        // The listener is stored statically on KholaseBazkhordActivity, so each open replaces the
        // previous one. When that screen finishes, it redraws this list.
        KholaseBazkhordActivity.setFinishListener(new OnFinishTaskInterface() {
            @Override
            public void onFinish() {
                presenter.refresh();
            }
        });

        Intent intent = new Intent(getActivity(), KholaseBazkhordActivity.class);
        intent.putExtra("key_id_bazkhord", item.getId());
        intent.putExtra("key_is_pasokh_dade_shode", false);
        getActivity().startActivity(intent);
    }

}
