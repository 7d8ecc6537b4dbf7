/*
 * Runs a timed online exam: it downloads a paper of questions, fetches the user's earlier answer
 * log, restores those answers and the remaining time, and then shows one question per page in a
 * ViewPager with a six-column answer card. getListData leads to getExamLog, which calls
 * setCountdown and setExam, and setExam builds the pager through initReadViewPager. Each answer
 * reported by a page fragment goes into mapList, is logged to the server, and moves the pager on.
 * Submitting, either by the user once every question has an answer or automatically when the
 * countdown ends, posts mapList as JSON and opens the result screen.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.util.DataString;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.util.NewPracticeTestFragment;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.util.QuestionNewInfo;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.util.QuestionViewPager;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.util.UserAnswersBeen;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.result.TestSimulateEndActivity;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.LoadingDialogUtil;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.PeterTimeCountRefresh;
import com.calravia.yunketang.utils.ShowDialog;
import com.calravia.yunketang.utils.StatusBarHeightView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives answers from each NewPracticeTestFragment through modifyQuestion, and routes every
 * click to widgetClick.
 */
public class NewPracticeTestActivity extends BaseActivity implements NewPracticeTestFragment.OnModifyQuestionListener, View.OnClickListener{

    AutoRelativeLayout left_img_view;

    TextView title_bar_text;
    TextView practiceNumberTxt;
    TextView practiceAllNumberTxt;
    AutoLinearLayout practiceHeadLayout;
    QuestionViewPager readerViewPager;
    TextView practiceCountDownTxt;
    TextView practiceSubmitTxt;
    AutoLinearLayout cardLayout;
    AutoLinearLayout practiceBottomLayout;
    View cardView;
    RecyclerView recyclerView;
    AutoLinearLayout practiceCardLayout;

    StatusBarHeightView mainStatusBarHeightView;

    /**
     * Set to the selected page in onPageSelected. It scrolls the answer card to that item, and
     * modifyQuestion checks it to see whether the user has already moved to another page.
     */
    private int prePosition;//当前点击的item
    private int curPosition;
    private int grade=0;

    private QuestionNewInfo questionInfo;
    private PeterTimeCountRefresh timer;
    private String certificateId;
    private int heightPixels;
    private TopicNewAdapter topicAdapter;
    /**
     * Maps question id to the user's answer. Keys are question ids, so answering the same question
     * again replaces its entry and the size stays equal to the number of distinct questions
     * answered; insertion order is kept for the JSON.
     */
    Map<String, String> mapList = new LinkedHashMap<>();//保存答案
    /**
     * Maps question id to the answer carried by the question object, written in modifyQuestion
     * alongside mapList.
     */
    Map<String, String> mapListanswer = new LinkedHashMap<>();//保存正确答案

    /**
     * Selects the request form: 0 sends id and vid to the server, any other value sends lawyerId.
     */
    private int type=1;
    String id;
    String lawyerId;
    String vid;
    /**
     * Whole exam length in seconds, overwritten by the paper's timeCount when the paper loads;
     * used when there is no earlier answer log.
     */
    private int examDuration = 1;

    /**
     * Incremented once per timer tick.
     */
    int pageposition = 0;
    /**
     * Whole seconds from the latest timer tick, sent as TimeCount with each single-answer log.
     */
    long currenttime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public int bindLayout() {
        return R.layout.activity_practice_test;
    }

    @Override
    public void initParms(Bundle parms) {
        // With no bundle the fields keep their defaults: type 1 and null ids.
        if (parms != null){
            type=parms.getInt("type");
            id = parms.getString("id");
            lawyerId = parms.getString("lawyerId");
            vid=parms.getString("vid");
        }

    }

