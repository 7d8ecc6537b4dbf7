/*
 * An empty class: no fields, no methods, no declared supertype.
 */
package com.calravia.yunketang.service;

public class PopupPushActivity
{
}
