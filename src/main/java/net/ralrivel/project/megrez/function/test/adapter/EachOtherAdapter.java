/*
 * Supplies ListView rows for a list of TestEntity records, each showing a course name, a score and
 * an action button. getView inflates and caches the views in an EachOtherViewHolder only when no
 * recycled row is given, rebinds both texts every time, and sets a listener that starts
 * StudentEachOtherClassActivity from the adapter's context. Unlike the sibling adapters, the click
 * changes no entity flag and the button's color is never set here.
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
import net.ralrivel.project.megrez.function.test.StudentEachOtherClassActivity;

public class EachOtherAdapter extends BaseAdapter {
    private Context          context;
    private List<TestEntity> entities;
    
    public EachOtherAdapter(Context context, List<TestEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so nothing that indexes the list is called.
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
        EachOtherViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new EachOtherViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_lv_student_each_other, parent, false);
            // The button is found by the btn_item_student_free_class id, which the
            // item_lv_student_each_other layout has to provide.
            viewHolder.actionButton = (Button) convertView.findViewById(R.id.btn_item_student_free_class);
            viewHolder.courseNameText = (TextView) convertView.findViewById(R.id.course_name_tv);
            viewHolder.courseScoreText = (TextView) convertView.findViewById(R.id.course_score_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EachOtherViewHolder) convertView.getTag();
        }
        final TestEntity entity = this.entities.get(position);
        viewHolder.courseNameText.setText(entity.getCourseName());
        viewHolder.courseScoreText.setText(entity.getCourseScore());
        // The listener does not use the entity, so every row's button opens the same activity with
        // an intent carrying no extras.
        viewHolder.actionButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StudentEachOtherClassActivity.class);
                context.startActivity(intent);
            }});
        return convertView;
    }
    
    class EachOtherViewHolder {
        TextView courseNameText;
        TextView courseScoreText;
        Button   actionButton;
    }
}
