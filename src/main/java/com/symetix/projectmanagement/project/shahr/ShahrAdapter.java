/*
 * Supplies a RecyclerView with rows from ShahrPresenter, which provides the item count, the view
 * type and each row's text. On each bind, the adapter first registers an ItemView that writes into
 * the current holder. It then asks the presenter to push that row's name through it, so these two
 * calls must stay in that order. Tapping a row's layout passes the row's position back to the
 * presenter's selectOstan.
 */
package com.symetix.projectmanagement.project.shahr;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

public class ShahrAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private ShahrPresenter shahrPresenter;

    ShahrAdapter(Activity activity, ShahrPresenter shahrPresenterImpl) {
        this.activity = activity;
        this.shahrPresenter = shahrPresenterImpl;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the ITEM type (0) inflates a row, and the presenter reports that type for every
        // position.
        if (viewType == TypeViewHolderEnum.ITEM.getType()){
            final View view = LayoutInflater.from(activity).inflate(R.layout.item_shahr, parent, false);
            return new ViewHolderItem(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return shahrPresenter.getItemViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (shahrPresenter.getItemViewType() == TypeViewHolderEnum.ITEM.getType()) {
            controller((ViewHolderItem) holder, position);
            shahrPresenter.onBindItem(position);
        }
    }

    @Override
    public int getItemCount() {
        return shahrPresenter.getItemCount();
    }

    /**
     * Rewires the holder on every bind. The click listener captures this bind's position, and the
     * new ItemView replaces the presenter's previous one, so the following onBindItem writes into
     * this holder.
     */
    private void controller(final ViewHolderItem holder, final int position){
        holder.layoutData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shahrPresenter.selectOstan(position);
            }
        });

        shahrPresenter.setItemView(new ShahrInterface.ItemView() {
            @Override
            public void setNaam(String shahr) {
                holder.naam.setText(shahr);
            }
        });
    }

}
