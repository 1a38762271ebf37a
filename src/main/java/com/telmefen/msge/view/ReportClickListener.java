/*
 * Parameterless callback fired when the report entry in ReportPopupWindow is tapped.
 */
package com.telmefen.msge.view;

public interface ReportClickListener {
	void onClick();
}
