/*
 * On confirmation, derives the watch face id from the click listener's file URL with
 * MainActivity.fileName, stores it on the activity, then starts SubmitTagsTask with that id.
 */
package valdabex.gtr2;

import com.afollestad.materialdialogs.*;

class SubmitTagsConfirmListener implements MaterialDialog.SingleButtonCallback {
	private final SubmitTagsClickListener submitTagsListener;
	
	@Override public void onClick(MaterialDialog dialog, DialogAction which) {
		submitTagsListener.activity.watchFaceId=MainActivity.fileName(submitTagsListener.fileUrl);
		submitTagsListener.activity.new SubmitTagsTask(submitTagsListener.activity).execute(submitTagsListener.activity.watchFaceId);	}
	
	SubmitTagsConfirmListener(SubmitTagsClickListener submitTagsListener) {
		this.submitTagsListener = submitTagsListener;
	}
}
