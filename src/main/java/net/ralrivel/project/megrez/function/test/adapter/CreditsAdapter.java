/*
 * Supplies ListView rows for a list of TestEntity records, each showing a course name, a score and
 * one button. getView caches the row's views in a CreditsViewHolder kept as the row's tag, colors
 * the button from the entity's choose-course flag, and installs a new click listener on every
 * bind. A click sets that flag on the shared entity and starts StudentEachOtherSuccessActivity
 * from the adapter's context.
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
import net.ralrivel.project.megrez.function.test.StudentEachOtherSuccessActivity;

public class CreditsAdapter extends BaseAdapter {
    private Context          context;
    private List<TestEntity> entities;
    
    public CreditsAdapter(Context context, List<TestEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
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
        CreditsViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new CreditsViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_lv_student_credits, parent, false);
            // The holder's chooseButton is looked up by the btn_item_student_free_class id, so the
            // item_lv_student_credits layout must declare a view with that id.
            viewHolder.chooseButton = (Button) convertView.findViewById(R.id.btn_item_student_free_class);
            viewHolder.courseNameText = (TextView) convertView.findViewById(R.id.course_name_tv);
            viewHolder.courseScoreText = (TextView) convertView.findViewById(R.id.course_score_tv);
           
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CreditsViewHolder) convertView.getTag();
        }
        final TestEntity entity = this.entities.get(position);
        viewHolder.courseNameText.setText(entity.getCourseName());
        viewHolder.courseScoreText.setText(entity.getCourseScore());
        // Both branches set a background, since a recycled row would otherwise keep the previous
        // entity's color; gray marks an entity whose flag is set.
        if (entity.isChooseCourse()) {
            viewHolder.chooseButton.setBackgroundColor(this.context.getResources().getColor(R.color.gray_999999));
        } else {
            viewHolder.chooseButton.setBackgroundColor(this.context.getResources().getColor(R.color.gray_FC451B));
        }
        // The listener is replaced on each bind so that a recycled button acts on the entity now
        // at this position, not the one it first showed.
        viewHolder.chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,StudentEachOtherSuccessActivity.class);
                // The flag changes on the shared entity before the activity starts, but the color
                // updates only when the row is bound again.
                entity.setChooseCourse(true);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    
    class CreditsViewHolder {
        TextView courseNameText;
        TextView courseScoreText;
        Button   chooseButton;
    }
}
