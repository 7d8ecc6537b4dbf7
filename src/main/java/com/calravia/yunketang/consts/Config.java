/*
 * Shared shop state: the number of goods in the cart.
 */
package com.calravia.yunketang.consts;

public class Config {
    public static int cartnumber;
}
