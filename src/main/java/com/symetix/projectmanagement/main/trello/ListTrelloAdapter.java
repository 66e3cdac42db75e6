/*
 * A RecyclerView adapter that fills one board column with task cards. The column is picked by the
 * TypeTrelloEnum value passed to the constructor, and the TrelloPresenter owns the data. For each
 * bind, the adapter wires click listeners and registers a TrelloInterface.JoziatView tied to that
 * card's ViewHolderJoziiat. It then asks the presenter to bind the position, so the presenter
 * drives the card through that view's methods. Colors and drawables are read once in the
 * constructor and reused by every card.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.main.list_activity.ViewHolderJoziiat;
import com.symetix.projectmanagement.utils.ShowNumberUtils;

/**
 * The item count and view type both come from the presenter. The adapter itself holds no list of
 * items.
 */
public class ListTrelloAdapter extends RecyclerView.Adapter {
    private Context context;
    private TrelloPresenter trelloPresenter;
    /**
     * Column type passed with every presenter call, so one presenter can serve several adapters
     * and still answer for the right list.
     */
    private TypeTrelloEnum typeTrelloEnum;

    //resource
    private int colorActiveRed, colorInactiveRed, colorBackgroundRed, colorTextRed;
    private int colorActiveBlue, colorInactiveBlue, colorBackgroundBlue, colorTextBlue;
    private int colorActiveGreen, colorBackgroundGreen, colorTextGreen;
    private int colorInactiveGray, colorBackgroundGray, colorTextGray;
    /**
     * Cached once per adapter so binding a card does no resource lookups; these fields are filled
     * only by getResource.
     */
    private Drawable drawableAgenda, drawableDelay, drawableStartDate, drawableStartDateGreen;

    ListTrelloAdapter(Context context, TrelloPresenter trelloPresenter, TypeTrelloEnum typeTrelloEnum) {
        this.context = context;
        this.trelloPresenter = trelloPresenter;
        this.typeTrelloEnum = typeTrelloEnum;

        // Must run before any bind, because the JoziatView methods read these fields; it needs a
        // non-null context.
        getResource();
    }

