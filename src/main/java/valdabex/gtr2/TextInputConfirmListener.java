/*
 * Sends a new top-level comment after confirmation. The validated text is copied into a new
 * EditText stored as the activity's commentInput, SendCommentTask starts with the watch face id,
 * and the input dialog is dismissed.
 */
package valdabex.gtr2;

import android.widget.EditText;

import com.afollestad.materialdialogs.*;

class TextInputConfirmListener implements MaterialDialog.SingleButtonCallback {
	private final TextInputValidator validator;
	
	@Override public void onClick(MaterialDialog dialog, DialogAction which) {
		validator.addTextListener.activity.commentInput = new EditText(validator.addTextListener.activity);
		validator.addTextListener.activity.commentInput.setText(validator.inputField.getText());
		// The reply id is "0" here, while the HTML reply path passes a comment id or count.
		validator.addTextListener.activity.new SendCommentTask(validator.addTextListener.activity).execute(validator.addTextListener.activity.watchFaceId,"0");
		validator.dialog.dismiss();}
	
	TextInputConfirmListener(TextInputValidator validator) {
		this.validator = validator;
	}
}
