/*
 * Shows the review of a choice question: the stem, every option with the correct ones highlighted,
 * the correct answer, optionally the user's choice, and the explanation. onCreateView reads the
 * arguments and renders the stem. For question types 1 and 2, renderOptions fills the option rows
 * and also writes the answer line and the explanation, so for other types those two views are not
 * filled by this class. The colors resolved in onCreateView must be set before renderOptions
 * embeds them in HTML.
 */
package net.ralrivel.project.megrez.function.study;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.entity.PaperOptionEntity;
import net.ralrivel.project.megrez.entity.PaperQuestionEntity;
import net.ralrivel.project.megrez.global.MegrezApplication;
import net.ralrivel.project.megrez.global.OptionLabels;
import net.ralrivel.project.megrez.widget.image.HtmlImageGetter;
import net.ralrivel.project.megrez.widget.image.SpanClickHelper;
import net.ralrivel.project.megrezlib.util.StringUtils2;

/**
 * 
 * @ClassName: ChoiceQuestionParseFragment
 * @Description: 选择题的解析界面
 *
 */
public class ChoiceQuestionParseFragment extends WorkDoBaseFragment {

	private View rootView;
	private LayoutInflater inflater;
	private TextView questionTextView;
	private LinearLayout optionsContainer;
	private TextView answerOptionView;
	private TextView answerContentView;
	private PaperQuestionEntity question;
	private Integer questionType;
	private Activity activity;
	private int mainColor;
	private int rightAnswerColor;
	/** 标识是否需要显示用户的答案 */
	private boolean containUserAnswer=false;
	
	public static ChoiceQuestionParseFragment newInstance(PaperQuestionEntity question, boolean containUserAnswer,float fontSize) {
		ChoiceQuestionParseFragment f = new ChoiceQuestionParseFragment();
		Bundle args = new Bundle();
		args.putSerializable("paperQuestionEntity", question);
		args.putFloat("fontSize", fontSize);
		args.putBoolean("isContainUserAnswer", containUserAnswer);
		f.setArguments(args);
		return f;
	}

	/**
	 * Used for question types without options; it removes all rows and hides the container.
	 */
	private void clearOptions() {
		optionsContainer.removeAllViews();
		optionsContainer.setVisibility(View.GONE);
	}

	/**
	 * Returns the trimmed explanation, or "" when none is set. No heading is added here.
	 */
	private String buildParseText() {
		String parse = question.getParse();
		if (parse == null) {
			return "";
		}
		return parse.trim();
	}
	
