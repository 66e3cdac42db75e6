package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

/**
 * Row of the building-component lists (res.LayoutRes.item_ajza_sakht). The list adapters set the
 * name and icon; the level adapters bind the rest and wire the clicks. Fields are public so those
 * adapters, in another package, can reach them.
 */
public class AjzaSakhtViewHolder extends RecyclerView.ViewHolder {

    public DCTextView titleView;
    public ImageView iconView;
    public DCTextView titleText;
    public DCTextView dateText;
    public LinearLayout actionButton;
    public LinearLayout addButton;
    public LinearLayout rowLayout;

    public AjzaSakhtViewHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.titleView);
        iconView = itemView.findViewById(R.id.iconView);
        titleText = itemView.findViewById(R.id.titleText);
        dateText = itemView.findViewById(R.id.dateText);
        actionButton = itemView.findViewById(R.id.actionButton);
        addButton = itemView.findViewById(R.id.addButton);
        rowLayout = itemView.findViewById(R.id.rowLayout);
    }
}
