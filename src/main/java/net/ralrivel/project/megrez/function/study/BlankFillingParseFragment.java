/*
 * Shows the read-only review of a fill-in-the-blank question: the stem, the correct answers,
 * optionally the user's own answers, and then the explanation. newInstance packs the question, the
 * font size and a show-user-answer flag into the fragment arguments, and onCreateView reads them
 * back under the same keys. onCreateView then renders the stem and calls showAnswer, which builds
 * its HTML from the join helpers and buildParseText. The color fields and view references are only
 * set inside onCreateView, so showAnswer and setFontSize can run only after the view has been
 * created.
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
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.entity.OtsAnswerPair;
import net.ralrivel.project.megrez.entity.PaperQuestionEntity;
import net.ralrivel.project.megrez.function.study.tag.ParseTagHandler;
import net.ralrivel.project.megrez.function.study.format.QuestionHtmlFormatter;
import net.ralrivel.project.megrez.global.MegrezApplication;
import net.ralrivel.project.megrez.widget.image.HtmlImageGetter;
import net.ralrivel.project.megrez.widget.image.SpanClickHelper;
import net.ralrivel.project.megrezlib.util.StringUtils2;
import net.ralrivel.project.megrezlib.widget.TextViewStyler;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * @ClassName: BlankFillingParseFragment
 * @Description: 填空题解析预览界面
 *
 */
public class BlankFillingParseFragment extends WorkDoBaseFragment {

	private View rootView;
	/** 试题填空题预览的具体内容 */
	private AbsoluteLayout  container;
	private TextView  questionView;
	private TextView answerOptionView;
	private TextView answerContentView;
	/** 填空题试题实例 */
	private PaperQuestionEntity question;
	private int mainColor;
	private int rightAnswerColor;
	private Activity activity;
	/** 标识是否需要显示用户的答案 */
	private boolean containUserAnswer=false;

	/**
	 * 
	 * @Title: joinPipeSeparated 
	 * @Description: 将填空题内容中的选项用"|"做分割，组成一个选项字符串
	 * @param answerContentList
	 * @return String    返回类型
	 */
	private String joinPipeSeparated(List<String> answerContentList) {
		// Joins the options of one blank with "|" and adds no trailing separator. For example,
		// ["a","b","c"] gives "a|b|c", and a null or empty list gives "".
		StringBuilder result = new StringBuilder();
		if (answerContentList != null && !answerContentList.isEmpty()) {
			// hasLast becomes true after the first element, so a separator is written only between
			// items, never before the first.
			boolean hasLast = false;
			for (String str : answerContentList) {
				if (hasLast) {
					result.append("|");
				}
				result.append(str);
				hasLast = true;
			}
		}
		return result.toString();
	}
	
	/**
	 * 
	 * @Title: joinAnswerPairs 
	 * @Description: 多项填空题用";"作为分隔符来组成一个选项字符串
	 * @param answerPairList 传递一个由多项填空组成的集合
	 * @return String    返回类型 返回多项填空的"填空1选项内容|填空1选项内容...;填空2选项内容|填空2选项内容..."的字符串
	 */
	private String joinAnswerPairs(List<OtsAnswerPair> answerPairList) {
		// Each pair becomes its own pipe-joined group, and groups are separated by ";". Pairs with
		// contents ["x","y"] and ["z"] give "x|y;z", and null or empty input gives "".
		StringBuilder result = new StringBuilder();
		if (answerPairList != null && !answerPairList.isEmpty()) {
			boolean hasLast = false;
			for (OtsAnswerPair item : answerPairList) {
				if (hasLast) {
					result.append(";");
				}
				List<String> blankfillingItem = item.getContentList();
				result.append(joinPipeSeparated(blankfillingItem));
				hasLast = true;
			}
		}
		return result.toString();
	}
	
   /**
    * 
    * @Title: joinSortedValues 
    * @Description: 对填空题用户填写的答案集合进行排序再获取其值,中间用";"分隔
    * @param userAnswer
    * @return String    返回类型 
    */
	private String joinSortedValues(HashMap<Integer, String> userAnswer) {
		StringBuilder result = new StringBuilder();
		if (userAnswer != null && !userAnswer.isEmpty()) {
			// HashMap iteration order is unspecified, so the entries are copied into a list and
			// sorted by blank index before they are joined.
			List<Map.Entry<Integer, String>> mapping = new ArrayList<Map.Entry<Integer, String>>(userAnswer.entrySet());
			Collections.sort(mapping, new Comparator<Map.Entry<Integer, String>>() {
				@Override
				public int compare(Map.Entry<Integer, String> lhs, Map.Entry<Integer, String> rhs) {
					// Sorts the keys in ascending order, so {2:"b", 0:"a", 1:"c"} is joined as
					// "a;c;b".
					return lhs.getKey() - rhs.getKey();
				}
			});
			boolean hasLast = false;
			for (Map.Entry<Integer, String> item : mapping) {
				if (hasLast) {
					result.append(";");
				}
				result.append(item.getValue());
				hasLast = true;
			}
		}
		return result.toString();
	}
	
	public static BlankFillingParseFragment newInstance(PaperQuestionEntity paperQuestionEntity,boolean containUserAnswer,float fontSize) {
		BlankFillingParseFragment questionTypeViewFragment = new BlankFillingParseFragment();
		Bundle args = new Bundle();
		// These keys must match the ones onCreateView reads back with getSerializable, getFloat
		// and getBoolean.
		args.putSerializable("paperQuestionEntity", paperQuestionEntity);
		args.putFloat("fontSize", fontSize);
		args.putBoolean("isContainUserAnswer", containUserAnswer);
		questionTypeViewFragment.setArguments(args);
		return questionTypeViewFragment;
	}
	
