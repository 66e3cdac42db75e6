/*
 * Hosts the cost-detail editing screen. The caller supplies a record list and a change listener
 * through static setters before the screen starts, and onCreate hands the list to
 * DetailHazinehaPresenter, which drives a RecyclerView through DetailHazinehaAdapter. Acting as
 * the presenter's MainView, the activity refreshes the adapter, shows the total and error toasts,
 * and launches the two picker activities, routing their returned ids back to the presenter.
 * Confirming runs the presenter's validation, which on success passes the list to the static
 * listener and finishes; the back layout finishes without calling it.
 */
package com.symetix.projectmanagement.detail_hazineha;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resids.Ids;
import resids.Layouts;
import resids.Strings;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.NumberFormatter;
import com.symetix.projectmanagement.utils.ToastUtils;

import com.symetix.projectmanagement.ajza_sakht.list.AjzaSakht1Activity;
import com.symetix.projectmanagement.ajza_sakht.list.AjzaSakht2Activity;
import com.symetix.projectmanagement.validation.detail_hazineha.ValidationErrorCodeDetailHazinehEnum;

import ir.valvatec.dcfontview.DCTextView;

import java.util.List;

import ui.ImagePickerActivity;

public class DetailHazinehaActivity extends ImagePickerActivity implements DetailHazinehaInterface.MainView {
    /**
     * Static so the caller can set it before this activity exists, and it stays set across
     * instances until replaced. setOnChangeData calls it without a null check, so it must be set
     * before a confirm that passes validation.
     */
    private static OnChangeData onChangeData;
    /**
     * Read only in onCreate, where the presenter copies it into its own list; it must be set
     * before the activity starts, because a null list fails in that copy.
     */
    private static List items;
    private DCTextView btnClose;
    private DCTextView tvTitle;
    private DCTextView tvSum;
    private LinearLayout layoutBack;
    private RecyclerView recyclerView;
    private DetailHazinehaAdapter adapter;
    /**
     * Request codes that onActivityResult uses to tell the two picker results apart.
     */
    public static int REQUEST_SELECT_AJZA_SAKHT1 = 2;
    public static int REQUEST_SELECT_AJZA_SAKHT2 = 5;
    private DetailHazinehaPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_detail_hazineha);
        ActivityUtils.init(this);
        // The presenter is created before setupListeners builds the adapter, since the adapter
        // reads row counts and view types from it.
        presenter = new DetailHazinehaPresenter(this);
        findViews();
        setupListeners();
        // loadItems notifies the adapter, so it must run after setupListeners has created and
        // attached it.
        presenter.loadItems(items);
    }

    public static void setItems(List data) {
        items = data;
    }

    public static void setOnChangeDataListener(OnChangeData listener) {
        onChangeData = listener;

    }

    private void closeScreen() {
        finish();
    }

    private void setupListeners() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitItems();
            }
        });

        // Back closes without validation, so the change listener is not called.
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeScreen();
            }
        });

        adapter = new DetailHazinehaAdapter(this, presenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void findViews() {
        btnClose = findViewById(Ids.btn_confirm);
        tvTitle = findViewById(Ids.tv_title);
        layoutBack = findViewById(Ids.layout_back);
        recyclerView = findViewById(Ids.recycler_view);
        tvSum = findViewById(Ids.tv_sum);

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setOnChangeData(List newItems) {
        onChangeData.onChange(newItems);
    }

    @Override
    public void setSum(long sum) {
        tvSum.setText(NumberFormatter.formatMoney(sum));
    }

    @Override
    public void setTitle() {
        tvTitle.setText(getString(Strings.title_detail_hazineha));
    }

    @Override
    public void showErrorCodeMessage(ValidationErrorCodeDetailHazinehEnum error) {
        ToastUtils.show(this, error.getMessage(this), ToastUtils.TYPE_ERROR, 3);
    }

    @Override
    public void startSelectOneAjzaSakht() {
        Intent intent = new Intent(this, AjzaSakht1Activity.class);
        intent.putExtra("type_call_ajza_sakhat1", 1);
        startActivityForResult(intent, REQUEST_SELECT_AJZA_SAKHT1);
    }

    @Override
    public void startSelectOneAjzaSakht2(Long id) {
        Intent intent = new Intent(this, AjzaSakht2Activity.class);
        intent.putExtra("type_call_ajza_sakhat2", 1);
        intent.putExtra("id_ajza_sakht1_for_get_ajza2", id);
        startActivityForResult(intent, REQUEST_SELECT_AJZA_SAKHT2);
    }

    @Override
    public void notifyChangeAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyChangeAdapter(int i) {

        // Exceptions from notifyItemChanged are printed and swallowed, so a failed refresh of one
        // neighbouring row does not end the screen.
        try {
            adapter.notifyItemChanged(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; a result without the extra is read as id 0.
        if (requestCode == REQUEST_SELECT_AJZA_SAKHT1 && resultCode == RESULT_OK) {
            presenter.applyAjza1Result(data.getLongExtra("id_ajza_sakhat1", 0));

        } else if (requestCode == REQUEST_SELECT_AJZA_SAKHT2 && resultCode == RESULT_OK) {
            presenter.applyAjza2Result(data.getLongExtra("id_ajza_sakhat2", 0));
        }
    }
}
