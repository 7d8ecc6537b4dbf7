/*
 * The play-record slot of RecommentBeen; same bean as PlayRecordBeen.
 */
package com.calravia.yunketang.fragment.home.been;

import com.calravia.yunketang.fragment.my.activity.playrecord.PlayRecordBeen;

public class PlayRecodeBeen extends PlayRecordBeen {
}
