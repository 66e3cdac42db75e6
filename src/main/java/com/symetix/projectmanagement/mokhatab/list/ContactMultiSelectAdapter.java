/*
 * Adapts the contact list for picking several contacts. A tap toggles the contact in the
 * selected-items collection and shows or hides the row's action area as the selection mark. A long
 * press on a row inside the search-results range reports that single contact to
 * ContactListAdapter's static select listener.
 */
package com.symetix.projectmanagement.mokhatab.list;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.data.ContactDetails;
import com.symetix.projectmanagement.model.entity.ContactListItem;

public class ContactMultiSelectAdapter extends ContactListAdapter {


    ContactMultiSelectAdapter(Activity activity, FragmentManager fragmentManager) {
        super(activity, fragmentManager);
    }

    /**
     * The row's visibility and the collection change together. notifyDataSetChanged then rebinds
     * every row, and bindContactExtras reapplies visibility from the collection.
     */
    private void toggleSelection(ContactDetails contact, ContactViewHolder holder) {
        if (getSelectedItems().contains(contact)) {
            holder.actionLayout.setVisibility(View.GONE);
            getSelectedItems().remove(contact);
        } else {
            holder.actionLayout.setVisibility(View.VISIBLE);
            getSelectedItems().add(contact);
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindContactExtras(final ContactViewHolder holder, final ContactListItem item, final int position) {
        final ContactDetails contact = item.getContact();
        // Rows are recycled, so visibility is set in both branches; otherwise a reused row could
        // keep another contact's mark.
        if (getSelectedItems().contains(contact)) {
            holder.actionLayout.setVisibility(View.VISIBLE);
        } else {
            holder.actionLayout.setVisibility(View.GONE);
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(contact, holder);
            }
        });

        holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // offset of the first search result row in the list
                int diff = 0;
                // With at least one selected contact, diff becomes 2 + 4 = 6. With three search
                // results, positions 6 through 9 then qualify.
                if (ContactMultiSelectAdapter.this.getSelectedItems().size() > 0)
                    diff = 2;
                diff += 4;

                if (getSearchResults().contains(contact)
                        && position >= diff && position <= diff + ContactMultiSelectAdapter.this.getSearchResults().size()) {
                    ContactListAdapter.getSelectListener().onOneSelectContact(contact);
                }

                return false;
            }
        });
    }
}
