/*
 * Renders list rows from parallel arrays of main texts, sub texts and right-icon flags, and in
 * edit mode lets a row delete an entry from the stored favourite lists. getView builds each row
 * from the arrays at the same position. When isBibleBooks is set, it switches to a header layout
 * and localized book names. assignDeleteActions wires three buttons on the row, and the delete
 * handler rewrites the favID and favSections files through StringsHelper before rebuilding the
 * adapter's list and arrays. The public flags isBibleBooks and editMode are read on every getView,
 * so set them before the list draws.
 */
package ie.teldetor.rubible.Helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ie.teldetor.rubible.R;

public class BibleRowAdapter extends ArrayAdapter<String> {

	/**
	 * Kept alongside the ArrayAdapter's own list because getView reads row text from these arrays,
	 * not from getItem, so both must be replaced together, as UpdateValues and the delete handler
	 * do.
	 */
	private String[] mainItems;
	/**
	 * When isBibleBooks is set, a value of "-1" marks a book header row.
	 */
	private String[] subItems;
	public boolean isBibleBooks = false;
	public boolean editMode = false;
	/**
	 * One flag per row, where false hides the right arrow. When non-null, it must have an entry
	 * for every position getView is asked for, since it is indexed without a length check.
	 */
	private boolean[] showRightIcon;
	
	public BibleRowAdapter(Context context, int textViewResourceId, String[] mainText, String[] subText, boolean[] rightIcon) {
		// The adapter's list starts as a copy of mainText, so the row count follows mainText's
		// length.
		super(context, textViewResourceId, StringsHelper.ArrayToList(mainText));
		
		mainItems = mainText;
		subItems = subText;
		showRightIcon = rightIcon;
	}
	
	
	/**
	 * Inflates a new row on every call rather than reusing the passed view, so visibility changes
	 * made for one row never carry over to another. For a header the whole view holds the texts;
	 * otherwise they sit inside rowMainTextHolder.
	 */
	@Override
	public View getView(int position,View v, ViewGroup parent) {
		Object o;
	
	 	View originalView;
		TextView tt = null;
		TextView bt = null;
		ImageView rImg = null;
		View holder;
		// Cleared only for header rows, so a header title shows just the localized name without
		// the "(code) " prefix.
		Boolean showBookCode = true;
		
		//check if this is a header
		if(subItems != null && subItems.length > position && subItems[position].equals("-1") && isBibleBooks) {
			//Use header
			LayoutInflater vi = 
		        (LayoutInflater)super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        v = vi.inflate(R.layout.list_item_header, null);
		        holder = v;
		        originalView = v;
		        showBookCode = false;
		}
		else {
			LayoutInflater vi = 
		        (LayoutInflater)super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			    v = vi.inflate(R.layout.list_item, null);
			    holder = v.findViewById(R.id.rowMainTextHolder);
			    originalView = v;
		}
		
		//main item
		if(mainItems != null && mainItems.length > position) {
			o = mainItems[position];
			tt = (TextView) holder.findViewById(R.id.rowMainText);
			if (tt != null && o != null) {

				if(isBibleBooks) {
					// Example: with o = "Gen", a normal row reads "(Gen) " followed by the string
					// for key "LGen", while a header row reads only that string.
					tt.setText((showBookCode ? "(" + o.toString() + ") " : "") + StringsHelper.getString("L"+ o.toString()));	
				}
				else
					tt.setText(o.toString());	        
			}
		}
		
		
		//sub item
		if(subItems != null && subItems.length > position) {
			o = subItems[position];
			bt = (TextView) holder.findViewById(R.id.rowSubText);
			if (bt != null && o != null) {
				// Book rows show the localized "chapters" label, a colon, and the count held in
				// subItems.
				if(isBibleBooks)
					bt.setText(StringsHelper.getString("chapters") + ": " + o.toString());
				else
					bt.setText(o.toString());
			}
			else if(bt != null){
				//if null hide
				bt.setVisibility(View.GONE);
			}
		}
		
		
		
		//hide the arrow
		if(showRightIcon != null && !showRightIcon[position] && 
				(subItems == null  || subItems.length <= position // not passed
				|| !(subItems[position].equals("-1")) || !isBibleBooks) // not book header
				) {
			// The arrow is hidden for rows flagged false, but never here for a book header row.
			rImg = (ImageView) originalView.findViewById(R.id.rightRowIcon);
			rImg.setVisibility(View.GONE);
		}
		
		// Runs after the arrow logic, and assignDeleteActions hides the arrow on every row
		// regardless of its flag.
		if(editMode) {
			assignDeleteActions(originalView, position);
		}
		
		
		return originalView;
	}
	
