/*
 * Feeds a RecyclerView from a ListPresenter, choosing each row's kind from SyncMode codes; a PEDAR
 * row holds its own RecyclerView, driven by another instance of this adapter whose parentId is
 * that row's position. Item counts and row types come from the presenter for this adapter's
 * parentId. Binding a row attaches click handlers, hands the presenter a small view object that
 * writes into that row's holder, and then calls the presenter's bind method for the row. Colors
 * and icons are resolved once, at construction, and reused by the state methods. The binding flag
 * is set for the length of onBindViewHolder, so listeners do not report changes made during a bind
 * back to the presenter.
 */
package com.symetix.projectmanagement.main.list_activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemViewHolder;
import adapter.SyncMode;
import resources.ColorRes;
import resources.DrawableRes;
import resources.IdRes;
import resources.LayoutRes;
import app.resids.StringRes;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.NumberFormatter;

/**
 * Each row kind has its own holder class: NestedListHolder, ItemViewHolder, TaskViewHolder,
 * ItemLayoutHolder or EditTextHolder. onCreateViewHolder and onBindViewHolder must agree on which
 * holder goes with which code, because the bind casts the holder without checking.
 */
public class ListActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Supplies counts and row types and receives each bound row's view object. The same presenter
     * is passed unchanged to nested adapters.
     */
    private ListPresenter callbacks;
    /**
     * The group this adapter lists, passed to every presenter call that takes it. A nested adapter
     * receives the PEDAR row's position here, so position 2 gives parentId 2.
     */
    private Integer parentId;
    /**
     * Source of the accent color and the window used when showing the keyboard.
     */
    private Activity activity;
    private int blueBarColor, accentColor;

    private int grayBarTrack, greenBarTrack, blueBarTrack, redBarColor, greenBarColor;
    private int redTint, redTextColor, resendColor;
    private int blueTint, blueTextColor;
    private int greenTint, greenTextColor;
    private int grayTint, grayTextColor;
    private Drawable grayIcon;
    private Drawable redIcon;
    private Drawable blueIcon;
    /**
     * True only while onBindViewHolder runs; the typing row's watcher, editor action and click
     * handlers return early while it is set. Each adapter instance, nested ones included, keeps
     * its own flag.
     */
    private boolean binding;
    private Drawable greenIcon;

    /**
     * Both icons load the same drawable resource; the tint applied in showIcSending or
     * showIcReSend is what sets them apart.
     */
    private Drawable sendingIcon, resendIcon;
    private int sendingColor;


    /**
     * loadColors runs last because it reads context and activity, which must already be assigned.
     */
    ListActivityAdapter(Context context, ListPresenter callbacks, Integer parentId, Activity activity) {
        this.context = context;
        this.callbacks = callbacks;
        this.parentId = parentId;
        this.activity = activity;
        loadColors();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The three SAADE codes and any unmatched code all inflate itemSaade with a
        // TaskViewHolder; only PEDAR, JOZIAAT and the two ADD codes get layouts of their own.
        if (viewType == SyncMode.PEDAR.getCode()) {
            View view = LayoutInflater.from(context).inflate(LayoutRes.itemPedar, parent, false);
            return new NestedListHolder(view);
        } else if (viewType == SyncMode.JOZIAAT.getCode()) {
            View view = LayoutInflater.from(context).inflate(LayoutRes.itemJoziaat, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == SyncMode.SAADE_SABT_SHODE.getCode()) {
            View view = LayoutInflater.from(context).inflate(LayoutRes.itemSaade, parent, false);
            return new TaskViewHolder(view);
        } else if (viewType == SyncMode.SAADE_DAR_HAL_SABT.getCode()) {
            View view = LayoutInflater.from(context).inflate(LayoutRes.itemSaade, parent, false);
            return new TaskViewHolder(view);
        } else if (viewType == SyncMode.SAADE_ERROR.getCode()) {
            View view = LayoutInflater.from(context).inflate(LayoutRes.itemSaade, parent, false);
            return new TaskViewHolder(view);
        } else if (viewType == SyncMode.ADD_NORMAL.getCode()) {
            View view = LayoutInflater.from(context).inflate(LayoutRes.itemAddNormal, parent, false);
            return new ItemLayoutHolder(view);
        } else if (viewType == SyncMode.ADD_TYPING.getCode()) {
            View view = LayoutInflater.from(context).inflate(LayoutRes.itemAddTyping, parent, false);
            return new EditTextHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(LayoutRes.itemSaade, parent, false);
            return new TaskViewHolder(view);
        }

    }

    @Override
    public int getItemCount() {
        // The count is asked for this adapter's group, so a nested adapter shows only the children
        // of its PEDAR row.
        return callbacks.getChildCount(parentId);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the raw SyncMode code, which onCreateViewHolder compares against the same codes
        // to pick a layout.
        return callbacks.getItemType(position, parentId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set before any helper runs, so that setText calls and listener setup during the bind are
        // not reported to the presenter.
        binding = true;
        // In each branch, the helper first registers a view object for this holder with the
        // presenter, and only then is the presenter's method for this row called, so that whatever
        // the presenter writes through the view during that call reaches this holder's widgets.
        if (callbacks.getItemType(position, parentId) == SyncMode.PEDAR.getCode()) {
            bindPedarView((NestedListHolder) holder, position);
            callbacks.bindParentHeader(position);
        } else if (callbacks.getItemType(position, parentId) == SyncMode.JOZIAAT.getCode()) {
            bindJoziaatView((ItemViewHolder) holder, position);
            callbacks.bindItem(position, parentId);
        } else if (callbacks.getItemType(position, parentId) == SyncMode.SAADE_ERROR.getCode()) {
            // An error row gets retry and remove handlers on top of the shared status view.
            TaskViewHolder taskHolder = (TaskViewHolder) holder;
            bindSaadeErrorButtons(taskHolder, position);
            bindSaadeStatus(taskHolder);
            callbacks.bindSaadehRow(position, parentId);
        } else if (callbacks.getItemType(position, parentId) == SyncMode.SAADE_SABT_SHODE.getCode()) {
            TaskViewHolder taskHolder = (TaskViewHolder) holder;
            bindSaadeSabtButtons(taskHolder, position);
            bindSaadeStatus(taskHolder);
            callbacks.bindDetailItem(position, parentId);
        } else if (callbacks.getItemType(position, parentId) == SyncMode.SAADE_DAR_HAL_SABT.getCode()) {
            // An in-progress SAADE row gets no click handlers, only the status view and a
            // refreshRow call.
            TaskViewHolder taskHolder = (TaskViewHolder) holder;
            bindSaadeStatus(taskHolder);
            callbacks.refreshRow(position, parentId);
        } else if (callbacks.getItemType(position, parentId) == SyncMode.ADD_NORMAL.getCode()) {
            // A plain add row needs nothing from the presenter at bind time; it only gets its
            // click handler.
            bindAddNormal((ItemLayoutHolder) holder, position);
        } else if (callbacks.getItemType(position, parentId) == SyncMode.ADD_TYPING.getCode()) {
            bindAddTyping((EditTextHolder) holder, position);
            // Called after bindAddTyping has registered the AddTypingView, so any KeyboardUp or
            // setTitle call it makes reaches this holder's field.
            callbacks.onTypingFocusChanged(position, parentId);
        }
        // Cleared only after the presenter has finished writing. User edits made after this point
        // reach onTypingTextChanged and the other callbacks.
        binding = false;
    }

    /**
     * Tapping the row asks the presenter to switch it into typing mode, using the position
     * captured when the row was bound.
     */
    private void bindAddNormal(ItemLayoutHolder holder, final int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callbacks.startTyping(position, parentId);
            }
        });
    }

    private void bindAddTyping(final EditTextHolder holder, final int position) {
        // The watcher is replaced each time this row is bound. Text changes caused by setTitle during
        // a bind are ignored through the binding check.
        if (holder.typingWatcher != null) {
            // Without this removal, a recycled holder would keep the watchers from earlier binds,
            // each one reporting text with the position it was bound at.
            holder.inputEdit.removeTextChangedListener(holder.typingWatcher);
        }
        holder.typingWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Outside a bind, every change is sent with the current text and the field's focus
                // state. This includes setText from setTitle when the presenter calls it after
                // onBindViewHolder has returned.
                if (binding) return;
                callbacks.onTypingTextChanged(position, parentId, s.toString(), holder.inputEdit.hasFocus());
            }
        };
        holder.inputEdit.addTextChangedListener(holder.typingWatcher);
        // Tints the field with accentColor, the blue color resolved from the activity.
        ActivityUtils.tintEditText(holder.inputEdit, accentColor);
        holder.inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 5) { // IME_ACTION_NEXT
                    if (binding) return false;
                    callbacks.onAddTypingClick(position, parentId);
                }
                // Returning false for every action leaves the IME's default handling of the action
                // in place.
                return false;
            }
        });
        // Tapping around the field cancels typing, and tapping the label adds a typing row; both
        // taps are ignored during a bind.
        holder.inputContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding) return;
                callbacks.cancelTyping(position, parentId);
            }
        });
        holder.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding) return;
                callbacks.addTypingRow(position, parentId);
            }
        });
        // Lets the presenter raise the keyboard on this field and set its text.
        callbacks.setAddTypingView(new ListActivityInterface.AddTypingView() {
            @Override
            public void KeyboardUp() {
                // Any exception from showing the keyboard is printed and swallowed, so a failed
                // keyboard request does not propagate to the presenter.
                try {
                    ActivityUtils.showKeyboard(activity, holder.inputEdit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void setTitle(String title) {
                holder.inputEdit.setText(title);
            }
        });
    }

    /**
     * A click toggles selection of this item, and a long press enters selection mode.
     */
    private void bindJoziaatView(ItemViewHolder holder, final int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbacks.toggleSelection(position, parentId);
            }
        });

        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callbacks.enterSelectionMode();
                // Returning false leaves the long press unconsumed, so Android also delivers the
                // click on release, and toggleSelection runs after enterSelectionMode.
                return false;
            }
        });

        // Maps presenter calls onto this holder. The state methods combine a progress color pair,
        // a label tint, a text color and an icon, all taken from loadColors.
        callbacks.setJoziatView(new ListActivityInterface.JoziatView() {
            @Override
            public void setTitle(String title) {
                holder.subtitleText.setText(title);
            }

            @Override
            public void setParentName(String name) {
                holder.dateText.setText(name);
            }

            @Override
            public void setValueImage(int value) {
                holder.amountText.setText(NumberFormatter.formatNumber(value));
            }

            @Override
            public void hideParentName() {
                holder.dateText.setVisibility(View.GONE);
            }

            @Override
            public void showParentName() {
                holder.dateText.setVisibility(View.VISIBLE);
            }

            @Override
            public void setPercent(int percent) {
                // For example, 45 is shown as the formatted number followed by a space and a
                // percent sign.
                String state = NumberFormatter.formatNumber(percent) + " %";
                holder.titleText.setText(state);
            }

            @Override
            public void showBlueState(int endTime) {
                // endTime goes through showProgress's inversion, so endTime 30 sets the bar to 70.
                ListActivityAdapter.this.showProgress(holder.progressBar, blueBarColor, blueBarTrack, endTime);
            }

            @Override
            public void showGreenState() {
                // Passing 100 sets the bar to 0.
                ListActivityAdapter.this.showProgress(holder.progressBar, greenBarTrack, greenBarTrack, 100);
            }

            @Override
            public void setValueStep(int key, int all) {
                // With key 3 and all 10, the text reads 3 / 10 after formatting.
                String keyToString = NumberFormatter.formatNumber(key) + " / " + NumberFormatter.formatNumber(all);
                holder.countText.setText(keyToString);
            }

            @Override
            public void showGrayState() {
                // Passing 0 sets the bar to 100.
                ListActivityAdapter.this.showProgress(holder.progressBar, blueBarColor, grayBarTrack, 0);
            }

            @Override
            public void showRedState(int endTime) {
                // Uses redBarColor and greenBarColor for the two layers, with endTime inverted as
                // in the other states.
                ListActivityAdapter.this.showProgress(holder.progressBar, redBarColor, greenBarColor, endTime);
            }

            @Override
            public void setTarikhPayan(String date) {
                // Joins the tarikhPayan string and the formatted date with a space.
                String endTime = context.getString(StringRes.tarikhPayan) + " " + NumberFormatter.formatDate(date);
                holder.statusText.setText(endTime);
            }

            @Override
            public void showLabelBlue(String endTime) {
                // Each label method sets the same five things: background tint, text, text color,
                // icon and an SRC_IN filter in that color. Switching states on a recycled holder
                // therefore overwrites the previous label's look.
                holder.detailsLayout.getBackground().setTint(blueTint);
                String labelText = context.getString(StringRes.labelDate) + " " + NumberFormatter.formatDate(endTime);
                holder.labelText.setText(labelText);
                holder.labelText.setTextColor(blueTextColor);
                holder.iconImage.setImageDrawable(blueIcon);
                holder.iconImage.setColorFilter(blueTextColor, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void showLabelGray(int endTime) {
                holder.detailsLayout.getBackground().setTint(grayTint);
                // The gray label puts the number first: 5 becomes the formatted 5, a space, then
                // the labelGray text.
                String labelText = NumberFormatter.formatNumber(endTime) + " " + context.getString(StringRes.labelGray);
                holder.labelText.setText(labelText);
                holder.labelText.setTextColor(grayTextColor);
                holder.iconImage.setImageDrawable(grayIcon);
                holder.iconImage.setColorFilter(grayTextColor, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void showLabelGreen(String endTime) {
                holder.detailsLayout.getBackground().setTint(greenTint);
                String labelText = context.getString(StringRes.labelDate) + " " + NumberFormatter.formatDate(endTime);
                holder.labelText.setText(labelText);
                holder.labelText.setTextColor(greenTextColor);
                holder.iconImage.setImageDrawable(greenIcon);
                holder.iconImage.setColorFilter(greenTextColor, PorterDuff.Mode.SRC_IN);
            }

            // This overload shows a count followed by the takhir string; the overload without
            // arguments shows only the labelRed string.
            @Override
            public void showLableRed(int endTime) {
                holder.detailsLayout.getBackground().setTint(redTint);
                String labelText = NumberFormatter.formatNumber(endTime) + " " + context.getString(StringRes.takhir);
                holder.labelText.setText(labelText);
                holder.labelText.setTextColor(redTextColor);
                holder.iconImage.setImageDrawable(redIcon);
                holder.iconImage.setColorFilter(redTextColor, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void showViewImage() {
                // Each show and hide pair switches between VISIBLE and GONE, so a hidden part
                // takes no space in the row.
                holder.rightLayout.setVisibility(View.VISIBLE);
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
            public void showViewStep() {
                holder.leftLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void showCheckBox() {
                holder.selectCheckBox.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideCheckBox() {
                holder.selectCheckBox.setVisibility(View.GONE);
            }

            @Override
            public void setChecked(boolean check) {
                holder.selectCheckBox.setChecked(check);
            }

            @Override
            public void showLableRed() {
                holder.detailsLayout.getBackground().setTint(redTint);
                String labelText = context.getString(StringRes.labelRed);
                holder.labelText.setText(labelText);
                holder.labelText.setTextColor(redTextColor);
                holder.iconImage.setImageDrawable(redIcon);
                holder.iconImage.setColorFilter(redTextColor, PorterDuff.Mode.SRC_IN);
            }
        });
    }

    /**
     * Every bind builds a fresh nested adapter scoped to this row's position, plus a fresh
     * LinearLayoutManager, so the child list is read again from the presenter each time the row is
     * bound.
     */
    private void bindPedarView(NestedListHolder holder, final int position) {
        holder.nestedAdapter = new ListActivityAdapter(context, callbacks, position, activity);
        holder.nestedRecycler.setLayoutManager(new LinearLayoutManager(context));
        holder.nestedRecycler.setAdapter(holder.nestedAdapter);
        holder.nestedContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ordinary click on the container is what triggers onItemLongClick on the
                // presenter.
                callbacks.onItemLongClick(position);
            }
        });

        callbacks.setPerderView(new ListActivityInterface.PerderView() {

            @Override
            public void setChandAzChand(int value1, int value2) {
                // Shown as value1/value2 with no spaces, so 3 and 7 read 3/7, unlike
                // setValueStep's spaced form.
                String tedad = NumberFormatter.formatNumber(value1) + "/" + NumberFormatter.formatNumber(value2);
                holder.dateText.setText(tedad);
            }

            @Override
            public void setTitle(String name) {
                holder.titleText.setText(name);
            }

            @Override
            public void setTedadImage(int tedad) {
                // Makes the text visible again, since hideTextTedadImage may have hidden it during
                // an earlier bind of this holder.
                holder.statusText.setVisibility(View.VISIBLE);
                String state;
                state = NumberFormatter.formatNumber(tedad) + " " + context.getString(StringRes.tedadImage);
                holder.statusText.setText(state);
            }

            @Override
            public void hideTextTedadImage() {
                holder.statusText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * On an error row, the icon triggers saveItemAndNotify and the action layout removes the item.
     */
    private void bindSaadeErrorButtons(TaskViewHolder holder, final int position) {
        holder.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbacks.saveItemAndNotify(position, parentId);

            }
        });
        holder.actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbacks.removeItem(position, parentId);
            }
        });
    }

    private void bindSaadeSabtButtons(TaskViewHolder holder, final int position) {
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbacks.onItemClick(position, parentId);
            }
        });
        // Returning false leaves the long press unconsumed, so onItemClick also runs on release,
        // after enterSelectionModeFromMenu.
        holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callbacks.enterSelectionModeFromMenu();
                return false;
            }
        });
    }

    /**
     * Resolves every color and drawable once per adapter instance; each nested adapter resolves
     * them again in its own constructor.
     */
    private void loadColors() {
        // Only accentColor is read through activity; everything else uses context.
        accentColor = ContextCompat.getColor(activity, ColorRes.blue);
        redBarColor = ContextCompat.getColor(context, ColorRes.red);
        greenBarColor = ContextCompat.getColor(context, ColorRes.redBackground);
        blueBarColor = ContextCompat.getColor(context, ColorRes.blue);
        blueBarTrack = ContextCompat.getColor(context, ColorRes.blueBackground);
        greenBarTrack = ContextCompat.getColor(context, ColorRes.green);
        grayBarTrack = ContextCompat.getColor(context, ColorRes.gray);
        redTint = ContextCompat.getColor(context, ColorRes.redBackground);
        redTextColor = ContextCompat.getColor(context, ColorRes.red);
        blueTint = ContextCompat.getColor(context, ColorRes.blueBackground);
        blueTextColor = ContextCompat.getColor(context, ColorRes.blue);
        greenTint = ContextCompat.getColor(context, ColorRes.greenBackground);
        greenTextColor = ContextCompat.getColor(context, ColorRes.greenText);
        grayTint = ContextCompat.getColor(context, ColorRes.grayBackground);
        grayTextColor = ContextCompat.getColor(context, ColorRes.grayText);
        grayIcon = ContextCompat.getDrawable(context, DrawableRes.grayLabelIcon);
        redIcon = ContextCompat.getDrawable(context, DrawableRes.redLabelIcon);
        blueIcon = ContextCompat.getDrawable(context, DrawableRes.dateLabelIcon);
        greenIcon = ContextCompat.getDrawable(context, DrawableRes.dateLabelIcon);

        sendingIcon = ContextCompat.getDrawable(context, DrawableRes.sendIcon);
        sendingColor = ContextCompat.getColor(context, ColorRes.gray);
        resendIcon = ContextCompat.getDrawable(context, DrawableRes.sendIcon);
        resendColor = ContextCompat.getColor(context, ColorRes.resendTint);
    }


    /**
     * Expects the bar's progress drawable to be a LayerDrawable whose two layers, found by
     * IdRes.progressFirstLayer and IdRes.progressSecondLayer, are GradientDrawables; any other
     * drawable fails the casts. The bar is set to 100 minus value, so 30 gives 70, 0 gives 100 and
     * 100 gives 0.
     */
    private void showProgress(ProgressBar progressBar, int firstColor, int secondColor, int value) {
        LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        GradientDrawable gradientDrawable1 = (GradientDrawable) layerDrawable.findDrawableByLayerId(IdRes.progressFirstLayer);
        gradientDrawable1.setColor(firstColor);
        GradientDrawable gradientDrawable2 = (GradientDrawable) layerDrawable.findDrawableByLayerId(IdRes.progressSecondLayer);
        gradientDrawable2.setColor(secondColor);
        progressBar.setProgress(100 - value);
    }

    /**
     * Shared by all three SAADE row kinds; through this view the presenter decides which icon,
     * checkbox and layouts appear.
     */
    private void bindSaadeStatus(final TaskViewHolder holder) {
        callbacks.setSaadehView(new ListActivityInterface.SaadehView() {
            @Override
            public void setTitle(String title) {
                holder.titleText.setText(title);
            }

            @Override
            public void setNameParent(String name) {
                holder.subtitleText.setText(name);
            }

            @Override
            public void setTakhir(int takhir) {
                String state = NumberFormatter.formatNumber(takhir) + " " + context.getString(StringRes.takhir);
                holder.durationText.setText(state);
            }

            @Override
            public void showIcSending() {
                // Visibility, filter and icon are set together, so the sending and resend states
                // differ only in their tint.
                holder.iconImage.setVisibility(View.VISIBLE);
                holder.iconImage.setColorFilter(sendingColor, PorterDuff.Mode.SRC_IN);
                holder.iconImage.setImageDrawable(sendingIcon);
            }

            @Override
            public void showIcReSend() {
                holder.iconImage.setVisibility(View.VISIBLE);
                holder.iconImage.setColorFilter(resendColor, PorterDuff.Mode.SRC_IN);
                holder.iconImage.setImageDrawable(resendIcon);
            }

            @Override
            public void hideIcSendingResend() {
                // GONE removes the icon from the layout; on an error row this also removes the
                // retry tap target set in bindSaadeErrorButtons.
                holder.iconImage.setVisibility(View.GONE);
            }

            @Override
            public void hideCheckBox() {
                holder.checkBox.setVisibility(View.GONE);
            }

            @Override
            public void showCheckBox() {
                holder.checkBox.setVisibility(View.VISIBLE);
            }

            @Override
            public void setValueCheckBox(boolean check) {
                holder.checkBox.setChecked(check);
            }

            @Override
            public void hideLayoutVaziat() {
                holder.detailLayout.setVisibility(View.GONE);
            }

            @Override
            public void showLayoutVaziat() {
                holder.detailLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideLayoutHintError() {
                // On error rows, actionLayout is also the tap target for removing the item, so
                // hiding it removes that action as well.
                holder.actionLayout.setVisibility(View.GONE);
            }

            @Override
            public void showLayoutHintError() {
                holder.actionLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void hideParentName() {
                holder.subtitleText.setVisibility(View.GONE);
            }

            @Override
            public void showParentName() {
                holder.subtitleText.setVisibility(View.VISIBLE);
            }
        });
    }

}
