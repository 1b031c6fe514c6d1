/*
 * Supplies ListView rows for a list of TestEntity records, each showing a course name, a score and
 * two buttons. getView inflates a row only when no recycled view is given and caches the row's
 * children in an ArchivesViewHolder kept as the row's tag. On every bind it writes the texts,
 * colors each button from one of the entity's two boolean flags, and installs fresh click
 * listeners. A click sets the matching flag on the entity shared with the list and starts a
 * success activity from the adapter's context.
 */
package net.ralrivel.project.megrez.function.test.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.entity.TestEntity;
import net.ralrivel.project.megrez.function.test.StudentFreeClassSuccessActivity;
import net.ralrivel.project.megrez.function.test.StudentSelectClassSuccessActivity;

public class ArchivesAdapter extends BaseAdapter {
    private Context                 context;
    private List<TestEntity>        entities;
    
    public ArchivesAdapter(Context context, List<TestEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view never asks for a position and the get
        // calls below are not reached.
        return (this.entities == null) ? 0 : this.entities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it names a slot rather than an entity and changes if
        // the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArchivesViewHolder viewHolder = null;
        // A fresh row is inflated only when there is nothing to recycle; a recycled row already
        // carries its holder as its tag, which saves the four findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_lv_student_archives, parent, false);
            viewHolder = new ArchivesViewHolder();
            viewHolder.selectButton = (Button) convertView.findViewById(R.id.btn_item_student_select_class);
            viewHolder.freeButton = (Button) convertView.findViewById(R.id.btn_item_student_free_class);
            viewHolder.courseNameText = (TextView) convertView.findViewById(R.id.course_name_tv);
            viewHolder.courseScoreText = (TextView) convertView.findViewById(R.id.course_score_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ArchivesViewHolder) convertView.getTag();
        }
        final TestEntity entity = this.entities.get(position);
        viewHolder.courseNameText.setText(entity.getCourseName());
        viewHolder.courseScoreText.setText(entity.getCourseScore());
        // Both branches set a color because a recycled row still shows the previous entity's
        // color; gray marks an entity whose flag is already set.
        if (entity.isChooseCourse()) {
            viewHolder.selectButton.setBackgroundColor(this.context.getResources().getColor(R.color.gray_999999));
        } else {
            viewHolder.selectButton.setBackgroundColor(this.context.getResources().getColor(R.color.blue_2EA9C8));
        }
        if (entity.isElective()) {
            viewHolder.freeButton.setBackgroundColor(this.context.getResources().getColor(R.color.gray_999999));
        } else {
            viewHolder.freeButton.setBackgroundColor(this.context.getResources().getColor(R.color.yellow_C8682E));
        }
        viewHolder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StudentSelectClassSuccessActivity.class);
                // The flag is written on the shared entity, but no data-set change is signalled
                // here, so the button turns gray only when this row is next bound.
                entity.setChooseCourse(true);
                context.startActivity(intent);
            }
        });
        viewHolder.freeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StudentFreeClassSuccessActivity.class);
                entity.setElective(true);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    
    class ArchivesViewHolder {
        Button   selectButton;
        Button   freeButton;
        TextView courseNameText;
        TextView courseScoreText;
    }
}
