/*
 * Click callback on the new-problem screen that hands an image-add click to the activity's
 * openCamera method.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.SimpleClickListener;

class NewProblemAddImageCallback implements SimpleClickListener {

    final NewProblemActivity activity;

    NewProblemAddImageCallback(NewProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.openCamera();
    }
}
