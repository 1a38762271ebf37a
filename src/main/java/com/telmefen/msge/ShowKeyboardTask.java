package com.telmefen.msge;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * A TimerTask that runs off the main thread and opens the soft keyboard on inputEdit.
 */
class ShowKeyboardTask extends TimerTask {
    final ReplyArticleCommentActivity activity;

    ShowKeyboardTask(ReplyArticleCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.inputEdit.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.inputEdit, 0);
    }
}
