package com.galdedor.android.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.util.keyboard.KeyboardListener;

/**
 * Watches an activity's window for the soft keyboard. The keyboard counts as open while it
 * covers more than a quarter of the window; each change is told to the listener once.
 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public KeyboardListener keyboardListener;
    public boolean isKeyboardOpen = false;

    public KeyboardHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getRootView().getHeight();
        boolean open = height - visible.bottom > height / 4;
        if (open == isKeyboardOpen || keyboardListener == null) {
            return;
        }
        isKeyboardOpen = open;
        if (open) {
            keyboardListener.onKeyboardOpen();
        } else {
            keyboardListener.onKeyboardClose();
        }
    }
}