    @Override
    public void initView(View view) {

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

        // Screen height is read into heightPixels here.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        heightPixels = metrics.heightPixels;
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("在线考试");

        practiceNumberTxt = (TextView) view.findViewById(R.id.practice_number_txt);
        practiceAllNumberTxt = (TextView) view.findViewById(R.id.practice_all_number_txt);
        practiceHeadLayout = (AutoLinearLayout) view.findViewById(R.id.practice_head_layout);
        readerViewPager = (QuestionViewPager) view.findViewById(R.id.readerViewPager);
        practiceCountDownTxt = (TextView) view.findViewById(R.id.practice_count_down_txt);
        practiceSubmitTxt = (TextView) view.findViewById(R.id.practice_submit_txt);
        cardLayout = (AutoLinearLayout) view.findViewById(R.id.card_layout);
        practiceBottomLayout = (AutoLinearLayout) view.findViewById(R.id.practice_bottom_layout);
        cardView = (View) view.findViewById(R.id.card_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        practiceCardLayout = (AutoLinearLayout) view.findViewById(R.id.practice_card_layout);

        // Loading starts as soon as the views exist; the response handlers use topicAdapter, which
        // doBusiness creates.
        getListData(id,lawyerId,vid);
    }


    @Override
    public void DefaultListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

        setThisStatusBarTextColor(true);


        practiceSubmitTxt.setOnClickListener(this);
        practiceCardLayout.setOnClickListener(this);
        cardView.setOnClickListener(this);

        //答题卡上的条目
        topicAdapter = new TopicNewAdapter(this);
        // The answer card lays out question numbers six per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));

        // Tapping a number on the card closes the card, shows the bottom bar again and jumps the
        // pager to that question.
        topicAdapter.setOnTopicClickListener(new TopicNewAdapter.OnTopicClickListener() {
            @Override
            public void onClick(View v, int pos) {

                cardLayout.setVisibility(View.GONE);
                practiceBottomLayout.setVisibility(View.VISIBLE);
                readerViewPager.setCurrentItem(pos);
            }
        });

    }

    @Override
    public void widgetClick(View view) {

        // The back arrow and the hardware back key both lead to the same exit confirmation.
        if (view.getId() == R.id.left_img_view) {
            finishDialog();
        } else if (view == cardView) {
            cardLayout.setVisibility(View.GONE);
            practiceBottomLayout.setVisibility(View.VISIBLE);
        } else if (view == practiceCardLayout) {
            practiceBottomLayout.setVisibility(View.GONE);
            cardLayout.setVisibility(View.VISIBLE);
            recyclerView.smoothScrollToPosition(prePosition);
        } else if (view == practiceSubmitTxt) {
            // Submission needs one stored answer for every question; for example, with 50
            // questions and 49 entries in mapList it shows a toast and stops here.
            if (questionInfo == null || questionInfo.getData() == null) {
                return;
            }
            if (mapList.size() != questionInfo.getData().getQuestions().size()) {
                ToastUtils.showToast(this, "题目没有答完，请继续答题");
                return;
            }

            // The right-hand button confirms and the left-hand one only closes the dialog.
            ShowDialog.setDialog(NewPracticeTestActivity.this, NewPracticeTestActivity.this, "", "请您再次确认，是否提交试卷！", "取消", "确认", new OnDialogClickerListener() {
                @Override
                public void onRightclerItemClick(View view, AlertDialog alerDialog) {

                    // The submission runs only when BaseApplication.isFastClick() returns true;
                    // otherwise the dialog stays open.
                    if (BaseApplication.isFastClick()){
                        grade = 0;
                        // Gson turns the map into a JSON object of id-to-answer pairs, such as
                        // {"q1":"A","q2":"BD"}.
                        String userData = new Gson().toJson(mapList);
                        setTestData(userData, grade);
                        alerDialog.dismiss();
                    }

                }

                @Override
                public void onLeftRecyclerItemClick(View view, AlertDialog alerDialog) {

                    alerDialog.dismiss();

                }
            });
        }
    }


    /**
     * Needs questionInfo with its questions loaded and topicAdapter created, because both the page
     * adapter and the page listener read them.
     */
    private void initReadViewPager(int nexttimeposition) {
        readerViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Each page gets its question, its index and the exam type, and reports answers
                // back to this activity.
                NewPracticeTestFragment myFragment = NewPracticeTestFragment.newInstance(questionInfo.getData().getQuestions().get(i), i,type);
                myFragment.setModifyQuestionListener(NewPracticeTestActivity.this);
                return myFragment;

            }

            @Override
            public int getCount() {
                return questionInfo.getData().getQuestions().size();
            }

