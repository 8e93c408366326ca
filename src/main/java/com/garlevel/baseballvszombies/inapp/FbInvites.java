/*
 * Sends Facebook app requests that invite friends, and rewards the player once enough invites are
 * counted. A lazily created singleton opens the "apprequests" dialog through Utility.mFacebook.
 * The inner listener gets the dialog result, counts the returned recipients into
 * Constants.Facebook_Invite_Count and saves that total under "FacebookCOunt", the same key that
 * gates opening the dialog.
 */
package com.garlevel.baseballvszombies.inapp;

import android.os.Bundle;
import android.widget.Toast;

import com.garlevel.adssdk.Analytics;
import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiMidlet;
import com.garlevel.facebook.BaseDialogListener;
import com.garlevel.facebook.Utility;
import com.garlevel.inventrylayer.custom.AddInventory;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.facebook.android.FacebookError;

public class FbInvites {

	
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static FbInvites instance = null;

	private FbInvites() {
		
	}
	
	public static FbInvites getInstance() {
		if (instance == null) {
			instance = new FbInvites();
		}
		return instance;
	}


	
	

	

	/**
	 * Opens the invite dialog only while the stored count is below 5 and a connection exists. The
	 * first call, with no stored count, seeds it with 0 and then goes on as with 0; at 5 or more it
	 * does nothing.
	 */
	public void InviteFriendFacebook() {
		Object value = GlobalStorage.getInstance().getValue("FacebookCOunt");
		if (value != null) {
			// The stored value must be an Integer for this cast; the int saved by this class is
			// boxed to one.
			if ((((Integer) value).intValue()) < 5) {
				ZombiMidlet.getInsatnce();
				if (ZombiMidlet.checkInternetConnection()) {
					Bundle params = new Bundle();
					params.putString("message", "Download Baseball Vs Zombies from Google Play Store.");
					Utility.mFacebook.dialog(ZombiMidlet.getInstance(), "apprequests", params,
							new AppRequestsListener());
				
					return;
				} else {
					Toast.makeText(ZombiMidlet.getInstance(), "Check connection", Toast.LENGTH_LONG).show();
					return;
				}
			}
		} else {
			GlobalStorage.getInstance().addValue("FacebookCOunt", 0);
			// The recursion stops after one level because the key now holds a value.
			InviteFriendFacebook();
		}
	}

	public class AppRequestsListener extends BaseDialogListener {

		public void onComplete(Bundle values) {
			// A missing "request" id means the dialog finished without sending, so it is reported
			// as cancelled.
			final String postId = values.getString("request");
			if (postId != null) {

				// Only recipients 0 to 4 are read, so one completion adds at most 5; for example,
				// three recipients raise a count of 2 to 5.
				String emailAddress_1 = values.getString("to[0]");
				String emailAddress_2 = values.getString("to[1]");
				String emailAddress_3 = values.getString("to[2]");
				String emailAddress_4 = values.getString("to[3]");
				String emailAddress_5 = values.getString("to[4]");
				if (emailAddress_1 != null) {
					Constants.Facebook_Invite_Count++;
				}
				if (emailAddress_2 != null) {
					Constants.Facebook_Invite_Count++;
				}
				if (emailAddress_3 != null) {
					Constants.Facebook_Invite_Count++;
				}
				if (emailAddress_4 != null) {
					Constants.Facebook_Invite_Count++;
				}
				if (emailAddress_5 != null) {
					Constants.Facebook_Invite_Count++;
				}
				// The stored count is overwritten with the in-memory counter rather than added to.
				GlobalStorage.getInstance().addValue("FacebookCOunt",
						Constants.Facebook_Invite_Count);

				System.out.println("Friend Count: " + Constants.Facebook_Invite_Count);

				// Reward once at least five friends have been invited
				if (Constants.Facebook_Invite_Count >= 5) {
					System.out.println(" +==================== ");
					ZombiCanvas.getInstance().addXps(500);
					// The analytics call runs on its own thread so it does not block the dialog
					// callback.
					new Thread(new Runnable() {

						@Override
						public void run() {
							Analytics.FbInvite();
						}
					}).start();
					// Looks up the shop control with id 68 and enables it.
					ToggleIconControl tc = ((ToggleIconControl) Util
							.findControl(AddInventory.getInstance()
									.getShopContainer(),
									68));
					tc.setDisabled(false);
					GlobalStorage.getInstance().addValue("FBLike", "true");
				}
				Toast toast = Toast.makeText(ZombiMidlet.getInstance(), "Sent",
						Toast.LENGTH_SHORT);
				 toast.show();
				

			} else {

				Toast.makeText(ZombiMidlet.getInstance().getApplicationContext(),
						"Request cancelled", Toast.LENGTH_SHORT).show();

			}
		}

		public void onFacebookError(FacebookError error) {
			Toast.makeText(ZombiMidlet.getInstance(),
					"Facebook Error: " + error.getMessage(), Toast.LENGTH_SHORT)
					.show();

		}

		public void onCancel() {
			Toast toast = Toast.makeText(ZombiMidlet.getInstance(),
					"Invitation Sent cancelled", Toast.LENGTH_SHORT);
			 toast.show();
		}
	}
	
	

}
