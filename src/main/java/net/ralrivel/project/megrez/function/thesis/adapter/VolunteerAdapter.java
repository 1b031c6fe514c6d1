/*
 * Holds up to three ordered thesis choices in fixed slots, where an empty slot is a
 * ThesisUserEntity with an empty id. addItem fills the first empty slot, removeItem empties a slot
 * without shifting the rest, and isFull counts slots with an id, so each choice keeps its rank
 * label. Row clicks are reported through an AdapterView.OnItemClickListener.
 */
package net.ralrivel.project.megrez.function.thesis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.entity.ThesisUserEntity;
import net.ralrivel.project.megrezlib.util.StringUtils2;

/**
 * 已选志愿：第一、第二、第三志愿，按顺序；空着的志愿 id 为空
 */
public class VolunteerAdapter extends RecyclerView.Adapter<VolunteerAdapter.VolunteerViewHolder> {

    /**
     * Both the slot count built for a null list and the limit used by isFull and addItem.
     */
    private static final int MAX_COUNT = 3;

    private final List<ThesisUserEntity> list;
    private final Context context;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * A null list gives three empty choices.
     */
    public VolunteerAdapter(List<ThesisUserEntity> list, Context context) {
        this.context = context;
        if (list == null) {
            list = new ArrayList<ThesisUserEntity>();
            for (int i = 0; i < MAX_COUNT; i++) {
                list.add(new ThesisUserEntity());
            }
        }
        this.list = list;
    }

    public List<ThesisUserEntity> getList() {
        return list;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Counts filled slots rather than list size: three slots with two ids give 2, so the list is
     * not full.
     */
    public boolean isFull() {
        int count = 0;
        for (ThesisUserEntity entity : list) {
            if (StringUtils2.isNotEmpty(entity.getId())) {
                count++;
            }
        }
        return count >= MAX_COUNT;
    }

    /**
     * Puts the title into the first empty choice, or after the last one while there are fewer than three.
     */
    public void addItem(ThesisUserEntity entity) {
        // Empty slots are filled first: with [A, empty, C], adding B gives [A, B, C].
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils2.isEmpty(list.get(i).getId())) {
                list.set(i, entity);
                notifyDataSetChanged();
                return;
            }
        }
        // Only a list shorter than three grows; when all slots are filled and the size is three,
        // the entity is dropped without notice.
        if (list.size() < MAX_COUNT) {
            list.add(entity);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the choice holding that title; false when none held it.
     */
    public boolean removeItem(String id) {
        for (int i = 0; i < list.size(); i++) {
            // The isNotEmpty check keeps an empty id from matching an empty slot.
            if (StringUtils2.isNotEmpty(id) && id.equals(list.get(i).getId())) {
                // A fresh empty entity replaces the title instead of removing the row, so the
                // choices below keep their ordinals.
                list.set(i, new ThesisUserEntity());
                notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    @Override
    public VolunteerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final VolunteerViewHolder holder = new VolunteerViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_volunteer, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int position = holder.getAdapterPosition();
                    // No AdapterView exists here, so parent is null and the id argument repeats
                    // the position.
                    onItemClickListener.onItemClick(null, v, position, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VolunteerViewHolder holder, int position) {
        String[] orders = context.getResources().getStringArray(R.array.volunteer_orders);
        // Rows beyond the ordinal array get an empty label instead of indexing past its end.
        holder.orderText.setText(position < orders.length ? orders[position] : "");
        String name = list.get(position).getName();
        // An unnamed slot shows the placeholder text.
        holder.nameText.setText(StringUtils2.isEmpty(name) ? context.getString(R.string.volunteer_empty) : name);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class VolunteerViewHolder extends RecyclerView.ViewHolder {
        final TextView orderText;
        final TextView nameText;

        VolunteerViewHolder(View itemView) {
            super(itemView);
            orderText = (TextView) itemView.findViewById(R.id.volunteer_order_tv);
            nameText = (TextView) itemView.findViewById(R.id.volunteer_name_tv);
        }
    }
}
