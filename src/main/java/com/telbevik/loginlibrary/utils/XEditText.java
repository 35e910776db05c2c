/*
 * An EditText that reports delete-key presses to a registered listener by wrapping the input
 * connection the keyboard uses. Hardware-style delete key events and single-character
 * soft-keyboard deletions both pass through sendKeyEvent. There, a set listener takes the key-down
 * in place of the normal deletion.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class XEditText extends AppCompatEditText {
    private static final String TAG = "XEditText";

    private OnDelKeyEventListener delKeyEventListener;

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new XInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class XInputConnection extends InputConnectionWrapper {

        public XInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // While a listener is set, only the key-down is consumed, so this key deletes nothing
            // itself and the listener decides what happens. The key-up and all other keys pass
            // through.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                    && delKeyEventListener != null) {
                delKeyEventListener.onDeleteClick();
                return true;
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A one-character backspace from an input method arrives here rather than as a key
            // event, so it is turned into a delete down/up pair that the listener also sees. The
            // result is true only if both sends succeed, and the up event is skipped when the down
            // event fails.
            if (beforeLength == 1 && afterLength == 0){
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public void setDelKeyEventListener(OnDelKeyEventListener listener){
        // Passing null restores normal deletion.
        delKeyEventListener = listener;
    }

    public interface OnDelKeyEventListener{
        void onDeleteClick();
    }
}
