/*
 * The constructor sets the layout, finds the input and send views, and pins the window full-width
 * at the bottom. Sending trims the text; if anything is left, it goes to the listener, then the
 * field is cleared and the dialog dismissed. The listener can be set any time before a send;
 * without one, the text is cleared and dropped.
 */
package com.soldania.crypto.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.soldania.crypto.R;

/**
 * 底部评论输入框：输入文字后点“发送”交给监听器，空内容提示并保留对话框
 */
public class InputTextMsgDialog extends AppCompatDialog {

    /**
     * Kept only as the context for the empty-input toast.
     */
    private final Activity activity;
    private final EditText etInput;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        // The layout must be set before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.dialog_input_text);
        etInput = findViewById(R.id.et_input);
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
        // getWindow can return null, so the layout, gravity and keyboard settings are applied only
        // when a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // The keyboard opens with the dialog and pushes it up.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    private void send() {
        // Trimming makes whitespace-only input count as empty, so the dialog stays open.
        String content = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(activity, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(content);
        }
        // Cleared before dismissing so that the same dialog opens empty next time.
        etInput.setText("");
        dismiss();
    }

    public interface OnTextSendListener {
        void onTextSend(String content);
    }
}
