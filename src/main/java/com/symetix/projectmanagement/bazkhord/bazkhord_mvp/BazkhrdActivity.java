/*
 * Screen that displays the two lists of entities in a two-page ViewPager and carries out the
 * presenter's commands by changing view visibility, label colors and the pager's current item.
 * User input goes to the presenter: back, tab, refresh and add clicks, pager page changes, and
 * open/close events from the two fragment classes. onCreate binds views and loads colors before
 * setting up the pager and calling presenter.initialize, because both immediately call back into
 * these widgets. Listeners registered with AddBazkhordActivity and the fragment classes capture
 * this activity and forward to its presenter.
 */
package com.symetix.projectmanagement.bazkhord.bazkhord_mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.bazkhord.add_baz_khord_mvp.AddBazkhordActivity;
import com.symetix.projectmanagement.bazkhord.add_baz_khord_mvp.OutputbazkhordInterface;
import com.symetix.projectmanagement.bazkhord.pasokh_dade_nashode_mvp.PasokhDadeNashodeFragment;
import com.symetix.projectmanagement.bazkhord.pasokh_dade_shode_mvp.PasokhDadeShodeFragment;
import com.symetix.projectmanagement.file_old_version.OnFinishTaskInterface;
import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;

import ir.valvatec.dcfontview.DCTextView;

public class BazkhrdActivity extends ImagePickerActivity implements BazkhordInterface.MainView {

    private LinearLayout shodeTab, nashodeTab, backButton,
            refreshButton;

    /**
     * Each tab has a green dash and a gray dash; the presenter's page methods keep one of each
     * pair visible.
     */
    private View nashodeGreenDash, nashodeGrayDash, shodeGreenDash, shodeGrayDash, sendingView, errorView
            , normalView;

    private DCTextView textDadeShode, textDadeNashode, titleText;

    /**
     * Color ints resolved once in loadColors. Until then both are 0, which as an Android color int
     * is fully transparent.
     */
    private int greenColor, grayColor;

    private FloatingActionButton addButton;

    private ViewPager viewPager;

    private BazkhordPresenter presenter;

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Lets the anonymous listeners reach the presenter. They read the field when they fire, not
     * when they are created.
     */
    private static BazkhordPresenter getPresenter(BazkhrdActivity activity) {
        return activity.presenter;
    }

    private void bindViews() {
        titleText = findViewById(R.id.txt_title);
        textDadeShode = findViewById(R.id.txt_pasokh_dade_shode);
        textDadeNashode = findViewById(R.id.txt_pasokh_dade_nashode);
        backButton = findViewById(R.id.btn_back);
        nashodeTab = findViewById(R.id.tab_pasokh_dade_nashode);
        shodeTab = findViewById(R.id.tab_pasokh_dade_shode);
        refreshButton = findViewById(R.id.btn_refresh);
        normalView = findViewById(R.id.normal_view);
        shodeGreenDash = findViewById(R.id.green_dash_pasokh_dade_shode);
        shodeGrayDash = findViewById(R.id.gray_dash_pasokh_dade_shode);
        nashodeGreenDash = findViewById(R.id.green_dash_pasokh_dade_nashode);
        nashodeGrayDash = findViewById(R.id.gray_dash_pasokh_dade_nashode);
        viewPager = findViewById(R.id.view_pager);
        addButton = findViewById(R.id.fab_add);
        errorView = findViewById(R.id.error_view);
        sendingView = findViewById(R.id.sending_view);
    }

    /**
     * Each registration maps a fragment class's up or down event to the presenter's opened or
     * closed handler, which shows or hides the add button. The registrations go through static
     * methods on the fragment classes and run last in onCreate, after initialize has started
     * loading.
     */
    private void registerTaskCallbacks() {
        PasokhDadeNashodeFragment.setUpListener(new OnFinishTaskInterface() {
            @Override
            public void onFinish() {
                BazkhrdActivity.getPresenter(BazkhrdActivity.this).onPasokhDadeNashodeOpened();
            }
        });

        PasokhDadeNashodeFragment.setDownListener(new OnFinishTaskInterface() {
            @Override
            public void onFinish() {
                BazkhrdActivity.getPresenter(BazkhrdActivity.this).onPasokhDadeNashodeClosed();
            }
        });

        PasokhDadeShodeFragment.setUpListener(new OnFinishTaskInterface() {
            @Override
            public void onFinish() {
                BazkhrdActivity.getPresenter(BazkhrdActivity.this).onPasokhDadeShodeOpened();
            }
        });

        PasokhDadeShodeFragment.setDownListener(new OnFinishTaskInterface() {
            @Override
            public void onFinish() {
                BazkhrdActivity.getPresenter(BazkhrdActivity.this).onPasokhDadeShodeClosed();
            }
        });
    }

