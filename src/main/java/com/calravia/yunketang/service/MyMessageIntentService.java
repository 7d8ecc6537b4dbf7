/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.calravia.yunketang.service;

public class MyMessageIntentService
{
}
