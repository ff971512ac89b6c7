/*
 * Opens the comment dialog on click: it builds a MaterialDialog around a custom text field, shows
 * it, and hands the positive button to a TextInputValidator. That validator holds this listener,
 * the field and the dialog, so the length checks run before anything is sent.
 */
package valdabex.gtr2;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.*;

class AddTextClickListener implements View.OnClickListener{
	final WatchFaceActivity activity;
	
	AddTextClickListener(WatchFaceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final MaterialDialog dialog = new MaterialDialog.Builder(activity)
				.title(R.string.labelComment)
				.customView(R.layout.dialog_comment,true)
				.positiveText(R.string.sendCommentConfirm)
				.negativeText(R.string.cancelButtonLabel)
				.build();
		final View positiveAction = dialog.getActionButton(DialogAction.POSITIVE);
		dialog.show();
		// The field is looked up only after show(), from the custom view inflated by the builder.
		EditText myEditTextView = dialog.getCustomView().findViewById(R.id.txt_comment);
		positiveAction.setEnabled(true);
		// Setting a listener here replaces the button's previous click listener, so a click runs
		// the validator first.
		positiveAction.setOnClickListener(new TextInputValidator(this,myEditTextView,dialog));
	}
}
