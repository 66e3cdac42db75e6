/*
 * Lists a task's steps as editable, checkable rows plus an add row, with the presenter supplying
 * the count, each position's type and each row's content. Binding an item row sets its check and
 * remove listeners, registers an ItemStepView callback for that holder, then calls onBindItemStep
 * so the presenter can set the checkbox, title and keyboard. Text edits flow back through a
 * TextWatcher added once per holder, which reports the holder's current adapter position rather
 * than the bind-time one.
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

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.utils.ActivityUtils;

import ir.valvatec.dcfontview.DCCheckBox;
import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

@SuppressWarnings({"FieldCanBeLocal", "ConstantConditions"})
public class StepAdapter extends RecyclerView.Adapter {

    private TaskDetailPresenter taskDetailPresenter;
    private Activity activity;
    // Accent colour for each step field's cursor, resolved once here instead of per holder.
    private int colorCurser;

    StepAdapter(Activity activity, TaskDetailPresenter taskDetailPresenter)
    {
        this.activity = activity;
        this.taskDetailPresenter = taskDetailPresenter;

        this.colorCurser = ContextCompat.getColor(activity, R.color.color_accent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        
        View view;
        
        // Only code 0 (ITEM) gets the step layout; any other code falls through to the add row.
        if (viewType == TypeViewHolderStepEnum.ITEM.getType())
        {
            view = LayoutInflater.from(activity).inflate(R.layout.item_step, viewGroup, false);
            return new ViewHolderItem(view);
        }
        else
        {
            view = LayoutInflater.from(activity).inflate(R.layout.add_step, viewGroup, false);
            return new ViewHolderAdd(view);
        }
        
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        if (taskDetailPresenter.getItemViewTypeStep(i) == TypeViewHolderStepEnum.ITEM.getType())
        {
            controllerItemStep((ViewHolderItem) viewHolder, i);

            // Called after the listener and callback are in place, so a setChecked or setText made
            // by the presenter during bind reaches this holder and its listeners report this
            // position.
            taskDetailPresenter.onBindItemStep(i);
        }
        else if (taskDetailPresenter.getItemViewTypeStep(i) == TypeViewHolderStepEnum.ADD.getType())
        {
            controllerAddStep((ViewHolderAdd) viewHolder);
        }
    }


    private void controllerAddStep(ViewHolderAdd holder)
    {
        holder.addStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                taskDetailPresenter.clickAddStep();

            }
        });
    }


    private void controllerItemStep(final ViewHolderItem holder, final int position)
    {
        // Replacing the listener on each bind stops a recycled holder from reporting its previous
        // position; setValueCheckBox's setChecked also fires it when the state actually changes.
        holder.checkBoxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                taskDetailPresenter.changeCheckedItemStep(position, isChecked);

            }
        });


        holder.layoutRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                taskDetailPresenter.clickRemoveStep(position);

            }
        });



        taskDetailPresenter.setItemStepView(new TaskDetailInterface.ItemStepView() {
            @Override
            public void setValueCheckBox(boolean selected) {
                holder.checkBoxSelect.setChecked(selected);
            }

            @Override
            public void setTitle(String title) {
                // setText also fires the holder's TextWatcher, so the presenter receives
                // changeTextStep with the title it just supplied.
                holder.editTextStep.setText(title);
            }

            @Override
            public void keyboardUp() {
                ActivityUtils.upKeyboard2(activity, holder.editTextStep);
            }
        });

    }



    @Override
    public int getItemCount() {
        return taskDetailPresenter.getItemCountStep();
    }

    @Override
    public int getItemViewType(int position) {
        return taskDetailPresenter.getItemViewTypeStep(position);
    }





    public class ViewHolderItem extends  RecyclerView.ViewHolder{

        DCEditText editTextStep;
        DCCheckBox checkBoxSelect;
        RelativeLayout layoutRemove;

        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);

            checkBoxSelect = itemView.findViewById(R.id.checkBoxSelect);
            editTextStep = itemView.findViewById(R.id.editTextStep);
            layoutRemove=  itemView.findViewById(R.id.layoutRemove);


            // Set once per holder because the same view is reused across binds.
            ActivityUtils.setCursorColor(editTextStep, colorCurser);

            editTextStep.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // getAdapterPosition is read at change time and returns
                    // RecyclerView.NO_POSITION (-1) while the holder has no position; that value
                    // is passed on unchanged.
                    taskDetailPresenter.changeTextStep(getAdapterPosition(), s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
    }

    public class ViewHolderAdd extends  RecyclerView.ViewHolder{

        DCTextView addStep;

         ViewHolderAdd(@NonNull View itemView) {
            super(itemView);

            addStep = itemView.findViewById(R.id.addStep);

        }
    }



}
