/*
 * Feeds file rows to a RecyclerView from a FileListPresenter, which owns the item list and decides
 * each row's icon and title. For every bind, the adapter first installs in the presenter a fresh
 * ItemView wrapper around the current holder. It then asks the presenter to bind that position,
 * and the presenter writes the icon and name through that wrapper. The presenter keeps only one
 * ItemView at a time, so the two steps must stay in this order and next to each other. A row tap
 * hands the position to the presenter's selectItem.
 */
package com.symetix.projectmanagement.dialog.get_file_dialog;

import res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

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

import ir.valvatec.dcfontview.DCTextView;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
    private FileListPresenter fileList;
    private Context context;
    private Drawable pdfIcon;
    private Drawable excelIcon;
    private Drawable otherIcon;

    FileAdapter(Context context, FileListPresenter fileList) {
        this.context = context;
        this.fileList = fileList;
        // The three icons are loaded once, and the same Drawable objects are reused for every row.
        pdfIcon = ContextCompat.getDrawable(context, DrawableIds.icPdf);
        excelIcon = ContextCompat.getDrawable(context, DrawableIds.icExcel);
        otherIcon = ContextCompat.getDrawable(context, DrawableIds.icOther);
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.fileItem, parent, false);
        return new FileViewHolder(view);
    }

    private void bindItem(FileViewHolder holder, int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value passed to this bind; the listener is replaced whenever the
                // holder is rebound.
                fileList.selectItem(position);
            }
        });

        fileList.setItemView(new GetFileInterface.ItemView() {
            @Override
            public void setIcPdf() {
                holder.iconView.setImageDrawable(pdfIcon);
            }

            @Override
            public void setIcOther() {
                holder.iconView.setImageDrawable(otherIcon);
            }

            @Override
            public void setIcExcel() {
                holder.iconView.setImageDrawable(excelIcon);
            }

            @Override
            public void setText(String text) {
                holder.nameView.setText(text);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fileList.getCount();
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        bindItem(holder, position);
        // Must follow bindItem above, which points the presenter's shared ItemView at this holder.
        // If the two were reversed, the icon and text would go to the previously bound holder, or
        // to no holder on the first bind.
        fileList.bindItem(position);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView iconView;
        DCTextView nameView;

        FileViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(ViewIds.itemContainer);
            iconView = itemView.findViewById(ViewIds.itemIcon);
            nameView = itemView.findViewById(ViewIds.itemName);
        }
    }
}
