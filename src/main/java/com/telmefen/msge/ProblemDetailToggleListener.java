/*
 * Receives toggle events for ProblemDetail and takes no action on them.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

class ProblemDetailToggleListener implements OnToggleListener {
    final ProblemDetail detail;

    ProblemDetailToggleListener(ProblemDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onToggle(boolean b) {

    }
}
