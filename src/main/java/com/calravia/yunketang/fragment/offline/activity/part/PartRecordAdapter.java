/*
 * My offline course sign-ups (Course/v1/outcourselog), shown with the course rows of PartListAdapter.
 */
package com.calravia.yunketang.fragment.offline.activity.part;

import android.content.Context;

public class PartRecordAdapter extends PartListAdapter {
    public PartRecordAdapter(Context context) {
        super(context);
    }
}
