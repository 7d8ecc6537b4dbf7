/*
 * Holds a code, a message and a list of MustKownBeen, all private.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

import java.util.List;

public class MustKownResult {

    private int Code;
    private String Msg;
    private List<MustKownBeen> Data;
}
