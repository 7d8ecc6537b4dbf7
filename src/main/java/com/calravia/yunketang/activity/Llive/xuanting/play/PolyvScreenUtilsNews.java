/*
 * The presenters' name for the player screen helpers.
 */
package com.calravia.yunketang.activity.Llive.xuanting.play;

import com.calravia.yunketang.activity.Llive.xuanting.play.util.PolyvScreenUtils;

public class PolyvScreenUtilsNews extends PolyvScreenUtils {
}
