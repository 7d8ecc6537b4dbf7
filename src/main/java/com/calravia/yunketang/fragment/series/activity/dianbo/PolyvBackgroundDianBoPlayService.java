/*
 * The single-video player's name for the background-play service; binding goes to
 * PolyvBackgroundPlayService.
 */
package com.calravia.yunketang.fragment.series.activity.dianbo;

import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvBackgroundPlayService;

public class PolyvBackgroundDianBoPlayService extends PolyvBackgroundPlayService {
}
