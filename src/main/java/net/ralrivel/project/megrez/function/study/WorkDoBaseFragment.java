package net.ralrivel.project.megrez.function.study;

import android.app.Fragment;

/**
 * 做题、解析界面的基类：字体大小可调，做题界面可通知答案的改变
 */
public abstract class WorkDoBaseFragment extends Fragment {

    /** 设置题干、选项等文字的字体大小（sp） */
    public abstract void setFontSize(float fontSize);

    /** 解析界面不作答，忽略监听者；做题界面覆盖它并在答案改变时通知 */
    public void setAnswerListener(OnAnswerChangeListener answerListener) {
    }
}
