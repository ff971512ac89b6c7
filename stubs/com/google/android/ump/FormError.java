/* Stand-in for the consent SDK's error, which the stand-in never reports. */
package com.google.android.ump;

public abstract class FormError {
	public abstract int getErrorCode();

	public abstract String getMessage();
}
