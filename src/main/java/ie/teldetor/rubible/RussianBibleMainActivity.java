/*
 * Builds the tab host at launch, adding each tab with a label, an icon and an explicit intent for
 * its controller, then selects tab 0, the Bible controller. Before any tab exists it stores itself
 * in StringsHelper. Other code can then resolve strings and view ids through this instance by
 * resource name.
 */
package ie.teldetor.rubible;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import ie.teldetor.rubible.Helpers.StringsHelper;

/**
 * The launcher: four tabs, Bible, Favorites, Dictionary and Help, each hosting its controller.
 * Strings and ids are also looked up here by their resource names.
 */
public class RussianBibleMainActivity extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Set before the first tab is added, since adding it starts the Bible screens.
		StringsHelper.mainActivity = this;

		TabHost tabHost = getTabHost();
		addTab(tabHost, "Bible", R.string.Bible, R.drawable.ic_tab_bible, BibleController.class);
		addTab(tabHost, "Favorites", R.string.Favorites, R.drawable.ic_tab_favorites, FavoritesController.class);
		addTab(tabHost, "Dictionary", R.string.Dictionary, R.drawable.ic_tab_dictionary, DictionaryController.class);
		addTab(tabHost, "Help", R.string.Help, R.drawable.ic_tab_help, HelpActivity.class);
		tabHost.setCurrentTab(0);
	}

	/**
	 * Label and icon are resource ids; the label is turned into text here, so the tab shows the
	 * string of the current locale.
	 */
	private void addTab(TabHost tabHost, String tag, int label, int icon, Class<?> content) {
		tabHost.addTab(tabHost.newTabSpec(tag)
				.setIndicator(getString(label), getResources().getDrawable(icon))
				.setContent(new Intent().setClass(this, content)));
	}

	/**
	 * getIdentifier gives 0 for an unknown name, and getString(0) then throws
	 * Resources.NotFoundException.
	 */
	public String getString(String name) {
		return getString(getResources().getIdentifier(name, "string", getPackageName()));
	}

	/**
	 * Gives 0 when no id of that name exists in the package.
	 */
	public int getIdResource(String name) {
		return getResources().getIdentifier(name, "id", getPackageName());
	}
}