	/**
	 * Puts a row into its idle edit state: the arrow and delete button are hidden and the activate
	 * button is shown. Activate and deactivate toggle each other and the delete button by looking
	 * them up through their shared parent, so those three buttons must sit in the same parent
	 * view.
	 */
	public void assignDeleteActions(View originalView, int position) {
		
		//right row icon
		View rImg = originalView.findViewById(R.id.rightRowIcon);
		rImg.setVisibility(View.GONE);
		
		//active btn
		Button btnActive = (Button) originalView.findViewById(R.id.btn_delete_activate);
		btnActive.setVisibility(View.VISIBLE);
		
		//deactive btn
		final Button btnDeactive = (Button)originalView.findViewById(R.id.btn_delete_deactivate);
		btnDeactive.setVisibility(View.GONE);
		
		//delete btn
		Button btnDelete = (Button) originalView.findViewById(R.id.btn_delete);
		btnDelete.setVisibility(View.GONE);
		//tag to store item index
		btnDelete.setTag(position);
		btnDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					//get item position
					Button b = (Button) v;
					int pos = Integer.parseInt(b.getTag().toString());
					
					//read fav arrays
					String[] favs = StringsHelper.readCustomTextFile("favID");
					String[] sections = StringsHelper.readCustomTextFile("favSections");
					
					//alloc for new arrays
					String[] favsNew = new String[favs.length - 1];
					// The arrays are one shorter than the stored list, so pos must index an entry
					// of favID, and favSections must be at least as long as favID.
					String[] sectionsNew = new String[favs.length - 1];
					String[] mainText = new String[favs.length - 1];
					String[] subText = new String[favs.length - 1];
					
					// e is the write index. A skipped row decrements it and the shared e++
					// restores it, so after the deleted entry e lags i by one. Example: with three
					// favourites and pos 1, i=0 writes to e=0 and i=2 writes to e=1.
					int e = 0;
					
					//clear adapter and populate new list
					BibleRowAdapter.this.clear();
					
					//re-adjust
					for(int i =0; i< favs.length; i++)
					{
						//populate if not equal
						if(i != pos) {
							favsNew[e] = favs[i];
							sectionsNew[e] = sections[i];
							mainText[e] = "(" + favsNew[e] + ") " + StringsHelper.getString("L"+ favsNew[e]);
							// Sub text is the stored section followed by the localized
							// "which_book" string.
							subText[e] = sections[i] + StringsHelper.getString("which_book");
							
							BibleRowAdapter.this.add(mainText[e]);
						}
						else
							e -= 1; //skip the deleted item
						
						e++;
					}
					
					
					//save new arrays to files
					StringsHelper.saveArrayToFile("favID", favsNew);
					StringsHelper.saveArrayToFile("favSections", sectionsNew);
					
					
					//update adapter
					BibleRowAdapter.this.mainItems = mainText;
					BibleRowAdapter.this.subItems = subText;
					BibleRowAdapter.this.notifyDataSetChanged();
					
				} catch(Exception ex) {
					// Any failure is only printed. This includes an empty favourites file, where
					// the length-minus-one arrays get a negative size.
					ex.printStackTrace();
				}
			}
		});
		
		btnDeactive.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Button b = (Button) v;
				// Returns the row to idle: deactivate and delete are hidden and activate is shown.
				b.setVisibility(View.GONE);
				View v2 = (View) b.getParent();
				v2.findViewById(R.id.btn_delete_activate).setVisibility(View.VISIBLE);
				//delete btn
				v2.findViewById(R.id.btn_delete).setVisibility(View.GONE);
			}
		});
		btnActive.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Button b = (Button) v;
				// Arms deletion: activate hides itself, and deactivate and delete appear.
				b.setVisibility(View.GONE);
				View v2 = (View) b.getParent();
				v2.findViewById(R.id.btn_delete_deactivate).setVisibility(View.VISIBLE);
				//delete btn
				v2.findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
			}
		});
		
		
		
	}
	
	//update values of array adapter
	public void UpdateValues(String[] newMainValues , String[] newSubValues) {
		// newMainValues must be non-null since its length drives the rebuilt list. A null
		// newSubValues removes sub texts and header detection.
		this.mainItems = newMainValues;
		this.subItems = newSubValues;
		
		//clear old array
		this.clear();
		
		//populate array object
		for(int i =0; i< newMainValues.length; i++) {
			this.add(newMainValues[i]);
		}
		
		//ask for update layout
		this.notifyDataSetChanged();
	}


	
}
