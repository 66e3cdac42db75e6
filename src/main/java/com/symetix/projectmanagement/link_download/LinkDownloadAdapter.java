/*
 * Renders the link list for LinkDownloadActivity with three kinds of row, hint, ready to download
 * and still being created, chosen for each position by the presenter. The adapter holds no data:
 * count and view type come from LinkDownloadListPresenter. For each bound row it first installs a
 * view callback wrapping that row's holder, then calls the presenter's bind method. The presenter
 * then sets title, dates, status colour, visibility and file-type icon through that callback.
 * Icons and colours are resolved once in the constructor and reused for every row.
 */
package com.symetix.projectmanagement.link_download;

import res.Colors;
import res.Drawables;
import res.Layouts;
import app.resids.StringRes;

import com.symetix.projectmanagement.link_download.TypeViewHolderEnum;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** LinkDownloadAdapter
 * Adapter RecyclerView for LinkDownloadActivity
 * @see LinkDownloadActivity
 * @see TypeViewHolderEnum
 * */
public class LinkDownloadAdapter  extends RecyclerView.Adapter {

    private LinkDownloadListPresenter presenter;
    private Activity activity;

    /**
     * Loaded once in the constructor, so an icon setter only swaps which drawable the row shows.
     */
    private Drawable pdfIcon;
    private Drawable excelIcon;
    private Drawable otherIcon;

    /**
     * Status text colours, resolved to colour ints once from resources.
     */
    private int grayColor;
    private int greenColor;
    private int redColor;


    /**
     * activity must be assigned before loadIcons and loadColors run, because both resolve
     * resources through it.
     */
    LinkDownloadAdapter(Activity activity, LinkDownloadListPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        loadIcons();
        loadColors();

    }

    private void loadIcons() {
        pdfIcon = ContextCompat.getDrawable(activity, Drawables.pdfIcon);
        excelIcon = ContextCompat.getDrawable(activity, Drawables.excelIcon);
        otherIcon = ContextCompat.getDrawable(activity, Drawables.otherFileIcon);
    }

    private void loadColors () {
        grayColor = ContextCompat.getColor(activity, Colors.gray);
        greenColor = ContextCompat.getColor(activity, Colors.green);
        redColor = ContextCompat.getColor(activity, Colors.red);
    }

    @Override
    public int getItemViewType(int position) {
        // Passes the position through; the presenter alone decides whether a row is a hint, ready
        // or creating row.
        return presenter.getItemViewType(position);
    }

