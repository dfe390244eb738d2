package process.com.maxis.rewards.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import process.com.maxis.rewards.R;

/**
 * Dialogs shared by the screens: alerts, the mail chooser and the call dialog.
 */
public class DialogUtils {

	private static DialogUtils instance;

	private DialogUtils() {
	}

	public static synchronized DialogUtils getInstance() {
		if (instance == null) {
			instance = new DialogUtils();
		}
		return instance;
	}

	/**
	 * Shows an alert with the given message and an OK button.
	 */
	public static void showAlertDialog(int messageRes, Context context) {
		new AlertDialog.Builder(context).setMessage(messageRes).setPositiveButton(android.R.string.ok, null).show();
	}

	/**
	 * Opens a chooser of mail apps for a new mail to the given address.
	 */
	public static void invokeMailDialog(Context context, String address) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_mail_tittle)));
	}

	/**
	 * Shows a call dialog for the number; its OK dials it.
	 */
	public static void invokeCallDialog(final Context context, final String number) {
		new AlertDialog.Builder(context).setTitle(R.string.dialog_call_caption).setMessage(number)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}
}
