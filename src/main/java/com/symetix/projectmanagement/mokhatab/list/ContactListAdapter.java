/*
 * Base RecyclerView adapter for the contact list; subclasses add per-row behaviour through
 * bindContactExtras. Rows come from a flat list of ContactListItem values, each either a contact
 * or a section header. getItemViewType maps them to view type 0 or 1, onCreateViewHolder inflates
 * the matching layout and bindItem fills it. The activity pushes display items, all contacts,
 * highlighted results and the current selection in through package-level setters before calling
 * notifyDataSetChanged, and subclasses read them back through the getters.
 */
package com.symetix.projectmanagement.mokhatab.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ContactDetails;
import app.project.ContactRepository;
import resources.IdRes;
import resources.LayoutRes;

import com.symetix.projectmanagement.model.entity.ContactListItem;
import com.symetix.projectmanagement.utils.NumberFormatter;

import ir.valvatec.dcfontview.DCTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class ContactListAdapter extends RecyclerView.Adapter {

    private static OnSelectContact selectListener;

    private Activity activity;
    private FragmentManager fragmentManager;
    private AvatarBackgroundProvider backgroundProvider;
    /**
     * The rows actually shown; getItemCount and every position lookup use this list.
     */
    private List items = new ArrayList();
    private List contacts = new ArrayList();
    /**
     * setSelectedItems replaces its contents, and getSelectedItems returns this live list, which
     * the activity reads back when saving the selection.
     */
    private List selectedItems = new ArrayList();
    private List searchResults = new ArrayList();

    ContactListAdapter(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.backgroundProvider = new AvatarBackgroundProvider(activity);
    }

    /**
     * The cast to ContactViewHolder relies on getItemViewType having returned 0 for the same item,
     * which made onCreateViewHolder build a ContactViewHolder; every non-contact item is bound as
     * a header.
     */
    private void bindItem(RecyclerView.ViewHolder holder, ContactListItem item, int position) {

        if (item.isContact()) {

            ContactViewHolder contactHolder = (ContactViewHolder) holder;
            bindContact(contactHolder, item.getContactDetails());
            bindContactExtras(contactHolder, (ContactListItem) item, position);
        } else {
            ((HeaderViewHolder) holder).titleText.setText(item.getTitle());
        }
    }

    /**
     * nameText receives the initials and typeText the full name. The avatar background is chosen
     * from the contact id, so a contact keeps the same background across rebinds; id 6 picks the
     * third drawable. The long id is narrowed to int first.
     */
    private void bindContact(ContactViewHolder holder, ContactDetails contact) {

        holder.nameText.setText(ContactRepository.initials(contact));
        holder.typeText.setText(ContactRepository.fullName(contact));
        holder.phoneText.setText(NumberFormatter.format(contact.getEmail()));
        holder.avatarBackground.setBackground(backgroundProvider.getBackground((int) contact.getId().longValue()));
    }

    public abstract void bindContactExtras(ContactViewHolder holder, ContactListItem item, int position);

    static OnSelectContact getSelectListener() {
        return selectListener;
    }

    List getSelectedItems() {
        return selectedItems;
    }

    /**
     * Copies the contents rather than keeping the caller's list, so later changes to that list do
     * not reach the adapter.
     */
    void setContacts(List contactList) {
        contacts.clear();
        contacts.addAll(contactList);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List contactItems) {

        items.clear();
        items.addAll(contactItems);
    }

    /**
     * Unlike the other setters this keeps the caller's list itself, so when the caller clears or
     * refills that list, getSearchResults reflects the change.
     */
    void setSearchResults(List searchResults) {
        this.searchResults = searchResults;
    }

    void setSelectedItems(List selectedContacts) {
        selectedItems.clear();
        selectedItems.addAll(selectedContacts);
    }

    /**
     * Only 0 for contacts and 1 for headers come from this class; the other types handled in
     * onCreateViewHolder appear only if a subclass overrides this method.
     */
    @Override
    public int getItemViewType(int position) {
        return ((ContactListItem) items.get(position)).isContact() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, (ContactListItem) items.get(position), position);
    }

    /**
     * Any view type outside 0 to 5 falls through to the final null return.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 0: contact row, 1: section header, 3/4/5: action row, 2: nested list
        if (viewType == 0) {

            View contactView = LayoutInflater.from(activity).inflate(LayoutRes.itemContact, parent, false);
            return new ContactViewHolder(contactView);
        } else if (viewType == 1) {

            View headerView = LayoutInflater.from(activity).inflate(LayoutRes.itemHeader, parent, false);
            return new HeaderViewHolder(headerView);
        } else if (viewType == 4 || viewType == 5 || viewType == 3) {

            View actionView = LayoutInflater.from(activity).inflate(LayoutRes.itemAction, parent, false);
            return new ActionViewHolder(actionView);
        } else if (viewType == 2) {

            View nestedView = LayoutInflater.from(activity).inflate(LayoutRes.itemNestedList, parent, false);
            return new NestedListViewHolder(nestedView);
        }

        return null;
    }

    public Activity getActivity() {
        return activity;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    List getSearchResults() {
        return searchResults;
    }

    /**
     * Holder for the action rows inflated for view types 3, 4 and 5.
     */
    public class ActionViewHolder extends RecyclerView.ViewHolder {

        DCTextView labelText;
        RelativeLayout actionLayout;
        ImageView iconImage;

        ActionViewHolder(View itemView) {

            super(itemView);
            labelText = itemView.findViewById(IdRes.txtLabel);
            actionLayout = itemView.findViewById(IdRes.layoutAction);
            iconImage = itemView.findViewById(IdRes.imgAction);
        }
    }

    /**
     * bindContact fills the name, initials, number and avatar background of this holder; this
     * class never touches actionLayout or avatarImage.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        DCTextView nameText;
        DCTextView typeText;
        DCTextView phoneText;
        RelativeLayout avatarBackground;
        RelativeLayout actionLayout;
        ImageView avatarImage;

        ContactViewHolder(View itemView) {

            super(itemView);
            rootLayout = itemView.findViewById(IdRes.layoutRoot);
            nameText = itemView.findViewById(IdRes.txtInitials);
            typeText = itemView.findViewById(IdRes.txtName);
            phoneText = itemView.findViewById(IdRes.txtNumber);
            avatarBackground = itemView.findViewById(IdRes.layoutAvatar);
            actionLayout = itemView.findViewById(IdRes.layoutAction);
            avatarImage = itemView.findViewById(IdRes.imgAction);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        DCTextView titleText;

        HeaderViewHolder(View itemView) {

            super(itemView);
            titleText = itemView.findViewById(IdRes.txtHeader);
        }
    }

    /**
     * Holder for view type 2; it wraps an inner RecyclerView.
     */
    public class NestedListViewHolder extends RecyclerView.ViewHolder {

        RecyclerView nestedList;

        NestedListViewHolder(View itemView) {

            super(itemView);
            nestedList = itemView.findViewById(IdRes.recyclerNested);
        }
    }
}
