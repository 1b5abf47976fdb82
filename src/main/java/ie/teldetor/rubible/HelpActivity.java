/*
 * Tab screen that only shows the help_activity layout.
 */
package ie.teldetor.rubible;

import android.os.Bundle;

public class HelpActivity extends TabGroupActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.help_activity);
	}

}
