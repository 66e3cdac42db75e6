/*
 * Contact picker for a single choice: tapping a row passes its contact to the listener given at
 * construction and then finishes the activity. A long press on a contact that is in the must-use
 * list and lies within a computed range of positions reports that contact through the shared
 * static listener from getOnClearContact.
 */
package com.symetix.projectmanagement.mokhatab.list;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.model.database.ContactDB;
import com.symetix.projectmanagement.model.entity.MokhatbShowEntity;

public class SelectOneMokhatabinAdapter extends MokhatabinAdapter {

    private OnSelectContact onChoseAPerson;

    SelectOneMokhatabinAdapter(Activity activity, OnSelectContact onChoseAPerson, FragmentManager fm) {
        super(activity, fm);
        this.onChoseAPerson = onChoseAPerson;
    }

    @Override
    public void controllerMokhatabin(ContactViewHolder viewHolder, MokhatbShowEntity entity, final int position) {
        final ContactDB contact = entity.getContact();
        viewHolder.layoutTike.setVisibility(View.GONE);
        viewHolder.contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPerson(contact);
            }
        });

        viewHolder.contactLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The range starts at 4, or at 6 when the selection is not empty; for example,
                // with one selected contact and a must-use list of 3, positions 6 to 9 qualify.
                int start = 0;
                if(getSelectContacts().size() > 0)
                    start += 2;
                start += 4;

                if(getMustUseContacts().contains(contact) && (position >= start && position <= start + getMustUseContacts().size())) {
                    getOnClearContact().onOneSelectContact(contact);
                }
                return false;
            }
        });
    }

    @Override
    public void controllerHeaderContacts(GroupViewHolder viewHolder) {
        viewHolder.textGroup.setText(getActivity().getString(R.string.mokhatabin));
        viewHolder.layoutTike.setVisibility(View.GONE);
    }

    private void selectPerson(ContactDB contact) {
        // The listener runs before finish, so the choice is delivered while the activity is still
        // alive.
        onChoseAPerson.onOneSelectContact(contact);
        getActivity().finish();
    }
}
