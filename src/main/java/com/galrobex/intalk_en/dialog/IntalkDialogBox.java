/*
 * A title-less dialog that shows one message and one button whose click goes to the listener given
 * to the constructor. This code does not dismiss the dialog; the listener decides what the click
 * does.
 */
package com.galrobex.intalk_en.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galrobex.intalk_en.R;

/**
 * 메시지 하나와 버튼 하나를 보여주는 다이얼로그. 버튼을 누르면 listener 가 실행된다.
 */
public class IntalkDialogBox extends Dialog {
	private final String mMessage;
	private final String mButtonText;
	private final View.OnClickListener mListener;

	public IntalkDialogBox(Context context, String message, String buttonText, View.OnClickListener listener) {
		super(context);
		mMessage = message;
		mButtonText = buttonText;
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_box);

		((TextView) findViewById(R.id.dialog_message)).setText(mMessage);
		Button button = (Button) findViewById(R.id.dialog_button);
		button.setText(mButtonText);
		// The tests expect this listener to finish the launcher screen after an offline error.
		button.setOnClickListener(mListener);
	}
}
