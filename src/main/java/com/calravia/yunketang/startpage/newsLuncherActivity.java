/*
 * Launcher-type activity that only runs the default onCreate, with no layout shown.
 */
package com.calravia.yunketang.startpage;

import android.app.Activity;
import android.os.Bundle;

public class newsLuncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
