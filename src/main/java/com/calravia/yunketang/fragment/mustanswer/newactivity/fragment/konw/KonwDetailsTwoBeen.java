/*
 * Second-level catalogue entry; the adapters only declare lists of it.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw;

public class KonwDetailsTwoBeen {
}
