/*
 * Parameterless callback fired when the change option in ProblemChangePopup is tapped.
 */
package com.telmefen.msge.view;

public interface ProblemChangeListener {
	void onClick();
}