    /** getItemCount
     * @see LinkDownloadListPresenter
     * */
    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    /**
     * Wires the row's share and download icons to the presenter and installs a ReadyDownloadView
     * that writes into this holder. onBindViewHolder calls bindReadyItem right after this, so the
     * presenter fills the row through this holder's callback.
     */
    private void bindReadyDownloadView(final ReadyViewHolder holder, final int position) {
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound, not the holder's current
                // adapter position.
                presenter.shareItem(position);
            }
        });
        holder.downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.downloadItem(position);
            }
        });

        presenter.setReadyDownloadView(new LinkDownloadInterface.ReadyDownloadView() {
            @Override
            public void setTitle(String name) {
                holder.titleView.setText(name);
            }

            @Override
            public void setTarikhDarkhast(String date) {
                // The shown text is the localized request-date label, a space, then the date.
                holder.dateView.setText(activity.getString(StringRes.requestDate)+
                        " "+date);
            }

            @Override
            public void setTarikhEngheza(String date) {
                // The expiry date is written into deliveryDateView; showTarikhEngheza and
                // hideTarikhEngheza control its visibility separately.
                holder.deliveryDateView.setText(activity.getString(StringRes.expiryDate)+
                        " "+date);
            }

            // This callback sets only the status colour; ReadyDownloadView has no setter for the
            // status text.
            @Override
            public void setGrayTextVaziat() {
                holder.statusView.setTextColor(grayColor);
            }

            @Override
            public void setGreenTextVaziat() {
                holder.statusView.setTextColor(greenColor);
            }

            @Override
            public void showTarikhEngheza() {
                holder.deliveryDateView.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideTarikhEngheza() {
                holder.deliveryDateView.setVisibility(View.GONE);
            }

            // The three icon setters pick among the preloaded drawables, and the presenter chooses
            // which one to call.
            @Override
            public void setExcelIcon() {
                holder.icon.setImageDrawable(excelIcon);
            }

            @Override
            public void setPdfIcon() {
                holder.icon.setImageDrawable(pdfIcon);
            }

            @Override
            public void setOtherIcon() {
                holder.icon.setImageDrawable(otherIcon);
            }
        });
    }

    /**
     * Follows the same pattern as the ready row, but this holder gets no click listeners; the
     * presenter drives its title, date, status text and colour, hint and loading indicator through
     * the callback.
     */
    private void bindCreatingView(final CreatingViewHolder holder) {
        presenter.setCreatingView(new LinkDownloadInterface.CreatingView() {
            @Override
            public void setTitle(String name) {
                holder.titleView.setText(name);
            }

            @Override
            public void setTarikhDarkhast(String date) {
                holder.dateView.setText(activity.getString(StringRes.requestDate)+
                        " "+date);
            }

            // The status text switches between the in-progress and creation-error strings, and its
            // colour is set separately through the gray and red setters.
            @Override
            public void setTextDarHalSakht() {holder.statusView.setText(activity.getString(StringRes.creating));
            }

            @Override
            public void setTextErrorDarSakhtFile() {
                holder.statusView.setText(activity.getString(StringRes.creationError));
            }

            @Override
            public void setGrayTextVaziat() {
                holder.statusView.setTextColor(grayColor);
            }

            @Override
            public void setRedTextVaziat() {
                holder.statusView.setTextColor(redColor);
            }

            // Toggles the row's hint text.
            @Override
            public void showHintDownload() {
                holder.hintView.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideHintDownload() {
                holder.hintView.setVisibility(View.GONE);
            }

            // Toggles the row's in-progress loading indicator.
            @Override
            public void showIconDarHalSakht() {
                holder.loadingView.setVisibility(View.VISIBLE);
            }
            @Override
            public void hideIconDarHalSakht() {
                holder.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void setExcelIcon() {
                holder.icon.setImageDrawable(excelIcon);
            }

            @Override
            public void setPdfIcon() {
                holder.icon.setImageDrawable(pdfIcon);
            }

            @Override
            public void setOtherIcon() {
                holder.icon.setImageDrawable(otherIcon);
            }
        });

    }
    /**
     * Hint rows match neither branch, so they keep their inflated layout with nothing bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is asked again from the presenter, and the holder casts below rely on it
        // matching the type used when the holder was created.
        int viewType = presenter.getItemViewType(position);
        if (viewType == TypeViewHolderEnum.READY_DOWNLOAD.getType()) {
            bindReadyDownloadView((ReadyViewHolder) holder, position);
            presenter.bindReadyItem(position);

        } else if (viewType == TypeViewHolderEnum.CREATING.getType()) {
            bindCreatingView((CreatingViewHolder) holder);
            presenter.bindCreatingItem(position);
        }
    }

    /**
     * Any type other than HINT or READY_DOWNLOAD, CREATING and unknown values included, gets a
     * creating row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TypeViewHolderEnum.HINT.getType()) {
            View view = LayoutInflater.from(activity).inflate(Layouts.itemLinkHint, parent, false);
            return new HintViewHolder(view);
        } else if (viewType == TypeViewHolderEnum.READY_DOWNLOAD.getType()) {
            View view = LayoutInflater.from(activity).inflate(Layouts.itemLinkReady, parent, false);
            return new ReadyViewHolder(view);
        }
        View view = LayoutInflater.from(activity).inflate(Layouts.itemLinkCreating, parent, false);
        return new CreatingViewHolder(view);
    }

}
