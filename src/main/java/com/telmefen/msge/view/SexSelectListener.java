/*
 * Receives the sex text picked in SexPopupWindow, either 男 or 女.
 */
package com.telmefen.msge.view;

public interface SexSelectListener {

    void onClick(String sex);
}
