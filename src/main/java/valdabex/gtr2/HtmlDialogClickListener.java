/*
 * On click, opens a reply dialog that renders the given HTML as styled text above an input field,
 * then routes the positive button to an HtmlInputValidator. The position is kept so that the
 * confirm step can look up the comment at that index in WatchFaceActivity.comments.
 */
package valdabex.gtr2;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.*;

class HtmlDialogClickListener implements View.OnClickListener {
	final WatchFaceActivity activity;
	private final String html;
	final int position;
	
	HtmlDialogClickListener(WatchFaceActivity activity, String html, int position) {
		this.activity = activity;
		this.html = html;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		final MaterialDialog dialog = new MaterialDialog.Builder(activity)
				.title(R.string.labelRequestQuotation)
				.customView(R.layout.dialog_html,true)
				.positiveText(R.string.sendCommentConfirm)
				.negativeText(R.string.cancelButtonLabel)
				.build();
		final View positiveAction = dialog.getActionButton(DialogAction.POSITIVE);
		TextView myHtmlTextView =  dialog.getCustomView().findViewById(R.id.txt_info);
		// Html.fromHtml turns the markup into styled text, and it is set before show() so the
		// content is already in place when the dialog appears.
		myHtmlTextView.setText(Html.fromHtml(html));
		dialog.show();
		TextView myEditTextView = dialog.getCustomView().findViewById(R.id.txt_html_comment);
		positiveAction.setEnabled(true);
		// This replaces the button's previous click listener, so the length checks run before any
		// confirmation.
		positiveAction.setOnClickListener(new HtmlInputValidator(this,myEditTextView,dialog));
	}
}
