/*
 * One exam question page: the question and its choices. A single-choice question is answered by
 * one tap; a multiple-choice one (QuesType 2) by ticking choices and "确定". The answer letters go to
 * the activity through OnModifyQuestionListener.modifyQuestion.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseFragment;

import java.util.List;

public class NewPracticeTestFragment extends BaseFragment {
    private QuestionNewInfo.DataBean question;
    private int pos;
    private LinearLayout line_answer;
    private OnModifyQuestionListener listener;

    public interface OnModifyQuestionListener {
        void DefaultListener();

        void modifyQuestion(QuestionNewInfo.DataBean question, String staggerId, String answer, boolean isQuestionOver, boolean isUserAnswer, int pos);
    }

    public static NewPracticeTestFragment newInstance(QuestionNewInfo.DataBean question, int pos, int type) {
        NewPracticeTestFragment fragment = new NewPracticeTestFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", question);
        bundle.putInt("pos", pos);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setModifyQuestionListener(OnModifyQuestionListener listener) {
        this.listener = listener;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_practice_question;
    }

    @Override
    public void initView(View view) {
        question = (QuestionNewInfo.DataBean) getArguments().getSerializable("question");
        pos = getArguments().getInt("pos");
        ((TextView) view.findViewById(R.id.text_question)).setText((pos + 1) + ". " + question.getQuestion());
        line_answer = view.findViewById(R.id.line_answer);
        View text_answer = view.findViewById(R.id.text_answer);
        text_answer.setVisibility(isMulti() ? View.VISIBLE : View.GONE);
        text_answer.setOnClickListener(this);
        showChoices();
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    private boolean isMulti() {
        return question.getQuesType() == 2;
    }

    private void showChoices() {
        line_answer.removeAllViews();
        List<QuestionNewInfo.DataBean.ChoiceListBean> choices = question.getChoiceList();
        for (int i = 0; choices != null && i < choices.size(); i++) {
            final QuestionNewInfo.DataBean.ChoiceListBean choice = choices.get(i);
            TextView item = new TextView(getContext());
            item.setPadding(24, 24, 24, 24);
            item.setText(choice.getChopLabel() + ". " + choice.getChopText());
            item.setTextColor(choice.isIschooseanwser() ? 0xFF2075F5 : 0xFF333333);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(choice);
                }
            });
            line_answer.addView(item);
        }
    }

    private void choose(QuestionNewInfo.DataBean.ChoiceListBean choice) {
        for (QuestionNewInfo.DataBean.ChoiceListBean other : question.getChoiceList()) {
            if (other == choice) {
                other.setIschooseanwser(!isMulti() || !other.isIschooseanwser());
            } else if (!isMulti()) {
                other.setIschooseanwser(false);
            }
        }
        showChoices();
        if (!isMulti()) {
            submit();
        }
    }

    private void submit() {
        StringBuilder answer = new StringBuilder();
        for (QuestionNewInfo.DataBean.ChoiceListBean choice : question.getChoiceList()) {
            if (choice.isIschooseanwser()) {
                answer.append(choice.getChopLabel());
            }
        }
        if (answer.length() == 0) {
            ToastUtils.showToast(getContext(), "请选择答案");
            return;
        }
        question.setUserAnswer(answer.toString());
        if (listener != null) {
            listener.modifyQuestion(question, question.getId(), answer.toString(), true, true, pos);
        }
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.text_answer) {
            submit();
        }
    }
}
