/*
 * A RecyclerView adapter that leaves data and binding choices to GetFilePresenter. On each bind it
 * registers an ItemView wrapping that row's holder, then asks the presenter to bind the position.
 * The presenter calls back the setIc and setText methods on that ItemView. Row clicks report the
 * bound position back to the presenter.
 */
package com.symetix.projectmanagement.dialog.get_file_dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

public class GetFileAdapter extends RecyclerView.Adapter {
    private Context context;
    private GetFilePresenter getFilePresenter;
    private Drawable drawablePdf;
    private Drawable drawableExcel, drawableOther;

    GetFileAdapter(Context context, GetFilePresenter getFilePresenter) {
        this.context = context;
        this.getFilePresenter = getFilePresenter;
        // The three icons are loaded once here and shared by every row.
        drawablePdf = ContextCompat.getDrawable(context, R.drawable.pdf_file_format);
        drawableExcel = ContextCompat.getDrawable(context, R.drawable.xlsx_file_format);
        drawableOther = ContextCompat.getDrawable(context, R.drawable.other_file_formats);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_get_file, parent, false);
        return new GetFileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GetFileViewHolder getFileViewHolder = (GetFileViewHolder) holder;
        // Must come before onBindItem, because the presenter writes to whichever ItemView was
        // registered last.
        controllerItem(getFileViewHolder, position);
        getFilePresenter.onBindItem(position);
    }

    private void controllerItem(GetFileViewHolder holder, int position) {
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position as it was when this row was bound.
                getFilePresenter.clickItem(position);
            }
        });

        // Replaces the presenter's single ItemView on every bind, pointing it at this holder's
        // views.
        getFilePresenter.setItemView(new GetFileInterface.ItemView() {
            @Override
            public void setIcPdf() {
                holder.imageIc.setImageDrawable(drawablePdf);
            }


            @Override
            public void setIcExcel() {
                holder.imageIc.setImageDrawable(drawableExcel);
            }

            @Override
            public void setIcOther() {
                holder.imageIc.setImageDrawable(drawableOther);
            }

            @Override
            public void setText(String text) {
                holder.textItem.setText(text);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the presenter's list.
        return getFilePresenter.getItemCount();
    }


    /**
     * Caches the row's container, icon and text views, which are looked up once when the holder is
     * created.
     */
    public class GetFileViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutItem;
        DCTextView textItem;
        ImageView imageIc;

        GetFileViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            imageIc = itemView.findViewById(R.id.imageIc);
            textItem = itemView.findViewById(R.id.textItem);
        }
    }
}
