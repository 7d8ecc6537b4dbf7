/*
 * The address slot of RecommentBeen; same bean as the shop's AdressBeen.
 */
package com.calravia.yunketang.fragment.home.been;

import com.calravia.yunketang.fragment.shopping.been.AdressBeen;

public class MyAdressBeen extends AdressBeen {
}
