/*
 * Drives the question detail screen. Each public request method builds the request, hands it to
 * AnswerDetailsModel, and registers an OnCallBack on the same OkHttpUtils to parse the JSON reply
 * with JsonUtils. A reply with code 200 and non-null data updates the view, a reply with any other
 * code toasts the server's msg, and transport errors or thrown exceptions also end as toasts.
 * Comment paging builds a new OkHttpUtils for each request, while every other action takes
 * OkHttpUtils.getInstance(). showReplyDialog builds a bottom sheet whose action rows forward to a
 * listener supplied by the caller.
 */
package com.calravia.yunketang.fragment.answer.activity.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.answer.been.AnswerDetailsBeen;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.answer.been.ContentMainBeen;
import com.calravia.yunketang.fragment.home.been.RecommentBeen;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnswerDetailsPresenter extends BasePresenter implements AnswerDetailsContract.AnswerDetailsPresenter {
    private List<RecommentBeen> lists = new ArrayList<>();
    private List<RecommentBeen> listrank = new ArrayList<>();
    /**
     * Not used by getCommentListHttp, which builds one per call; the other request methods use
     * OkHttpUtils.getInstance() instead.
     */
    OkHttpUtils okHttpUtils = new OkHttpUtils();
    private Context context;
    /**
     * Assigned by showReplyDialog and read by its click handlers when a row is clicked.
     */
    private BottomSheetDialog dialog;
    private AnswerDetailsModel model;
    private AnswerDetailsContract.AnswerDetailsView detailsview;

    /**
     * Keeps the view typed as AnswerDetailsView so the contract callbacks can be called directly.
     * The context is used for toasts and for inflating the reply dialog.
     */
    public AnswerDetailsPresenter(AnswerDetailsContract.AnswerDetailsView view, Context context) {
        super(view);
        this.detailsview = view;
        this.context = context;
        model = new AnswerDetailsModel();
    }

    // concise 0 loads top-level comments, 1 loads the replies of the comment at postion
    @Override
    public void getCommentListHttp(RefreshLayout refreshLayout, View spin_kit, String id, int concise, int pageIndex, int pageSize, int postion) {
        // spin_kit is an optional loading indicator. It is shown here and hidden again on both the
        // success path and the error path.
        if (spin_kit != null)
            spin_kit.setVisibility(View.VISIBLE);
        // Only a first-page load with concise 0 resets the no-more-data flag, so loading more
        // works again after a refresh. For example, pageIndex 1 with concise 0 resets it, while
        // pageIndex 2, or any page with concise 1, leaves it as it was.
        if (pageIndex == 1&&concise==0 && refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("Id", id);
        // concise is sent to the server under the key Type.
        map.put("Type", concise);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.postAnswer(okHttpUtils, map);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // The indicator is hidden before parsing, so it disappears even if the reply
                // cannot be parsed.
                if (spin_kit != null)
                    spin_kit.setVisibility(View.GONE);
                ContentMainBeen been = (ContentMainBeen) JsonUtils.fromJson(result, ContentMainBeen.class);
                // A null parse result is dropped with no toast, unlike the other methods, which
                // show a fixed message in that case.
                if (been == null) {
                    return;
                }

                try {
                    if (been.getCode() == 200) {
                        // If data is null on a 200 reply, the view is not touched and the current
                        // list stays as it is.
                        if (been.getData() == null) {
                            return;
                        }
                        // A concise value other than 0 or 1 gets a successful reply but no view
                        // update.
                        if (concise == 0) {
                            detailsview.setComment(been.getData());
                        } else if (concise == 1) {
                            detailsview.setTwoComment(been.getData(), postion);
                        }
                    } else {
                        ToastUtils.showToast(context, been.getMsg());

                    }
                } catch (Exception e) {
                    // Exceptions thrown by the getters or the view callbacks are shown as their
                    // toString text instead of escaping the callback.
                    e.printStackTrace();
                    ToastUtils.showToast(context, String.valueOf(e));
                }
            }

            @Override
            public void callErrorBack(String result) {
                if (spin_kit != null)
                    spin_kit.setVisibility(View.GONE);
                // The error string from OkHttpUtils is shown exactly as received.
                ToastUtils.showToast(context, result);
            }
        });
    }

    /**
     * On success nothing reaches the view; only a null parse, a non-200 code or a transport error
     * produces a toast.
     */
    @Override
    public void addFavorite(String id, int type) {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        // The body has the same Id/Type shape as addAgree, and Type is passed through from the
        // caller.
        map.put("Id", id);
        map.put("Type", type);
        model.postAddFavorite(instance, map);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AnswerEditorBeen been = (AnswerEditorBeen) JsonUtils.fromJson(result, AnswerEditorBeen.class);
                try {
                    // A null parse result shows a fixed error toast and ends the handler.
                    if (been == null) {
                        ToastUtils.showToast(context, "收藏数据异常");
                        return;
                    }
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                    } else {
                        ToastUtils.showToast(context, been.getMsg());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, String.valueOf(e));
                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context, result);
            }
        });
    }

    /**
     * Works the same way as addFavorite against the agree endpoint: success is silent and failures
     * show a toast.
     */
    @Override
    public void addAgree(String id, int type) {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("Id", id);
        map.put("Type", type);
        model.postAgree(instance, map);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AnswerEditorBeen been = (AnswerEditorBeen) JsonUtils.fromJson(result, AnswerEditorBeen.class);
                try {
                    if (been == null) {
                        ToastUtils.showToast(context, "点赞数据异常");
                        return;
                    }
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                    } else {
                        ToastUtils.showToast(context, been.getMsg());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, String.valueOf(e));
                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context, result);
            }
        });
    }

    /**
     * CommentId is sent alongside QuestionId, and postion and type are never sent to the server.
     * They only choose which view callback runs once the post succeeds.
     */
    @Override
    public void addComment(String id, String CommentId, String c, int postion, int type) {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("QuestionId", id);
        map.put("CommentId", CommentId);
        map.put("Content", c);
        model.postComment(instance, map);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AnswerEditorBeen been = (AnswerEditorBeen) JsonUtils.fromJson(result, AnswerEditorBeen.class);
                try {
                    if (been == null) {
                        ToastUtils.showToast(context, "提交评论数据异常");
                        return;
                    }
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        // type 0 calls setCommentSuccess; any other value calls
                        // setCommentChildViewSuccess with postion. For example, type 1 with
                        // postion 3 calls setCommentChildViewSuccess(3).
                        if (type == 0) {
                            detailsview.setCommentSuccess();
                        } else {
                            detailsview.setCommentChildViewSuccess(postion);
                        }
                    } else {
                        ToastUtils.showToast(context, been.getMsg());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, String.valueOf(e));
                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context, result);
            }
        });
    }

    /**
     * Adopts the comment through a GET carrying the id. The adapter is passed in so it can redraw
     * once the server confirms.
     */
    @Override
    public void addAdopt(CommentExpandAdapter commentExpandAdapter, String id) {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        model.getAdopt(instance, id);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AnswerEditorBeen been = (AnswerEditorBeen) JsonUtils.fromJson(result, AnswerEditorBeen.class);
                try {
                    if (been == null) {
                        ToastUtils.showToast(context, "采纳数据异常");
                        return;
                    }
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        // The view is told first and the adapter redraws after that. The server's
                        // data string, not its msg, is then shown as the toast text.
                        detailsview.setCommentSuccess();
                        commentExpandAdapter.notifyDataSetChanged();
                        ToastUtils.showToast(context, been.getData());
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, String.valueOf(e));
                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context, result);
            }
        });
    }

    /**
     * type 1 calls the view's getDel, and type 2 calls getTwoDel(postion). Any other type still
     * deletes on the server but updates no view.
     */
    @Override
    public void delComment(String id, int postion, int type) {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        model.getDel(instance, id);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AnswerEditorBeen been = (AnswerEditorBeen) JsonUtils.fromJson(result, AnswerEditorBeen.class);
                try {
                    if (been == null) {
                        ToastUtils.showToast(context, "删除回复数据异常");
                        return;
                    }
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        if (type == 1) {
                            detailsview.getDel();
                        } else if (type==2){
                            detailsview.getTwoDel(postion);
                        }
                        // On success the server's msg is also shown, so a confirmation appears for
                        // both deletion levels.
                        ToastUtils.showToast(context, been.getMsg());
                    } else {
                        ToastUtils.showToast(context, been.getMsg());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, String.valueOf(e));
                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context, result);
            }
        });
    }

    /**
     * Loads the question by id and passes the whole parsed object, not only its data, to
     * setDetails.
     */
    @Override
    public void getDetails(String id) {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        model.getDetails(instance, id);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AnswerDetailsBeen been = (AnswerDetailsBeen) JsonUtils.fromJson(result, AnswerDetailsBeen.class);
                try {
                    if (been == null) {
                        ToastUtils.showToast(context, "获取详情数据异常");
                        return;
                    }
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        detailsview.setDetails(been);
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, String.valueOf(e));
                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context, result);
            }
        });
    }


    /**
     * Builds a new bottom sheet from editor_dialog_layout on every call. The two strings label the
     * first two rows, and the listener receives the clicked view together with the dialog so it
     * can dismiss it.
     */
    public void showReplyDialog(String fromCaptureMobile, String fromSelectFromGallery, OnDialogChooseClickerListener
            onItemClickListener) {


        dialog = new BottomSheetDialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.editor_dialog_layout, null);
        AutoLinearLayout lineTakePhone = (AutoLinearLayout) inflate.findViewById(R.id.line_take_phone);
        AutoLinearLayout lineQuXiao = (AutoLinearLayout) inflate.findViewById(R.id.line_quxiao);
        AutoLinearLayout lineRemove = (AutoLinearLayout) inflate.findViewById(R.id.line_remove);
        TextView textXiangJi = (TextView) inflate.findViewById(R.id.text_xiangji);
        TextView textXiangCE = (TextView) inflate.findViewById(R.id.text_xiangce);
        textXiangJi.setText(fromCaptureMobile);
        textXiangCE.setText(fromSelectFromGallery);

        dialog.setContentView(inflate);
        // The cancel row only dismisses the dialog; the other two rows leave dismissal to the
        // listener.
        lineQuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // lineTakePhone maps to onTakePhoneItemClick, and lineRemove maps to
        // onPhotoAlbumItemClick.
        lineTakePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onTakePhoneItemClick(v, dialog);
            }
        });
        lineRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onPhotoAlbumItemClick(v, dialog);
            }
        });

        dialog.show();
    }

    /**
     * Empties lists only; listrank is left as it is.
     */
    public void clearList() {
        try {
            if (lists != null)
                lists.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
