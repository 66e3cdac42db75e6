/*
 * Grid adapter for a task's images, where the presenter owns the data and reports the slot count
 * and each position's view type (image cell or add cell). Each bind wires click handlers that
 * forward the position to the presenter. It then hands the presenter an ItemImageView tied to that
 * holder and calls bindImageItem, so loading, success and error calls during that bind land on the
 * holder just bound. Both cell types are squares of itemSize pixels.
 */
package com.symetix.projectmanagement.task_detail;

import com.bumptech.glide.signature.ObjectKey;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.ybq.android.spinkit.SpinKitView;

import res.Drawables;
import res.Ids;
import res.Layouts;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.task_detail.TypeViewHolderImageEnum;

public class TaskImageAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private TaskDetailPresenter presenter;
    /**
     * Side length in pixels for each square cell, applied to both the image and add cells.
     */
    private int itemSize;

    TaskImageAdapter(Activity activity, TaskDetailPresenter presenter, int itemSize) {
        this.activity = activity;
        this.presenter = presenter;
        this.itemSize = itemSize;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Any type other than ITEM gets the add layout, so an unexpected type is rendered as an
        // add cell.
        if(i == TypeViewHolderImageEnum.ITEM.getValue()) {
            View view = LayoutInflater.from(activity).inflate(Layouts.item_image, viewGroup, false);
            return new ImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(Layouts.item_add_image, viewGroup, false);
            return new AddViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holders, int position) {

        // The type is asked again from the presenter rather than read from the holder. A type
        // matching neither ITEM nor ADD binds nothing.
        if(presenter.getImageItemType(position) == TypeViewHolderImageEnum.ITEM.getValue()) {
            ImageViewHolder holder = (ImageViewHolder) holders;

            // setItemImageView runs inside bindImageViewHolder before bindImageItem, so anything
            // the presenter pushes during bindImageItem reaches this holder.
            bindImageViewHolder(holder, position);

            presenter.bindImageItem(position);

        } else if(presenter.getImageItemType(position) == TypeViewHolderImageEnum.ADD.getValue()) {
            AddViewHolder holder = (AddViewHolder) holders;

            bindAddViewHolder(holder);

        }

    }

    @Override
    public int getItemCount() {

        // Delegated wholly to the presenter, and it must agree with getImageItemType for every
        // position below it.
        return presenter.getImageSlotCount();
    }

    @Override
    public int getItemViewType(int position) {

        return presenter.getImageItemType(position);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        ImageView imageView;
        RelativeLayout removeLayout;
        SpinKitView loadingView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(Ids.layout_image_item);
            // New LayoutParams replace those from the XML, forcing the square size on the
            // container and on the image.
            itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));

            imageView = itemView.findViewById(Ids.image_item);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));

            removeLayout = itemView.findViewById(Ids.layout_remove_image);
            loadingView = itemView.findViewById(Ids.loading_image);

        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout addLayout;

        AddViewHolder(View itemView) {
            super(itemView);

            addLayout = itemView.findViewById(Ids.layout_add_image);
            addLayout.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));

        }
    }

    private void bindImageViewHolder(ImageViewHolder holder, int position) {
        // The position is captured at bind time, so clicks report the position this holder had
        // when last bound.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openFullImage(position);
            }
        });

        holder.removeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeImage(position);
            }
        });

        // A new ItemImageView replaces the presenter's previous one on each bind, and it closes
        // over this holder.
        presenter.setItemImageView(new TaskDetailInterface.ItemImageView() {
            @Override
            public void showLoading() {
                holder.loadingView.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
            }

            @Override
            public void setImageSuccess(String imageUrl) {

                holder.imageView.setVisibility(View.VISIBLE);
                holder.loadingView.setVisibility(View.GONE);

                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                RequestBuilder requestBuilder = Glide.with(activity).load(imageUrl);
                // Keying the signature on the storage path makes Glide treat the same URL under a
                // different storage path as a separate cache entry.
                requestBuilder = (RequestBuilder) requestBuilder.signature(new ObjectKey(ActivityUtils.getStoragePath()));

                requestBuilder.into(holder.imageView);

            }

            @Override
            public void setImageErrorDownload() {

                holder.imageView.setVisibility(View.VISIBLE);
                holder.loadingView.setVisibility(View.GONE);

                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // If the error drawable fails to load, the exception is printed and the image view
                // stays visible.
                try {
                    Glide.with(activity).load(Drawables.image_error).into(holder.imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

    }

    private void bindAddViewHolder(AddViewHolder holder) {
        holder.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add cell only asks the presenter to open the image selector; adding is left
                // to the presenter.
                presenter.openImageSelector();
            }
        });
    }

}