	private void renderOptions(float fontSize) {
		List<PaperOptionEntity> options = question.getOptions();
		int currCount = optionsContainer.getChildCount();
		int nextCount = options.size();
		// Collects the labels of the options the user checked, in option order.
		StringBuilder sb = new StringBuilder();
		optionsContainer.setVisibility(View.VISIBLE);

		// 只有在子容器容量不一致的情况下才进行子容器的重建
		if (currCount == 0 || nextCount != currCount) {
			optionsContainer.removeAllViews();
			for (int i = 0; i < options.size(); i++) {
				LinearLayout li = (LinearLayout) inflater.inflate(R.layout.work_do_choice_parse_option_list_item, null);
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
			//判断答案在选项中的情况并呈现出来(labelView代表选项所在的前面的位置，contentView代表选项中的内容)
			if (question.getSolution().contains(OptionLabels.LABELS[i])) {
				labelView.setSelected(true);
				labelView.setBackgroundResource(R.drawable.work_do_parse_right_option_bg);
				contentView.setTextColor(mainColor);
			}
			//记录用户选中的选项标识符
			if(options.get(i).isChecked()){
				sb.append(OptionLabels.LABELS[i]);
			}
			contentView.setTextSize(fontSize);
			contentView.setText(Html.fromHtml(options.get(i).getName(), new HtmlImageGetter(contentView, MegrezApplication.getContext()), null));
			contentView.setMovementMethod(SpanClickHelper.create(new ActivityLinkHandler(activity), ImageSpan.class));

		}
		
		/** 选项后显示“答案：正确答案的选项  或 答案：正确选项&你的答案：用户的选项 */
		//正确答案
		String solution = "<font color=\"" + rightAnswerColor + "\">" + question.getSolution() + "</font>";
		//“答案：正确答案的选项”
		Spanned showAnswerText;
		//需要显示你的答案和正确答案
		if (containUserAnswer) {
			//学生的答案
			String userAnswer = sb.toString();
			// When no option is checked the string is empty, and the placeholder text is shown
			// instead.
			if(StringUtils2.isEmpty(userAnswer)){
				userAnswer="未选择";
			}
			
			// The user's answer is shown in the main color when the question is marked right, and
			// in a fixed red tone otherwise.
			String userAnswerText = question.isRight() ? "<font color=\"" + mainColor + "\">" + userAnswer + "</font>" : "<font color=\"#EB6877\">" +userAnswer+ "</font>";
			//“答案：正确答案选项&你的答案：用户的答案”
			showAnswerText = Html.fromHtml(String.format(
					getString(R.string.study_work_contain_user_answer_option), solution, userAnswerText));
		} else {
			// Without the user's answer, only the correct answer fills the single-argument format
			// string.
			showAnswerText = Html.fromHtml(String.format(getString(R.string.study_work_answer_option), solution));
		}
		answerOptionView.setText(showAnswerText);
		//呈现解析内容
		answerContentView.setText(Html.fromHtml(buildParseText(), new HtmlImageGetter(answerContentView, MegrezApplication.getContext()), null));
		// Lets images inside the explanation be tapped through the activity link handler.
		answerContentView.setMovementMethod(SpanClickHelper.create(new ActivityLinkHandler(activity), ImageSpan.class));
	}

	/**
	 * 
	 * @Title: setFontSize 
	 * @Description: 设置题干、答案、解析及选项的字体大小
	 * @param fontSize
	 * @return void    返回类型 
	 */
	@Override
	public void setFontSize(float fontSize) {
		// Resizes the stem, the answer line, the explanation and each option row found by id. It
		// must not be called before onCreateView has assigned these views.
		this.questionTextView.setTextSize(fontSize);
		answerOptionView.setTextSize(fontSize);
		this.answerContentView.setTextSize(fontSize);
		for (int i = 0; i < optionsContainer.getChildCount(); i++) {
			View li = optionsContainer.getChildAt(i);
			TextView contentView = (TextView) li.findViewById(R.id.work_do_parse_option_list_item_tv_text);
			contentView.setTextSize(fontSize);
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
		// With no parent container, no view is built and null is returned.
		if (container == null) {
			return null;
		}
		// The view is built only once, so a recreated view reuses the first rendering and the
		// arguments are not read again.
		if (rootView != null) {
			return rootView;
		}
		
		// The colors are resolved first, because renderOptions embeds them in the answer HTML.
		mainColor = getResources().getColor(R.color.main_color);
		rightAnswerColor = getResources().getColor(R.color.common_right_answer_color);
		
		this.inflater = inflater;

		rootView = inflater.inflate(R.layout.work_choice_question_parse_fragment, null);
		questionTextView = (TextView) rootView.findViewById(R.id.work_choice_question_parse_fragment_question);
		optionsContainer = (LinearLayout) rootView.findViewById(R.id.work_choice_question_parse_fragment_options);
		answerOptionView = (TextView) rootView.findViewById(R.id.work_choice_question_parse_fragment_answer_option);
		answerContentView = (TextView) rootView.findViewById(R.id.work_choice_question_parse_fragment_answer_content);

		question = (PaperQuestionEntity) getArguments().getSerializable("paperQuestionEntity");
		// Defaults to false when the argument is missing, which shows only the correct answer.
		containUserAnswer = getArguments().getBoolean("isContainUserAnswer", false);
		
		float fontSize = getArguments().getFloat("fontSize");
		
		questionType = question.getQuestionType();
		this.questionTextView.setTextSize(fontSize);
		
		//没有试题则隐藏题干
		if (StringUtils2.isEmpty(question.getName())) {
			this.questionTextView.setVisibility(View.GONE);
		} else {
			String questionText = question.getName().replace("<p>", "").replace("</p>", "").trim();
			this.questionTextView.setText(Html.fromHtml(questionText, new HtmlImageGetter(this.questionTextView, MegrezApplication.getContext()), null));
			this.questionTextView.setMovementMethod(SpanClickHelper.create(new ActivityLinkHandler(activity), ImageSpan.class));
		}

		// 选择题类型
		switch (questionType) {
		case 1:
			renderOptions(fontSize);
		case 2:
			renderOptions(fontSize);
			break;
		default:
			// 清除无选项类型的展现
			this.clearOptions();
			break;
		}

		return rootView;
	}
}
