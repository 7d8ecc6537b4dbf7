/*
 * The adviser object inside WxBean; no field of it is read.
 */
package com.calravia.yunketang.httpinfo;

public class AdviserBeen {
}
