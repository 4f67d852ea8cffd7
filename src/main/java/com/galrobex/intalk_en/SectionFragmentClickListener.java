/*
 * Closes MainTabActivity's open slide-out menu when a section view is tapped, and does nothing
 * when the menu is already closed.
 */
package com.galrobex.intalk_en;

import android.view.View;

class SectionFragmentClickListener implements View.OnClickListener{

	final MainTabActivity.SectionFragment sectionFragment;
	
	SectionFragmentClickListener(MainTabActivity.SectionFragment f) {
		sectionFragment = f;
	}

	@Override
	public void onClick(View v) {
		// 열려 있는 메뉴를 닫아준다.
		if(MainTabActivity.menuOut) {
			MainTabActivity.MenuSizeCloseOnly();
		}
	}

}
