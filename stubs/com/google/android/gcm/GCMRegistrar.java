/*
 * Stand-in for the GCM client library's GCMRegistrar together with the push service it talks to
 * (neither can be had here). register() answers at once, as the push service would, by starting
 * the app's GCMIntentService with a REGISTRATION intent; the same package and sender always get
 * the same registration id.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class GCMRegistrar {
	private GCMRegistrar() {
	}

	public static void register(Context context, String senderId) {
		// The id is a name-based UUID made here, not a token issued by the push service.
		String regId = UUID.nameUUIDFromBytes((context.getPackageName() + ":" + senderId)
				.getBytes(StandardCharsets.UTF_8)).toString();
		Intent intent = new Intent(GCMBaseIntentService.INTENT_REGISTRATION);
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		intent.putExtra("registration_id", regId);
		context.startService(intent);
	}
}
