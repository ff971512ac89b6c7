/*
 * Checks the comment length when the comment dialog's positive button is clicked. Only a valid
 * length opens a confirmation dialog, whose positive button sends through TextInputConfirmListener
 * and whose negative button does nothing. It keeps the originating listener, the field and the
 * input dialog for those callbacks.
 */
package valdabex.gtr2;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

class TextInputValidator implements View.OnClickListener {
	final AddTextClickListener addTextListener;
	final EditText inputField;
	final MaterialDialog dialog;
	
	TextInputValidator(AddTextClickListener addTextListener, EditText inputField, MaterialDialog dialog) {
		this.addTextListener = addTextListener;
		this.inputField = inputField;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Valid comments have 11 to 1000 characters. Ten or fewer show the too-short toast and
		// more than 1000 show the too-long toast, e.g. 1000 characters pass and 1001 fail.
		if(inputField.getText().length() <=10) Toast.makeText(addTextListener.activity.getApplicationContext(),R.string.toastCommentShorterMessage, Toast.LENGTH_SHORT).show();
		else if (inputField.getText().length() >1000) Toast.makeText(addTextListener.activity.getApplicationContext(),R.string.toastCommentLongerMessage, Toast.LENGTH_SHORT).show();
		else {
			new MaterialDialog.Builder(addTextListener.activity)
					.title(R.string.dialogTitle)
					.content(R.string.commentWarning)
					.positiveText(R.string.renameFile)
					.negativeText(R.string.labelConfirmRename)
					.onPositive(new TextInputConfirmListener(this))
					.onNegative(new TextInputCancelListener(this))
					.show();
		}
	}
}
