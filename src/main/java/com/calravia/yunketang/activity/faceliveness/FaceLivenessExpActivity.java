/*
 * Holds state fields only: a handler, a message dialog, two fixed prompt strings, capture and
 * result flags, a network-check counter and a SignalR hub connection, with no methods.
 */
package com.calravia.yunketang.activity.faceliveness;

import android.os.Handler;

import com.microsoft.signalr.HubConnection;
import com.calravia.yunketang.dialog.MsgDialog;

public class FaceLivenessExpActivity {
	Handler handler;
	private MsgDialog msgDialog;
	private String ds1 = "检测成功";
	private String ds2 = "好的";
	private boolean isCaiji = false;
	private String imageBase64 = null;
	private int isSuccess;
	String viewid = "";
	private int netNumber = 1;//判断网络的次数
	int position = 0;
	int From = 0;

	private HubConnection hubConnection;

}
