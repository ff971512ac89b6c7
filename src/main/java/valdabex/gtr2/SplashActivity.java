package valdabex.gtr2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import model.WatchFaceStorage;

/* Classe per mostrare la splash screen */
public class SplashActivity extends androidx.appcompat.app.AppCompatActivity {
	
	/*oggetto necessario per caricare le preferenze salvate*/
	public WatchFaceStorage preferences;
	/* durata splash */
	private static int splashDelayMs = 2000;
	private final Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Routing waits splashDelayMs, 2000 ms, after the splash appears, unless the splash is
		// destroyed first.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				
				/*  carica le preferenze */
				preferences = new WatchFaceStorage();
				
				/*  se la preferenza vale "N" mostra il tutorial, altrimenti apre la schermata principale
				passando l'id ricavato dall'eventuale link ricevuto */
				if (preferences.getTutorialSeen(SplashActivity.this).equals("N")){
					Intent intent = new Intent(SplashActivity.this, valdabex.gtr2.tutorial.MainActivity.class);
					startActivity(intent);
				}
				else {
					Intent myIntent = getIntent();
					Uri data = myIntent.getData();
					Intent intent = new Intent(SplashActivity.this, MainActivity.class);
					if (data != null && !data.equals("")) {
						
						String link = data.toString();
						// Passes the last path segment as id: a link ending in /face/123 gives
						// "123", and a trailing slash gives an empty id.
						intent.putExtra("id", link.substring(link.lastIndexOf("/") + 1, link.length()));
					}
					startActivity(intent);
				}
				// Finished so that Back does not return to the splash.
				finish();
			}
		}, splashDelayMs);
	}
	
	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
}
