/*
 * RecyclerView adapter over a list of thesis titles that it shares with the caller: addItem and
 * removeItem change that same list and redraw, and getList returns it, so edits made through
 * either side show in both. A row click reports the row's adapter position to the listener.
 */
package net.ralrivel.project.megrez.function.thesis.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.entity.ThesisUserEntity;

/**
 * 可选论文题目列表，点击一项交给 OnPaperClickListener
 */
public class PaperAdapter extends RecyclerView.Adapter<PaperAdapter.PaperViewHolder> {

    public interface OnPaperClickListener {
        void onPaperClick(int position);
    }

    private final List<ThesisUserEntity> list;
    private OnPaperClickListener onPaperClickListener;

    public PaperAdapter(List<ThesisUserEntity> list) {
        this.list = list;
    }

    public List<ThesisUserEntity> getList() {
        return list;
    }

    public void setOnPaperClickListener(OnPaperClickListener onPaperClickListener) {
        this.onPaperClickListener = onPaperClickListener;
    }

    /**
     * Appends at the end; notifyDataSetChanged redraws all rows rather than just the new one.
     */
    public void addItem(ThesisUserEntity entity) {
        list.add(entity);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first item whose id equals the given one; an unknown id changes nothing.
     */
    public void removeItem(String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                list.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public PaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final PaperViewHolder holder = new PaperViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_paper, parent, false));
        // The listener is set once per holder and reads the position at click time, so a recycled
        // row reports its current item; the position can be RecyclerView.NO_POSITION (-1) while an
        // update is pending, and is passed on unchanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPaperClickListener != null) {
                    onPaperClickListener.onPaperClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(PaperViewHolder holder, int position) {
        holder.nameText.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class PaperViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;

        PaperViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.paper_name_tv);
        }
    }
}
