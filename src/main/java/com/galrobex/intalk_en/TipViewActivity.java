/*
 * First-run tip screen: its OK button saves the tip as read, opens MainTabActivity and finishes
 * itself, so Back does not come back to the tip.
 */
package com.galrobex.intalk_en;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galrobex.intalk_en.common.util.Utils;

/**
 * 처음 실행할 때 한 번 보여주는 팁 화면. 확인 버튼을 누르면 팁을 읽은 것으로 저장하고 메인으로 간다.
 */
public class TipViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tip_view);

		findViewById(R.id.btn_tip_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saved before the main screen starts, so the launcher sees the flag on later runs
				// and goes straight to the main screen.
				Utils.setTipReadConfig(TipViewActivity.this, true);
				startActivity(new Intent(TipViewActivity.this, MainTabActivity.class));
				finish();
			}
		});
	}
}
