/*
 * Declares an empty class in the worth package with no members.
 */
package com.calravia.yunketang.fragment.my.activity.worth;

public class MyWOrthListModel {
}
