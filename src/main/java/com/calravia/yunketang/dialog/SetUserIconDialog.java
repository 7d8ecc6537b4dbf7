/*
 * Shows a bottom sheet offering take photo, choose from album and cancel, and forwards each tap to
 * an OnUserIconDialogOnClick. Unlike MsgDialog, every showSetUserIconDialog call builds a new
 * dialog and new views. The three click setters must therefore run after it, and again after each
 * later show. Before the first show the button fields are null. The sheet is cancelable, so back
 * presses or outside taps can also close it.
 */
package com.calravia.yunketang.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnUserIconDialogOnClick;

public class SetUserIconDialog {
    private Context context;
    private DialogPlus msgDialog;

    private TextView userIcon_xc, userIcon_pz, cancel_text;

    public SetUserIconDialog(Context context) {
        this.context = context;
    }

    /**
     * 显示底部弹框
     */
    public void showSetUserIconDialog() {
        // Rebuilding here drops any listeners that were set on the previous dialog's views.
        msgDialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.usericon_dialog))
                .setOverlayBackgroundResource(R.color.msgDialogColor)
                .setCancelable(true).
                        setContentBackgroundResource(android.R.color.transparent).
                        setGravity(Gravity.BOTTOM).create();
        View view = msgDialog.getHolderView();
        userIcon_pz = view.findViewById(R.id.userIcon_pz);
        userIcon_xc = view.findViewById(R.id.userIcon_xc);
        cancel_text = view.findViewById(R.id.cancel_text);
        msgDialog.show();
    }

    /**
     * 关闭底部弹框
     */
    public void dimssSetUserIconDialog() {
        // Covers a dismiss request made before the sheet was ever shown, when no dialog exists
        // yet.
        if (msgDialog != null) {
            msgDialog.dismiss();
        }
    }

    /**
     * 设置 拍照 按钮点击事件
     */
    public void setUserIconDialogPZClick(final OnUserIconDialogOnClick msgDialogClick) {
        userIcon_pz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgDialogClick.onPZClick(v);
            }
        });
    }

    /**
     * 设置 从相册选择 按钮点击事件
     */
    public void setUserIconDialogXCClick(final OnUserIconDialogOnClick msgDialogClick) {
        userIcon_xc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgDialogClick.onXCClick(v);
            }
        });
    }

    /**
     * 设置 取消 按钮点击事件
     */
    public void setUserIconDialogCancelClick(final OnUserIconDialogOnClick msgDialogClick) {
        // The cancel button only reports the click; closing the sheet is left to the callback, for
        // example through dimssSetUserIconDialog.
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgDialogClick.onCancelClick(v);
            }
        });
    }
}
