/*
 * Defines the conversation screen's contract: the presenter pages through one conversation's
 * messages and sends new ones, and the view is told about each loaded page and each successful
 * send.
 */
package com.calravia.yunketang.fragment.allopatry.activity.messagedetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.basa.IBasePresenter;
import com.calravia.yunketang.basa.IBaseView;
import com.calravia.yunketang.fragment.allopatry.been.MessageDetailsDataBeen;

public interface MessageDetailsContract {

    /**
     * getMessageList takes the same refresh, adapter and paging arguments as the conversation-list
     * presenter, plus the conversation id.
     */
    interface MessageDetailsPresenter extends IBasePresenter {
        /**
         * 获取会话消息列表
         *
         * @param ToLayerId : 会话id
         */
        void getMessageList(RefreshLayout refreshLayout, RecyclerView recy_answer, final MessageDetailsAdapter messageadapter,boolean showLoading,View view,
                            String ToLayerId,int PageIndex,int pageSize);

        /**
         *功能描述   发送消息
         **/
        void sendMessage(String toUserId,int msgType,String Content);
    }

    /**
     * sendMessageSucces receives a message text, which the activity shows as a toast after
     * reloading page 1.
     */
    interface MessageDetailsView extends IBaseView {
        /**
         * 消息列表接口返回结果
         * */
        void setMessageList(MessageDetailsDataBeen messageListBeen);
        /**
         * 功能描述   消息发送成功
         * */
        void sendMessageSucces(String msg);
    }
}
