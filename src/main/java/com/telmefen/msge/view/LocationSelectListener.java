/*
 * Receives the picked "province city" text and the province and city ids.
 */
package com.telmefen.msge.view;

public interface LocationSelectListener {

    void onClick(String location,String pid,String cid);
}
