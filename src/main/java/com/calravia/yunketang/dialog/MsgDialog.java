/*
 * Wraps a DialogPlus message box holding a message line, a confirm button and a cancel button
 * separated by a divider. The dialog and its views are built once in the constructor, so the text,
 * button and listener setters work both before and after showing. The dialog is not cancelable, so
 * it closes only through dimssMsgDialog, typically called from the caller's click handlers.
 */
package com.calravia.yunketang.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnMsgDialogOnClick;

public class MsgDialog {
    private Context context;
    private DialogPlus msgDialog;
    private TextView msg_text, confirm_text, cancel_text;
    private View msg_shuline;

    public MsgDialog(Context context) {
        this.context = context;
        // The box is centered with a transparent content background over the overlay colour.
        // setCancelable(false) stops back presses and outside taps from closing it.
        msgDialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.msg_dialog))
                .setOverlayBackgroundResource(R.color.msgDialogColor)
                .setCancelable(false).
                        setContentBackgroundResource(android.R.color.transparent).
                        setGravity(Gravity.CENTER).create();
        View view = msgDialog.getHolderView();
        msg_text = view.findViewById(R.id.msg_text);
        confirm_text = view.findViewById(R.id.confirm_text);
        msg_shuline = view.findViewById(R.id.msg_shuline);
        cancel_text = view.findViewById(R.id.cancel_text);
    }

    public void showMsgDialog() {
        msgDialog.show();
    }

    public void dimssMsgDialog() {
        msgDialog.dismiss();
    }


    /**
     * Makes this a single-button dialog by hiding both the cancel button and the divider beside
     * it. Nothing in this class shows them again.
     */
    public void setMsgDialogOneBut() {
        msg_shuline.setVisibility(View.GONE);
        cancel_text.setVisibility(View.GONE);
    }


    /**
     * The listener only forwards the click and does not dismiss the dialog, so the callback must
     * close it if needed.
     */
    public void setMsgDialogConfirmClick(final OnMsgDialogOnClick msgDialogClick) {
        confirm_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgDialogClick.onConfirmClick(v);
            }
        });
    }

    public void setMsgDialogCancelClick(final OnMsgDialogOnClick msgDialogClick) {
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgDialogClick.onCancelClick(v);
            }
        });
    }


    public void setCancelText(String str) {
        cancel_text.setText(str);
    }

    public void setConfirmText(String str) {
        confirm_text.setText(str);
    }

    public void setMsgDialogMsgText(String str) {
        msg_text.setText(str);
    }

}
