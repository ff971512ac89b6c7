/*
 * Checks the reply length when the HTML dialog's positive button is clicked. Only a valid length
 * opens a second confirmation dialog, whose positive button sends through
 * HtmlDialogConfirmListener and whose negative button does nothing. The originating listener, the
 * input view and the input dialog are kept for those callbacks.
 */
package valdabex.gtr2;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

class HtmlInputValidator implements View.OnClickListener {
	final HtmlDialogClickListener htmlDialogListener;
	final TextView textView;
	final MaterialDialog dialog;
	
	HtmlInputValidator(HtmlDialogClickListener htmlDialogListener, TextView textView, MaterialDialog dialog) {
		this.htmlDialogListener = htmlDialogListener;
		this.textView = textView;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Accepted lengths are 11 to 1000 characters. A length of 10 or less shows the too-short
		// toast and 1001 or more shows the too-long toast, e.g. 10 characters are rejected and 11
		// pass.
		if(textView.getText().length() <=10) Toast.makeText(htmlDialogListener.activity.getApplicationContext(),R.string.toastCommentShorterMessage, Toast.LENGTH_SHORT).show();
		else if (textView.getText().length() >1000) Toast.makeText(htmlDialogListener.activity.getApplicationContext(),R.string.toastCommentLongerMessage, Toast.LENGTH_SHORT).show();
		else {
			new MaterialDialog.Builder(htmlDialogListener.activity)
					.title(R.string.dialogTitle)
					.content(R.string.commentWarning)
					.positiveText(R.string.renameFile)
					.negativeText(R.string.labelConfirmRename)
					.onPositive(new HtmlDialogConfirmListener(this))
					.onNegative(new HtmlDialogCancelListener(this))
					.show();
		}
	}
}
