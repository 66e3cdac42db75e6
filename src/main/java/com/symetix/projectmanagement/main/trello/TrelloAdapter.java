/*
 * Renders one column of task cards as a RecyclerView list, one card per position of the
 * ProgressStatus it was built with. Colours and icon drawables are resolved once in the
 * constructor. For each card, the bind step hooks up tap listeners and then hands the presenter a
 * JoziatView callback that writes into that card's views. It then asks the presenter to bind the
 * item, so the presenter decides what each card shows by calling back into that view. Progress
 * bars are drawn through updateProgress, which recolours two drawable layers and sets an inverted
 * progress value.
 */
package com.symetix.projectmanagement.main.trello;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemViewHolder;

import resids.Colors;
import resids.Drawables;
import resids.Ids;
import resids.Layouts;
import resids.Strings;

import app.status.ProgressStatus;

import com.symetix.projectmanagement.utils.NumberFormatter;

public class TrelloAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private Context context;
    private TrelloPresenter presenter;
    private ProgressStatus dataSet;
    /**
     * Colours used for the two progress-bar layers. The red and blue pairs reuse the same
     * resources as the matching tint and text colours below.
     */
    private int redBackgroundColor;
    private int redProgressColor;
    private int blueBackgroundColor;
    private int blueProgressColor;
    private int greenBackgroundColor;
    private int grayProgressColor;
    /**
     * Tint colours repaint the label's background and text colours paint its text and icon. Each
     * label method sets all three, so a recycled card never keeps the previous item's label
     * colours.
     */
    private int redTintColor;
    private int redTextColor;
    private int blueTintColor;
    private int blueTextColor;
    private int greenTintColor;
    private int greenTextColor;
    private int grayTintColor;
    private int grayTextColor;
    private Drawable redIcon;
    private Drawable blueIcon;
    private Drawable greenIcon;
    private Drawable grayIcon;

    /**
     * The ProgressStatus arriving as position is stored as dataSet and passed to every presenter
     * call, so the presenter knows which column the adapter serves.
     */
    TrelloAdapter(Context context, TrelloPresenter presenter, ProgressStatus position) {
        this.context = context;
        this.presenter = presenter;
        this.dataSet = position;

        initColors();
    }

    /**
     * The position is captured when the card is bound and reused by both tap listeners. A tap on
     * the card opens the task detail, and a tap on rootLayout (the area showLayoutThreeDotMenu
     * reveals) opens the item menu.
     */
    private void bindClickListeners(final ItemViewHolder holder, final int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openTaskDetail(position, dataSet);
            }
        });

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openDialogMenu(position, dataSet);
            }
        });

        // A new callback object is created on every bind and closes over this holder, so whatever
        // the presenter calls next writes into this card only.
        presenter.setSummaryView(new TrelloInterface.JoziatView() {
            @Override
            public void hideCheckBox() {
                holder.selectCheckBox.setVisibility(View.GONE);
            }

            @Override
            public void hideParentName() {
                holder.dateText.setVisibility(View.GONE);
            }

            @Override
            public void hideViewImage() {
                holder.rightLayout.setVisibility(View.GONE);
            }

            @Override
            public void hideViewStep() {
                holder.leftLayout.setVisibility(View.GONE);
            }

            @Override
            public void setParentName(String input) {
                holder.dateText.setText(input);
            }

            @Override
            public void setPercent(int percent) {
                // The number is formatted by NumberFormatter and followed by " %". For example, 45
                // is shown as the formatted 45, then a space and a percent sign.
                String value = NumberFormatter.formatNumber(percent) + " %";
                holder.titleText.setText(value);
            }

            @Override
            public void setTarikhPayan(String endDate) {
                String value = context.getString(Strings.endDate) + " " + NumberFormatter.formatDate(endDate);
                holder.statusText.setText(value);
            }

            @Override
            public void setTitle(String title) {
                holder.subtitleText.setText(title);
            }

            @Override
            public void setValueImage(int valueImage) {
                holder.labelText.setText(NumberFormatter.formatNumber(valueImage));
            }

            @Override
            public void setValueStep(int valueStep, int valueTotal) {
                // The step count is shown as "step / total", with each side formatted separately.
                String value = NumberFormatter.formatNumber(valueStep) + " / " + NumberFormatter.formatNumber(valueTotal);
                holder.countText.setText(value);
            }

            @Override
            public void showBlueState(int percentage) {
                updateProgress(holder.progressBar, blueBackgroundColor, blueProgressColor, percentage);
            }

            @Override
            public void showGrayState() {
                // Grey keeps the blue track colour with a grey fill and passes 0, so
                // updateProgress sets the bar to 100.
                updateProgress(holder.progressBar, blueBackgroundColor, grayProgressColor, 0);
            }

            @Override
            public void showGreenState() {
                // Both layers get the same green and progress 100 becomes setProgress(0), so the
                // bar shows one solid green colour.
                updateProgress(holder.progressBar, greenBackgroundColor, greenBackgroundColor, 100);
            }

            @Override
            public void showLabelBlue(String result) {
                // The label background drawable is tinted in place. Every label variant below sets
                // its own tint, and that keeps recycled cards consistent.
                holder.detailsLayout.getBackground().setTint(blueTintColor);

                String value = context.getString(Strings.dateLabel) + " " + NumberFormatter.formatDate(result);
                holder.amountText.setText(value);
                holder.amountText.setTextColor(blueTextColor);
                holder.iconImage.setImageDrawable(blueIcon);
                holder.iconImage.setColorFilter(blueTextColor, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void showLabelGray(int valueRemaining) {
                holder.detailsLayout.getBackground().setTint(grayTintColor);

                String value = NumberFormatter.formatNumber(valueRemaining) + " "
                        + context.getString(Strings.remaining);
                holder.amountText.setText(value);
                holder.amountText.setTextColor(grayTextColor);
                holder.iconImage.setImageDrawable(grayIcon);
                // Grey uses MULTIPLY, which blends the colour with the icon's own pixels. The
                // other labels use SRC_IN, which paints the colour over the icon's opaque area.
                holder.iconImage.setColorFilter(grayTextColor, PorterDuff.Mode.MULTIPLY);
            }

            @Override
            public void showLabelGreen(String result) {
                holder.detailsLayout.getBackground().setTint(greenTintColor);

                String value = context.getString(Strings.dateLabel) + " " + NumberFormatter.formatDate(result);
                holder.amountText.setText(value);
                holder.amountText.setTextColor(greenTextColor);
                holder.iconImage.setImageDrawable(greenIcon);
                holder.iconImage.setColorFilter(greenTextColor, PorterDuff.Mode.SRC_IN);
            }

            // This overload shows a count of delayed units, such as the formatted count followed
            // by the delayed string. The no-argument overload further down shows only the overdue
            // string, with the same red styling.
            @Override
            public void showLableRed(int valueDelayed) {
                holder.detailsLayout.getBackground().setTint(redTintColor);

                String value = NumberFormatter.formatNumber(valueDelayed) + " "
                        + context.getString(Strings.delayed);
                holder.amountText.setText(value);
                holder.amountText.setTextColor(redTextColor);
                holder.iconImage.setImageDrawable(redIcon);
                holder.iconImage.setColorFilter(redTextColor, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void showLayoutThreeDotMenu() {
                holder.rootLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void showParentName() {
                holder.dateText.setVisibility(View.VISIBLE);
            }

            @Override
            public void showRedState(int percentageDelayed) {
                updateProgress(holder.progressBar, redBackgroundColor, redProgressColor, percentageDelayed);
            }

            @Override
            public void showViewImage() {
                holder.rightLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void showViewStep() {
                holder.leftLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void showLableRed() {
                holder.detailsLayout.getBackground().setTint(redTintColor);

                String value = context.getString(Strings.overdue);
                holder.amountText.setText(value);
                holder.amountText.setTextColor(redTextColor);
                holder.iconImage.setImageDrawable(redIcon);
                holder.iconImage.setColorFilter(redTextColor, PorterDuff.Mode.SRC_IN);
            }
        });
    }


    /**
     * Must run before any card binds because the callbacks read these fields. The blue and green
     * labels share the same date icon drawable.
     */
    private void initColors() {
        redBackgroundColor = ContextCompat.getColor(context, Colors.redText);
        redProgressColor = ContextCompat.getColor(context, Colors.redTint);

        blueBackgroundColor = ContextCompat.getColor(context, Colors.blueText);
        blueProgressColor = ContextCompat.getColor(context, Colors.blueTint);

        greenBackgroundColor = ContextCompat.getColor(context, Colors.green);
        grayProgressColor = ContextCompat.getColor(context, Colors.gray);

        redTintColor = ContextCompat.getColor(context, Colors.redTint);
        redTextColor = ContextCompat.getColor(context, Colors.redText);

        blueTintColor = ContextCompat.getColor(context, Colors.blueTint);
        blueTextColor = ContextCompat.getColor(context, Colors.blueText);

        greenTintColor = ContextCompat.getColor(context, Colors.greenTint);
        greenTextColor = ContextCompat.getColor(context, Colors.greenText);

        grayTintColor = ContextCompat.getColor(context, Colors.grayTint);
        grayTextColor = ContextCompat.getColor(context, Colors.grayText);

        grayIcon = ContextCompat.getDrawable(context, Drawables.labelGray);
        redIcon = ContextCompat.getDrawable(context, Drawables.labelRed);
        blueIcon = ContextCompat.getDrawable(context, Drawables.labelDate);
        greenIcon = ContextCompat.getDrawable(context, Drawables.labelDate);
    }


    /**
     * The bar's progress drawable must be a LayerDrawable whose progressBackground and
     * progressForeground layers are GradientDrawables, otherwise the casts fail. The stored
     * progress is 100 minus the argument, so showBlueState(30) calls setProgress(70).
     */
    private void updateProgress(
            ProgressBar progressBar,
            int progressLineColor,
            int progressColor,
            int progress
    ) {
        LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        ((GradientDrawable) layerDrawable.findDrawableByLayerId(Ids.progressBackground)).setColor(progressLineColor);
        ((GradientDrawable) layerDrawable.findDrawableByLayerId(Ids.progressForeground)).setColor(progressColor);
        progressBar.setProgress(100 - progress);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(
                Layouts.itemTrello, viewGroup, false
        );
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Listeners go first because that step registers this holder's callback with the
        // presenter. bindItem then runs while that callback is in place.
        bindClickListeners(holder, position);
        presenter.bindItem(position, dataSet);
    }

    @Override
    public int getItemCount() {
        // The presenter decides the list size for this adapter's ProgressStatus.
        return presenter.getItemCount(dataSet);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same presenter value, and onCreateViewHolder ignores
        // viewType, so all cards use the single itemTrello layout.
        return presenter.getStartPosition();
    }
}
