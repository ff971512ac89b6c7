/*
 * Sends a reply once the user confirms. It copies the validated text into a new EditText stored as
 * the activity's commentInput, picks a reply id from the comment at the stored position, starts
 * SendCommentTask with the watch face id and that reply id, and dismisses the input dialog.
 */
package valdabex.gtr2;

import android.widget.EditText;

import com.afollestad.materialdialogs.*;

class HtmlDialogConfirmListener implements MaterialDialog.SingleButtonCallback {
	private final HtmlInputValidator validator;
	
	@Override public void onClick(MaterialDialog dialog, DialogAction which) {
		validator.htmlDialogListener.activity.commentInput = new EditText(validator.htmlDialogListener.activity);
		validator.htmlDialogListener.activity.commentInput.setText(validator.textView.getText());
		int count = WatchFaceActivity.comments.get(validator.htmlDialogListener.position).getCount();
		String replyId;
		// With a count of 0 the comment's own id is sent, e.g. id 42 gives "42". Otherwise the
		// count itself is sent, e.g. 3 gives "3".
		if (count==0) replyId = Integer.toString(WatchFaceActivity.comments.get(validator.htmlDialogListener.position).getId());
		else replyId = Integer.toString(WatchFaceActivity.comments.get(validator.htmlDialogListener.position).getCount());
		validator.htmlDialogListener.activity.new SendCommentTask(validator.htmlDialogListener.activity).execute(validator.htmlDialogListener.activity.watchFaceId, replyId);
		validator.dialog.dismiss();
	}
	
	HtmlDialogConfirmListener(HtmlInputValidator validator) {
		this.validator = validator;
	}
}
