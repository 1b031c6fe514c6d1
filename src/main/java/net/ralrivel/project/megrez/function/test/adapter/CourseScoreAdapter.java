/*
 * Supplies ListView rows for a list of TestEntity records, each showing course name, overall
 * score, regular score, exam score and a general comment. getView reuses a recycled row when it
 * carries a CourseScoreViewHolder tag, otherwise inflates a new row and caches its seven child
 * views in a new holder; either way it then rebinds the five texts from the entity at that
 * position.
 */
package net.ralrivel.project.megrez.function.test.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.entity.TestEntity;

public class CourseScoreAdapter extends BaseAdapter {
    private List<TestEntity> entities;
    private Context          context;
    
    /**
     * The list comes first and the context second, the reverse of the sibling adapters'
     * constructors, so callers must pass them in this order.
     */
    public CourseScoreAdapter(List<TestEntity> entities , Context context) {
        this.entities = entities;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so the get calls in getItem and getView are not reached.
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
        CourseScoreViewHolder viewHolder = null;
        // The tag is read inside the condition: a null convertView, or a recycled view whose tag
        // is null, both lead to fresh inflation, while a recycled view with a holder skips the
        // block with viewHolder already assigned by that read.
        if (convertView == null || (viewHolder = (CourseScoreViewHolder) convertView.getTag()) == null) {
            viewHolder = new CourseScoreViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.score_information_listview_item, parent, false);
            viewHolder.courseIcon = (ImageView) convertView.findViewById(R.id.course_iv);
            viewHolder.electiveIcon = (ImageView) convertView.findViewById(R.id.course_elective_required_iv);
            viewHolder.courseNameText = (TextView) convertView.findViewById(R.id.study_course_name_tv);
            viewHolder.courseScoreText = (TextView) convertView.findViewById(R.id.course_score_tv);
            viewHolder.peacetimeScoreText = (TextView) convertView.findViewById(R.id.peacetime_score_tv);
            viewHolder.examScoreText = (TextView) convertView.findViewById(R.id.exam_score_tv);
            viewHolder.generalCommentText = (TextView) convertView.findViewById(R.id.general_comment_tv);
            convertView.setTag(viewHolder);
        } 
        final TestEntity entity = this.entities.get(position);
        viewHolder.courseNameText.setText(entity.getCourseName());
        viewHolder.courseScoreText.setText(entity.getCourseScore());
        viewHolder.peacetimeScoreText.setText(entity.getPeacetimeScore());
        viewHolder.examScoreText.setText(entity.getExamScore());
        viewHolder.generalCommentText.setText(entity.getGeneralCommentScore());
        return convertView;
    }
    
    class CourseScoreViewHolder {
        ImageView    courseIcon;
        ImageView    electiveIcon;
        TextView     courseNameText;
        TextView     courseScoreText;
        TextView     peacetimeScoreText;
        TextView     examScoreText;
        TextView     generalCommentText;
    }
}
