/*
 * Tab group whose creation starts BibleActivity as its first child, registered under the tag
 * MainBible.
 */
package ie.teldetor.rubible;

import android.content.Intent;
import android.os.Bundle;

public class BibleController extends TabGroupActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    startChildActivity("MainBible", new Intent().setClass(this, BibleActivity.class));
	    
	}

}
