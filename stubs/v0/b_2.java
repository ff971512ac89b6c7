/* Stand-in for the dialog library's button kinds. */
package v0;

public enum b_2 { POSITIVE, NEGATIVE, NEUTRAL }
