/* Stand-in for the dialog library's button kinds. */
package com.afollestad.materialdialogs;

public enum DialogAction { POSITIVE, NEGATIVE, NEUTRAL }