    /**
     * Back closes the activity. Tab clicks go through the presenter, which skips a tab that is
     * already current. Refresh repeats the full load.
     */
    private void setClickListeners(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shodeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BazkhrdActivity.getPresenter(BazkhrdActivity.this).onShodeTabSelected();
            }
        });

        nashodeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BazkhrdActivity.getPresenter(BazkhrdActivity.this).onNashodeTabSelected();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BazkhrdActivity.getPresenter(BazkhrdActivity.this).refresh();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BazkhrdActivity.getPresenter(BazkhrdActivity.this).onAddClicked();
            }
        });
    }

    /**
     * Runs from onCreate and from every notifyViewPager, so each load or add creates a new adapter
     * and returns the pager to the default shode page. The old listener is removed before a new
     * one is added, so repeated calls leave only one attached. On the first call the field is
     * still null, and the default page is set before any listener exists, so the presenter gets no
     * onPageSelected for that reset.
     */
    private void setupViewPager() {
        BazkhordPagerAdapter adapter = new BazkhordPagerAdapter(presenter, super.getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(presenter.getDefaultPosition());
        viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager swipes and setCurrentItem calls both arrive here, so the presenter's
                // styling follows any page change.
                BazkhrdActivity.getPresenter(BazkhrdActivity.this).onPageSelected(position);
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void loadColors() {
        greenColor = ContextCompat.getColor(this, R.color.green);
        grayColor = ContextCompat.getColor(this, R.color.gray);
    }

    @Override
    public int getCurrentPositionViewPager() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void hideAddButton() {
        // The floating action button's hide and show calls animate rather than changing visibility
        // at once.
        addButton.hide();
    }

    @Override
    public void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void hideGrayDashPasokhDadeNashode() {
        nashodeGrayDash.setVisibility(View.GONE);
    }

    @Override
    public void hideGrayDashPasokhDadeShode() {
        shodeGrayDash.setVisibility(View.GONE);
    }

    @Override
    public void hideGreenDashPasokhDadeNashode() {
        nashodeGreenDash.setVisibility(View.GONE);
    }

    @Override
    public void hideGreenDashPasokhDadeShode() {
        shodeGreenDash.setVisibility(View.GONE);
    }

    @Override
    public void hideNormalView() {
        normalView.setVisibility(View.GONE);
    }

    @Override
    public void hideSendingView() {
        sendingView.setVisibility(View.GONE);
    }

    @Override
    public void notifyViewPager() {
        // Data changes are reflected by rebuilding the adapter and page listener from scratch, not
        // by notifying the existing adapter.
        setupViewPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, or findViewById would find nothing.
        setContentView(R.layout.activity_bazkhord);
        ActivityUtils.configure(this);
        // Created before setupViewPager, because the adapter reads the page count and types from
        // this presenter.
        presenter = new BazkhordPresenter(this);
        bindViews();
        loadColors();
        setClickListeners();
        setupViewPager();
        // Sets the title and starts the first load, showing the sending view. This needs the views
        // bound and the pager already set up, since a success calls notifyViewPager.
        presenter.initialize();
        registerTaskCallbacks();

    }

    @Override
    public void setGrayTextPasokhDadeNashode() {
        // grayColor and greenColor are only valid after loadColors has run in onCreate.
        textDadeNashode.setTextColor(grayColor);
    }

    @Override
    public void setGrayTextPasokhDadeShode() {
        textDadeShode.setTextColor(grayColor);
    }

    @Override
    public void setGreenTextPasokhDadeNashode() {
        textDadeNashode.setTextColor(greenColor);
    }

    @Override
    public void setGreenTextPasokhDadeShode() {
        textDadeShode.setTextColor(greenColor);
    }

    @Override
    public void setPageViewPager(int pageNum) {
        // When the item changes, the attached page listener fires and calls
        // presenter.onPageSelected for the new position.
        viewPager.setCurrentItem(pageNum);
    }

    @Override
    public void setTitle() {
        // Fills the header text view from a string resource; titleText must already be bound.
        titleText.setText(getString(R.string.title_bazkhord));
    }

    @Override
    public void showAddButton() {
        addButton.show();
    }

    @Override
    public void showErrorView() {
        // Only visibility changes here. Which of the normal, error and sending views shows is
        // decided by the presenter's refresh, error and success paths.
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGrayDashPasokhDadeNashode() {
        nashodeGrayDash.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGrayDashPasokhDadeShode() {
        shodeGrayDash.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGreeenDashPasokhDadeNashode() {
        nashodeGreenDash.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGreeenDashPasokhDadeShode() {
        shodeGreenDash.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNormalView() {
        normalView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSendingView() {
        sendingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void startAddBazkhord() {
        AddBazkhordActivity.setOutputListener(new OutputbazkhordInterface() {
            @Override
            public void onOutput(BazkhordEntity bazkhordEntity) {
                BazkhrdActivity.getPresenter(BazkhrdActivity.this).onBazkhordAdded(bazkhordEntity);
            }
        });
        startActivity(new Intent(BazkhrdActivity.this, AddBazkhordActivity.class));
    }

    /**
     * Same effect as the add button's click listener: the presenter calls startAddBazkhord.
     */
    public void onAddBazkhordClick(){
        presenter.onAddClicked();
    }
}
