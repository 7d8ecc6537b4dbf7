/*
 * One series item; same shape as SeriesDianBoBeen.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class SeriesBeen extends SeriesDianBoBeen {
}
