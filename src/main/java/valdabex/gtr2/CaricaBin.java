/*
 * An activity with no members of its own, so all its behaviour comes from AppCompatActivity.
 */
package valdabex.gtr2;

public class CaricaBin extends androidx.appcompat.app.AppCompatActivity {
}
