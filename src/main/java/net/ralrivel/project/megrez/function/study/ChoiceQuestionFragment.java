/*
 * Presents a choice question for answering: the stem plus one tappable row per option, with each
 * option's checked state stored on its entity. onCreateView reads the arguments and renders the
 * stem. For question types 1 and 2 it calls renderOptions, which inflates or reuses one row per
 * option and tags each row with its index. onClick uses that tag to update the entity and the
 * labels, then reports the change to the listener set through setAnswerListener. setFontSize
 * depends on the views that onCreateView creates.
 */
package net.ralrivel.project.megrez.function.study;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.dictionary.QuestionTypeEnum;
import net.ralrivel.project.megrez.entity.PaperOptionEntity;
import net.ralrivel.project.megrez.entity.PaperQuestionEntity;
import net.ralrivel.project.megrez.global.MegrezApplication;
import net.ralrivel.project.megrez.global.OptionLabels;
import net.ralrivel.project.megrez.widget.image.HtmlImageGetter;
import net.ralrivel.project.megrez.widget.image.SpanClickHelper;

import org.apache.commons.lang.StringUtils;

/**
 * 选择题做题界面
 *
 */
public class ChoiceQuestionFragment extends WorkDoBaseFragment implements View.OnClickListener {
	private View rootView;
	private LayoutInflater inflater;
	private TextView questionTextView;
	private LinearLayout optionsContainer;
	private PaperQuestionEntity question;
	private Integer questionType;
	private Activity activity;
	private OnAnswerChangeListener answerListener;
	/**
	 * 是否为复合题的子节点
	 */
	private boolean isCompositeChild;
	
	public static ChoiceQuestionFragment newInstance(PaperQuestionEntity question,float fontSize,boolean isCompositeChild) {
		ChoiceQuestionFragment f = new ChoiceQuestionFragment();
		Bundle args = new Bundle();
		args.putSerializable("paperQuestionEntity", question);
		args.putFloat("fontSize", fontSize);
		args.putBoolean("isCompositeChild", isCompositeChild);
		f.setArguments(args);
		return f;
	}

	/**
	 * Used for question types that have no options; it empties the container and hides it.
	 */
	private void clearOptions() {
		optionsContainer.removeAllViews();
		optionsContainer.setVisibility(View.GONE);
	}

	private void renderOptions(float fontSize) {
		List<PaperOptionEntity> options = question.getOptions();
		int currCount = optionsContainer.getChildCount();
		int nextCount = options.size();
		optionsContainer.setVisibility(View.VISIBLE);

		// 只有在子容器容量不一致的情况下才进行子容器的重建
		if (currCount == 0 || nextCount != currCount) {
			optionsContainer.removeAllViews();
			for (int i = 0; i < options.size(); i++) {
				LinearLayout li = (LinearLayout) inflater.inflate(R.layout.work_do_choice_option_list_item, null);
				// Only a standalone question gives its rows the selector background; rows of a
				// composite child keep the plain layout.
				if(!isCompositeChild){
					li.setBackgroundDrawable(MegrezApplication.getContext().getResources().getDrawable(R.drawable.work_do_choice_option_selector));
				}
				optionsContainer.addView(li);

			}
		}

		for (int i = 0; i < nextCount; i++) {
			LinearLayout li = (LinearLayout) optionsContainer.getChildAt(i);
			TextView labelView = (TextView) li.getChildAt(0);
			TextView contentView = (TextView) li.getChildAt(1);
			// Labels are taken from OptionLabels.LABELS by position, so the option count cannot
			// exceed the length of that array.
			labelView.setText(OptionLabels.LABELS[i]);
			// A checked option gets a selected label with white text, and every other option is
			// reset. This also clears any state left on a reused row.
			if (options.get(i).isChecked()) {
				labelView.setSelected(true);
				labelView.setTextColor(Color.WHITE);
			} else {
				labelView.setSelected(false);
				labelView.setTextColor(getResources().getColor(R.color.common_text_color_black_dark));
			}
			contentView.setTextSize(fontSize);
			contentView.setText(Html.fromHtml(options.get(i).getName(), new HtmlImageGetter(contentView, MegrezApplication.getContext()), null));
			contentView.setMovementMethod(SpanClickHelper.create(new ActivityLinkHandler(activity), ImageSpan.class));

			// 点击事件
			li.setOnClickListener(this);
			// The tag holds the row index, which onClick uses to find the matching option entity.
			li.setTag(i);
		}
	}

