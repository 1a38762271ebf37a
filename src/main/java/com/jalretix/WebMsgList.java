/*
 * Holds WebSummaryMode entries in wsm, which starts out empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class WebMsgList extends ListMode {
	public ArrayList<WebSummaryMode> wsm = new ArrayList<WebSummaryMode>();
}
