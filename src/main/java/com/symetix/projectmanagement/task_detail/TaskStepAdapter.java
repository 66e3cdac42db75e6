/*
 * List adapter for a task's steps, built the same way as the image adapter. The presenter supplies
 * the count and each position's type (step row or add row) and owns the step data. Binding a step
 * row wires checkbox and remove listeners to the bound position, hands the presenter an
 * ItemStepView for that holder, then calls bindStepItem. Title edits flow back through a text
 * watcher installed once per holder, and the add row calls addStep.
 */
package com.symetix.projectmanagement.task_detail;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.valvatec.dcfontview.DCCheckBox;
import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

import res.Colors;
import res.Ids;
import res.Layouts;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.task_detail.TypeViewHolderStepEnum;

public class TaskStepAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private TaskDetailPresenter presenter;
    /**
     * Resolved once from the colour resource and applied to each step title's style.
     */
    private int checkColor;

    TaskStepAdapter(Activity activity, TaskDetailPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;

        checkColor = ContextCompat.getColor(activity, Colors.step_check);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Any type other than ITEM gets the add-step layout.
        if(i == TypeViewHolderStepEnum.ITEM.getValue()) {
            View view = LayoutInflater.from(activity).inflate(Layouts.item_step, viewGroup, false);

            return new StepViewHolder(view);
        } else {

            View view = LayoutInflater.from(activity).inflate(Layouts.item_add_step, viewGroup, false);

            return new AddStepViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holders, int position) {

        if(presenter.getStepItemType(position) == TypeViewHolderStepEnum.ITEM.getValue()) {
            StepViewHolder holder = (StepViewHolder) holders;

            // setItemStepView runs inside bindStepViewHolder before bindStepItem, so values the
            // presenter pushes then reach this holder's checkbox and title.
            bindStepViewHolder(holder, position);

            presenter.bindStepItem(position);

        } else if(presenter.getStepItemType(position) == TypeViewHolderStepEnum.ADD.getValue()) {
            AddStepViewHolder holder = (AddStepViewHolder) holders;

            bindAddViewHolder(holder);

        }

    }

    @Override
    public int getItemCount() {

        return presenter.getStepItemCount();
    }

    @Override
    public int getItemViewType(int position) {

        return presenter.getStepItemType(position);
    }

    public class StepViewHolder extends RecyclerView.ViewHolder {

        DCCheckBox checkBox;
        DCEditText titleEdit;
        RelativeLayout clickLayout;

        public StepViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(Ids.check_step);
            titleEdit = itemView.findViewById(Ids.edit_step_title);
            clickLayout = itemView.findViewById(Ids.layout_remove_step);
            
            // Styled once at creation, since the title view is reused across binds.
            ActivityUtils.applyStyle(titleEdit, checkColor);

            // Added in the constructor rather than at bind time, so each holder carries one
            // watcher instead of gaining one per rebind.
            titleEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
                // current adapter position, and that value is passed to setStepTitle as is.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Uses getAdapterPosition() rather than a bind-time position, because this watcher outlives
                    // every rebind of the holder. setText in setTitle also fires it during
                    // binding.
                    presenter.setStepTitle(getAdapterPosition(), s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
    }

    public class AddStepViewHolder extends RecyclerView.ViewHolder {

        DCTextView addText;

        AddStepViewHolder(View itemView) {
            super(itemView);

            addText = itemView.findViewById(Ids.text_add_step);

        }
    }

    private void bindStepViewHolder(StepViewHolder holder, int position) {

        // The listener is attached before bindStepItem, so a setValueCheckBox call that changes
        // the box's state also calls setStepChecked for this position.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The position is captured at bind time, unlike the title watcher, which reads it
                // on each change.
                presenter.setStepChecked(position, isChecked);

            }
        });

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                presenter.removeStep(position);

            }
        });

        // Replaces the presenter's previous ItemStepView; this one closes over the holder being
        // bound.
        presenter.setItemStepView(new TaskDetailInterface.ItemStepView() {

            @Override
            public void setValueCheckBox(boolean valueCheckBox) {
                holder.checkBox.setChecked(valueCheckBox);
            }

            @Override
            public void setTitle(String title) {
                holder.titleEdit.setText(title);
            }

            @Override
            public void keyboardUp() {
                // Opens the keyboard on this row's title field.
                ActivityUtils.showKeyboard(activity, holder.titleEdit);
            }

        });

    }

    private void bindAddViewHolder(AddStepViewHolder holder) {
        holder.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The add row only asks the presenter to add a step; the list itself is managed by
                // the presenter.
                presenter.addStep();

            }
        });
    }

}