	@Override
	public void setFontSize(float fontSize) {
		this.questionTextView.setTextSize(fontSize);
		for (int i = 0; i < optionsContainer.getChildCount(); i++) {
			View li = optionsContainer.getChildAt(i);
			// Looks up the content text by id inside each row, so every row currently in the
			// container is resized.
			TextView contentView = (TextView) li.findViewById(R.id.work_do_option_list_item_tv_text);
			contentView.setTextSize(fontSize);
		}
	}
	
	
	@Override
	public void setAnswerListener(OnAnswerChangeListener answerListener){
		super.setAnswerListener(answerListener);
		// Kept locally so that onClick can notify it; the superclass receives it as well.
		this.answerListener = answerListener;
	}

	@Override
	public void onClick(View v) {
		// The tag set in renderOptions gives the option index, and the parent is the options
		// container.
		int selectedIndex = (Integer) v.getTag();
		LinearLayout parent = (LinearLayout)v.getParent();
		LinearLayout li = (LinearLayout) v;
		PaperOptionEntity selectedItem = question.getOptions().get(selectedIndex);

		//单选题的处理
		if (questionType == QuestionTypeEnum.SingleSelection.getValue()) {
			List<PaperOptionEntity> options = question.getOptions();
			for (int i = 0; i < options.size(); i++) {
				LinearLayout _li = (LinearLayout)parent.getChildAt(i);
				TextView labelView = (TextView) _li.getChildAt(0);
				labelView.setSelected(false);
				options.get(i).setChecked(false);
				labelView.setTextColor(getResources().getColor(R.color.common_text_color_black_dark));
			}
		}
		// The toggle runs after the clear. In a single-selection question, tapping an already
		// checked option clears it and then checks it again, so it stays selected. In other
		// question types, the tap simply flips the option's state.
		selectedItem.setChecked(!selectedItem.isChecked());
		TextView labelView = (TextView) li.getChildAt(0);
		// 选中状态
		if (selectedItem.isChecked()) {
			labelView.setSelected(true);
			labelView.setTextColor(Color.WHITE);
		} else {
			labelView.setSelected(false);
			labelView.setTextColor(getResources().getColor(R.color.common_text_color_black_dark));
		}
		// The listener receives the question and the tapped index after the entity's state has
		// been updated.
		if (answerListener != null) {
			answerListener.onAnswerChange(question, selectedIndex);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (container == null) {
			return null;
		}
		// Returns the cached view, so the rows and their state are not rebuilt when the view is
		// recreated.
		if (rootView != null) {
			return rootView;
		}
		this.inflater = inflater;

		rootView = inflater.inflate(R.layout.work_choice_question_fragment, null);
		this.questionTextView = (TextView) rootView.findViewById(R.id.work_do_choice_question);
		this.optionsContainer = (LinearLayout) rootView.findViewById(R.id.choice_options_list);
		
		question = (PaperQuestionEntity) getArguments().getSerializable("paperQuestionEntity");
		float fontSize = getArguments().getFloat("fontSize");
		
		isCompositeChild=getArguments().getBoolean("isCompositeChild");
		questionType = question.getQuestionType();
		
		// A composite child gets a white background, and a standalone question gets a light tint.
		if(isCompositeChild){
			rootView.setBackgroundColor(Color.WHITE);
		}else{
			rootView.setBackgroundColor(Color.parseColor("#E9EEF4"));
		}

		if (!StringUtils.isEmpty(question.getName())) {
			String questionText = question.getName().replace("<p>", "").replace("</p>", "").trim();
			this.questionTextView.setTextSize(fontSize);
			this.questionTextView.setText(Html.fromHtml(questionText, new HtmlImageGetter(this.questionTextView, MegrezApplication.getContext()), null));
			this.questionTextView.setMovementMethod(SpanClickHelper.create(new ActivityLinkHandler(activity), ImageSpan.class));
		} else {
			this.questionTextView.setVisibility(View.GONE);
		}

		// 选择题类型
		switch (questionType) {
		case 1:
			renderOptions(fontSize);
		case 2:
			renderOptions(fontSize);
			break;
		default:
			this.clearOptions();
			break;
		}

		return rootView;
	}

}
