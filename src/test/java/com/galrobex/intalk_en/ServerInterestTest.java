/*
 * Checks that ServerInterest.fillAllItem puts "(null)" into an empty subject and icon URL, and
 * keeps a subject and icon the constructor already set.
 */
package com.galrobex.intalk_en;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServerInterestTest {

	@Test
	public void fillAllItemReplacesOnlyMissingFields() {
		ServerInterest empty = new ServerInterest(1, "", 0, 0);
		empty.fillAllItem();
		assertEquals("(null)", empty.strSubject);
		assertEquals("(null)", empty.iconUrl);

		ServerInterest set = new ServerInterest(2, "Movies", 1, 3, "culture_movie");
		set.fillAllItem();
		assertEquals("Movies", set.strSubject);
		assertEquals("culture_movie", set.iconUrl);
	}
}
