/*
 * Builds a dialog with one e-mail input field. Subscribe stores the typed text under
 * newsletter_email in the hosting activity's preferences, and Cancel only closes the dialog.
 */
package brateto.babykickcounter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

/**
 * Asks for the e-mail address for the baby shopping deals newsletter and keeps it in the app's
 * preferences.
 */
public class EmailActivity extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final EditText email = new EditText(getActivity());
		email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		return new AlertDialog.Builder(getActivity())
				.setTitle("Free baby shopping deals newsletter")
				.setMessage("Your e-mail address")
				.setView(email)
				.setPositiveButton("Subscribe", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// getPreferences keys the file by the host activity's class, so the
						// address can be read back only through that activity; commit writes it
						// before returning.
						getActivity().getPreferences(0).edit()
								.putString("newsletter_email", email.getText().toString()).commit();
					}
				})
				.setNegativeButton("Cancel", null)
				.create();
	}
}
