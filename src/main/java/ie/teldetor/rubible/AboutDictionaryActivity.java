/*
 * Runs as a child screen in the Dictionary tab's stack; its one action, finish(), reaches the
 * hosting TabGroupActivity's finishFromChild, which shows the screen below it again.
 */
package ie.teldetor.rubible;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Shows the static about_dictionary_activity layout; its back button returns to the word list.
 */
public class AboutDictionaryActivity extends TabGroupActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.about_dictionary_activity);

	    Button btnBack = (Button) findViewById(R.id.btn_back);
	    btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
	}

}