	/**
	 * 
	 * @Title: showAnswer 
	 * @Description: 填空题答案解析预览展示
	 * @return void    返回类型 
	 */
	private void showAnswer() {
		//呈现答案选项
		String answer = "<font color=\"" + rightAnswerColor + "\">" + joinAnswerPairs(question.getAnswerPairList()) + "</font>";
		
		Spanned showAnswerText;
		//根据是否需要呈现用户的答案来决定对应的规则
		if (containUserAnswer) {
			// An empty joined string means no blank was filled, so it is replaced with the
			// placeholder text.
			String userAnswer = joinSortedValues(question.getUserBlankFillingAnswer());
			if (StringUtils2.isEmpty(userAnswer)) {
				userAnswer = "未填写";
			}
			
			// The user's answer is shown in the main color when the question is marked right, and
			// in a fixed red tone otherwise.
			String userAnswerText = question.isRight() ? "<font color=\"" + mainColor + "\">" + userAnswer + "</font>" : "<font color=\"#EB6877\">" +userAnswer+ "</font>";
			// The format string takes the correct answer as its first argument and the user's
			// answer as its second.
			showAnswerText = Html.fromHtml(String.format(
					getString(R.string.study_work_contain_user_answer_fill_data),
					answer, userAnswerText));
		} else {
			showAnswerText = Html.fromHtml(String.format(getString(R.string.study_work_answer_option), answer));
		}
		answerOptionView.setText(showAnswerText);
		// 呈现解析内容
		ParseTagHandler tagHandler = new ParseTagHandler(getActivity());
		// The explanation uses the same kind of image getter, tag handler and click helper as the
		// stem, so images in either view can be tapped.
		answerContentView.setText(Html.fromHtml(buildParseText(), new HtmlImageGetter(answerContentView, MegrezApplication.getContext()), tagHandler));
		answerContentView.setClickable(true);
		answerContentView.setMovementMethod(SpanClickHelper.create(new ActivityLinkHandler(activity), ImageSpan.class));
	}
	
	/**
	 * 
	 * @Title: buildParseText 
	 * @Description: 在解析内容前加上“解析：”标题
	 * @return String    返回类型 
	 */
	private String buildParseText() {
		String parse = question.getParse();
		// A null explanation yields "", which leaves the explanation view empty and without the
		// heading.
		if (parse == null) {
			return "";
		}
		// Prepends a heading in the main color and trims whitespace from both ends of the
		// explanation.
		return "<font color=\"" + mainColor + "\">解析：</font>" + parse.trim();
	}

	/**
	 * 
	 * @Title: setFontSize 
	 * @Description: 改变字体size
	 * @param fontSize
	 * @return void    返回类型 
	 */
	@Override
    public void setFontSize(float fontSize) {  
    	// Touches all three text views, so it must not be called before onCreateView has assigned
    	// them.
    	questionView.setTextSize(fontSize);
    	answerOptionView.setTextSize(fontSize);
    	answerContentView.setTextSize(fontSize);
    }  
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept so that onCreateView and showAnswer can build their link handlers with it.
		this.activity = activity;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With no parent container there is nothing to attach to, so no view is built and null is
		// returned.
		if (container == null) {
			return null;
		}
		// The view is built only once and then reused when the fragment's view is recreated, so
		// the arguments are read only on the first call.
		if (rootView != null) {
			return rootView;
		}

		// The colors are resolved before showAnswer runs, because it embeds them in the HTML it
		// builds.
		mainColor = getResources().getColor(R.color.main_color);
		rightAnswerColor = getResources().getColor(R.color.common_right_answer_color);
		
		// 界面布局
		rootView = inflater.inflate(R.layout.work_blank_filling_question_parse_fragment, null);
		this.container = (AbsoluteLayout) rootView.findViewById(R.id.work_blank_filling_question_parse_fragment_container);
		questionView = (TextView) rootView.findViewById(R.id.work_blank_filling_question_parse_fragment_question);
		answerOptionView = (TextView) rootView.findViewById(R.id.work_blank_filling_question_parse_fragment_answer_option);
		answerContentView = (TextView) rootView.findViewById(R.id.work_blank_filling_question_parse_fragment_answer_content);

		// 获取参数
		question = (PaperQuestionEntity) getArguments().getSerializable("paperQuestionEntity");
		containUserAnswer = getArguments().getBoolean("isContainUserAnswer", false);
		float fontSize = getArguments().getFloat("fontSize");
		
		TextViewStyler textViewStyler = new TextViewStyler(getActivity());
		textViewStyler.apply(questionView);
		//初始化标签解析器
		ParseTagHandler tagHandler = new ParseTagHandler(getActivity());
		
		// 呈现填空的试题内容
		if (!StringUtils.isEmpty(question.getName())) {
			// Removes paragraph tags and trims the text before QuestionHtmlFormatter formats it
			// together with the question.
			String questionText = question.getName().replace("<p>", "").replace("</p>", "").trim();
			questionText = QuestionHtmlFormatter.format(questionText, question);
			questionView.setTextSize(fontSize);
			questionView.setText(Html.fromHtml(
					questionText,new HtmlImageGetter(questionView, MegrezApplication.getContext()), tagHandler));
			questionView.setClickable(true);
			questionView.setMovementMethod(SpanClickHelper.create(new ActivityLinkHandler(activity), ImageSpan.class));
		} else {
			//若题干为空则不显示
			questionView.setVisibility(View.GONE);
		}

		//呈现答案和解析
		showAnswer();

		return rootView;	
	}  

}