            // The empty override skips FragmentPagerAdapter's own destroyItem, so fragments that
            // scroll out of range are not detached.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        });
        readerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("页面个数position", "页面个数position:" + position);
            }

            @Override
            public void onPageSelected(int pos) {
                // Page indexes start at 0, so page 0 shows as "1" next to the "/total" text.
                practiceNumberTxt.setText(pos + 1 + "");
                curPosition = pos;
                // prePosition follows the selected page; the delayed check in modifyQuestion
                // compares against it.
                prePosition = curPosition;
                topicAdapter.notifyCurPosition(curPosition);

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Moves the pager to the page after the resume position, then closes the loading dialog
        // opened in getListData.
        nextLastTimeQuestion(nexttimeposition);
        LoadingDialogUtil.getInstance().closeLoadingDialog();

    }


    /**
     * Called by a page fragment when an answer is given. It stores the answer at once and defers
     * the log call and the page change by 500 ms.
     */
    @Override
    public void modifyQuestion(QuestionNewInfo.DataBean question, String staggerId, String answer, boolean isQuestionOver, boolean isUserAnswer, final int pos) {

        // Looks up the question at pos in the loaded paper.
        QuestionNewInfo.DataBean quest = questionInfo.getData().getQuestions().get(pos);

        mapList.entrySet().iterator();

        // Both maps are keyed by staggerId, so a changed answer overwrites the earlier one.
        mapListanswer.put(staggerId, question.getAnswer());
        mapList.put(staggerId, answer);


        // The Handler is created on the thread that calls this method and runs the check 500 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //如果快速翻页时只给取最后一页
                if (pos == prePosition){
                nextQuestion(staggerId,answer,pos);
                }

            }
        }, 500);

    }


    /**
     * Logs the answer with the current time and the seconds left, marks the question as answered,
     * refreshes its card item, and moves one page past the pager's current item.
     */
    private synchronized void nextQuestion(String staggerId, String answer, int pos) {

        getPostUserLog(staggerId,answer, DataString.getCurrentDataTime(),(int) currenttime);
        questionInfo.getData().getQuestions().get(pos).setIsUserAnswer(true);
        topicAdapter.notifyCurPosition(pos);
        int nextpos = 0;
        // The next page is counted from the pager's current item, which the 500 ms check has
        // already shown to equal pos.
        nextpos = readerViewPager.getCurrentItem() + 1;
        if (nextpos<0){
            nextpos = 0;
        }
        readerViewPager.setCurrentItem(nextpos);

    }

    //用户记录中获取上一次停留时的位置然后接着走
    private synchronized void nextLastTimeQuestion(int nexttimeposition) {

        // The pager opens one page after the position passed in: resuming at question index 4
        // opens index 5, and a fresh start passes -1 and opens index 0.
        int nextposition = nexttimeposition + 1 ;
        if (nextposition<0){
            nextposition=0;
        }
        readerViewPager.setCurrentItem(nextposition);


    }

    /**
     * 获取试卷题目
     */
    public void getListData(String id, String lawyerId, String vid) {
        // This dialog is closed in the success and error handlers or at the end of
        // initReadViewPager.
        LoadingDialogUtil.getInstance().showLoadingDialog(this, "Loading...");

        OkHttpUtils httpUtils = OkHttpUtils.getInstance();
        // The callback is set on the client before the request is sent, so the response goes to
        // the handler for this request.
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();

                questionInfo = JsonUtils.fromJson(data, QuestionNewInfo.class);

                if (questionInfo == null) {
                    ToastUtils.showToast(NewPracticeTestActivity.this, "数据异常");
                    return;
                }
                // 200 stores the exam length and goes on to load the answer log; 401 shows the
                // message and opens the login screen; any other code only shows the message.
                if (questionInfo.getCode() == 200) {
                    if (questionInfo.getData() == null) return;
                    // timeCount is in seconds; setCountdown multiplies it by 1000.
                    examDuration = questionInfo.getData().getTimeCount();
                    getExamLog(lawyerId, vid);
                } else if (questionInfo.getCode() == 401) {
                    ToastUtils.showToast(NewPracticeTestActivity.this, questionInfo.getMessage());
                    startActivity(LoginActivity.class, true);

                } else {
                    ToastUtils.showToast(NewPracticeTestActivity.this, questionInfo.getMessage());
                }

            }

            @Override
            public void callErrorBack(String methodStr) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.showToast(NewPracticeTestActivity.this, methodStr);

            }
        });
        // type 0 sends the id from the extras as the id parameter, other types send lawyerId
        // instead.
        if (type==0){
          httpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/getmocks")+"?type="+type+"&id="+id);
        }else {
          httpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/getmocks")+"?type="+type+"&id="+lawyerId);
        }




    }


    /**
     * Posts the whole answer JSON for this exam and user; on code 200 it opens the result screen
     * with the same vid, lawyerId and type, and closes this activity.
     */
    private void setTestData(String data, int grade) {
        Log.d("答案个数", "``````````" + mapList.size() + "");
        LoadingDialogUtil.getInstance().showLoadingDialog(this, "Loading...");

        OkHttpUtils httpUtils = OkHttpUtils.getInstance();
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // A body that cannot be parsed gives null and only a toast.
                PublicInfo publicInfo = JsonUtils.fromJson(data, PublicInfo.class);

                if (publicInfo == null) {
                    ToastUtils.showToast(NewPracticeTestActivity.this, "数据异常");
                    return;
                }
                if (publicInfo.getCode() == 200) {

                    // These bundle keys are what the result screen receives.
                    Bundle bundle = new Bundle();
                    bundle.putString("Vid", vid);
                    bundle.putString("LaywerId", lawyerId);
                    bundle.putInt("type", type);
                    startActivity(TestSimulateEndActivity.class, bundle, true);
                    activityFinish(true);
                } else {
                    ToastUtils.showToast(NewPracticeTestActivity.this, publicInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String methodStr) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.showToast(NewPracticeTestActivity.this, methodStr);
            }
        });
        // vid and lawyerId come from the launch extras, and AnswerJson is the serialized mapList.
        HashMap<String, Object> params = new HashMap<>();
        params.put("Vid", vid);
        params.put("LaywerId", lawyerId);//用户id
        params.put("AnswerJson", data);
        httpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/PostExamRec"), params, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null until setCountdown runs, for example when loading fails, so it is
        // checked before cancel.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 重写物理返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean  isExit = false;


    public void finishDialog() {
            // Confirming calls activityFinish(false) and leaves without submitting; the answers
            // already logged one by one stay on the server.
            ShowDialog.setDialog(NewPracticeTestActivity.this, NewPracticeTestActivity.this, "", "请您再次确认，是否退出当前考试！", "取消", "确认", new OnDialogClickerListener() {
                @Override
                public void onRightclerItemClick(View view, AlertDialog alerDialog) {

                    if (BaseApplication.isFastClick()){
                        activityFinish(false);
                        alerDialog.dismiss();
                    }
                }

                @Override
                public void onLeftRecyclerItemClick(View view, AlertDialog alerDialog) {

                    alerDialog.dismiss();

                }
            });
    }

    /**
     * 跳转关于模拟考试提交之后成绩结果的页面
     */
    public void intentSimulate() {
        // Sends the answers with the question count, the exam length and certificateId to the
        // result screen, then finishes.
        String userData = new Gson().toJson(mapList);

        Bundle bundle = new Bundle();
        bundle.putString("AnswerJson", userData);
        bundle.putString("CertificateId", certificateId);
        bundle.putInt("QuesCount", questionInfo.getData().getQuestions().size());
        bundle.putInt("ExamDuration", examDuration);
        startActivity(TestSimulateEndActivity.class, bundle, true);
        activityFinish(true);
    }


    /**
     * 提交单道题目的作答记录
     *
     * @param staggerId  题目id
     * @param userAnswer 用户答案
     * @param createTime 作答时间
     * @param timeCount  剩余时长（秒）
     */
    private  void getPostUserLog(String staggerId , String userAnswer , String createTime , int timeCount){
        // Sends one answer at a time; failures only show a toast, and a success with code 200
        // shows nothing.
        OkHttpUtils httpUtils = OkHttpUtils.getInstance();
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                UserLogInfo userLog = JsonUtils.fromJson(data, UserLogInfo.class);

                // A null parse result shows nothing, and any code other than 200 shows the
                // server's message.
                if (userLog != null && userLog.getCode() != 200) {
                    ToastUtils.showToast(NewPracticeTestActivity.this, userLog.getMessage());
                }

            }

            @Override
            public void callErrorBack(String methodStr) {
                ToastUtils.showToast(NewPracticeTestActivity.this, methodStr);
            }
        });

        HashMap<String, Object> params = new HashMap<>();

        params.put("LaywerId", lawyerId);
        params.put("Vid", vid);
        params.put("QuestionId",staggerId);
        params.put("UserAnswer",userAnswer);
        params.put("CreateTime", createTime);
        // timeCount is the whole seconds from the latest timer tick, taken from currenttime.
        params.put("TimeCount", timeCount);

        httpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/PostUserExamLog"), params,null);

    }


    /**
     * 获取用户历史记录的做题
     */
    public void getExamLog(final String lawyerId, final String vid) {
        // This request uses its own OkHttpUtils object rather than the one from getInstance.
        OkHttpUtils httpUtils = new OkHttpUtils();
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                ExamLogInfo examLogInfo = JsonUtils.fromJson(data, ExamLogInfo.class);

                if (examLogInfo == null) {
                    ToastUtils.showToast(NewPracticeTestActivity.this, "数据异常");
                    return;
                }
                // No data, or an empty list, starts a fresh exam: the full examDuration on the
                // timer and setExam(-1). A non-empty log restores the answers, the position and the
                // remaining time.
                if (examLogInfo.getCode() == 200) {
                    if (examLogInfo.getData() == null) {
                        setCountdown(examDuration, 60);
                        setExam(-1);
                    } else {
                        List<UserAnswersBeen> userAnswersBeenList = examLogInfo.getData();

                         if (userAnswersBeenList!=null){
                        if (userAnswersBeenList.size() > 0) {

                            // Filling mapList from the log means restored answers count toward the
                            // submit check.
                            for (int i = 0; i < userAnswersBeenList.size(); i++) {
                                String questionid = userAnswersBeenList.get(i).getQuestionId();
                                String answer = userAnswersBeenList.get(i).getUserAnswer();
                                mapList.put(questionid , answer);
                               }
                            int nexttimeposition = 0;

                            // 还原历史作答：标记已答题目并勾选用户选过的选项
                            for (int q = 0; q < questionInfo.getData().getQuestions().size(); q++) {
                                // For each question, every log entry is checked against its id.
                                for (int j = 0; j < userAnswersBeenList.size(); j++) {
                                    if (questionInfo.getData().getQuestions().get(q).getId().equals(userAnswersBeenList.get(j).getQuestionId())) {
                                        // 第一条记录对应的题目即上次停留的位置
                                        if (questionInfo.getData().getQuestions().get(q).getId().equals(userAnswersBeenList.get(0).getQuestionId())) {
                                            // The question that matches entry 0 of the log becomes
                                            // the resume position.
                                            nexttimeposition = q;
                                        }
                                        questionInfo.getData().getQuestions().get(q).setIsUserAnswer(true);
                                        // One character is one option label; two to four
                                        // characters are split into single labels, so "AC" ticks A
                                        // and C. Answers of any other length mark the question as
                                        // answered but tick no option.
                                        int length = userAnswersBeenList.get(j).getUserAnswer().length();
                                        String userAnswer = userAnswersBeenList.get(j).getUserAnswer();
                                        if (length == 1) {
                                            setUserAnswers(j, q, userAnswersBeenList);
                                        } else if (length == 2) {
                                            String[] labels = {userAnswer.substring(0, 1), userAnswer.substring(1, 2)};
                                            for (int k = 0; k < 2; k++) {
                                                setUserChoiceAnswer(labels[k], q, userAnswersBeenList, k);
                                            }
                                        } else if (length == 3) {
                                            String[] labels = {userAnswer.substring(0, 1), userAnswer.substring(1, 2), userAnswer.substring(2, 3)};
                                            for (int k = 0; k < 3; k++) {
                                                setUserChoiceAnswer(labels[k], q, userAnswersBeenList, k);
                                            }
                                        } else if (length == 4) {
                                            String[] labels = {userAnswer.substring(0, 1), userAnswer.substring(1, 2), userAnswer.substring(2, 3), userAnswer.substring(3, 4)};
                                            for (int k = 0; k < 4; k++) {
                                                setUserChoiceAnswer(labels[k], q, userAnswersBeenList, k);
                                            }
                                        }
                                    }
                                }
                            }

                            topicAdapter.notifyDataSetChanged();
                            // Entry 0 of the log also supplies the remaining seconds, and the
                            // timer restarts from that value.
                            int timeCount = userAnswersBeenList.get(0).getTimeCount();
                            setCountdown(timeCount, 1);
                            setExam(nexttimeposition);
                        } else {
                            setCountdown(examDuration, 60);
                            setExam(-1);
                        }
                         } else {
                            setCountdown(examDuration, 60);
                            setExam(-1);
                         }
                    }
                } else {
                    ToastUtils.showToast(NewPracticeTestActivity.this, examLogInfo.getMessage());
                }

            }

            @Override
            public void callErrorBack(String methodStr) {
                ToastUtils.showToast(NewPracticeTestActivity.this, methodStr);
            }
        });
        // type 0 looks the log up by vid, other types by lawyerId.
        if (type == 0) {
            httpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/GetExamLogResponse") + "?vid=" + vid);
        } else {

            httpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/GetExamLogResponse") + "?lawyerId=" + lawyerId);
        }


    }



    /**
     * 初始化页面，要是做过就需要加载过去的页面进行重新展示，没做过从第0开始
     * @param nextTimePosition
     */
    public void setExam(int nextTimePosition) {
        try {
            // The total is shown after a slash, such as "/50".
            String totalNumber = "/" + questionInfo.getData().getQuestions().size();
            practiceAllNumberTxt.setText(totalNumber);
             Log.d("请求题库", new Gson().toJson(questionInfo.getData()));
            // The card needs the question list before it is attached, and initReadViewPager then
            // reports the selected page to it.
            topicAdapter.setDatas(questionInfo.getData().getQuestions());
            recyclerView.setAdapter(topicAdapter);

            // Any exception in this setup is printed and ignored, so the screen may stay without a
            // pager.
            initReadViewPager(nextTimePosition);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * 按单个选项的作答记录在界面上勾选对应选项
     *
     * @param questionI 作答记录的下标
     * @param data      题目的下标
     * @param user      用户的作答记录
     */
    public void setUserAnswers(int questionI, int data, List<UserAnswersBeen> user) {
        // Walks every option of question data and ticks the one whose label equals the whole
        // recorded answer.
        int size =questionInfo.getData().getQuestions().get(data).getChoiceList().size();

        for (int i = 0; i < size; i++) {

            String chopLabel = questionInfo.getData().getQuestions().get(data).getChoiceList().get(i).getChopLabel();

            if (user.get(questionI).getUserAnswer().equals(chopLabel)) {
                questionInfo.getData().getQuestions().get(data).getChoiceList().get(i).setIschooseanwser(true);
            }
        }

    }

    /**
     * 设置用户上一次做过的多选题在界面上显示
     * @param data      选项标签
     * @param questionI 题目的下标
     * @param user      用户的作答记录
     * @param date      选项在答案中的序号
     */
    public void setUserChoiceAnswer(String data, int questionI, List<UserAnswersBeen> user, int date) {
        // Walks the options of question questionI and ticks every option whose label equals the
        // single label passed in.
        int size = questionInfo.getData().getQuestions().get(questionI).getChoiceList().size();

        for (int i = 0; i < size; i++) {
            if (data.equals(questionInfo.getData().getQuestions().get(questionI).getChoiceList().get(i).getChopLabel()))
                questionInfo.getData().getQuestions().get(questionI).getChoiceList().get(i).setIschooseanwser(true);
        }

    }


    /**
     * 初始化计时器
     *
     * @param countdown 倒计时秒数
     */
    public void setCountdown(int countdown, int del) {

        // countdown is in seconds and becomes milliseconds, ticking every second; for example 5400
        // gives 5,400,000 ms.
        timer = new PeterTimeCountRefresh((countdown * 1000), 1000);

        timer.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long tick) {
                pageposition = (int) (pageposition + 1);
                // tick is divided by 1000 to give whole seconds, which getPostUserLog then sends
                // as TimeCount.
                currenttime = tick / 1000;
                String time = AppUtils.timeExamConversion(tick);
                practiceCountDownTxt.setText(time);
            }
        });

        timer.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                ToastUtils.showToast(NewPracticeTestActivity.this, "考试时间结束");
                practiceCountDownTxt.setText("00:00:00");

                // When time runs out the answers are submitted without the all-answered check, so
                // an unfinished paper is posted as it stands.
                grade = 0;
                String userData = new Gson().toJson(mapList);
                setTestData(userData, grade);
            }
        });
        // Each call creates and starts a new timer and replaces the reference that onDestroy
        // cancels.
        timer.start();
    }


}
