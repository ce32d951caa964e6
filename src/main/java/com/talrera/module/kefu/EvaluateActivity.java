/*
 * Lets the user rate a helpdesk agent for the evaluation request carried by the message with the
 * id in the "msgId" extra. initData loads that message, shows the agent's name and avatar, and
 * preselects degree 5 of the request. initView wires the rating bar, the tag layout and the submit
 * button. Changing the rating replaces selectedDegree and rebuilds its tags. Tag clicks rebuild
 * selectedTags from the layout's picked positions. Submit requires at least one tag whenever the
 * degree offers tags, then sends the evaluation and finishes with RESULT_OK on success.
 */
package com.talrera.module.kefu;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.EvaluationInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.MyTagAdaoter;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 满意度评价页面
 *
 */
public class EvaluateActivity extends BaseActivity {
    private EditText commentInput = null;
    private Message message;
    private EvaluationInfo evalRequest;
    private TextView degreeNameView = null;
    private TagFlowLayout tagLayout = null;

    //选中的满意度
    private volatile EvaluationInfo.Degree selectedDegree;
    //选中的tags
    private List<EvaluationInfo.TagInfo> selectedTags = Collections.synchronizedList(new ArrayList<EvaluationInfo.TagInfo>());

    /**
     * The listeners set here read evalRequest only when they fire, so it may still be unassigned
     * while initView runs.
     */
    private void initView() {
        final RatingBar ratingBar = (RatingBar) findViewById(R.id.ajl);
        final Button submitButton = (Button) findViewById(R.id.atu);
        commentInput = (EditText) findViewById(R.id.s0);
        degreeNameView = (TextView) findViewById(R.id.b6s);
        tagLayout = (TagFlowLayout) findViewById(R.id.au0);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // selectedTags follows the tags picked on the layout.
                selectedTags.clear();
                // Positions index into the current degree's tag list. updateTags builds the
                // adapter from that list in the same order.
                for (int i : tagLayout.getSelectedList()) {
                    selectedTags.add(selectedDegree.getAppraiseTag().get(i));
                }
                return true;
            }
        });
        submitButton.setOnClickListener(new MyClickListener());
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(final RatingBar ratingBar, final float v, final boolean b) {
                // A rating below 1 is pushed back to 1, and this pass ends without changing the
                // degree.
                if (v < 1) {
                    ratingBar.setRating(1);
                    return;
                }
                // The float rating is truncated, so 3.5 selects degree 3.
                selectedDegree = evalRequest.getDegree((int)v);
                updateDegreeText();
                updateTags();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.bf;
    }

    public void back(View view) {
        finish();
    }


    @Override
    protected void initData() {
        String msgId = getIntent().getStringExtra("msgId");

        // An unknown id closes the screen before any view is wired.
        message = ChatClient.getInstance().chatManager().getMessage(msgId);
        if(message == null){
            finish();
            return;
        }

        initView();

        AgentInfo info = MessageHelper.getAgentInfo(message);
        if (info != null) {
            ((TextView) findViewById(R.id.b89)).setText(info.getNickname());
            if(!TextUtils.isEmpty(info.getAvatar())) {
                ImageUtil.loadRoundImg((ImageView) findViewById(R.id.a2x), info.getAvatar());
            }
        }

        evalRequest = MessageHelper.getEvalRequest(message);

        if(evalRequest == null) {
            // An empty EvaluationInfo stands in when the message carries no request, so getDegree
            // still has an object to call.
            evalRequest = new EvaluationInfo();
        }
        //默认选中5分
        selectedDegree = evalRequest.getDegree(5);
        if (selectedDegree == null) {
            // A blank Degree keeps selectedDegree non-null for the updates and the submit check.
            selectedDegree = new EvaluationInfo.Degree();
        }

        updateDegreeText();
        updateTags();

        findViewById(R.id.a0u).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the progress shown on submit if it is still up when the screen is destroyed.
        dismissLoadingProgress();
    }

    private void updateDegreeText() {
        // A null or empty name clears the text, so the previous degree's name is not left behind.
        if(!TextUtils.isEmpty(selectedDegree.getName())) {
            degreeNameView.setText(selectedDegree.getName());
        }else{
            degreeNameView.setText("");
        }
    }

    private void updateTags() {
        // The chosen degree's tags are listed, none of them picked yet.
        selectedTags.clear();
        List<String> tagNames = new ArrayList<>();
        if (selectedDegree.getAppraiseTag() != null) {
            for (EvaluationInfo.TagInfo tag : selectedDegree.getAppraiseTag()) {
                tagNames.add(tag.getName());
            }
        }
        // A new adapter discards the layout's old picks, matching the cleared selectedTags.
        tagLayout.setAdapter(new MyTagAdaoter(tagNames, this));
    }

    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // A degree that offers tags needs at least one picked. A degree with no tags, or an
            // empty tag list, can be submitted without tags.
            if (selectedDegree != null && selectedDegree.getAppraiseTag() != null
                    && !selectedDegree.getAppraiseTag().isEmpty() &&
                    (selectedTags == null || selectedTags.isEmpty())) {
                ToastUtil.showToast(EvaluateActivity.this, "最少选择一个标签！");
                return;
            }

            showLoadingProgress();
            if (selectedDegree == null) {
                return;
            }
            // Sends the comment text, the degree and the picked tags. Both outcomes hop back to
            // the UI thread before touching the views.
            MessageHelper.sendEvalMessage(message, commentInput.getText().toString(),
                    selectedDegree, selectedTags, new Callback() {
                        @Override
                        public void onSuccess() {
                            EvaluateActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingProgress();
                                    Toast.makeText(getApplicationContext(), "评论成功", Toast.LENGTH_SHORT).show();
                                    // RESULT_OK tells the caller the evaluation was sent before
                                    // the screen closes.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onError(int i, String s) {
                            EvaluateActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingProgress();
                                    // On failure the screen stays open with the same choices, so
                                    // the user can submit again.
                                    Toast.makeText(getApplicationContext(), R.string.vt, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
        }
    }

}
