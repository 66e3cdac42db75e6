/*
 * Adapts the contact list for choosing one contact. A tap passes the contact to the listener given
 * at construction and closes the hosting activity. A long press on a row inside the search-results
 * range also reports the contact, but through ContactListAdapter's static listener, not the
 * constructor's.
 */
package com.symetix.projectmanagement.mokhatab.list;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.data.ContactDetails;
import com.symetix.projectmanagement.model.entity.ContactListItem;

public class ContactSingleSelectAdapter extends ContactListAdapter {
    private OnSelectContact selectListener2;


    ContactSingleSelectAdapter(Activity activity, OnSelectContact selectListener, FragmentManager fragmentManager) {
        super(activity, fragmentManager);
        this.selectListener2 = selectListener;
    }

    /**
     * The listener is called before finish(), so it receives the contact while the activity is
     * still running.
     */
    private void selectContact(ContactDetails contact) {
        selectListener2.onOneSelectContact(contact);
        getActivity().finish();
    }

    @Override
    public void bindContactExtras(ContactViewHolder holder, ContactListItem item, int position) {
        final ContactDetails contact = item.getContact();
        holder.actionLayout.setVisibility(View.GONE);

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectContact(contact);
            }
        });
        holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // offset of the first search result row in the list
                int diff=0;
                // With no selected items, diff is just 4. With two search results, positions 4
                // through 6 qualify, and any other row is ignored.
                if(ContactSingleSelectAdapter.this.getSelectedItems().size()>0)
                    diff=2;
                diff+=4;

                if (getSearchResults().contains(contact)
                        && position >= diff && position <= diff + ContactSingleSelectAdapter.this.getSearchResults().size())
                    ContactListAdapter.getSelectListener().onOneSelectContact(contact);

                return false;
            }
        });
    }
}