    /**
     * Reads the palette and icons used by the progress bar and status label. Red, blue, green and
     * gray each get a background tint, a text color and, where a progress state uses them, an
     * active and inactive color.
     */
    private void getResource() {
        //colorActive
        colorActiveRed = ContextCompat.getColor(context, R.color.error_800);
        colorInactiveRed = ContextCompat.getColor(context, R.color.error_100);
        colorActiveBlue = ContextCompat.getColor(context, R.color.color_accent);
        colorInactiveBlue = ContextCompat.getColor(context, R.color.color_accent_200);
        colorActiveGreen = ContextCompat.getColor(context, R.color.success_300);
        colorInactiveGray = ContextCompat.getColor(context, R.color.primary_dark_color);

        //colorBackground
        colorBackgroundRed = ContextCompat.getColor(context, R.color.error_100);
        colorTextRed = ContextCompat.getColor(context, R.color.error_800);

        colorBackgroundBlue = ContextCompat.getColor(context, R.color.color_accent_200);
        colorTextBlue = ContextCompat.getColor(context, R.color.color_accent);

        colorBackgroundGreen = ContextCompat.getColor(context, R.color.success_200);
        colorTextGreen = ContextCompat.getColor(context, R.color.success_700);

        colorBackgroundGray = ContextCompat.getColor(context, R.color.primary_color_200);
        colorTextGray = ContextCompat.getColor(context, R.color.primary_color_900);


        //drawable
        drawableAgenda = ContextCompat.getDrawable(context, R.drawable.agenda_vector);
        drawableDelay = ContextCompat.getDrawable(context, R.drawable.sand_clock_vector);
        drawableStartDate = ContextCompat.getDrawable(context, R.drawable.rocket_vector);
        // The same vector is loaded a second time as its own instance, so the green label has its
        // own drawable separate from the blue one.
        drawableStartDateGreen = ContextCompat.getDrawable(context, R.drawable.rocket_vector);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // Every row uses this one layout; the viewType from getItemViewType is not consulted here.
        view = LayoutInflater.from(context).inflate(R.layout.joziat_list_activity, parent, false);
        return new ViewHolderJoziiat(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The card's JoziatView has to be registered before onBindJoziat, so any calls the
        // presenter makes during that bind land on this holder and not on a card bound earlier.
        controllerJoziaat((ViewHolderJoziiat) holder, position);

        trelloPresenter.onBindJoziat(position, typeTrelloEnum);
    }


    private void controllerJoziaat(ViewHolderJoziiat holder, int position) {
        // Both click handlers pass the position captured at bind time, plus the column type, to
        // the presenter.
        holder.layoutData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trelloPresenter.clickJoziatData(position, typeTrelloEnum);
            }
        });
        holder.menuThreeDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trelloPresenter.clickThreeDotMenu(position, typeTrelloEnum);
            }
        });

        // A new anonymous JoziatView is created for each bind. It closes over this holder, so the
        // presenter's calls on it change only this card.
        trelloPresenter.setJoziatView(new TrelloInterface.JoziatView() {
            @Override
            public void hideCheckBox() {
                holder.checkBoxSelect.setVisibility(View.GONE);
            }

            @Override
            public void showGreenState() {
                // Both layers get the same color and the percent is 100, so the bar shows one
                // solid green whatever its fill.
                setProgressBarView(holder.progressBar, colorActiveGreen, colorActiveGreen, 100);
            }

            @Override
            public void showBlueState(int percentProgress) {
                setProgressBarView(holder.progressBar, colorActiveBlue, colorInactiveBlue, percentProgress);
            }

            @Override
            public void showRedState(int percentProgress) {
                setProgressBarView(holder.progressBar, colorActiveRed, colorInactiveRed, percentProgress);
            }

            @Override
            public void setTitle(String title) {
                holder.textTitle.setText(title);
            }

            @Override
            public void hideParentName() {
                holder.textParent.setVisibility(View.GONE);
            }

            @Override
            public void showParentName() {
                holder.textParent.setVisibility(View.VISIBLE);
            }

            @Override
            public void setParentName(String parentName) {
                holder.textParent.setText(parentName);
            }

            @Override
            public void showLabelBlue(String startDate) {
                // The status label has several variants: blue and green start labels, red delay
                // labels and a gray remaining-days label. Each one tints the layoutVaziat
                // background, sets the text and its color, swaps the icon and recolors it, so each
                // call fully overwrites the previous variant.
                holder.layoutVaziat.getBackground().setTint(colorBackgroundBlue);

                String textTozih = context.getString(R.string.shoro) + " "
                        + ShowNumberUtils.persianNumber(startDate);

                holder.textVaziat.setText(textTozih);
                holder.textVaziat.setTextColor(colorTextBlue);
                holder.imageVaziat.setImageDrawable(drawableStartDate);
                holder.imageVaziat.setColorFilter(colorTextBlue, PorterDuff.Mode.SRC_IN);

            }

            @Override
            public void setTarikhPayan(String tarikhNODE) {
                String textTozih = context.getString(R.string.payan_faaliat)
                        + " " +
                        ShowNumberUtils.persianNumber(tarikhNODE);

                holder.textPayanFaaliat.setText(textTozih);
            }

            @Override
            public void showLableRed(int takhir) {
                holder.layoutVaziat.getBackground().setTint(colorBackgroundRed);

                // For takhir 3 the text is the converted number, a space, then the rooz_takhir
                // string.
                String textTozih = ShowNumberUtils.persianNumber(takhir) + " " + context.getString(R.string.rooz_takhir);

                holder.textVaziat.setText(textTozih);
                holder.textVaziat.setTextColor(colorTextRed);
                holder.imageVaziat.setImageDrawable(drawableDelay);
                holder.imageVaziat.setColorFilter(colorTextRed, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void showLableRed() {
                // Same red styling as the counted variant, but the text is only the takhir string,
                // with no number.
                holder.layoutVaziat.getBackground().setTint(colorBackgroundRed);

                String textTozih = context.getString(R.string.takhir);

                holder.textVaziat.setText(textTozih);
                holder.textVaziat.setTextColor(colorTextRed);
                holder.imageVaziat.setImageDrawable(drawableDelay);
                holder.imageVaziat.setColorFilter(colorTextRed, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void hideViewStep() {
                holder.layoutStep.setVisibility(View.GONE);
            }

            @Override
            public void showViewStep() {
                holder.layoutStep.setVisibility(View.VISIBLE);
            }

            @Override
            public void setValueStep(int stepPayan, int stepKol) {
                // For stepPayan 2 and stepKol 5 this builds the two converted numbers joined by "
                // / ".
                String step = ShowNumberUtils.persianNumber(stepPayan) + " / " + ShowNumberUtils.persianNumber(stepKol);
                holder.textStep.setText(step);
            }

            @Override
            public void hideViewImage() {
                holder.layoutImage.setVisibility(View.GONE);
            }

            @Override
            public void showViewImage() {
                holder.layoutImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void setValueImage(int countImage) {
                holder.textAttach.setText(ShowNumberUtils.persianNumber(countImage));
            }

            @Override
            public void showLabelGray(int mandeh) {
                holder.layoutVaziat.getBackground().setTint(colorBackgroundGray);
                String textTozih = ShowNumberUtils.persianNumber(mandeh) + " " + context.getString(R.string.rooz_mandeh);

                holder.textVaziat.setText(textTozih);
                holder.textVaziat.setTextColor(colorTextGray);
                holder.imageVaziat.setImageDrawable(drawableAgenda);
                // MULTIPLY blends gray with the icon's own pixels, whereas the other labels use
                // SRC_IN, which replaces the icon's color outright.
                holder.imageVaziat.setColorFilter(colorTextGray, PorterDuff.Mode.MULTIPLY);
            }

            @Override
            public void setPercent(int percentProgress) {
                String percent = ShowNumberUtils.persianNumber(percentProgress) + " %";
                holder.textPercent.setText(percent);
            }

            @Override
            public void showLayoutThreeDotMenu() {
                holder.menuThreeDot.setVisibility(View.VISIBLE);
            }

            @Override
            public void showGrayState() {
                // With percent 0 the progress layer, painted gray, is set to 100, so it covers the
                // bar and the blue background layer does not show.
                setProgressBarView(holder.progressBar, colorActiveBlue, colorInactiveGray, 0);
            }

            @Override
            public void showLabelGreen(String startDate) {
                holder.layoutVaziat.getBackground().setTint(colorBackgroundGreen);

                String textTozih = context.getString(R.string.shoro) + " "
                        + ShowNumberUtils.persianNumber(startDate);

                holder.textVaziat.setText(textTozih);
                holder.textVaziat.setTextColor(colorTextGreen);
                holder.imageVaziat.setImageDrawable(drawableStartDateGreen);
                holder.imageVaziat.setColorFilter(colorTextGreen, PorterDuff.Mode.SRC_IN);
            }
        });

    }


    /**
     * Paints the progress bar inversely. The active color goes on the background layer and the
     * inactive color on the progress layer. The progress is then set to the remainder, so the
     * active color shows through on the part not covered. For example, showBlueState(30) sets
     * progress 70 in light blue, which leaves 30 of the bar in accent blue.
     */
    private void setProgressBarView(ProgressBar progressBar, int substantialColor, int backgroundColor, int percentProgress) {
        int i = 100 - percentProgress;

        // The bar's progress drawable must be a LayerDrawable whose background and progress layers
        // are GradientDrawables; any other drawable makes these casts throw.
        LayerDrawable background = (LayerDrawable) progressBar.getProgressDrawable();

        GradientDrawable shape = (GradientDrawable) background.findDrawableByLayerId(R.id.background);
        shape.setColor(substantialColor);

        GradientDrawable shape2 = (GradientDrawable) background.findDrawableByLayerId(R.id.progress);
        shape2.setColor(backgroundColor);

        progressBar.setProgress(i);
    }


    @Override
    public int getItemCount() {
        // Delegates to the presenter with this adapter's column, so each page's list length comes
        // from the presenter's data for that type.
        return trelloPresenter.getItemCount(typeTrelloEnum);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type also comes from the presenter, and the column type is not passed to it.
        return trelloPresenter.getItemViewType();
    }


}
