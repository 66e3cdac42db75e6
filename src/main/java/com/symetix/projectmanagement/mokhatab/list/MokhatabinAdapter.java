/*
 * Base RecyclerView adapter for a contact list that mixes contact rows with letter-header rows,
 * all taken from one flat list of MokhatbShowEntity items. getItemViewType reads each entity's
 * contact flag to pick the row type, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then fills the shared contact fields and hands the row to the subclass's
 * controllerMokhatabin for click behaviour. Subclasses also share the full contact list, the
 * current selection and the must-use list through package-level accessors, plus a static listener
 * reached through getOnClearContact.
 */
package com.symetix.projectmanagement.mokhatab.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.model.database.ContactDB;
import com.symetix.projectmanagement.model.database_utils.ContactUtils;
import com.symetix.projectmanagement.model.entity.MokhatbShowEntity;
import com.symetix.projectmanagement.utils.ShowNumberUtils;

import ir.valvatec.dcfontview.DCTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class MokhatabinAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes; getItemViewType in this class returns only the first two, while
     * onCreateViewHolder also handles the select and group codes.
     */
    private static final int CONTACT_VIEW_HOLDER = 0;
    private static final int ALPHABET_VIEW_HOLDER = 1;
    private static final int SELECT_CONTACT_VIEW_HOLDER = 2;
    private static final int Select_GROUP_VIEW_HOLDER = 3;
    private static final int MAN_GROUP_VIEW_HOLDER = 4;
    private static final int CONTACT_GROUP_VIEW_HOLDER = 5;

    /**
     * setAllContact, setSelectContacts and setAllData copy entries into these adapter-owned lists,
     * so later adds or removes on the caller's list do not show here.
     */
    private List<ContactDB> allContact = new ArrayList<>();
    private List<MokhatbShowEntity> allData = new ArrayList<>();
    private List<ContactDB> selectContacts = new ArrayList<>();
    private List<ContactDB> mustUseContacts = new ArrayList<>();

    /**
     * Being static, one listener is shared by every adapter instance and stays set until it is
     * replaced.
     */
    private static OnSelectContact onClearContact;
    private Activity activity;
    private FragmentManager fm;
    private DrawableBackgroundMokhatabinUtils drawableUtils;

    MokhatabinAdapter(Activity activity, FragmentManager fm) {
        this.fm = fm;
        this.activity = activity;
        drawableUtils = new DrawableBackgroundMokhatabinUtils(activity);
    }

    public FragmentManager getFm() {
        return fm;
    }

    /**
     * Returns the live list, not a copy; SelectSeveralMokhatabinAdapter compares its size with the
     * selection's to decide the select-all state.
     */
    List<ContactDB> getAllContact() {
        return allContact;
    }

    void setAllContact(List<ContactDB> contact) {
        this.allContact.clear();
        this.allContact.addAll(contact);
    }

    public static void setOnClearContact(OnSelectContact onClearContact) {
        MokhatabinAdapter.onClearContact = onClearContact;
    }

    static OnSelectContact getOnClearContact() {
        return onClearContact;
    }

    /**
     * Unlike the other setters, this stores the caller's list itself, so later edits to that list
     * are visible here.
     */
    void setMustUseContacts(List<ContactDB> mustUseContacts) {
        this.mustUseContacts = mustUseContacts;
    }

    List<ContactDB> getMustUseContacts() {
        return mustUseContacts;
    }

    /**
     * Returns the live selection list; subclasses add to it, remove from it and clear it directly,
     * so this list is the whole selection state.
     */
    List<ContactDB> getSelectContacts() {
        return selectContacts;
    }

    void setSelectContacts(List<ContactDB> selectContacts) {
        this.selectContacts.clear();
        this.selectContacts.addAll(selectContacts);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Does not notify the RecyclerView, so a notify call is needed before the new rows appear.
     */
    public void setAllData(List<MokhatbShowEntity> allData) {
        this.allData.clear();
        this.allData.addAll(allData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout, and the three group codes share one group layout and
        // GroupViewHolder.
        if (viewType == CONTACT_VIEW_HOLDER) {
            View view = LayoutInflater.from(activity).inflate(R.layout.new_layout_item_mokhatabin, parent, false);
            return new ContactViewHolder(view);
        } else if (viewType == ALPHABET_VIEW_HOLDER) {
            View view = LayoutInflater.from(activity).inflate(R.layout.new_layout_item_alphabet, parent, false);
            return new AlphabetViewHolder(view);
        } else if (viewType == SELECT_CONTACT_VIEW_HOLDER) {
            View view = LayoutInflater.from(activity).inflate(R.layout.recycler_select_mokhatabin, parent, false);
            return new SelectViewHolder(view);
        } else if (viewType == MAN_GROUP_VIEW_HOLDER || viewType == CONTACT_GROUP_VIEW_HOLDER || viewType == Select_GROUP_VIEW_HOLDER) {
            View view = LayoutInflater.from(activity).inflate(R.layout.new_layout_group_mokhatabin, parent, false);
            return new GroupViewHolder(view);
        } else return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes allData directly, so it must be the same list that getItemCount and
        // getItemViewType used.
        MokhatbShowEntity mokhatbShowEntity = allData.get(position);
        initControllerMokhatabin(holder, mokhatbShowEntity, position);
    }

    private void initControllerMokhatabin(RecyclerView.ViewHolder holder, MokhatbShowEntity mokhatbShowEntity, int position) {
        // Rows with the flag set are bound as contacts and all others as letter headers, the same
        // split getItemViewType makes, which is what keeps the casts valid.
        if (mokhatbShowEntity.isFlagContact()) {
            ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
            setValueMokhatabin(contactViewHolder, mokhatbShowEntity.getContact());
            controllerMokhatabin(contactViewHolder, mokhatbShowEntity, position);
        } else {
            AlphabetViewHolder view = (AlphabetViewHolder) holder;
            view.alphabetText.setText(mokhatbShowEntity.getAlphabet());
        }
    }

    private void setValueMokhatabin(ContactViewHolder contactViewHolder, ContactDB contact) {
        // The background is keyed by the server id, so a contact keeps the same colour on every
        // bind; for example, id 6 gives 6 % 4 = 2, the third drawable.
        contactViewHolder.textFirstAlphabetContact.setText(ContactUtils.getFirstAlphabet(contact));
        contactViewHolder.textnameContact.setText(ContactUtils.getNameContact(contact));
        contactViewHolder.textEstekhdamiContact.setText(ShowNumberUtils.persianNumber(contact.getMobail()));
        contactViewHolder.backgroundLayout.setBackground(drawableUtils.getDrawable(contact.getServerId().intValue()));
    }

    @Override
    public int getItemCount() {
        return allData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (allData.get(position).isFlagContact()) {
            return CONTACT_VIEW_HOLDER;
        } else return ALPHABET_VIEW_HOLDER;
    }

    /**
     * Lets each subclass set the group header's label and tick visibility.
     */
    public abstract void controllerHeaderContacts(GroupViewHolder viewHolder);

    /**
     * Called on every bind of a contact row after its text and background are set, so subclasses
     * set the tick state and attach click handlers here.
     */
    public abstract void controllerMokhatabin(ContactViewHolder viewHolder, MokhatbShowEntity entity, int position);

    /**
     * Holds the header's label plus the tick box and its check icon.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {

        DCTextView textGroup;
        RelativeLayout layoutTike;
        ImageView icTike;

        GroupViewHolder(View itemView) {
            super(itemView);

            textGroup = itemView.findViewById(R.id.selectAllText);
            layoutTike = itemView.findViewById(R.id.layoutTike);
            icTike = itemView.findViewById(R.id.icTike);
        }
    }

    /**
     * Holds a contact row's views; subclasses show or hide layoutTike to mark the row as selected.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        DCTextView textFirstAlphabetContact;
        DCTextView textnameContact;
        DCTextView textEstekhdamiContact;
        LinearLayout contactLayout;
        RelativeLayout backgroundLayout;
        RelativeLayout layoutTike;
        ImageView icTike;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            contactLayout = itemView.findViewById(R.id.mokhatabLayout);
            textFirstAlphabetContact = itemView.findViewById(R.id.textFirstAlphabetMokhatabin);
            textnameContact = itemView.findViewById(R.id.textnameMokhatab);
            textEstekhdamiContact = itemView.findViewById(R.id.texthamkariMokhatab);
            backgroundLayout = itemView.findViewById(R.id.backgroundLayout);
            layoutTike = itemView.findViewById(R.id.layoutTike);
            icTike = itemView.findViewById(R.id.icTike);
        }
    }

    public class AlphabetViewHolder extends RecyclerView.ViewHolder {

        DCTextView alphabetText;

        AlphabetViewHolder(@NonNull View itemView) {
            super(itemView);
            alphabetText = itemView.findViewById(R.id.alphabetText);
        }
    }

    /**
     * Wraps the nested RecyclerView found by the recyclerSelectContact id.
     */
    public class SelectViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerSelect;

        SelectViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerSelect = itemView.findViewById(R.id.recyclerSelectContact);
        }
    }
}
