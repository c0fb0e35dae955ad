package app.util.keyboard;

/**
 * Told by KeyboardHelper when the soft keyboard opens or closes.
 */
public interface KeyboardListener {
    void onKeyboardOpen();

    void onKeyboardClose();
}
