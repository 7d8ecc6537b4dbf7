package com.calravia.yunketang.fragment.person.activity.addperson;

/**
 * 证书类型选项
 */
public class NiceData {
}
