package valdabex.gtr2;

import android.os.Bundle;

import me.jfenn.attribouter.Attribouter;

/* Classe per la creazione della finestra A Proposito */
public class AboutActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Attribouter.from(this).withFile(R.raw.license).show();
        // Finished at once, so leaving the about screen never returns to this empty activity.
        finish();
    }

}
