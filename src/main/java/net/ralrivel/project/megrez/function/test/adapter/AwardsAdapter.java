/*
 * Supplies read-only ListView rows for a list of TestEntity records, showing each one's prize
 * information, grade and time in three text views. getView inflates a row only when no recycled
 * view is given, caches the text views in an AwardsViewHolder set as the row's tag, and rebinds
 * all three texts on every call so a recycled row never keeps the previous entity's values.
 */
package net.ralrivel.project.megrez.function.test.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.entity.TestEntity;

public class AwardsAdapter extends BaseAdapter {
    private List<TestEntity>        entities;
    private Context                 context;
    
    public AwardsAdapter(Context context, List<TestEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, which keeps the list view from calling getItem or getView.
        return (this.entities == null) ? 0 : this.entities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AwardsViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new AwardsViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_lv_kudos_administer, parent, false);
            viewHolder.infoText = (TextView) convertView.findViewById(R.id.awards_info_tv);
            viewHolder.gradeText = (TextView) convertView.findViewById(R.id.awards_grade_tv);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.awards_time_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AwardsViewHolder) convertView.getTag();
        }
        // No listeners are attached here, so the entity is only read.
        final TestEntity entity = this.entities.get(position);
        viewHolder.infoText.setText(entity.getPrizeInformation());
        viewHolder.gradeText.setText(entity.getPrizeGrade());
        viewHolder.timeText.setText(entity.getPrizeTime());
        return convertView;
    }
    
    class AwardsViewHolder {
        TextView infoText;
        TextView gradeText;
        TextView timeText;
    }
}
