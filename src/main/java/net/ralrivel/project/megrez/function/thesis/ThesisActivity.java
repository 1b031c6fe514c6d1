/*
 * Shows the user's submitted thesis choices and opens the choice screen. Each onResume fetches the
 * list for the current user, so the summary is refreshed on return from ChooseVolunteerActivity;
 * the handler turns the reply into one line per named choice, sets hasApplication from it and
 * relabels the button. onClick passes that flag on, so the next screen knows whether it edits an
 * existing application.
 */
package net.ralrivel.project.megrez.function.thesis;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.base.SubFragmentActivity;
import net.ralrivel.project.megrez.entity.ThesisListEntity;
import net.ralrivel.project.megrez.entity.ThesisUserEntity;
import net.ralrivel.project.megrez.function.common.HttpRequest;
import net.ralrivel.project.megrez.global.ApiMethods;
import net.ralrivel.project.megrez.global.AppConstants;
import net.ralrivel.project.megrez.global.SessionManager;
import net.ralrivel.project.megrez.widget.dialog.LoadingDialog;
import net.ralrivel.project.megrezlib.util.StringUtils2;

/**
 * 论文选题：显示已提交的志愿；选志愿，已有申请时为修改申请
 */
public class ThesisActivity extends SubFragmentActivity {

    private TextView applicationText;
    private Button chooseButton;
    /**
     * Derived from the last successful reply: true when at least one choice has a name.
     */
    private boolean hasApplication;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadingDialog.dismiss();
            if (msg.arg2 != 0) {
                Toast.makeText(ThesisActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                return;
            }
            ThesisListEntity entity = (ThesisListEntity) msg.obj;
            List<ThesisUserEntity> userPaperList = entity == null ? null : entity.getUserPaperList();
            String[] orders = getResources().getStringArray(R.array.volunteer_orders);
            StringBuilder text = new StringBuilder();
            // The loop index picks the ordinal, so empty entries are skipped but still use up
            // their rank: for names [A, "", C] the text pairs the first ordinal with A and the
            // third with C.
            for (int i = 0; userPaperList != null && i < userPaperList.size(); i++) {
                ThesisUserEntity paper = userPaperList.get(i);
                if (StringUtils2.isNotEmpty(paper.getName())) {
                    // An entry whose id is "0" gets the custom-choice label instead of its rank.
                    String order = "0".equals(paper.getId()) ? getString(R.string.volunteer_custom) : orders[i];
                    text.append(order).append("：").append(paper.getName()).append("\n");
                }
            }
            hasApplication = text.length() > 0;
            // trim drops the newline after the last line.
            applicationText.setText(hasApplication ? text.toString().trim() : getString(R.string.thesis_no_application));
            chooseButton.setText(hasApplication ? R.string.thesis_modify_application : R.string.thesis_choose_volunteer);
            // Made visible only in the success path; on failure its visibility is left as it was.
            chooseButton.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thesis);
        setTitleText(getString(R.string.thesis_topic_selection));
        setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        applicationText = (TextView) findViewById(R.id.thesis_application_tv);
        chooseButton = (Button) findViewById(R.id.thesis_choose_btn);
        chooseButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("userId", SessionManager.getInstance().getCurrentUser().getUserId());
        // Showing a new LoadingDialog first dismisses any other one, so repeated resumes keep a
        // single dialog.
        new LoadingDialog(this, getString(R.string.common_loading_dialog)).show();
        // Request code 0 is not checked by the handler, which expects every successful reply to
        // carry a ThesisListEntity.
        HttpRequest.request(ApiMethods.paperEntranceApi, AppConstants.REQUEST_TYPE, paramsMap, handler, 0,
                ThesisListEntity.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.thesis_choose_btn) {
            Intent intent = new Intent(this, ChooseVolunteerActivity.class);
            intent.putExtra("modify_application", hasApplication);
            startActivity(intent);
        }
    }
}
