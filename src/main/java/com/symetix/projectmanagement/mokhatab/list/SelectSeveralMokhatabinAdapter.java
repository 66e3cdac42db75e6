/*
 * Multi-select contact adapter: each tap toggles a contact in the shared selection list, and the
 * header tick switches between selecting every contact and selecting none. The selection lives
 * only in getSelectContacts. Every change calls notifyDataSetChanged, so each row and the header
 * redraw from that list on rebind. A long press uses the same must-use position check as
 * SelectOneMokhatabinAdapter.
 */
package com.symetix.projectmanagement.mokhatab.list;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.model.database.ContactDB;
import com.symetix.projectmanagement.model.entity.MokhatbShowEntity;

public class SelectSeveralMokhatabinAdapter extends MokhatabinAdapter {

    SelectSeveralMokhatabinAdapter(Activity activity, FragmentManager fm) {
        super(activity, fm);
    }

    @Override
    public void controllerMokhatabin(final ContactViewHolder viewHolder,
                                     MokhatbShowEntity entity, final int position) {
        final ContactDB contact = entity.getContact();
        // Tick visibility is recomputed from the selection on every bind, since a recycled holder
        // may still show another row's state.
        if (getSelectContacts().contains(contact)) {
            viewHolder.layoutTike.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layoutTike.setVisibility(View.GONE);
        }

        viewHolder.contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickContact(contact, viewHolder);
            }
        });

        viewHolder.contactLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Same window as the single-choice adapter: it starts at 4, or at 6 with a
                // non-empty selection, and ends at the start plus the must-use count, inclusive.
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
    public void controllerHeaderContacts(final GroupViewHolder viewHolder) {
        viewHolder.textGroup.setText(getActivity().getString(R.string.entekhab_hame));
        viewHolder.layoutTike.setVisibility(View.VISIBLE);

        // "All selected" is judged by count alone; with 5 contacts, a selection of 5 shows the
        // filled tick.
        if (getSelectContacts().size() == getAllContact().size()) {
            viewHolder.layoutTike.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.new_view_selector_tike_mokhatabin));
            viewHolder.icTike.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layoutTike.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.new_view_selector_unselect_tike_mokhatabin));
            viewHolder.icTike.setVisibility(View.GONE);
        }
        viewHolder.layoutTike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A full selection is cleared; any other selection, partial or empty, is replaced
                // by every contact.
                if (getSelectContacts().size() == getAllContact().size()) {
                    getSelectContacts().clear();
                    viewHolder.layoutTike.setBackground(ContextCompat.getDrawable(getActivity(),
                            R.drawable.new_view_selector_unselect_tike_mokhatabin));
                    viewHolder.icTike.setVisibility(View.GONE);
                } else {
                    getSelectContacts().clear();
                    getSelectContacts().addAll(getAllContact());
                    viewHolder.layoutTike.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.new_view_selector_tike_mokhatabin));
                    viewHolder.icTike.setVisibility(View.VISIBLE);
                }
                // Rebinds every row so its tick follows the new selection.
                notifyDataSetChanged();
            }
        });
    }

    private void clickContact(ContactDB contact, ContactViewHolder holder) {
        // contains and remove use ContactDB equality; the holder is updated at once, and
        // notifyDataSetChanged then also redraws the header's select-all tick.
        if (getSelectContacts().contains(contact)) {
            holder.layoutTike.setVisibility(View.GONE);
            getSelectContacts().remove(contact);
        } else {
            holder.layoutTike.setVisibility(View.VISIBLE);
            getSelectContacts().add(contact);
        }
        notifyDataSetChanged();
    }
}
