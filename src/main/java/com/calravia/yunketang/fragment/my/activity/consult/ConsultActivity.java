/*
 * Contact and consult us (MyFragment rela_callphone): the consult web page, shown like the help page.
 */
package com.calravia.yunketang.fragment.my.activity.consult;

import com.calravia.yunketang.fragment.my.activity.tick.TickingWebActivity;

public class ConsultActivity extends TickingWebActivity {
    {
        title = "联系我们";
        url = "https://web.example/mob/#/consult";
    }
}
