/*
 * Shows a task's images as square cells plus an add cell, with the presenter supplying the item
 * count, each position's type and what each image shows. The adapter asks the presenter for count
 * and type, inflates item_image or add_image, and on bind routes clicks to clickShowImage,
 * clickRemoveImage or clickAddImage. For an image row it hands the presenter an ItemImageView
 * callback tied to that holder just before calling onBindItemImage, so loading, success and error
 * states land on that cell. Every cell uses widthImage as both width and height.
 */
package com.symetix.projectmanagement.task_detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symetix.projectmanagement.R;
import com.wang.avi.AVLoadingIndicatorView;

@SuppressWarnings({"FieldCanBeLocal", "ConstantConditions"})
public class ImageAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private TaskDetailPresenter taskDetailPresenter;
    // Side length in pixels for every cell; each view holder applies it as both width and height.
    private int widthImage;

    ImageAdapter(Activity activity, TaskDetailPresenter taskDetailPresenter, int widthImage)
    {
        this.activity = activity;
        this.taskDetailPresenter = taskDetailPresenter;
        this.widthImage = widthImage;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view;

        // Only code 0 (ITEM) gets the image layout; any other code, including ADD's 1, gets the
        // add cell.
        if (viewType == TypeViewHolderImageEnum.ITEM.getType()) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_image, viewGroup, false);
            return new ViewHolderItem(view);
        }
        else
        {
            view = LayoutInflater.from(activity).inflate(R.layout.add_image, viewGroup, false);
            return new ViewHolderAdd(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // The type is asked of the presenter again here, so it must match what getItemViewType
        // returned when this holder was created, or the cast below fails.
        if (taskDetailPresenter.getItemViewTypeImage(i) == TypeViewHolderImageEnum.ITEM.getType())
        {
            controllerItemImage((ViewHolderItem) viewHolder, i);

            // Runs after controllerItemImage has registered this holder's callback, so whatever
            // the presenter shows during this bind targets this cell.
            taskDetailPresenter.onBindItemImage(i);
        }
        else if (taskDetailPresenter.getItemViewTypeImage(i) == TypeViewHolderImageEnum.ADD.getType())
        {
            controllerAddImage((ViewHolderAdd) viewHolder);
        }
    }


    private void controllerAddImage(final ViewHolderAdd holder)
    {
        holder.layoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskDetailPresenter.clickAddImage();
            }
        });
    }


    // Listeners capture the position passed at bind time; setOnClickListener replaces the previous
    // listener, so a recycled holder stops reporting its old position once rebound.
    private void controllerItemImage(final ViewHolderItem holder, final int position)
    {
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskDetailPresenter.clickShowImage(position);
            }
        });

        holder.menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskDetailPresenter.clickRemoveImage(position);
            }
        });



        // A new callback closing over this holder is passed on every bind.
        taskDetailPresenter.setItemImageView(new TaskDetailInterface.ItemImageView() {
            @Override
            public void setImageErrorDownload() {

                // Error state shows the image view, hides the spinner and loads the bundled
                // default_image; an exception from Glide is printed and swallowed so the cell
                // keeps its visible state.
                holder.image.setVisibility(View.VISIBLE);
                holder.progressLoading.setVisibility(View.GONE);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                try {
                    Glide.with(((Activity) activity))
                            .load(R.drawable.default_image)
                            .into(holder.image);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void showLoading() {
                // The spinner and the image are never visible together; each of the three
                // callbacks flips both.
                holder.progressLoading.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
            }

            @Override
            public void setImageSuccess(String urlImage) {
                holder.image.setVisibility(View.VISIBLE);
                holder.progressLoading.setVisibility(View.GONE);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Glide loads urlImage asynchronously into the ImageView, cropped to fill the
                // square set by widthImage.
                Glide.with(((Activity) activity))
                        .load(urlImage)
                        .into(holder.image);
            }

        });
    }



    @Override
    public int getItemCount() {
        return taskDetailPresenter.getItemCountImage();
    }

    @Override
    public int getItemViewType(int position) {
        // Codes come straight from the presenter; a code other than 0 or 1 creates an add cell but
        // onBindViewHolder wires nothing for it.
        return taskDetailPresenter.getItemViewTypeImage(position);
    }


    public class ViewHolderItem extends  RecyclerView.ViewHolder{

        ImageView image;
        RelativeLayout menuImage;
        AVLoadingIndicatorView progressLoading;
        RelativeLayout layout;

        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            // The container and the ImageView are both sized widthImage by widthImage, making each
            // cell square whatever item_image declares.
            layout.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(widthImage, widthImage));


            image = itemView.findViewById(R.id.image);
            image.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(widthImage, widthImage));

            menuImage = itemView.findViewById(R.id.menuImage);
            progressLoading = itemView.findViewById(R.id.progressLoading);
        }
    }
    public class ViewHolderAdd extends  RecyclerView.ViewHolder{

        RelativeLayout layoutAdd;

        ViewHolderAdd(@NonNull View itemView) {
            super(itemView);

            layoutAdd = itemView.findViewById(R.id.layoutAdd);
            layoutAdd.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(widthImage, widthImage));
        }
    }


}
