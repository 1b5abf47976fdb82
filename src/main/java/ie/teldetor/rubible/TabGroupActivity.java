/*
 * Keeps idList, the ids of started children in push order, as the stack shared by
 * startChildActivity and finishFromChild. Pushing starts the child with FLAG_ACTIVITY_CLEAR_TOP
 * and makes the child's decor view this group's content. Popping destroys the top id and starts
 * the one below it again from its stored intent.
 */
package ie.teldetor.rubible;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.ArrayList;

/**
 * Every screen extends this. As a tab's content it keeps a stack of child screens: each is started
 * through the LocalActivityManager and its window shown in place of the previous one. When a child
 * finishes, the previous one is created anew from its intent, so it reloads its statics.
 */
public class TabGroupActivity extends ActivityGroup {

	private ArrayList<String> idList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate, so startChildActivity called before onCreate would hit a null list.
		idList = new ArrayList<String>();
	}

	@Override
	public void finishFromChild(Activity child) {
		LocalActivityManager manager = getLocalActivityManager();
		// Index of the top child; size 1 or 0 gives an index below 1, which closes the group.
		int index = idList.size() - 1;
		// The first child finishing closes the tab's content itself.
		if (index < 1) {
			finish();
			return;
		}
		// Passing true finishes the top child as it is destroyed; removing its id first makes the
		// one below the new top.
		manager.destroyActivity(idList.remove(index), true);
		String lastId = idList.get(index - 1);
		// The intent still carries FLAG_ACTIVITY_CLEAR_TOP, so the manager creates it again.
		Intent lastIntent = manager.getActivity(lastId).getIntent();
		setContentView(manager.startActivity(lastId, lastIntent).getDecorView());
	}

	public void startChildActivity(String id, Intent intent) {
		// A null window means nothing was started, and then the stack and the content are left
		// unchanged.
		Window window = getLocalActivityManager().startActivity(id, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		if (window != null) {
			idList.add(id);
			setContentView(window.getDecorView());
		}
	}
}
