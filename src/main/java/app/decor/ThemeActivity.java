/*
 * Base activity that holds a screen's background, title-text and toolbar colours. onCreate loads
 * all three from ColorPrefs. onResume and onActivityResult reload them and call the empty
 * on...ColorChanged hooks, which subclasses override to repaint. The two picker dialogs hand each
 * choice to BgColorListener or TitleColorListener, which save the colour, set the fields and then
 * call those hooks, so the fields are already set before any hook runs.
 */
package app.decor;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.main.ColorPrefs;

import com.torvirio.R;

import petrov.kristiyan.colorpicker.ColorPicker;

import java.util.ArrayList;

public abstract class ThemeActivity extends AppCompatActivity
{
	/**
	 * Request code checked in onActivityResult; a result carrying it makes the activity reread the
	 * stored background colour.
	 */
	public static final int REQUEST_THEME = 1212;
	public int bgColor;
	public int titleColor;
    public int toolbarColor;


	public final void applyToolbarColor(Toolbar toolbar) {

		toolbar.setBackgroundColor(toolbarColor);

	}

	public final void applyTitleColor(Toolbar toolbar) {

		toolbar.setTitleTextColor(titleColor);
	}

	public final void setBgColor(int color) {
		bgColor = color;
	}

	public final void setToolbarColor(int color) {
		toolbarColor = color;
	}

	public final void setTitleColor(int color) {
		titleColor = color;
	}

	/**
	 * These hooks run after the matching field has been updated. They do nothing here, so a
	 * subclass must override them to repaint.
	 */
	public void onBgColorChanged()
	{

	}

	public void onToolbarColorChanged()
	{

	}

	public void onTitleColorChanged()
	{
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ColorPrefs prefs = new ColorPrefs();
		bgColor = prefs.getBackgroundColor(this);
		titleColor = prefs.getTextColor(this);
		toolbarColor = prefs.getHeaderColor(this);

	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's home/up button closes this activity; all other items go to the superclass.
		switch(item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}



	public final void showBgColorPicker() {
		ColorPicker picker = new ColorPicker(this);
		ArrayList<String> template = new ArrayList<>();
		template.add("#7D26CD");
		template.add("#215E21");
		template.add("#ffc0cb");
		template.add("#FA1D2F");
		template.add("#20b2aa");
		template.add("#0099cc");
		template.add("#D35400");
		template.add("#ffa500");
		template.add("#f7347a");

		picker.setColors(template);
		picker.setDefaultColorButton(bgColor); //initial bg color
		picker.setColumns(3);
		picker.setTitle("Choose the BG color");

		picker.setOnChooseColorListener(new BgColorListener(this));
		picker.setRoundColorButton(true);
		picker.show();
	}

	public final void showTitleColorPicker() {
		ColorPicker picker = new ColorPicker(this);
		ArrayList<String> template = new ArrayList<>();
		template.add("#DC143C");
		template.add("#Ffff00");
		template.add("#A4FFFF");
		template.add("#00ff00");
		template.add("#FF00ff");
		template.add("#FF6F00");
		template.add("#FCDFFF");
		template.add("#000080");
		template.add("#FFFDE7");

		picker.setColors(template);
		// Highlights the current toolbar colour because TitleColorListener stores the choice as
		// the header colour and derives the title text colour from the swatch position.
		picker.setDefaultColorButton(toolbarColor); //initial toolbar color
		picker.setColumns(3);
		picker.setTitle("Choose the title color");

		picker.setOnChooseColorListener(new TitleColorListener(this));
		picker.setRoundColorButton(true);
		picker.show();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_THEME) {
			ColorPrefs colorPrefs = new ColorPrefs();
			int position = colorPrefs.getBackgroundColor(this);
			View view=findViewById(R.id.parent);


			// Repaints only when the layout has a view with id parent and the stored background is
			// not -111. The title hook also fires here.
			if (view!=  null && position != -111) {
				bgColor = position;
				view.setBackgroundColor(position);
				onBgColorChanged();
				onTitleColorChanged();
			}
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		ColorPrefs colorPrefs = new ColorPrefs();
		int position = colorPrefs.getBackgroundColor(this);
		//1. check the bg color
		int tempBgColor =  position;
		// Hooks fire only on an actual change, so returning to the screen with unchanged
		// preferences repaints nothing. A stored -111 leaves the background as it is.
		if (tempBgColor != -111 && bgColor != tempBgColor) {
			bgColor = tempBgColor;
			onBgColorChanged();
		}
		//2. check any title changes
		if(titleColor!=colorPrefs.getTextColor(this)){
			titleColor = colorPrefs.getTextColor(this);
			onTitleColorChanged();
		}


		//3. check any toolbar changes
		if(toolbarColor!=colorPrefs.getHeaderColor(this)){
			toolbarColor = colorPrefs.getHeaderColor(this);

			onToolbarColorChanged();
		}

	}

	public final int getBgColor() {
		return bgColor;
	}

	public final int getToolbarColor() {
		return toolbarColor;
	}

	public final int getTitleTextColor() {
		return titleColor;
	}
}
