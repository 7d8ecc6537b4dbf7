/*
 * Format checks for form input.
 */
package com.calravia.yunketang.utils;

public class ClassPathResource {

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }
}
