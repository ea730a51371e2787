/*
 * Lets callers switch a pager's page, with or without smooth scrolling.
 */
package com.torriren.easylife.helpers;

public interface IPager {
    void setCurrentItem(int item, boolean smoothScroll);
}
